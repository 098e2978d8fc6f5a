/*
 * Fills the about screen once its view exists. It binds the scroll view, writes the version line,
 * and gives each button a click listener built from this fragment. It sets the icon and
 * description, then adds navigation-bar insets to two buttons and two dividers. All work happens
 * in onViewCreated after the super call, so it runs only while a view is present.
 */
package com.ixnenia.solnolix.screens.about_fragment

import android.os.Bundle
import android.view.View
import com.ixnenia.solnolix.R
import com.ixnenia.solnolix.databinding.FragmentAboutBinding
import app.binding.viewBinding
import app.ui.ScreenFragment
import app.ui.ClickHandler
import app.ui.clicks.DialogClickListener
import app.ui.clicks.FragmentClickListener
import app.ui.clicks.FragmentButtonClickListener
import app.ui.clicks.PickerClickListener
import app.ui.clicks.ScreenClickListener
import app.ui.clicks.SubscriptionClickHandler
import app.ui.clicks.ViewClickHandler
import app.ui.clicks.PrivacyPolicyNavigationBarMargin
import app.ui.clicks.ChangelogNavigationBarMargin
import app.ui.clicks.ButtonsDividerNavigationBarPadding
import app.ui.clicks.SectionsDividerNavigationBarPadding
import app.settings.DarkModeDialogClickListener
import dev.chrisbanes.insetter.applyInsetter

class AboutFragment : ScreenFragment("About Solnolix", R.layout.fragment_about) {

    /**
     * Built by the viewBinding delegate from this fragment with FragmentAboutBinding::bind, so it
     * is read only between view creation and destruction.
     */
    val binding by viewBinding(this, FragmentAboutBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base class setup runs first, before the scroll view is bound and the listeners are
        // attached.
        super.onViewCreated(view, savedInstanceState)
        bindScrollView(binding.aboutLayoutScroll)
        // The format resource takes two arguments, filled in order by the version text and the
        // name.
        binding.aboutTextVersion.text = getString(R.string.about_version_unit, "1.0.1 (21)", "Menethil")
        binding.aboutButtonTheme.setOnClickListener(DarkModeDialogClickListener(this))
        binding.aboutButtonDeveloper.setOnClickListener(FragmentButtonClickListener(this))
        binding.aboutButtonChangelog.setOnClickListener(PickerClickListener(this))
        binding.aboutButtonPrivacyPolicy.setOnClickListener(DialogClickListener(this))
        binding.aboutButtonContact.setOnClickListener(FragmentClickListener(this))
        // This fully qualified app.clicks.FragmentClickListener is a different class from the
        // imported app.ui.clicks one used for the contact button just above.
        binding.aboutButtonDonate.setOnClickListener(app.clicks.FragmentClickListener(this))
        binding.aboutButtonRate.setOnClickListener(ViewClickHandler(this))
        binding.aboutButtonShare.setOnClickListener(ScreenClickListener(this))
        binding.aboutButtonTranslate.setOnClickListener(SubscriptionClickHandler(this))
        binding.aboutButtonLicenses.setOnClickListener(ClickHandler(this))
        // This replaces any text the layout gave the developer button; the click listener set
        // earlier stays attached.
        binding.aboutButtonDeveloper.text = "https://developer.example"
        binding.aboutImageIcon.setImageResource(R.drawable.ic_wallet)
        binding.aboutTextDescription.setText(R.string.app_description)
        // Named by view only: the two margin objects do the same, and so do the two padding
        // ones.
        binding.aboutButtonPrivacyPolicy.applyInsetter(PrivacyPolicyNavigationBarMargin)
        binding.aboutButtonChangelog.applyInsetter(ChangelogNavigationBarMargin)
        binding.aboutDividerButtons.applyInsetter(ButtonsDividerNavigationBarPadding)
        binding.aboutDividerSections.applyInsetter(SectionsDividerNavigationBarPadding)
    }
}
