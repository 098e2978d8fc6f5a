/*
 * Gives screens their click listeners through extension functions, each of which builds a new
 * instance of a shared listener class with the fragment itself as its argument. Because every call
 * constructs a fresh listener, calling one twice gives two separate objects. What each listener
 * does lies in its class.
 */
package listeners

import android.view.View
import app.ui.clicks.DialogClickListener
import app.ui.clicks.FragmentButtonClickListener
import app.ui.clicks.PickerClickListener
import app.ui.clicks.ViewClickHandler
import com.ixnenia.solnolix.screens.other_apps_fragment.OtherAppsFragment
import com.ixnenia.solnolix.screens.premium_fragment.PremiumFragment

/*
 * The store-page and app links of Other apps and Premium are the branches that the shared click
 * listeners hold for those screens; these hand them out under the names the screens use.
 */

fun OtherAppsFragment.cadwClickHandler(): View.OnClickListener = DialogClickListener(this)

/**
 * This one is written with its package because it comes from app.clicks, not app.ui.clicks like
 * the imported listeners, and is a different class from app.ui.clicks.FragmentClickListener.
 */
fun OtherAppsFragment.multiBackupClickHandler(): View.OnClickListener = app.clicks.FragmentClickListener(this)

fun OtherAppsFragment.velvoClickHandler(): View.OnClickListener = PickerClickListener(this)

fun OtherAppsFragment.folmClickHandler(): View.OnClickListener = FragmentButtonClickListener(this)

fun PremiumFragment.obtainClickHandler(): View.OnClickListener = ViewClickHandler(this)
