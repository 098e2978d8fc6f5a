/*
 * Lays out each translator row in code: a square flag icon beside a vertical column with the
 * language name above the credit. Views are built once per holder in onCreateViewHolder.
 * onBindViewHolder only refills them from the resource ids of the TranslatorItem at that position.
 */
package adapters

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.counters.TranslatorItem
import app.util.dpToPx

/**
 * The translators list: per row the language's flag, its name and the translator credit, in the
 * order of the list it is given.
 */
class TranslatorsAdapter(private val translators: List<TranslatorItem>) : RecyclerView.Adapter<TranslatorsAdapter.TranslatorViewHolder>() {

    class TranslatorViewHolder(val row: LinearLayout, val icon: ImageView, val language: TextView, val translator: TextView) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TranslatorViewHolder {
        val context = parent.context
        /**
         * This is 16 dp in pixels, reused for the row padding, for the gap before the texts and,
         * doubled, for the icon size. At a density of 2.0 it is 32 px and the icon is 64 px.
         */
        val padding = 16f.dpToPx(context)
        val icon = ImageView(context)
        val language = TextView(context)
        val translator = TextView(context)
        val texts = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Only the left side is padded, to space the texts from the icon.
            setPadding(padding, 0, 0, 0)
            addView(language)
            addView(translator)
        }
        val row = LinearLayout(context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER_VERTICAL
            setPadding(padding, padding, padding, padding)
            // The icon is a square of twice the padding, 32 dp on each side.
            addView(icon, LinearLayout.LayoutParams(2 * padding, 2 * padding))
            addView(texts)
        }
        return TranslatorViewHolder(row, icon, language, translator)
    }

    override fun onBindViewHolder(holder: TranslatorViewHolder, position: Int) {
        holder.icon.setImageResource(translators[position].icon)
        // language and translator are string resource ids, so setText(int) looks them up rather
        // than showing the number.
        holder.language.setText(translators[position].language)
        holder.translator.setText(translators[position].translator)
    }

    override fun getItemCount() = translators.size
}
