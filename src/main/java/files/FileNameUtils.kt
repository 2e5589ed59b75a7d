/*
 * Cuts a theme's file name, slash included, from its path. A path with no "/" makes lastIndexOf
 * return -1, and substring then throws.
 */
package files

object FileNameUtils {
    /** The last path segment with its leading "/", the name a theme is saved under. */
    fun getName(path: String): String = path.substring(path.lastIndexOf("/"))
}
