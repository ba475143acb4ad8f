package com.alnorex.sense24

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.LocalBackend
import java.io.File

/**
 * The app's start, not a test of it: `mvn -B test -Dtest=AppStart` starts the local backend (stubs/),
 * points the app at it, boots the app as a phone would (ApplicationRoot, then the manifest's launcher
 * activity, then each screen it hands on to) and writes what the last screen shows to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class AppStart {
    @Test
    fun start() {
        // Port 0 lets the system choose a free port, and backend.url carries the chosen port.
        val backend = LocalBackend(0).start()
        // Points the app at the local backend before any screen is built.
        System.setProperty("sense24.api.host", backend.url)
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // Uses the first activity in this package that answers MAIN/LAUNCHER; throws
        // NoSuchElementException if there is none.
        val launcher = app.packageManager.queryIntentActivities(intent!!, 0).first().activityInfo.name
        intent.setClassName(app, launcher)
        var activity: Activity? = null
        // Screens of this app are followed; a system screen it asks for (location settings) is not.
        while (intent?.component != null) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            // setup() runs the create-to-resume lifecycle, and the idle then runs posted work
            // before the next intent is read.
            activity = Robolectric.buildActivity(cls, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            // This is null when the screen starts nothing, which ends the loop; the last screen
            // built is the one drawn.
            intent = shadowOf(activity).nextStartedActivity
        }
        val view = activity!!.window.decorView
        // The decor view has its size after setup, taken from the w411dp-h891dp qualifier.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Started ${activity.javaClass.simpleName} against ${backend.url}; screen in target/start.png")
        backend.stop()
    }
}
