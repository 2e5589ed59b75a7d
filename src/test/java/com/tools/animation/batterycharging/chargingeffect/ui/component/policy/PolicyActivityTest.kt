/*
 * Opens the policy screen and clicks each of its two rows twice. Every click must flip that row's
 * text between shown and hidden, and its arrow must be up while the text shows and down while it
 * is hidden. The back icon finishes the screen.
 */
package com.tools.animation.batterycharging.chargingeffect.ui.component.policy

import android.content.Intent
import android.view.View
import com.tools.animation.batterycharging.chargingeffect.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testsupport.AppTest

/** The policy screen: collapsible sections whose arrows follow them. */
class PolicyActivityTest : AppTest() {
    @Test
    fun eachRowTogglesItsSectionAndArrowAndBackCloses() {
        val policy = Robolectric.buildActivity(PolicyActivity::class.java, Intent(app, PolicyActivity::class.java)).setup().get()
        val b = policy.mBinding
        // Each triple is a clickable row, the text it toggles and the arrow that follows that
        // text.
        for ((row, text, arrow) in listOf(Triple(b.copyrightLayout, b.tvContentPolicy1, b.firstArrow),
            Triple(b.disclaimerLayout, b.tvContentPolicy2, b.secondArrow))) {
            fun arrowMatchesSection() = assertEquals(if (text.visibility == View.VISIBLE) R.drawable.ic_arrow_up
                else R.drawable.ic_arrow_down, shadowOf(arrow.drawable).createdFromResId)
            arrowMatchesSection()
            // Two clicks cover both directions and end in the starting state.
            repeat(2) {
                val shown = text.visibility == View.VISIBLE
                row.performClick()
                assertNotEquals(shown, text.visibility == View.VISIBLE)
                arrowMatchesSection()
            }
        }
        b.backIcon.performClick()
        assertTrue(policy.isFinishing)
    }
}
