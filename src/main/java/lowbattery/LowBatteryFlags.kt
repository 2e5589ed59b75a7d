package lowbattery

/** Whether the 30 % and 15 % notifications were already shown during this visit of that level. */
object LowBatteryFlags {
    var f_30 = false
    var f_15 = false
}
