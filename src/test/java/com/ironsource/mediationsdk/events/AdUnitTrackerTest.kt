/*
 * Drives AdUnitTracker for the rewarded-video and interstitial units and reads back what landed in
 * the matching event-manager singletons. Each tracker gets its provider data from a lambda. The
 * tests check how that data merges with per-event data, which numeric ids each unit and origin
 * produce, and what the reporter's callbacks put into each event. The managers are shared
 * singletons, so assertions look at the newest event or at changes in counts, never at absolute
 * sizes.
 */
package com.ironsource.mediationsdk.events

import com.ironsource.mediationsdk.IronSource.AD_UNIT
import com.ironsource.mediationsdk.IronSource.AD_UNIT.INTERSTITIAL
import com.ironsource.mediationsdk.IronSource.AD_UNIT.REWARDED_VIDEO
import com.ironsource.mediationsdk.adunit.tracking.AdUnitTracker
import com.ironsource.mediationsdk.adunit.tracking.AdUnitTracker.Origin.MEDIATION
import com.ironsource.mediationsdk.adunit.tracking.AdUnitTracker.Origin.PROVIDER
import com.ironsource.mediationsdk.adunit.tracking.TrackingEvent
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdUnitTrackerTest {
    private val rv = RewardedEvents.getInstance()
    private val inter = InterstitialEvents.getInstance()

    /**
     * The lambda returns the same map on every call. It defaults to empty, so only the event's own
     * data shows up.
     */
    private fun tracker(unit: AD_UNIT, origin: AdUnitTracker.Origin, data: Map<String, Any> = emptyMap()) =
        AdUnitTracker(unit, origin) { data }

    /**
     * Asserts the newest event's id, then flattens its JSON data into a map so whole payloads
     * compare with one equals.
     */
    private fun BaseEventsManager.last(id: Int): Map<String, Any> = events.last().let { e ->
        assertEquals(id, e.eventId)
        e.data.keys().asSequence().associateWith { e.data.get(it) }
    }

    /**
     * This is the total across both managers, used to prove that a call sent nothing.
     */
    private fun sent() = rv.events.size + inter.events.size

    @Test
    fun sendEventMergesProviderDataUnderEventData() {
        tracker(REWARDED_VIDEO, MEDIATION, mapOf("sessionId" to "s", "k" to "p"))
            .sendEvent(TrackingEvent.LOAD_AD, hashMapOf("k" to "v"), 123)
        // Provider data supplies sessionId and k="p". The event's own k="v" wins, and the third
        // argument 123 becomes the event timestamp.
        assertEquals(mapOf("sessionId" to "s", "k" to "v"), rv.last(1000))
        assertEquals(123L, rv.events.last().timestamp)
    }

    @Test
    fun codeDependsOnAdUnitAndOriginAndNoCodeSendsNothing() {
        // The same LOAD_AD event gives 1001 for rewarded video from the provider and 2002 for
        // interstitial from the provider. From mediation it gave 1000 in the test above.
        tracker(REWARDED_VIDEO, PROVIDER).sendEvent(TrackingEvent.LOAD_AD, null, 0)
        rv.last(1001)
        tracker(INTERSTITIAL, PROVIDER).sendEvent(TrackingEvent.LOAD_AD, null, 0)
        inter.last(2002)
        val before = sent()
        // A session-capped event from mediation and any offerwall event have no code, so neither
        // manager grows.
        tracker(REWARDED_VIDEO, MEDIATION).sendEvent(TrackingEvent.SESSION_CAPPED, null, 0)
        tracker(AD_UNIT.OFFERWALL, PROVIDER).sendEvent(TrackingEvent.LOAD_AD, null, 0)
        assertEquals(before, sent())
    }

    @Test
    fun resetKeepsSendingWithoutProviderData() {
        val t = tracker(REWARDED_VIDEO, PROVIDER, mapOf("sessionId" to "s"))
        // After reset the provider's sessionId is gone, yet events still go out carrying their own
        // fields.
        t.reset()
        t.sendEvent(TrackingEvent.AD_CLICKED, hashMapOf("k" to "v"), 0)
        assertEquals(mapOf("k" to "v"), rv.last(1006))
    }

    @Test
    fun reporterBuildsEachEventsParameters() {
        val r = tracker(REWARDED_VIDEO, PROVIDER).reporter
        r.onAdOpened("p")
        // Each reporter callback maps to one event: opened gives 1005 with the placement, and a
        // show chance gives 1209 with the flag as the string "true".
        assertEquals(mapOf("placement" to "p"), rv.last(1005))
        r.onShowAdChance(true)
        assertEquals(mapOf("status" to "true"), rv.last(1209))
        r.onAdRewarded("p", "coin", 5, 7, "t", 0, mapOf("placement" to "m"), "")
        // The passed placement map's "m" replaces the plain "p", the reward fields are added, and
        // the fourth argument 7 becomes the timestamp.
        assertEquals(mapOf("placement" to "m", "rewardName" to "coin", "rewardAmount" to 5, "transId" to "t"), rv.last(1010))
        assertEquals(7L, rv.events.last().timestamp)
        tracker(INTERSTITIAL, PROVIDER).reporter.onShowAdFailed("p", 5, "r", "")
        // An interstitial show failure becomes 2203, carrying errorCode and reason next to the
        // placement.
        assertEquals(mapOf("placement" to "p", "errorCode" to 5, "reason" to "r"), inter.last(2203))
    }

    @Test
    fun managersAreSingletonsWithTheirOwnRules() {
        assertSame(rv, RewardedEvents.getInstance())
        assertTrue(1000 in rv.eventIds && 2001 in inter.eventIds)
        fun e(id: Int) = EventData(id, 0, JSONObject())
        // Importance and special status depend on the id alone: 1003 and 2204 are important, 305
        // is special, and 1001 and 2002 are neither.
        assertTrue(rv.isImportant(e(1003)) && rv.isSpecialEvent(e(305)) && inter.isImportant(e(2204)))
        assertFalse(rv.isImportant(e(1001)) || rv.isSpecialEvent(e(1003)) || inter.isImportant(e(2002)))
        // Priority is the count of logged events of the event's ad unit: offerwall/banner or the rest.
        val (ow, other, banner, interstitial) = listOf(rv.getPriority(e(305)), rv.getPriority(e(1003)),
            inter.getPriority(e(3001)), inter.getPriority(e(2004)))
        // Each manager keeps its own counts. Logging 305 raises only rv's offerwall/banner count,
        // and 82010 raises only inter's count for the rest, so rv's 1003 and inter's 3001 stay as
        // they were.
        rv.logEvent(e(305))
        inter.logEvent(e(82010))
        assertEquals(listOf(ow + 1, other, banner, interstitial + 1), listOf(rv.getPriority(e(305)),
            rv.getPriority(e(1003)), inter.getPriority(e(3001)), inter.getPriority(e(2004))))
    }
}
