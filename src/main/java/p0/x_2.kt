@file:JvmName("x_2")

package p0

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass

/**
 * Returns a lazy ViewModel. The store producer runs on first access of the value, not when this
 * function is called.
 */
fun <VM : ViewModel> a(
    fragment: Fragment,
    viewModelClass: KClass<VM>,
    storeProducer: () -> ViewModelStore,
    factoryProducer: (() -> ViewModelProvider.Factory)?
): Lazy<VM> {
    // Without a factory producer, the fragment's default factory is used.
    val factoryPromise = factoryProducer ?: {
        fragment.defaultViewModelProviderFactory
    }

    return ViewModelLazy(viewModelClass, storeProducer, factoryPromise)
}
