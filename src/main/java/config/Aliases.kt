/*
 * Short names for ad types; AdsHelper and AdsConfig are one type.
 */
package config

typealias AdsHelper = app.ads.AdsManager
typealias AdsConfig = app.ads.AdsManager
typealias AppConfig = adconfig.AdManager
