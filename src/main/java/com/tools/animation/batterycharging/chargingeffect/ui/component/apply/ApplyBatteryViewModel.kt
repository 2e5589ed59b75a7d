/*
 * Builds a row from a theme's id, premium flag and path, then runs the insert coroutine on the IO
 * dispatcher in viewModelScope, so the work is cancelled when the view model is cleared. The
 * returned Job lets a caller wait for the insert or cancel it. repository is a plain field for
 * Java callers.
 */
package com.tools.animation.batterycharging.chargingeffect.ui.component.apply

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.data.PhotoRepository
import app.entities.DatabasePhotoModel
import apply.tasks.InsertPhotoCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Saves each downloaded theme as a row; an AndroidViewModel so the default factory can make it. */
class ApplyBatteryViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val repository = PhotoRepository(application)

    @Suppress("UNCHECKED_CAST")
    fun insertPhoto(id: Int, premium: Int, path: String): Job = viewModelScope.launch(
        Dispatchers.IO,
        block = InsertPhotoCoroutine(this, DatabasePhotoModel(id, premium, path), null) as suspend CoroutineScope.() -> Unit
    )
}
