/*
 * Resolves colours from colour resources and from theme attributes of a Context. JvmName makes
 * Java see these top-level functions as static methods of ViewUtils.
 */
@file:JvmName("ViewUtils")

package extensions

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat

/** The colour int of a colour resource. */
fun Context.resolveColor(colorResId: Int): Int = ContextCompat.getColor(this, colorResId)

/** The colour resource that the theme gives the accent colour. */
fun Context.getAccentColorAttribute(): Int = themeColorId(androidx.appcompat.R.attr.colorAccent)

/** The colour resource for text and icons drawn on the accent colour, e.g. on a floating button. */
fun defaultColorId(context: Context): Int = context.themeColorId(com.google.android.material.R.attr.colorOnSecondary)

/**
 * The result is the resource id the theme attribute leads to, not a colour, so callers must still
 * resolve it, for example with resolveColor. The true flag follows references down to the final
 * resource.
 */
private fun Context.themeColorId(@AttrRes attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    return value.resourceId
}
