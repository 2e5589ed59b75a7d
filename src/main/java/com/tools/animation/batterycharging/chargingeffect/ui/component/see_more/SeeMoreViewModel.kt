package com.tools.animation.batterycharging.chargingeffect.ui.component.see_more

import api.ApiHelper

import common.DataHolder

import core.BaseViewModel

import repository.MainRepositoryAnimation

/**
 * Only apiHelper is kept as a property.
 */
class SeeMoreViewModel(mainRepositoryAnimation: MainRepositoryAnimation, val apiHelper: ApiHelper) : BaseViewModel() {
    init {
        DataHolder<Any>()
    }
}
