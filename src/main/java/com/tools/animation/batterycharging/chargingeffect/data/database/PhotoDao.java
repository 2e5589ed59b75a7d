/*
 * Room access to saved themes: a blocking insert and an unfiltered getAll with no ORDER BY, so row
 * order is unspecified and both calls must run off the main thread.
 */
package com.tools.animation.batterycharging.chargingeffect.data.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import app.entities.DatabasePhotoModel;

@Dao
public interface PhotoDao {
    /** A theme downloaded again replaces its row. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DatabasePhotoModel photo);

    @Query("SELECT * FROM DatabasePhotoModel")
    List<DatabasePhotoModel> getAll();
}
