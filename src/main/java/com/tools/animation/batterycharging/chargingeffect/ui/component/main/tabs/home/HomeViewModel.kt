package com.tools.animation.batterycharging.chargingeffect.ui.component.main.tabs.home

import androidx.lifecycle.MutableLiveData
import com.tools.animation.batterycharging.chargingeffect.models.CategoryModel
import state.SingleLiveEvent
import state.UiState
import api.ApiHelper
import model.ItemModel
import repository.MainRepository
import base.BaseViewModel
import java.util.ArrayList

class HomeViewModel(val mainRepositoryAnimation: MainRepository, val apiHelper: ApiHelper) : BaseViewModel() {
    val uiState = MutableLiveData<UiState.State>()
    /**
     * Categories are sent as a one-shot event, not kept as a replayed value.
     */
    val categories = SingleLiveEvent<List<CategoryModel>>()
    /**
     * This is a plain list that nothing observes, so changing it notifies no one.
     */
    val items = ArrayList<ItemModel>()
}
