/*
 * Lets ad loader code refer to the mediation manager under another name; no new type is made.
 */
package adloader

typealias NativeAdLoader = app.mediation.MediationManager
