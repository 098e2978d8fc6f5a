/*
 * Draws a color swatch as a filled circle inside a ring in the theme's secondary text color, with
 * the view forced square to its measured width. Setting color redraws the view, and the value
 * survives state save and restore, wrapped in a Bundle together with the superclass state.
 */
package com.ixnenia.leur.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import app.util.dpToPx

class ColorPanelView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    // Backing value, assigned directly where no redraw is requested
    private var colorValue = Color.BLACK

    var color: Int
        set(value) {
            colorValue = value
            invalidate()
        }
        get() {
            return colorValue
        }

    private val borderWidth: Int
    private var borderColor = 0xFF6E6E6E.toInt()

    private lateinit var borderPaint: Paint
    private lateinit var colorPaint: Paint

    // Backdrop under a translucent color, so it shows as over white rather than over the border
    private val alphaPaint = Paint().apply {
        isAntiAlias = true
        color = Color.WHITE
    }

    init {
        // The border takes the theme's secondary text color when it resolves; otherwise the grey
        // default stays.
        val typedArray = context.obtainStyledAttributes(TypedValue().data, intArrayOf(android.R.attr.textColorSecondary))
        borderColor = typedArray.getColor(0, borderColor)
        typedArray.recycle()
        borderWidth = 1f.dpToPx(context)

        borderPaint = Paint().apply {
            isAntiAlias = true
        }
        colorPaint = Paint().apply {
            isAntiAlias = true
        }
    }

    public override fun onDraw(canvas: Canvas) {
        borderPaint.color = borderColor

        colorPaint.color = color

        // Radius is half the width, which fits because onMeasure makes the height equal the width;
        // for width 48 and border 2 the ring spans radius 22 to 24.
        val radius = (measuredWidth / 2)
        if (borderWidth > 0) {
            canvas.drawCircle((measuredWidth / 2).toFloat(), (measuredHeight / 2).toFloat(), radius.toFloat(), borderPaint)
        }

        // Opaque colors skip the white backdrop, since they would cover it fully.
        if (Color.alpha(color) < 255) {
            canvas.drawCircle((measuredWidth / 2).toFloat(), (measuredHeight / 2).toFloat(), (radius - borderWidth).toFloat(), alphaPaint)
        }
        canvas.drawCircle((measuredWidth / 2).toFloat(), (measuredHeight / 2).toFloat(), (radius - borderWidth).toFloat(), colorPaint)
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height spec is ignored in favour of the width spec so both measured sides match.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredWidth, measuredWidth)
    }

    public override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()

        bundle.putParcelable("instanceState", super.onSaveInstanceState())
        bundle.putInt("color", color)

        return bundle
    }

    public override fun onRestoreInstanceState(state: Parcelable) {
        var myState: Parcelable? = state

        if (myState is Bundle) {
            // Writes the backing field, so no invalidate is requested here; a missing key yields
            // 0.
            colorValue = myState.getInt("color")
            myState = myState.getParcelable("instanceState")
        }

        // States that are not a Bundle pass through unchanged.
        super.onRestoreInstanceState(myState)
    }

}
