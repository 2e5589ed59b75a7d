/*
 * Fetches category rows from the main repository on the IO dispatcher and hands them out through a
 * one-shot categories event, while uiState tracks LOADING, ERROR and SUCCESS. A successful load
 * only fires the event and leaves uiState at LOADING; uiState turns SUCCESS when the caller passes
 * the rows back through updateItems, which copies them into items.
 */
package com.tools.animation.batterycharging.chargingeffect.ui.component.main.tabs.home

import androidx.lifecycle.MutableLiveData
import state.SingleLiveEvent
import state.UiState
import api.ApiHelper
import repository.MainRepository
import base.BaseViewModel
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.CategoryWithPhotos

class HomeViewModel(val mainRepository: MainRepository, val apiHelper: ApiHelper) : BaseViewModel() {
    val uiState = MutableLiveData<UiState.State>()
    val categories = SingleLiveEvent<UiState<List<CategoryWithPhotos>>>()
    /**
     * Replaced as a whole by updateItems, never appended to, so it holds only the last list passed
     * in.
     */
    val items = ArrayList<CategoryWithPhotos>()

    /** Loads the rows off the main thread; they arrive as a categories event, a failure as ERROR. */
    fun loadCategories() {
        uiState.value = UiState.Status.LOADING
        scope.launch {
            try {
                val rows = withContext(Dispatchers.IO) { mainRepository.getCategoriesWithPhotos() }
                categories.value = UiState(UiState.Status.SUCCESS, rows)
            } catch (e: Exception) {
                // A failure sets both the event and uiState, whereas success only fires the event.
                categories.value = UiState(UiState.Status.ERROR, null)
                uiState.value = UiState.Status.ERROR
            }
        }
    }

    fun updateItems(newItems: List<CategoryWithPhotos>) {
        items.clear()
        items.addAll(newItems)
        uiState.value = UiState.Status.SUCCESS
    }
}
