/*
 * Checks three helpers under Robolectric's application: one records which features a throwable's
 * stack frames belong to, one opens a writable file from a plain path, a file URI or a content
 * URI, and one is a session-failure callback that logs. Files written in a step are read back from
 * the same files directory in the next step. The content-URI case goes through the nested
 * provider, which maps a URI's last segment onto that directory.
 */
package app.util

import android.content.ContentProvider
import android.content.ContentValues
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Log
import com.adjust.sdk.AdjustSessionFailure
import java.io.File
import files.RandomAccessWritableFile
import files.StreamWritableFile
import java.io.FileNotFoundException
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import platform.AppInstance

@RunWith(RobolectricTestRunner::class)
class AppHelperTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dir = app.filesDir

    @Test
    fun recordFeatureUsageSavesTheFeaturesOfTheFramesWhenEnabled() {
        AppInstance.initialize(app)
        val t = Throwable()
        // Four frames are used: two under the aam package, one under the monitoring package and
        // one unrelated class. The expected result is exactly two features, so frames from the
        // same package collapse into one feature and the unrelated frame adds nothing.
        t.stackTrace = arrayOf("com.facebook.appevents.aam.A", "com.facebook.appevents.aam.B",
            "com.facebook.internal.logging.monitorx.C", "other.D").map { StackTraceElement(it, "m", null, 1) }.toTypedArray()
        AppHelper.recordFeatureUsage(t)
        // With logging still off, the call must leave no instrument directory behind.
        assertFalse(File(dir, "instrument").exists())
        AppHelper.loggingEnabled = true
        AppHelper.recordFeatureUsage(t)
        val keys = app.getSharedPreferences("com.facebook.internal.FEATURE_MANAGER", 0).all.keys
        // Each matched feature is stored as its own key in the feature-manager preferences, and
        // nothing else is stored there.
        assertEquals(setOf("FBSDKFeatureAAM", "FBSDKFeatureMonitoring"), keys)
        // Exactly one report file is written, and its feature_names array holds the short names.
        // Their order is not fixed, so both sides are compared as sets.
        val names = JSONObject(File(dir, "instrument").listFiles()!!.single().readText()).getJSONArray("feature_names")
        assertEquals(setOf("AAM", "Monitoring"), setOf(names[0], names[1]))
    }

    @Test
    fun openWritableFileOpensPathsFileUrisAndContentUris() {
        val f = File(dir, "w").apply { writeText("") }
        // An existing plain path gives a random-access file. Writing two bytes from offset 0
        // replaces the empty content with "ab".
        AppHelper.openWritableFile(f.path, app.contentResolver).use { assertTrue(it is RandomAccessWritableFile); it.write("ab".toByteArray(), 0, 2) }
        assertEquals("ab", f.readText())
        assertTrue(AppHelper.openWritableFile(Uri.fromFile(f).toString(), app.contentResolver).apply { close() } is RandomAccessWritableFile)
        // A file URI to a file that does not exist yet falls back to a stream-backed file. Each
        // handle is closed at once so none stays open.
        assertTrue(AppHelper.openWritableFile(Uri.fromFile(File(dir, "new")).toString(), app.contentResolver).apply { close() } is StreamWritableFile)
        Robolectric.setupContentProvider(Files::class.java, "files")
        // A content URI always comes back as a stream file here, and the bytes land in the file
        // the provider opened.
        AppHelper.openWritableFile("content://files/c", app.contentResolver).use { assertTrue(it is StreamWritableFile); it.write("cd".toByteArray(), 0, 2) }
        assertEquals("cd", File(dir, "c").readText())
    }

    @Test
    fun openWritableFileRefusesMissingFilesAndOtherSchemes() {
        // A missing plain path, an http URL and a path with no scheme or leading slash must all
        // end in FileNotFoundException.
        for (path in listOf(File(dir, "none").path, "http://x/y", "relative"))
            assertThrows(FileNotFoundException::class.java) { AppHelper.openWritableFile(path, app.contentResolver) }
        // Refusing a missing path must not create that file as a side effect.
        assertFalse(File(dir, "none").exists())
    }

    @Test
    fun sessionFailureCallbackLogsTwoLines() {
        val failure = AdjustSessionFailure()
        AppHelper.instance.onFinishedSessionTrackingFailed(failure)
        // ShadowLog keeps every message logged under the callback's tag, so both lines are
        // compared in the order they were written.
        assertEquals(listOf("Session failure callback called!", "Session failure data: $failure"),
            ShadowLog.getLogsForTag("GamAdjust").map { it.msg })
    }

    /**
     * This is a minimal provider. Only openFile does work, opening the file in the application's
     * files directory named by the URI's last path segment, with the mode string parsed by
     * ParcelFileDescriptor. Every other operation returns null or zero.
     */
    class Files : ContentProvider() {
        override fun openFile(uri: Uri, mode: String) =
            ParcelFileDescriptor.open(File(context!!.filesDir, uri.lastPathSegment!!), ParcelFileDescriptor.parseMode(mode))
        override fun onCreate() = true
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun getType(u: Uri) = null
        override fun insert(u: Uri, v: ContentValues?) = null
        override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }
}
