/*
 * Callback for a picked colour together with the position of its palette.
 */
package app.colorpicker

/**
 * Receives the colour chosen in app.clicks.ColorPickerDialog.
 */
interface ColorPickerListener {

    fun onColorSelected(position: Int, color: Int)

}
