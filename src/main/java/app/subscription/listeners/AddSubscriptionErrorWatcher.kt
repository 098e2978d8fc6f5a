/*
 * Clears the form input's error display on the first edit after the error was shown. The other two
 * watcher callbacks do nothing.
 */
package app.subscription.listeners

import android.text.Editable
import android.text.TextWatcher
import com.ixnenia.solnolix.screens.add_subscription_fragment.AddSubscriptionFragment

internal class AddSubscriptionErrorWatcher(private val fragment: AddSubscriptionFragment) : TextWatcher {

    override fun afterTextChanged(s: Editable) {
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Checked first so the error is switched off only when it is actually on, not on every
        // keystroke.
        if (fragment.binding.inputLayout.isErrorEnabled) {
            fragment.binding.inputLayout.isErrorEnabled = false
        }
    }

}
