package app.subscription.listeners

import android.content.Context
import android.os.Build
import android.util.Base64
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.snackbar.Snackbar
import com.ixnenia.solnolix.base.BaseActivity
import res.ResourceResolver
import ui.SystemBarColors

internal fun base64Encode(string: String): String {
    val data = string.toByteArray(charset("UTF-8"))

    // DEFAULT breaks lines in the output and ends it with a newline, so callers may need to trim.
    return Base64.encodeToString(data, Base64.DEFAULT)
}

internal fun hideKeyboard(view: View) {
    val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

internal fun setStatusBarColor(activity: BaseActivity, colorResId: Int) {
    // Outside the night theme, the colour is still set on API 27 (O_MR1) and later; older
    // versions keep their bar.
    if (SystemBarColors.isNightMode(activity)) {
        SystemBarColors.setStatusBarColor(activity, ResourceResolver.resolve(activity, colorResId))
    } else {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            SystemBarColors.setStatusBarColor(activity, ResourceResolver.resolve(activity, colorResId))
        }
    }
}

internal fun setNavigationBarColor(activity: BaseActivity, colorResId: Int) {
    // Same fallback as setStatusBarColor: from API 27 on, the colour is set outside the night theme too.
    if (SystemBarColors.isNightMode(activity)) {
        SystemBarColors.setNavigationBarColor(activity, ResourceResolver.resolve(activity, colorResId))
    } else {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            SystemBarColors.setNavigationBarColor(activity, ResourceResolver.resolve(activity, colorResId))
        }
    }
}

/**
 * textResId is a string resource id, not text.
 */
internal fun showSnackbar(view: View, textResId: Int, duration: Int = Snackbar.LENGTH_SHORT) {
    Snackbar.make(view, textResId, duration).show()
}

/** Extension forms of the helpers above, for the callers that use them on their receiver. */
@JvmName("base64EncodeOf")
internal fun String.base64Encode(): String = base64Encode(this)

@JvmName("hideKeyboardOf")
internal fun View.hideKeyboard() = hideKeyboard(this)

@JvmName("setStatusBarColorOn")
internal fun BaseActivity.setStatusBarColor(colorResId: Int) = setStatusBarColor(this, colorResId)

@JvmName("setNavigationBarColorOn")
internal fun BaseActivity.setNavigationBarColor(colorResId: Int) = setNavigationBarColor(this, colorResId)

@JvmName("showSnackbarOn")
internal fun View.showSnackbar(textResId: Int, duration: Int = Snackbar.LENGTH_SHORT) = showSnackbar(this, textResId, duration)
