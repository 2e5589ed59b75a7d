/*
 * Treats any string that starts with "http", https included, as a URL.
 */
package urls

object UrlUtils {
    fun isUrl(path: String): Boolean = path.startsWith("http")
}
