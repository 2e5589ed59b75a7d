/*
 * A Room entity: each instance is one table row keyed by id.
 */
package app.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A theme saved on the device: its id, premium flag and the local path of its video. */
@Entity
public final class DatabasePhotoModel {
    @PrimaryKey
    public final int id;
    public final int premium;
    @NonNull
    public final String path;

    public DatabasePhotoModel(int id, int premium, @NonNull String path) {
        this.id = id;
        this.premium = premium;
        this.path = path;
    }
}
