/*
 * Boots MainActivity from its launcher intent under Robolectric and reports what the user would
 * first see. It prints the navigation destination's resource name and every visible non-empty text
 * of the activity window and of each showing dialog, then saves a PNG of the window drawn into a
 * bitmap.
 */
package com.telvetor.zyxelone

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.Navigation
import com.telvetor.zyxelone.view.MainActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import unnamed.ResourceIds

/**
 * The app's start under Robolectric, its host here (not a test; run it with `mvn -B test -Dtest=StartApp`):
 * starts the manifest's launcher activity, lets it settle, prints the destination and the texts on
 * screen, and writes the window to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val application = RuntimeEnvironment.getApplication()
        val intent = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // This gives about half a second of real time (25 rounds of 20 ms) for background work,
        // draining the main looper after each round.
        repeat(25) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val destination = Navigation.findNavController(activity, ResourceIds.nav_host_fragment_activity_main).currentDestination
        // Prints null when no destination is current.
        println("destination: ${destination?.id?.let { application.resources.getResourceEntryName(it) }}")
        val root = activity.window.decorView
        printTexts("screen", root)
        // Dialogs are windows of their own, outside the activity's decor view, so they are walked
        // separately.
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { printTexts("dialog", it.window!!.decorView) }

        // The size comes from the layout that setup() ran; native graphics mode makes draw()
        // produce real pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: target/start-screen.png")
    }

    private fun printTexts(where: String, view: View) {
        // An invisible or gone view hides its whole subtree.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println("$where: ${view.text}")
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(where, view.getChildAt(it)) }
    }
}
