package config

import admodel.AdInfo

object AdDefaults {
    @JvmField
    val DEFAULT_INFO: AdInfo? = null
}
