/*
 * A single test with native graphics, so that drawing the decor view into a Canvas produces real
 * pixels for the PNG.
 */
package com.ixnenia.solnolix

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.WorkManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (`mvn -B test -Dtest=StartApp`): launches the app through its manifest,
 * lets the start work run, saves a screenshot of the first screen and prints the texts it shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val ui = UiDriver()
        val activity = ui.activity
        fun work() = WorkManager.getInstance(activity).getWorkInfosForUniqueWork("WORKER_PRE_POPULATE_BUNDLED").get()
        // all on an empty list is true, so if no work was enqueued under that name the wait ends
        // at once.
        ui.until { work().all { it.state.isFinished } }
        println("Start work: " + work().joinToString { it.state.name })

        val root = activity.window.decorView
        // A window that has not been laid out can report zero size, and createBitmap rejects zero,
        // hence the floor of 1.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The relative path resolves against the working directory, and mkdirs creates target if
        // it is missing.
        val shot = File("target/start-screen.png").apply { parentFile.mkdirs() }
        shot.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${shot.absolutePath} (${root.width}x${root.height})")

        println("Texts on screen:")
        printTexts(root)
    }

    private fun printTexts(view: View) {
        // isShown is also false for the children of a hidden view, so a hidden view ends the walk
        // for its whole subtree.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
