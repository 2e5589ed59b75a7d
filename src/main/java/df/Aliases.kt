package df

typealias RemoteConfigHolder = adconfig.AdManager
typealias NativeAdStore = app.ads.AdsManager
typealias AdPreloader = app.ads.AdsManager
typealias AdConfig = config.RemoteConfigHelper
