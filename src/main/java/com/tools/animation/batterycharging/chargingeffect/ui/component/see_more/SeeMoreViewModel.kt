/*
 * Holds the ApiHelper as a public property. The repository parameter is accepted by the
 * constructor but is not stored.
 */
package com.tools.animation.batterycharging.chargingeffect.ui.component.see_more

import api.ApiHelper

import androidx.lifecycle.MutableLiveData

import core.BaseViewModel

import repository.MainRepositoryAnimation

class SeeMoreViewModel(mainRepositoryAnimation: MainRepositoryAnimation, val apiHelper: ApiHelper) : BaseViewModel() {
    init {
        MutableLiveData<Any>()
    }
}
