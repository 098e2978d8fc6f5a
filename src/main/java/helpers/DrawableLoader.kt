/*
 * Looks up a drawable by its resource name in the context's own package.
 */
package helpers

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

class DrawableLoader(val context: Context) {

    init {
        println("!!! TEst")
    }

    fun loadDrawable(name: String): Drawable {
        val resId = context.resources.getIdentifier(name, "drawable", context.packageName)
        // An unknown name yields id 0, so no drawable is found and this call throws instead of
        // returning null.
        return ContextCompat.getDrawable(context, resId)!!
    }
}
