/*
 * Keeps the given download repository as a public property and adds nothing else.
 */
package com.tools.animation.batterycharging.chargingeffect.ui.component.main.tabs.downloaded

import download.DownloadRepository
import base.BaseViewModel

class MyDownloadViewModel(val downloadRepository: DownloadRepository) : BaseViewModel() {}
