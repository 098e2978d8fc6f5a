/*
 * Base fragment for screens that does its setup in onCreate. It registers a back handler tied to
 * this fragment's lifecycle and applies the bar colours and window setup for tablets. It then logs
 * a screen-view analytics event with the given screen name and the runtime class name. The back
 * handler and bindScrollView both go through baseActivity, so the fragment must be attached to a
 * BaseActivity whenever they run.
 */
package app.ui

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.ixnenia.magta.views.ElevationScrollView
import com.ixnenia.solnolix.R
import com.ixnenia.solnolix.base.BaseActivity
import com.ixnenia.solnolix.screens.subscriptions_fragment.SubscriptionsFragment
import app.utils.IntentUtils
import app.subscription.listeners.setNavigationBarColor
import app.subscription.listeners.setStatusBarColor
import ui.SystemBarColors

open class ScreenFragment(
    val screenName: String,
    @param:LayoutRes layoutId: Int
) : Fragment(layoutId) {

    /**
     * Casts on every read, so it throws if the fragment is detached (activity is null) or is
     * hosted by another activity type.
     */
    val baseActivity: BaseActivity
        get() = activity as BaseActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passing this fragment as lifecycle owner removes the callback when the fragment is
        // destroyed, so the handler exists only as long as its screen.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            BackPressCallback(this)
        )

        // SubscriptionsFragment skips the bar colours and tablet window setup below.
        if (this !is SubscriptionsFragment) {
            baseActivity.setStatusBarColor(R.color.screen_bars)
            baseActivity.setNavigationBarColor(R.color.screen_bars)

            if (IntentUtils.isTablet(baseActivity)) {
                // The Q check gates the transparent navigation bar; the nested R check also turns
                // off decor fitting, so content is drawn behind the system bars only on API 30 and
                // newer.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        WindowCompat.setDecorFitsSystemWindows(baseActivity.window, false)
                    }
                    SystemBarColors.setNavigationBarColor(baseActivity, Color.TRANSPARENT)
                }
            }
        }

        // The class name comes from the runtime subclass, so a subclass named Foo logs
        // SCREEN_CLASS "Foo" rather than "ScreenFragment".
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            param(FirebaseAnalytics.Param.SCREEN_CLASS, this@ScreenFragment.javaClass.simpleName)
        }
    }

    /**
     * Passes the host activity to the view, so it needs the fragment to be attached.
     */
    fun bindScrollView(scrollView: ElevationScrollView) {
        scrollView.setInstance(baseActivity)
    }

    /** The same, called on the scroll view. */
    @JvmName("bindScrollViewOn")
    fun ElevationScrollView.bindScrollView() = bindScrollView(this)
}
