/*
 * Shows a static screen that links to other apps. Each of five buttons gets a click listener built
 * by an extension function on this fragment, and the content container is padded by the navigation
 * bar inset. Nothing is loaded or observed here.
 */
package com.ixnenia.solnolix.screens.other_apps_fragment

import android.os.Bundle
import android.view.View
import actions.deviceSpecsClickHandler
import app.ui.ScreenFragment
import com.ixnenia.solnolix.R
import com.ixnenia.solnolix.databinding.FragmentOtherAppsBinding
import dev.chrisbanes.insetter.applyInsetter
import listeners.cadwClickHandler
import listeners.folmClickHandler
import listeners.multiBackupClickHandler
import listeners.velvoClickHandler
import app.settings.NavigationBarPadding
import app.binding.viewBinding

class OtherAppsFragment : ScreenFragment(
        "Other apps",
        R.layout.fragment_other_apps
) {

    private val binding by viewBinding(FragmentOtherAppsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            bindScrollView(otherAppsLayoutScroll)
            // The button ids do not follow the handler order. In sequence, button4, button3,
            // button1, button and button2 are paired with the handlers named on these lines.
            button4.setOnClickListener(this@OtherAppsFragment.cadwClickHandler())
            button3.setOnClickListener(this@OtherAppsFragment.multiBackupClickHandler())
            button1.setOnClickListener(this@OtherAppsFragment.velvoClickHandler())
            button.setOnClickListener(this@OtherAppsFragment.folmClickHandler())
            button2.setOnClickListener(this@OtherAppsFragment.deviceSpecsClickHandler())
            // The container inside the scroll view takes the padding, not the scroll view itself,
            // so the last button can scroll clear of the bar.
            otherAppsLayoutContainer.applyInsetter(NavigationBarPadding)
        }
    }
}
