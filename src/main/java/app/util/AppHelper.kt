/*
 * Gathers app-wide static helpers in the companion object. They open a path for writing, start,
 * check and stop a service by its class, list supported language codes, and match a throwable's
 * stack frames to FeatureManager features. recordFeatureUsage fills the shared
 * FeatureManager.featureMapping under FeatureManager.lock and writes one preference per matched
 * frame. It may also save a FeatureUsageReport. openWritableFile goes through the content resolver
 * or direct file access depending on the path's form and the file's writability, and writable
 * local files end in openRandomAccessFile. The top-level Context extension forwards to the
 * companion's stopServiceIfRunning.
 */
package app.util

import android.app.ActivityManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View

import app.callback.OnClearedListener
import app.callback.ViewCallback

import files.FilePaths
import files.RandomAccessWritableFile
import files.StreamWritableFile
import files.WritableFile

import com.adjust.sdk.AdjustSessionFailure
import com.adjust.sdk.OnSessionTrackingFailedListener
import com.facebook.internal.FeatureManager
import com.tools.animation.batterycharging.chargingeffect.service.BatteryService

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.util.ArrayList
import java.util.Locale

import org.json.JSONArray

import platform.AppInstance

/**
 * Only the session-failure callback does anything; onView(view) and onCleared() are intentionally
 * empty.
 */
class AppHelper : OnClearedListener, OnSessionTrackingFailedListener, ViewCallback {

    override fun onView(view: View) {

    }

    /**
     * Logs under the tag "GamAdjust". The failure data is printed through its toString.
     */
    override fun onFinishedSessionTrackingFailed(failureResponseData: AdjustSessionFailure) {
        Log.d("GamAdjust", "Session failure callback called!")
        Log.d("GamAdjust", "Session failure data: " + failureResponseData.toString())
    }

    override fun onCleared() {

    }

    companion object {
        /**
         * recordFeatureUsage returns at once while this is false, which is its starting value.
         */
        var loggingEnabled = false
        @JvmField
        var locale: Locale? = null

        val instance = AppHelper()

        /**
         * Walks every stack frame of t and takes, for each frame's class name, the first feature
         * with a matching prefix. Each match writes a per-feature key, and the feature names are
         * gathered in a set, so a feature seen in many frames is reported once.
         */
        fun recordFeatureUsage(t: Throwable?) {
            if (!loggingEnabled || t == null) {
                return
            }
            val usages = hashSetOf<String>()
            for (element in t.stackTrace) {
                val className = element.className
                // The feature-to-class-prefix table is filled on first use
                val featureMapping = synchronized(FeatureManager.lock) {
                    val mapping = FeatureManager.featureMapping
                    if (mapping.isEmpty()) {
                        // Prefixes ending in "." match a whole package. The ones without it match
                        // a class name and anything that starts with it, such as a nested
                        // "…RestrictiveDataManager$Inner".
                        mapping[FeatureManager.Feature.AAM] = arrayOf("com.facebook.appevents.aam.")
                        mapping[FeatureManager.Feature.CodelessEvents] = arrayOf("com.facebook.appevents.codeless.")
                        mapping[FeatureManager.Feature.CloudBridge] = arrayOf("com.facebook.appevents.cloudbridge.")
                        mapping[FeatureManager.Feature.ErrorReport] = arrayOf("com.facebook.internal.instrument.errorreport.")
                        mapping[FeatureManager.Feature.AnrReport] = arrayOf("com.facebook.internal.instrument.anrreport.")
                        mapping[FeatureManager.Feature.PrivacyProtection] = arrayOf("com.facebook.appevents.ml.")
                        mapping[FeatureManager.Feature.SuggestedEvents] = arrayOf("com.facebook.appevents.suggestedevents.")
                        mapping[FeatureManager.Feature.RestrictiveDataFiltering] =
                            arrayOf("com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager")
                        mapping[FeatureManager.Feature.IntelligentIntegrity] =
                            arrayOf("com.facebook.appevents.integrity.IntegrityManager")
                        mapping[FeatureManager.Feature.ProtectedMode] =
                            arrayOf("com.facebook.appevents.integrity.ProtectedModeManager")
                        mapping[FeatureManager.Feature.MACARuleMatching] =
                            arrayOf("com.facebook.appevents.integrity.MACARuleMatchingManager")
                        mapping[FeatureManager.Feature.EventDeactivation] = arrayOf("com.facebook.appevents.eventdeactivation.")
                        mapping[FeatureManager.Feature.OnDeviceEventProcessing] =
                            arrayOf("com.facebook.appevents.ondeviceprocessing.")
                        mapping[FeatureManager.Feature.IapLogging] = arrayOf("com.facebook.appevents.iap.")
                        mapping[FeatureManager.Feature.Monitoring] = arrayOf("com.facebook.internal.logging.monitor")
                    }
                    mapping
                }
                // The value stays Unknown when no prefix matches, and such frames are skipped. No
                // listed prefix begins another, so map order cannot change which feature wins.
                var usage = FeatureManager.Feature.Unknown
                search@ for ((feature, prefixes) in featureMapping) {
                    for (prefix in prefixes) {
                        if (className.startsWith(prefix)) {
                            usage = feature
                            break@search
                        }
                    }
                }
                if (usage != FeatureManager.Feature.Unknown) {
                    // Uses the application context from AppInstance, so no caller context is
                    // needed. Several frames of one feature rewrite the same key with the same
                    // value.
                    AppInstance.getInstance().applicationContext.getSharedPreferences("com.facebook.internal.FEATURE_MANAGER", Context.MODE_PRIVATE).edit()
                        .putString("FBSDKFeature$usage", "16.1.3").apply()
                    usages.add(usage.toString())
                }
            }
            // Reports only when FeatureUsageReport.AUTO_SAVE holds and at least one frame matched.
            if (FeatureUsageReport.AUTO_SAVE && usages.isNotEmpty()) {
                // The report is built from a JSONArray of the distinct feature names.
                FeatureUsageReport(JSONArray(usages)).save()
            }
        }

        /**
         * A path accepted by FilePaths.isUri is treated as a URI; anything else is a plain file path.
         * Other schemes, including none, throw FileNotFoundException.
         */
        @Throws(IOException::class)
        fun openWritableFile(
            path: String,
            contentResolver: ContentResolver
        ): WritableFile {

            if (FilePaths.isUri(path)) {

                val uri = Uri.parse(path)

                when (uri.scheme) {
                    "content" -> {

                        // Mode "w" opens for writing, and a null descriptor from the resolver
                        // becomes FileNotFoundException. The result writes through a
                        // FileOutputStream on that descriptor.
                        val fileDescriptor = contentResolver.openFileDescriptor(uri, "w")
                            ?: throw FileNotFoundException("$uri file_not_found")

                        return StreamWritableFile(FileOutputStream(fileDescriptor.fileDescriptor))
                    }
                    "file" -> {

                        // A file URI without a path makes uri.path null, and the !! then throws.
                        val file = File(uri.path!!)

                        // Without direct write access the file is opened through the resolver
                        if (!file.exists() || !file.canWrite()) {

                            val fileDescriptor = contentResolver.openFileDescriptor(uri, "w")
                                ?: throw FileNotFoundException("$uri file_not_found")

                            return StreamWritableFile(FileOutputStream(fileDescriptor.fileDescriptor))
                        } else {

                            // This branch is reached only when the file exists and is writable, so
                            // the existence check in openRandomAccessFile passes.
                            return openRandomAccessFile(file)
                        }
                    }
                    else -> throw FileNotFoundException("$uri file_not_found")
                }
            } else {

                // Plain paths go straight to openRandomAccessFile, which requires the file to
                // exist already.
                return openRandomAccessFile(File(path))
            }
        }

        @Throws(IOException::class)
        fun openRandomAccessFile(file: File): RandomAccessWritableFile {

            // The check comes first because RandomAccessFile in "rw" mode would otherwise create
            // the missing file.
            if (!file.exists()) throw FileNotFoundException(file.canonicalPath + " file_not_found")

            return RandomAccessWritableFile(RandomAccessFile(file, "rw"))
        }

        fun startBatteryService(context: Context) {
            // Does nothing if the service is already running. From API 26 (O) on, the service is
            // started as a foreground service, which must call startForeground soon after it
            // starts.
            if (!isServiceRunning(context, BatteryService::class.java)) {
                val startIntent = Intent(context, BatteryService::class.java)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(startIntent)
                } else {
                    context.startService(startIntent)
                }
            }
        }

        @JvmStatic
        fun getSupportedLanguages(): ArrayList<String> {
            val languages = ArrayList<String>()
            languages.add("cs")
            languages.add("de")
            languages.add("en")
            languages.add("es")
            languages.add("fil")
            languages.add("fr")
            languages.add("hi")
            languages.add("hr")
            languages.add("in")
            languages.add("it")
            languages.add("ko")
            languages.add("ja")
            languages.add("ms")
            languages.add("nl")
            languages.add("pl")
            languages.add("pt")
            languages.add("ru")
            languages.add("sr")
            languages.add("sv")
            languages.add("tr")
            languages.add("vi")
            languages.add("zh")
            languages.add("ur")
            languages.add("bn")
            languages.add("ar")
            languages.add("th")

            return languages
        }

        /**
         * Matches by fully qualified class name against the running-service list. From API 26 on,
         * that list holds only this app's services.
         */
        fun isServiceRunning(mContext: Context, c: Class<*>): Boolean {
            val manager = mContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
                if (c.name == service.service.className) {
                    return true
                }
            }
            return false
        }

        /**
         * stopService is issued only after isServiceRunning has found the service.
         */
        fun stopServiceIfRunning(mContext: Context, c: Class<*>) {
            if (isServiceRunning(mContext, c)) {
                mContext.stopService(Intent(mContext, c))
            }
        }
    }
}

/**
 * Lets callers write context.stopServiceIfRunning(SomeService::class.java).
 */
fun Context.stopServiceIfRunning(c: Class<*>) = AppHelper.stopServiceIfRunning(this, c)
