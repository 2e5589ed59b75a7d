/*
 * Fetches JSON lists of categories and photos over HttpURLConnection on the IO dispatcher and
 * parses them with Moshi. Both calls go through get. It joins the base URL to a path, rejects any
 * status other than 200 and any null parse, and always disconnects.
 */
package api

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.tools.animation.batterycharging.chargingeffect.models.CategoryModel
import com.tools.animation.batterycharging.chargingeffect.models.PhotoModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The remote theme API. Its base URL is the system property chargingeffect.api.url, read on each
 * call; without it the placeholder host is used.
 */
class ApiHelper {
    private val moshi = Moshi.Builder().build()

    suspend fun getCategories(): List<CategoryModel> = get("/categories", CategoryModel::class.java)

    suspend fun getPhotos(categoryCode: String, page: Int, limit: Int): List<PhotoModel> = get(
        "/photos?category_code=${URLEncoder.encode(categoryCode, "UTF-8")}&page=$page&limit=$limit",
        PhotoModel::class.java
    )

    private suspend fun <T> get(path: String, type: Class<T>): List<T> = withContext(Dispatchers.IO) {
        val url = System.getProperty("chargingeffect.api.url", "https://api.service.example") + path
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("HTTP ${connection.responseCode} for $url")
            }
            // The adapter is built for List<T> at run time because T is erased. A body that is not
            // a JSON array makes Moshi throw rather than return null.
            val adapter = moshi.adapter<List<T>>(Types.newParameterizedType(List::class.java, type))
            connection.inputStream.bufferedReader().use { adapter.fromJson(it.readText()) }
                ?: throw IOException("Empty body for $url")
        } finally {
            connection.disconnect()
        }
    }
}
