package com.tools.animation.batterycharging.chargingeffect.ui.component.iap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** What the purchase screen does after the success dialog's Okay. */
public interface ExitAfterPurchase extends Function0<Unit> {
}
