/*
 * Each round builds the activity for the current intent, idles 2 s, and takes the next started
 * intent as the new current one. The loop ends on the first round with no new intent, so the last
 * activity built is the one reported and drawn. The server URL reaches the app through the
 * chargingeffect.api.url system property, which is set before anything is built.
 */
package start

import android.app.Activity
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
import themeapi.ThemeApiServer
import java.io.File
import java.time.Duration

/**
 * Starts the app under Robolectric as a user would: the manifest's launcher activity (or the one
 * named by -Dstart.activity), with the API stand-in running. It follows each screen the app opens
 * by itself, prints the one showing and saves it as target/start.png.
 * Run: mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class Start {
    @Test
    fun start() {
        val server = ThemeApiServer().apply { start() }
        System.setProperty("chargingeffect.api.url", server.url())
        val app = RuntimeEnvironment.getApplication()
        // start.activity must be a full class name; setClassName builds the component against the
        // app's package.
        var intent = System.getProperty("start.activity")?.let { android.content.Intent().setClassName(app, it) }
            ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity
        do {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(cls, intent).setup().get()
            println("Started ${cls.simpleName}")
            // Two simulated seconds let delayed posts run before the test checks whether a next
            // screen was started.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            intent = shadowOf(app).nextStartedActivity ?: break
        } while (true)
        println("Showing: ${activity.javaClass.name}")
        val view = activity.window.decorView
        // Sized from the decor view that setup() laid out; 411x891dp at xhdpi (2x) comes to about
        // 822x1782 px.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        server.stop()
    }
}
