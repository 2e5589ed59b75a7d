/*
 * Drives the purchase screen IapActivity against the BillingManager singleton. offer() fills that
 * singleton's products map with the entries the screen prices and buys from, and the map is
 * cleared after every test. A purchase started by Continue is ended with
 * BillingClient.completeTestPurchase or cancelTestPurchase, and the result shows in
 * billing.isPurchased, the success dialog or a toast. The launch extras EXTRA_VIP_HOME and
 * EXTRA_VIP_ON_BOARDING decide where the screen goes on leaving, and assertLeft checks that.
 */
package com.tools.animation.batterycharging.chargingeffect.ui.component.iap

import android.app.Activity
import android.content.Intent
import android.telephony.TelephonyManager
import android.view.View
import app.dialog.SubSuccessDialog
import billing.BillingManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.tools.animation.batterycharging.chargingeffect.R
import com.tools.animation.batterycharging.chargingeffect.ui.component.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.AppTest

/** The purchase screen: plans, the product bought, the purchase's outcomes, leaving, prices and links. */
class IapActivityTest : AppTest() {
    private val billing get() = BillingManager.getInstance()

    @After
    fun dropProducts() = billing.products.clear()

    /** Play offers these products, as the billing query would have found them. */
    private fun offer(vararg ids: String) = ids.forEach { billing.products[it] = ProductDetails(it, "€1.99", "offer") }

    /**
     * Each name given becomes a boolean extra set to true; calling it with no names launches with
     * no extras.
     */
    private fun open(vararg extras: String): IapActivity = Robolectric.buildActivity(IapActivity::class.java,
        Intent(app, IapActivity::class.java).apply { extras.forEach { putExtra(it, true) } }).setup().get()

    /**
     * Always in the order weekly, monthly, yearly, so tile index 0 is weekly and 2 is yearly.
     */
    private fun IapActivity.tiles() = binding.run {
        listOf(layoutWeekly to ivCheckWeekly, layoutMonthly to ivCheckMonthly, layoutYearly to ivCheckYearly)
    }

    @Test
    fun aTileSelectsOnePlanAndContinueBuysNothingUnpaid() {
        val iap = open("EXTRA_VIP_HOME")
        // Exactly the clicked tile shows the "on" check and background, and every other tile shows
        // "off".
        fun assertSelected(tile: View) = iap.tiles().forEach { (other, check) ->
            val on = other == tile
            assertEquals(if (on) R.drawable.ic_circle_on else R.drawable.ic_circle_off, shadowOf(check.drawable).createdFromResId)
            assertEquals(if (on) R.drawable.bg_item_iap_on else R.drawable.bg_item_iap_off, shadowOf(other.background).createdFromResId)
        }
        // The monthly plan, which the screen starts on, shows selected.
        assertSelected(iap.binding.layoutMonthly)
        for ((tile, _) in iap.tiles()) {
            tile.performClick()
            assertSelected(tile)
        }
        // With no product offered, Continue only logs IAP_Click_Continue: nothing is bought and no
        // dialog opens.
        iap.binding.layoutTextContinue.performClick()
        assertEquals(listOf("IAP_Click_Continue"), events)
        assertFalse(billing.isPurchased)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun continueBuysWeeklyOutsideEuropeElseTheChosenPlan() {
        // Each row gives the SIM country, the tile to click (null keeps the default monthly) and
        // the only product offered. "us" with yearly chosen still buys weekly, while "de" and "fr"
        // buy the chosen plan, so isPurchased turning true shows that this product was the one
        // bought.
        for ((country, tile, product) in listOf(
            Triple("us", 2, "sub_week_3.99"), Triple("de", 2, "sub_year_24.99"),
            Triple("fr", null, "sub_month_8.99"), Triple("de", 0, "sub_week_3.99"),
        )) {
            shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimCountryIso(country)
            offer(product)
            // Reset in every round so that each purchase starts from unpaid.
            billing.isPurchased = false
            val iap = open("EXTRA_VIP_HOME")
            tile?.let { iap.tiles()[it].first.performClick() }
            iap.binding.layoutTextContinue.performClick()
            BillingClient.completeTestPurchase()
            assertTrue(billing.isPurchased)
            billing.products.clear()
        }
    }

    @Test
    fun aCompletedPurchaseShowsSuccessAndOkayLeavesAsTheExtrasSay() {
        offer("sub_week_3.99")
        // null launches with no extras. Either extra sends Okay to main with EXTRA_APPLY_DONE, and
        // no extra returns RESULT_OK to the caller.
        for (extra in listOf("EXTRA_VIP_HOME", "EXTRA_VIP_ON_BOARDING", null)) {
            val iap = open(*listOfNotNull(extra).toTypedArray())
            iap.binding.layoutTextContinue.performClick()
            BillingClient.completeTestPurchase()
            val dialog = ShadowDialog.getLatestDialog() as SubSuccessDialog
            assertTrue(billing.isPurchased && dialog.isShowing && "IAP_Purchase_Success" in events)
            dialog.binding.okButton.performClick()
            assertLeft(iap, extra != null)
        }
    }

    @Test
    fun aCancelledPurchaseShowsTheToast() {
        offer("sub_week_3.99")
        open().binding.layoutTextContinue.performClick()
        BillingClient.cancelTestPurchase()
        // A cancelled purchase toasts user_canceled_billing, logs IAP_Purchase_Cancel and leaves
        // the user unpaid.
        assertEquals(app.getString(R.string.user_canceled_billing), ShadowToast.getTextOfLatestToast())
        assertTrue("IAP_Purchase_Cancel" in events && !billing.isPurchased)
    }

    @Test
    fun closeAndBackGoToMainOnlyFromOnboarding() {
        // Close from onboarding goes to main; back from home only finishes with RESULT_OK. Both
        // log IAP_Click_Back.
        open("EXTRA_VIP_ON_BOARDING").run { binding.ivClose.performClick(); assertLeft(this, true) }
        open("EXTRA_VIP_HOME").run { @Suppress("DEPRECATION") onBackPressed(); assertLeft(this, false) }
        assertEquals(listOf("IAP_Click_Back", "IAP_Click_Back"), events)
    }

    @Test
    fun pricesAnimationCancelLinkAndLinks() {
        offer("sub_month_8.99")
        val b = open().binding
        // The monthly price text is filled from the offered product; weekly has no product, so its
        // text is formatted with an empty string.
        assertEquals(app.getString(R.string.month, "€1.99"), b.textMonth.text.toString())
        assertEquals(app.getString(R.string.week, ""), b.textWeek.text.toString())
        assertTrue(b.viewAnimation.animation != null)
        // The cancel-subscription link is hidden for unpaid users and shows on a screen opened
        // after the purchase.
        assertEquals(View.GONE, b.layoutTextCancel.visibility)
        billing.isPurchased = true
        val paid = open().binding
        assertEquals(View.VISIBLE, paid.layoutTextCancel.visibility)
        // Each link opens its address with ACTION_VIEW through the application, which is why the
        // application's queue is read.
        for ((link, url) in listOf(paid.layoutTextCancel to "https://play.google.com/store/account/subscriptions",
            paid.textPolicy to "https://sites.google.com/view/gampolicy2023",
            paid.textTermOfService to "https://sites.google.com/view/gamtermservice")) {
            link.performClick()
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW to url, intent.action to intent.dataString)
        }
    }

    /** Left for main with EXTRA_APPLY_DONE, or back to the caller with RESULT_OK. */
    private fun assertLeft(iap: IapActivity, toMain: Boolean) {
        assertTrue(iap.isFinishing)
        val next = shadowOf(app).nextStartedActivity
        // Going to main means MainActivity is started with EXTRA_APPLY_DONE true; otherwise
        // nothing is started and the result is RESULT_OK.
        assertEquals(if (toMain) MainActivity::class.java.name else null, next?.component?.className)
        assertEquals(toMain, next?.getBooleanExtra("EXTRA_APPLY_DONE", false) ?: false)
        if (!toMain) assertEquals(Activity.RESULT_OK, shadowOf(iap).resultCode)
    }
}
