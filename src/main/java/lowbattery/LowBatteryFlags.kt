/*
 * Two process-wide flags that start false; nothing here resets or persists them.
 */
package lowbattery

/** Whether the 30 % and 15 % notifications were already shown during this visit of that level. */
object LowBatteryFlags {
    var notified30 = false
    var notified15 = false
}
