package com.ixnenia.solnolix

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixnenia.solnolix.base.BaseActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.FileOutputStream

/** Throwaway (H-res): opens each screen and dialog and saves a picture of it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ResourcesShotTest {

    private fun idle() { repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(30) } }

    private fun save(root: View, name: String) {
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        FileOutputStream("/tmp/hres-shots/$name.png").use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = mutableListOf<String>()
        fun walk(v: View) { if (v is TextView && v.isShown && v.text.isNotEmpty()) texts += v.text.toString(); if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
        walk(root)
        println("SHOT $name ${root.width}x${root.height}: ${texts.joinToString(" | ")}")
    }

    private fun dialogShot(name: String) {
        idle()
        val d: Dialog? = ShadowDialog.getLatestDialog()
        if (d == null || !d.isShowing) { println("SHOT $name: no dialog"); return }
        save(d.window!!.decorView, name); d.dismiss(); idle()
    }

    private fun click(activity: BaseActivity, id: Int) {
        val v = activity.findViewById<View>(id)
        if (v == null) { println("CLICK: no view ${activity.resources.getResourceEntryName(id)}"); return }
        v.performClick(); idle()
    }

    @Test
    fun shots() {
        val controller = Robolectric.buildActivity(BaseActivity::class.java).setup()
        val activity = controller.get()
        idle()
        val root = activity.window.decorView
        save(root, "01_subscriptions")
        click(activity, R.id.subscriptions_button_row); dialogShot("02_sort_sheet")

        fun go(id: Int, title: String, name: String, args: Bundle = Bundle()) {
            args.putString("NAVIGATION_TITLE", title)
            activity.controller.navigate(id, args)
            idle()
            save(root, name)
        }
        go(R.id.action_subscriptions_to_add, "Add subscription", "03_catalogue")
        go(R.id.addSubscriptionFragment, "Add subscription", "04_add_form")
        click(activity, R.id.add_subscription_category); dialogShot("05_categories")
        click(activity, R.id.add_subscription_icon_holder); dialogShot("06_icons")
        click(activity, R.id.add_subscription_billing_cycle); dialogShot("07_billing_cycle")
        click(activity, R.id.add_subscription_color_button); dialogShot("08_colour_picker")
        go(R.id.settingsFragment, "Settings", "09_settings")
        click(activity, R.id.settings_contact); dialogShot("10_feedback")
        go(R.id.action_settings_to_backups, "Backups", "11_backups")
        go(R.id.manageRemindersFragment, "Manage reminders", "12_reminders")
        go(R.id.otherAppsFragment, "Other apps", "13_other_apps")
        go(R.id.translatorsFragment, "Translators", "14_translators")
        go(R.id.navigate_to_about, "About", "15_about")
        click(activity, R.id.about_button_licenses); dialogShot("16_licences")
        go(R.id.emptyFragment, "", "17_premium")
    }
}
