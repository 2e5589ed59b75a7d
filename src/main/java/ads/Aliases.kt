/*
 * Extra names for the config objects, the mediation manager and GamCallback; each name resolves to
 * the same type.
 */
package ads

typealias AdsManager = adconfig.AdManager
typealias AdsCache = adconfig.AdCache
typealias AdManager = app.mediation.MediationManager
typealias AdFactory = app.mediation.MediationManager
typealias LovinCallback = GamCallback
typealias GamShowCallback = GamCallback
typealias LovinShowCallback = GamCallback
