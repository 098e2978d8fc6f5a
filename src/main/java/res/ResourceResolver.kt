package res

import android.content.Context
import androidx.core.content.ContextCompat

object ResourceResolver {

    /** The colour int of a colour resource, for the context's theme. */
    fun resolve(context: Context, colorResId: Int): Int = ContextCompat.getColor(context, colorResId)
}
