/*
 * Gathers intent launching and device checks behind @JvmStatic members, so Java callers such as
 * FragmentButtonClickListener call them as static methods. openLink, openPlayStore and the Context
 * extensions are aliases that end in openUrl or openStorePage.
 */
package app.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Links and store pages open as plain ACTION_VIEW intents; the other members read the device state.
 */
object IntentUtils {

    @JvmStatic
    fun openUrl(context: Context, url: String) {
        // startActivity throws ActivityNotFoundException when no installed app handles the URL,
        // and this method does not catch it.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    @JvmStatic
    fun openLink(context: Context, url: String) = openUrl(context, url)

    /** The app's page on Google Play. */
    @JvmStatic
    fun openStorePage(context: Context, packageName: String) =
        openUrl(context, "https://play.google.com/store/apps/details?id=$packageName")

    @JvmStatic
    fun openPlayStore(context: Context, packageName: String) = openStorePage(context, packageName)

    /** Starts the app when it is installed, else opens its store page. */
    @JvmStatic
    fun openApp(context: Context, packageName: String) {
        val launch = context.packageManager.getLaunchIntentForPackage(packageName)
        // getLaunchIntentForPackage returns null when the package is absent, has no launcher
        // activity or is not visible to this app, and each of these cases falls back to the store
        // page.
        if (launch != null) context.startActivity(launch) else openStorePage(context, packageName)
    }

    /** A number typed by the user, with a comma or a dot; anything unreadable counts as 0. */
    @JvmStatic
    fun parseDouble(text: String): Double = text.trim().replace(',', '.').toDoubleOrNull() ?: 0.0

    /**
     * smallestScreenWidthDp measures the shorter side, so rotation does not change the result. For
     * example, a 411 by 891 dp phone gives 411, which is below 600.
     */
    @JvmStatic
    fun isTablet(context: Context): Boolean =
        context.resources.configuration.smallestScreenWidthDp >= 600

    /** True while the system shows a back button, i.e. unless gesture navigation (mode 2) is on. */
    @JvmStatic
    fun isBackHintEnabled(context: Context): Boolean =
        Settings.Secure.getInt(context.contentResolver, "navigation_mode", 0) != 2
}

/** Extension forms used from Kotlin. */
fun Context.openUrl(url: String) = IntentUtils.openUrl(this, url)

fun Context.openAppPage(packageName: String) = IntentUtils.openStorePage(this, packageName)
