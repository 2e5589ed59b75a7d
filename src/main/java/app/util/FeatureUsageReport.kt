/*
 * Writes one JSON file that lists the features used, together with the time the report object was
 * created rather than the time it was saved.
 */
package app.util

import java.io.File

import platform.AppInstance

import org.json.JSONArray
import org.json.JSONObject

/**
 * One feature-usage report; save() saves it as instrument/analysis_log_<timestamp>.json in the app's
 * files folder.
 */
class FeatureUsageReport(private val features: JSONArray) {

    /**
     * Taken once at construction, so saving the same report twice writes the same file name and
     * overwrites the first file.
     */
    private val timestamp = System.currentTimeMillis()

    fun save() {
        val dir = File(AppInstance.getInstance().applicationContext.filesDir, "instrument")
        dir.mkdirs()
        File(dir, "analysis_log_$timestamp.json")
            .writeText(JSONObject().put("feature_names", features).put("timestamp", timestamp).toString())
    }

    companion object {
        /** Whether usage reports are saved automatically; this app never switches it off. */
        const val AUTO_SAVE = true
    }
}
