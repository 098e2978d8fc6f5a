package app.subscription.listeners

import android.content.Context
import android.os.Build
import android.util.Base64
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.snackbar.Snackbar
import com.ixnenia.solnolix.base.BaseActivity
import res.ResourceResolver
import ui.MessageHelper

internal fun base64Encode(string: String): String {
    val data = string.toByteArray(charset("UTF-8"))

    // DEFAULT breaks lines in the output and ends it with a newline, so callers may need to trim.
    return Base64.encodeToString(data, Base64.DEFAULT)
}

internal fun hideKeyboard(view: View) {
    val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

internal fun showMessage(activity: BaseActivity, messageResId: Int) {
    // When canShow declines, the message is still shown on API 27 (O_MR1) and later; older
    // versions show nothing.
    if (MessageHelper.canShow(activity)) {
        MessageHelper.showMessage(activity, ResourceResolver.resolve(activity, messageResId))
    } else {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            MessageHelper.showMessage(activity, ResourceResolver.resolve(activity, messageResId))
        }
    }
}

internal fun showAlert(activity: BaseActivity, messageResId: Int) {
    // Same fallback as showMessage: from API 27 on, the alert is shown even when canShow declines.
    if (MessageHelper.canShow(activity)) {
        MessageHelper.showAlert(activity, ResourceResolver.resolve(activity, messageResId))
    } else {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            MessageHelper.showAlert(activity, ResourceResolver.resolve(activity, messageResId))
        }
    }
}

/**
 * string is a string resource id, not text.
 */
internal fun showSnackbar(view: View, string: Int, duration: Int = Snackbar.LENGTH_SHORT) {
    Snackbar.make(view, string, duration).show()
}

/** Extension forms of the helpers above, for the callers that use them on their receiver. */
@JvmName("base64EncodeOf")
internal fun String.base64Encode(): String = base64Encode(this)

@JvmName("hideKeyboardOf")
internal fun View.hideKeyboard() = hideKeyboard(this)

@JvmName("showMessageOn")
internal fun BaseActivity.showMessage(messageResId: Int) = showMessage(this, messageResId)

@JvmName("showAlertOn")
internal fun BaseActivity.showAlert(messageResId: Int) = showAlert(this, messageResId)

@JvmName("showSnackbarOn")
internal fun View.showSnackbar(string: Int, duration: Int = Snackbar.LENGTH_SHORT) = showSnackbar(this, string, duration)
