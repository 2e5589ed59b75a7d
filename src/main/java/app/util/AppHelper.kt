package app.util

import app.util.c_2

import android.app.ActivityManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View

import app.callback.OnClearedListener

import bf.r_2
import bf.u_2
import bf.v_2

import com.adjust.sdk.AdjustSessionFailure
import com.adjust.sdk.OnSessionTrackingFailedListener
import com.facebook.internal.l_2
import com.tools.animation.batterycharging.chargingeffect.service.BatteryService

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.util.ArrayList
import java.util.Locale

import l5.k0_2
import l5.q_2

import org.json.JSONArray

import s0.j0_2

/**
 * Only the session-failure callback does anything; a(view) and onCleared() are intentionally
 * empty.
 */
class AppHelper : OnClearedListener, OnSessionTrackingFailedListener, j0_2 {

    override fun a(view: View) {

    }

    /**
     * Both lines log on every failure, whatever the value of loggingEnabled.
     */
    override fun onFinishedSessionTrackingFailed(failureResponseData: AdjustSessionFailure) {
        Log.d("GamAdjust", "Session failure callback called!")
        Log.d("GamAdjust", "Session failure data: " + failureResponseData.toString())
    }

    override fun onCleared() {

    }

    companion object {
        /**
         * False by default, which makes recordFeatureUsage return at once.
         */
        var loggingEnabled = false
        @JvmField
        var locale: Locale? = null

        val instance = AppHelper()
        val conditionFalse = Any()

        /**
         * Maps each stack frame of t to the first feature whose prefix its class name starts with.
         * The set reports a feature seen in many frames only once. Null t or disabled logging does
         * nothing.
         */
        fun recordFeatureUsage(t: Throwable?) {
            if (!loggingEnabled || t == null) {
                return
            }
            val usages = hashSetOf<String>()
            for (element in t.stackTrace) {
                val className = element.className
                // The feature-to-class-prefix table is filled on first use
                val featureMapping = synchronized(l_2.a) {
                    val mapping = l_2.b_3
                    if (mapping.isEmpty()) {
                        mapping[l_2.b.AAM] = arrayOf("com.facebook.appevents.aam.")
                        mapping[l_2.b.CodelessEvents] = arrayOf("com.facebook.appevents.codeless.")
                        mapping[l_2.b.CloudBridge] = arrayOf("com.facebook.appevents.cloudbridge.")
                        mapping[l_2.b.ErrorReport] = arrayOf("com.facebook.internal.instrument.errorreport.")
                        mapping[l_2.b.AnrReport] = arrayOf("com.facebook.internal.instrument.anrreport.")
                        mapping[l_2.b.PrivacyProtection] = arrayOf("com.facebook.appevents.ml.")
                        mapping[l_2.b.SuggestedEvents] = arrayOf("com.facebook.appevents.suggestedevents.")
                        // Some entries are full class names, not package prefixes. startsWith
                        // still matches that class and its nested classes
                        // ("...RestrictiveDataManager$X").
                        mapping[l_2.b.RestrictiveDataFiltering] =
                            arrayOf("com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager")
                        mapping[l_2.b.IntelligentIntegrity] =
                            arrayOf("com.facebook.appevents.integrity.IntegrityManager")
                        mapping[l_2.b.ProtectedMode] =
                            arrayOf("com.facebook.appevents.integrity.ProtectedModeManager")
                        mapping[l_2.b.MACARuleMatching] =
                            arrayOf("com.facebook.appevents.integrity.MACARuleMatchingManager")
                        mapping[l_2.b.EventDeactivation] = arrayOf("com.facebook.appevents.eventdeactivation.")
                        mapping[l_2.b.OnDeviceEventProcessing] =
                            arrayOf("com.facebook.appevents.ondeviceprocessing.")
                        mapping[l_2.b.IapLogging] = arrayOf("com.facebook.appevents.iap.")
                        // There is no trailing dot here, so a package such as
                        // "com.facebook.internal.logging.monitorx" also matches.
                        mapping[l_2.b.Monitoring] = arrayOf("com.facebook.internal.logging.monitor")
                    }
                    mapping
                }
                var usage = l_2.b.Unknown
                // The labeled break stops at the first match. If two prefixes fit, the map's
                // iteration order decides.
                search@ for ((feature, prefixes) in featureMapping) {
                    for (prefix in prefixes) {
                        if (className.startsWith(prefix)) {
                            usage = feature
                            break@search
                        }
                    }
                }
                if (usage != l_2.b.Unknown) {
                    // The key is "FBSDKFeature" plus the feature name, e.g. "FBSDKFeatureAAM". It
                    // is written once per matching frame, and apply() saves asynchronously.
                    q_2.a().getSharedPreferences("com.facebook.internal.FEATURE_MANAGER", 0).edit()
                        .putString("FBSDKFeature$usage", "16.1.3").apply()
                    usages.add(usage.toString())
                }
            }
            // Reports only when k0_2.b() holds and at least one frame matched.
            if (k0_2.b() && usages.isNotEmpty()) {
                c_2(JSONArray(usages)).c()
            }
        }

        /**
         * A path accepted by bf.f_2.s is treated as a URI; anything else is a plain file path.
         * Other schemes, including none, throw FileNotFoundException.
         */
        @Throws(IOException::class)
        fun openWritableFile(
            path: String,
            contentResolver: ContentResolver
        ): r_2 {

            if (bf.f_2.s(path)) {

                val uri = Uri.parse(path)

                when (uri.scheme) {
                    "content" -> {

                        // The resolver may return null instead of throwing; that case becomes
                        // FileNotFoundException too.
                        val fileDescriptor = contentResolver.openFileDescriptor(uri, "w")
                            ?: throw FileNotFoundException("$uri file_not_found")

                        return u_2(FileOutputStream(fileDescriptor.fileDescriptor))
                    }
                    "file" -> {

                        // An opaque URI such as "file:x" has a null path, so this throws
                        // NullPointerException.
                        val file = File(uri.path!!)

                        // Without direct write access the file is opened through the resolver
                        if (!file.exists() || !file.canWrite()) {

                            val fileDescriptor = contentResolver.openFileDescriptor(uri, "w")
                                ?: throw FileNotFoundException("$uri file_not_found")

                            return u_2(FileOutputStream(fileDescriptor.fileDescriptor))
                        } else {

                            // An existing writable file gets random access instead of a stream.
                            return openRandomAccessFile(file)
                        }
                    }
                    else -> throw FileNotFoundException("$uri file_not_found")
                }
            } else {

                // The plain path must already exist; nothing here creates it.
                return openRandomAccessFile(File(path))
            }
        }

        @Throws(IOException::class)
        fun openRandomAccessFile(file: File): v_2 {

            // Mode "rw" would create a missing file, so this check alone stops creation.
            if (!file.exists()) throw FileNotFoundException(file.canonicalPath + " file_not_found")

            return v_2(RandomAccessFile(file, "rw"))
        }

        fun startBatteryService(context: Context) {
            // A running service is left alone, so repeated calls never restart it.
            if (!isServiceRunning(context, BatteryService::class.java)) {
                val startIntent = Intent(context, BatteryService::class.java)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(startIntent)
                } else {
                    context.startService(startIntent)
                }
            }
        }

        /**
         * Builds a new, unsorted list on each call ("ko" precedes "ja"). "in" is the code
         * java.util.Locale uses for Indonesian.
         */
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

        fun isServiceRunning(mContext: Context, c: Class<*>): Boolean {
            val manager = mContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // From Android O this returns only the caller's own services, which is enough for its
            // own class. MAX_VALUE sets no cap.
            for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
                if (c.name == service.service.className) {
                    return true
                }
            }
            return false
        }

        fun stopServiceIfRunning(mContext: Context, c: Class<*>) {
            // Stops only a service that is running; otherwise nothing is sent.
            if (isServiceRunning(mContext, c)) {
                mContext.stopService(Intent(mContext, c))
            }
        }
    }
}

fun Context.stopServiceIfRunning(c: Class<*>) = AppHelper.stopServiceIfRunning(this, c)
