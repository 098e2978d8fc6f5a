/*
 * Builds the whole picker in code: a preview panel above a six-column grid of preset swatches and
 * a select button, inside an alert dialog whose title and button text come from the arguments.
 * Tapping a swatch changes only selectedColor and the preview. Nothing reaches colorListener until
 * onColorSelected runs. The owner must set colorListener before then, because with a null listener
 * the safe call drops the colour.
 */
package app.clicks

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.GridLayout
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import app.colorpicker.ColorPickerListener
import app.util.dpToPx
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixnenia.leur.widgets.ColorPanelView

/**
 * The colour picker of the add form (com.ixnenia.leur): a preview panel, a grid of colours to tap
 * and a select button, whose click FragmentClickListener(this) handles. Arguments: "color" (the
 * starting colour), "dialogTitle" and "selectedButtonText" (string resources).
 */
class ColorPickerDialog : DialogFragment() {

    var colorListener: ColorPickerListener? = null

    /**
     * Set to the preview in onCreateDialog; it is null until the dialog has been built.
     */
    var colorPanel: ColorPanelView? = null

    /**
     * Used as the starting colour when the arguments carry no "color" entry, and afterwards holds
     * the swatch tapped last.
     */
    var selectedColor = Color.BLACK

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val arguments = requireArguments()
        selectedColor = arguments.getInt("color", selectedColor)

        val panelSize = 64f.dpToPx(context)
        // Six 40 dp columns (32 dp swatches) and three rows fit a dialog on a 320 dp screen.
        val swatchSize = 32f.dpToPx(context)
        val margin = 4f.dpToPx(context)

        val preview = ColorPanelView(context, null)
        preview.color = selectedColor
        colorPanel = preview

        val grid = GridLayout(context)
        grid.columnCount = 6
        // Eighteen presets in six columns fill three rows, placed in array order.
        PRESETS.forEach { preset ->
            val swatch = ColorPanelView(context, null)
            swatch.color = preset
            // Setting both values on each tap keeps the preview and selectedColor in step.
            swatch.setOnClickListener {
                selectedColor = preset
                preview.color = preset
            }
            // Each swatch gets its own LayoutParams, with a 4 dp margin on every side.
            grid.addView(swatch, GridLayout.LayoutParams().apply {
                width = swatchSize
                height = swatchSize
                setMargins(margin, margin, margin, margin)
            })
        }

        val select = MaterialButton(context)
        select.setText(arguments.getInt("selectedButtonText"))
        select.setOnClickListener(FragmentClickListener(this))

        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        content.gravity = Gravity.CENTER_HORIZONTAL
        // margin * 4 gives 16 dp at the top and sides; the bottom keeps 4 dp.
        content.setPadding(margin * 4, margin * 4, margin * 4, margin)
        content.addView(preview, LinearLayout.LayoutParams(panelSize, panelSize))
        content.addView(grid)
        content.addView(select)

        // The select button lives inside the custom view, so the dialog has no buttons of its own.
        return MaterialAlertDialogBuilder(context)
            .setTitle(arguments.getInt("dialogTitle"))
            .setView(content)
            .create()
    }

    /**
     * Hands the chosen colour to the listener; the picker has one palette, so its position is 0.
     */
    fun onColorSelected(color: Int) {
        colorListener?.onColorSelected(0, color)
    }

    private companion object {
        /**
         * These hex literals exceed Int.MAX_VALUE, so Kotlin types them as Long. toInt keeps the
         * same 32 bits as a colour int.
         */
        val PRESETS = intArrayOf(
            0xFFF44336.toInt(), 0xFFE91E63.toInt(), 0xFF9C27B0.toInt(), 0xFF673AB7.toInt(),
            0xFF3F51B5.toInt(), 0xFF2196F3.toInt(), 0xFF03A9F4.toInt(), 0xFF00BCD4.toInt(),
            0xFF009688.toInt(), 0xFF4CAF50.toInt(), 0xFF8BC34A.toInt(), 0xFFCDDC39.toInt(),
            0xFFFFC107.toInt(), 0xFFFF9800.toInt(), 0xFFFF5722.toInt(), 0xFF795548.toInt(),
            0xFF607D8B.toInt(), 0xFF212121.toInt()
        )
    }

}
