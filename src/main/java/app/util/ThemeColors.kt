/*
 * Resolves colorPrimary against the context's theme. The true argument follows attribute
 * references, so data holds the colour value and not a reference.
 */
package app.util

import android.content.Context
import android.util.TypedValue

/** The theme's primary colour as a colour int, e.g. for the task description. */
fun getThemeColor(context: Context): Int {
    val value = TypedValue()
    context.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true)
    return value.data
}
