/*
 * Resolves every view of the about screen from an already inflated fragment_about whose root is
 * the scroll view itself, so only bind is offered. Each field is filled once during construction.
 * The lookups run in the order declared and stop at the first missing id.
 */
package com.ixnenia.solnolix.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.ixnenia.magta.views.ElevationScrollView
import com.ixnenia.solnolix.R

/** Binding of layout/fragment_about. */
class FragmentAboutBinding(@JvmField val root: ElevationScrollView) : ViewBinding {

    /**
     * This is the same object as root, kept under its own name, and because no lookup happens it
     * cannot fail.
     */
    @JvmField val aboutLayoutScroll: ElevationScrollView = root
    /**
     * bound is not reified, so a view whose class differs from the declared field type fails with
     * ClassCastException when the field is assigned, not inside bound.
     */
    @JvmField val aboutImageIcon: ImageView = root.bound(R.id.about_image_icon)
    @JvmField val aboutTextVersion: TextView = root.bound(R.id.about_text_version)
    @JvmField val aboutTextDescription: TextView = root.bound(R.id.about_text_description)
    @JvmField val aboutDividerButtons: View = root.bound(R.id.about_divider_buttons)
    @JvmField val aboutDividerSections: View = root.bound(R.id.about_divider_sections)
    /**
     * Ten buttons follow, so if about_button_donate were absent, bind would throw with its
     * resource name and never look up about_button_rate.
     */
    @JvmField val aboutButtonTheme: MaterialButton = root.bound(R.id.about_button_theme)
    @JvmField val aboutButtonDeveloper: MaterialButton = root.bound(R.id.about_button_developer)
    @JvmField val aboutButtonChangelog: MaterialButton = root.bound(R.id.about_button_changelog)
    @JvmField val aboutButtonPrivacyPolicy: MaterialButton = root.bound(R.id.about_button_privacy_policy)
    @JvmField val aboutButtonContact: MaterialButton = root.bound(R.id.about_button_contact)
    @JvmField val aboutButtonDonate: MaterialButton = root.bound(R.id.about_button_donate)
    @JvmField val aboutButtonRate: MaterialButton = root.bound(R.id.about_button_rate)
    @JvmField val aboutButtonShare: MaterialButton = root.bound(R.id.about_button_share)
    @JvmField val aboutButtonTranslate: MaterialButton = root.bound(R.id.about_button_translate)
    @JvmField val aboutButtonLicenses: MaterialButton = root.bound(R.id.about_button_licenses)

    override fun getRoot(): ElevationScrollView = root

    companion object {
        /**
         * A root that is not an ElevationScrollView fails with ClassCastException before any
         * lookup runs.
         */
        @JvmStatic
        fun bind(view: View) = FragmentAboutBinding(view as ElevationScrollView)
    }
}
