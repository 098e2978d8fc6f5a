/*
 * Returns a property delegate that binds lazily on first read and caches the binding against the
 * fragment's current root view.
 */
package app.binding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** Binds the fragment's view once it exists, and binds again when the fragment gets a new view. */
fun <T : ViewBinding> viewBinding(fragment: Fragment, bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
    object : ReadOnlyProperty<Fragment, T> {
        private var binding: T? = null

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            val view = fragment.requireView()
            // A cached binding whose root is an older, destroyed view is dropped and replaced.
            binding?.let { if (it.root === view) return it }
            return bind(view).also { binding = it }
        }
    }

/**
 * Both functions compile to static methods taking (Fragment, Function1). The JVM name keeps their
 * signatures apart.
 */
@JvmName("fragmentViewBinding")
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> = viewBinding(this, bind)
