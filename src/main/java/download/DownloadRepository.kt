/*
 * Reads saved theme rows through the shared database's dao.
 */
package download

import android.content.Context
import app.entities.DatabasePhotoModel
import com.tools.animation.batterycharging.chargingeffect.data.database.BatteryDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The themes saved on the device: the rows the apply screen inserts after a download. */
class DownloadRepository(context: Context) {
    private val dao = BatteryDatabase.getInstance(context).photoDao()

    /**
     * Room refuses main-thread queries unless allowed, so the read moves to IO.
     */
    suspend fun getDownloadedPhotos(): List<DatabasePhotoModel> = withContext(Dispatchers.IO) { dao.getAll() }
}
