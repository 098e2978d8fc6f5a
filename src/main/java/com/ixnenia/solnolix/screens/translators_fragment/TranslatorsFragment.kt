/*
 * Shows a fixed list of languages and their translators in a vertical RecyclerView. When the view
 * is created, five TranslatorItem entries are built from resource ids and passed to
 * TranslatorsAdapter, and the list is padded below the status bar.
 */
package com.ixnenia.solnolix.screens.translators_fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.TranslatorsAdapter
import app.counters.TranslatorItem
import app.ui.ScreenFragment
import dev.chrisbanes.insetter.applyInsetter
import app.binding.viewBinding
import com.ixnenia.magta.R
import com.ixnenia.solnolix.databinding.FragmentTranslatorsBinding
import com.ixnenia.solnolix.R as SolnolixR

/**
 * The title string and layout id go to ScreenFragment, which inflates fragment_translators; the
 * binding below reads from that inflated view.
 */
class TranslatorsFragment : ScreenFragment(
    "Translators",
    SolnolixR.layout.fragment_translators
) {

    private val binding by viewBinding(FragmentTranslatorsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each item holds only resource ids, not text: icons and language names come from the
        // magta R class, and translator names come from this module's R. The order of insertion is
        // the order of display.
        val translators = arrayListOf<TranslatorItem>().apply {
            add(TranslatorItem().apply { icon = R.drawable.ic_language_english; language = R.string.translators_language_english; translator = SolnolixR.string.translator_default })
            add(TranslatorItem().apply { icon = R.drawable.ic_language_russian; language = R.string.translators_language_russian; translator = SolnolixR.string.translator_russian })
            add(TranslatorItem().apply { icon = R.drawable.ic_language_ukrainian; language = R.string.translators_language_ukrainian; translator = SolnolixR.string.translator_ukrainian })
            add(TranslatorItem().apply { icon = R.drawable.ic_language_chinese_simplified; language = R.string.translators_language_chinese_simplified; translator = SolnolixR.string.translator_chinese })
            add(TranslatorItem().apply { icon = R.drawable.ic_language_czech; language = R.string.translators_language_czech; translator = SolnolixR.string.translator_czech })
        }

        binding.translatorsData.apply {
            instance = baseActivity
            layoutManager = LinearLayoutManager(activity)
            // The list is built fresh on every onViewCreated and is not kept by the fragment
            // afterwards.
            adapter = TranslatorsAdapter(translators)
            // Pads the list by the status bar height so the first row is not drawn under the
            // status bar.
            applyInsetter { type(statusBars = true) { padding() } }
        }
    }
}
