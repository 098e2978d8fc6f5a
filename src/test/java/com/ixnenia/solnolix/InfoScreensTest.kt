/*
 * Opens the information screens through the app's own buttons and checks what they show and which
 * intents they start. The screens are About with its links and licences, Translators reached from
 * About, Other apps reached from Settings, and the premium offer. Each test makes its own
 * UiDriver, clicks, then reads the fragment now on top or the intent just started. Link checks
 * compare the intent's data string in full, so any changed address or store package fails the
 * test.
 */
package com.ixnenia.solnolix

import android.view.View
import com.google.android.material.card.MaterialCardView
import com.ixnenia.solnolix.screens.about_fragment.AboutFragment
import com.ixnenia.solnolix.screens.other_apps_fragment.OtherAppsFragment
import com.ixnenia.solnolix.screens.premium_fragment.PremiumFragment
import com.ixnenia.solnolix.screens.translators_fragment.TranslatorsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InfoScreensTest {

    /**
     * Prefix of a store details page; the checks append a package id to it.
     */
    private val store = "https://play.google.com/store/apps/details?id="

    /**
     * The list screen's info button opens About, which is then the current fragment.
     */
    private fun UiDriver.openAbout(): AboutFragment {
        click(list.binding.subscriptionsButtonInfo)
        return current()
    }

    @Test
    fun aboutShowsTheAppAndOpensItsLinks() {
        val ui = UiDriver()
        val about = ui.openAbout()
        // The version text carries the version name and the code 21 from BuildConfig.
        assertTrue(about.binding.aboutTextVersion.text.contains("1.0.1 (21)"))
        assertTrue(about.binding.aboutTextDescription.text.isNotEmpty())

        // The pairs follow what each click opens, not the button names: the theme button, for one,
        // opens a web page.
        val links = with(about.binding) {
            listOf(
                aboutButtonDeveloper to "https://developer.example",
                aboutButtonChangelog to "https://developer.example/solnolix/changelog_release",
                aboutButtonPrivacyPolicy to "https://developer.example/solnolix/privacy_policy",
                aboutButtonContact to "https://github.com/example-developer",
                aboutButtonDonate to "https://www.instagram.com/example.profile/",
                aboutButtonRate to "https://t.me/example_user",
                aboutButtonShare to "https://twitter.com/example_developer",
                aboutButtonTheme to "https://www.patreon.com/example-creator"
            )
        }
        // Each button is clicked in turn and checked against the intent it starts before the next
        // click.
        for ((button, url) in links) {
            ui.click(button)
            assertEquals(url, ui.startedIntent().dataString)
        }

        ui.click(about.binding.aboutButtonLicenses)
        val licences = ui.dialog()
        // Both of the two card ids must be found in the licences dialog.
        assertEquals(2, listOf(2131362101, 2131362102).count { licences.findViewById<MaterialCardView>(it) != null })
    }

    @Test
    fun translatorsListsFiveLanguagesFromAbout() {
        val ui = UiDriver()
        ui.click(ui.openAbout().binding.aboutButtonTranslate)
        val translators = ui.current<TranslatorsFragment>()
        // The fragment's root view is itself the list.
        val list = translators.view as androidx.recyclerview.widget.RecyclerView
        // Waits until at least one row is attached before any row is read.
        ui.until { list.childCount > 0 }
        assertEquals(5, list.adapter!!.itemCount)
        // Each row shows a language name and its translators; the magta string ids are the app's
        // own ids, so either R gives the same text.
        assertEquals(listOf(ui.activity.getString(com.ixnenia.magta.R.string.translators_language_english), ui.activity.getString(R.string.translator_default)), list.getChildAt(0).texts())
        list.scrollToPosition(4)
        // Idling lets the scroll bind row 4 before its holder is looked up.
        ui.idle()
        assertEquals(listOf(ui.activity.getString(com.ixnenia.magta.R.string.translators_language_czech), ui.activity.getString(R.string.translator_czech)), list.findViewHolderForAdapterPosition(4)!!.itemView.texts())
        assertEquals(ui.activity.getString(R.string.fragment_translators_title), ui.activity.binding!!.containerToolbar.title)
    }

    @Test
    fun otherAppsOpensEachAppsStorePage() {
        val ui = UiDriver()
        // The Settings row with the id settingsDarkModeInfo is the one that opens Other apps.
        ui.click(ui.openSettings().binding.settingsDarkModeInfo)
        val screen = ui.current<OtherAppsFragment>()
        val buttons = listOf(
            R.id.button4 to "com.itemstudio.castro.pro",
            R.id.button3 to "com.example.graphie",
            R.id.button1 to "com.example.skit",
            R.id.button to "com.example.skit.premium",
            R.id.button2 to "com.itemstudio.castro"
        )
        // Each of the five buttons must open the store page of its own package.
        for ((id, app) in buttons) {
            ui.click(screen.requireView().findViewById(id))
            assertEquals(store + app, ui.startedIntent().dataString)
        }
    }

    @Test
    fun premiumShowsTheOfferAndTheSaleFollowsTheRemoteDefault() {
        val ui = UiDriver()
        // remote_config_defaults ships the sale switched off.
        assertEquals(View.GONE, ui.list.binding.subscriptionsLayoutSale.visibility)
        val settings = ui.openSettings()
        assertEquals(View.GONE, settings.binding.settingsPremiumSale.visibility)

        // The settingsDarkMode row opens the premium offer.
        ui.click(settings.binding.settingsDarkMode)
        val premium = ui.current<PremiumFragment>()
        val sale = premium.requireView().findViewById<View>(R.id.button1)
        // The premium screen's sale view is hidden as well.
        assertEquals(View.GONE, sale.visibility)

        ui.click(premium.requireView().findViewById(R.id.button))
        // The other button goes to the store page of the premium package.
        assertEquals(store + "com.example.app.premium", ui.startedIntent().dataString)
    }
}
