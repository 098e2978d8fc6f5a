/*
 * Lets callers resolve a colour through an object method instead of the Context extension.
 */
package res

import android.content.Context
import extensions.resolveColor

object ResourceResolver {

    /** The colour int of a colour resource, for the context's theme (extensions.resolveColor). */
    fun resolve(context: Context, colorResId: Int): Int = context.resolveColor(colorResId)
}
