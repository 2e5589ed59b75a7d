/*
 * A static Java entry point to the unlocked premium ids that PrefsStore holds.
 */
package store

import prefs.PrefsStore

object UnlockedItems {
    @JvmStatic
    fun getIds(): Set<String> = PrefsStore.getPremiumIds()
}
