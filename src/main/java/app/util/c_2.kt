package app.util

import java.io.File

import l5.q_2

import org.json.JSONArray
import org.json.JSONObject

/**
 * One feature-usage report; c() saves it as instrument/analysis_log_<timestamp>.json in the app's
 * files folder.
 */
class c_2(private val features: JSONArray) {

    private val timestamp = System.currentTimeMillis()

    fun c() {
        val dir = File(q_2.a().filesDir, "instrument")
        dir.mkdirs()
        File(dir, "analysis_log_$timestamp.json")
            .writeText(JSONObject().put("feature_names", features).put("timestamp", timestamp).toString())
    }
}
