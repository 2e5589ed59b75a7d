/*
 * Gets the database once, at construction, from BatteryDatabase.getInstance with the given
 * context, and exposes it as a final field.
 */
package app.data;

import android.content.Context;

import com.tools.animation.batterycharging.chargingeffect.data.database.BatteryDatabase;

/** Holds the database that the apply screen saves downloaded themes in. */
public final class PhotoRepository {
    public final BatteryDatabase database;

    public PhotoRepository(Context context) {
        this.database = BatteryDatabase.getInstance(context);
    }
}
