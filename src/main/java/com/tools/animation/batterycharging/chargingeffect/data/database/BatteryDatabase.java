/*
 * Room database for the saved theme rows, cached in one static instance. getInstance is
 * synchronized, so concurrent first calls build a single database. It builds a new one only when
 * called with a different application context, which it then records as owner.
 */
package com.tools.animation.batterycharging.chargingeffect.data.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.entities.DatabasePhotoModel;

@Database(entities = {DatabasePhotoModel.class}, version = 1)
public abstract class BatteryDatabase extends RoomDatabase {
    private static BatteryDatabase instance;
    private static Context owner;

    public abstract PhotoDao photoDao();

    /** One database per application; a new application (as each test has) opens its own. */
    public static synchronized BatteryDatabase getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || owner != app) {
            instance = Room.databaseBuilder(app, BatteryDatabase.class, "battery_database").build();
            owner = app;
        }
        return instance;
    }
}
