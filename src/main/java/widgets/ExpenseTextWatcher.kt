/*
 * Rewrites an amount field after each edit and puts the cursor at the end of the text. The
 * EditText is held only weakly, so the watcher does not keep the view alive.
 */
package widgets

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.lang.ref.WeakReference

class ExpenseTextWatcher(text: EditText) : TextWatcher {

    val textRef = WeakReference(text)

    override fun afterTextChanged(s: Editable) {
        // Does nothing once the view has been garbage-collected.
        val text = textRef.get() ?: return

        // Detached while the text is rewritten and re-added at the end; otherwise each setText
        // here would call this method again.
        text.removeTextChangedListener(this)
        val string = text.text.toString()
        if (string.isNotBlank()) {
            // A leading separator becomes "0.", keeping the digits after it. A leading zero without
            // a separator clears the field, e.g. "05".
            if (string.startsWith(".") || string.startsWith(",")) {
                // A comma is replaced too, e.g. ",5" becomes "0.5". The zero check below still
                // tests the original string, so this result is not cleared.
                text.setText("0." + string.substring(1))
            }
            if (string.startsWith("0") && !string.startsWith("0.") && !string.startsWith("0,")) {
                text.text.clear()
                text.hint = "0.00"
            }
            val newString = text.text.toString()
            if (string.isNotBlank()) {
                text.setText(newString)
            }
            // Runs after every rewrite, so the cursor always ends up after the last character.
            text.setSelection(text.text.toString().length)
        }
        text.addTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }
}
