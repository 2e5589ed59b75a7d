/*
 * Runs every test class under Robolectric against one ThemeApiServer shared by the whole JVM.
 * startApp clears static singletons that would otherwise keep an earlier test's application.
 * resetApp clears what a test leaves behind: the shared LiveData values and observers, analytics
 * events, the purchase flag, the consent answer and the ad flags. idle advances the main looper in
 * simulated time, and waitFor mixes real sleeps with idles so background threads can finish their
 * work.
 */
package testsupport

import android.os.Looper
import android.view.Choreographer
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.impl.WorkManagerImpl
import billing.BillingManager
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.FirebaseAnalytics
import com.tools.animation.batterycharging.chargingeffect.app.GlobalApp
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import themeapi.ThemeApiServer
import java.time.Duration

/**
 * Base of the job tests: the app under Robolectric with the API stand-in serving, and the
 * process-wide state the app keeps in statics put back after each test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /**
     * The GlobalApp that Robolectric creates for each test.
     */
    val app: GlobalApp get() = RuntimeEnvironment.getApplication() as GlobalApp

    /** Event names the app logged to analytics in this test. */
    val events: List<String> get() = FirebaseAnalytics.getInstance(app).loggedEvents

    @Before
    fun startApp() {
        // Frames stay paused: the purchase screen's shine restarts itself forever.
        ShadowChoreographer.setPaused(true)
        // Paused frames go to the first Choreographer made; the main thread's must come before ExoPlayer's.
        Choreographer.getInstance()
        // Set before every test because tests repoint it, as SeeMoreTest does with an unreachable
        // address.
        System.setProperty("chargingeffect.api.url", server.url())
        // Nulls WorkManager's static default so it is set up again for this test's application and
        // not kept from an earlier one.
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        // It keeps the first test's application for every AndroidViewModel after it.
        AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun resetApp() {
        idle() // delivers pending LiveData posts, which would otherwise hold back every later post
        FirebaseAnalytics.getInstance(app).loggedEvents.clear()
        // Tests set isPurchased, so it goes back to non-premium for the next test.
        BillingManager.getInstance().isPurchased = false
        // The consent answer goes back to 0; EntryFlowTest sets the other ANSWER_ values.
        UserMessagingPlatform.getConsentInformation(app).requireForTest(0)
        listOf(GlobalApp.rateLiveData, GlobalApp.adsLoaded, GlobalApp.purchaseOK, GlobalApp.themeApplied, GlobalApp.downloadCompleted).forEach {
            // This test's screens are never destroyed, so their observers go here.
            @Suppress("UNCHECKED_CAST")
            (observers.get(it) as Iterable<Map.Entry<Observer<in Boolean>, *>>).map { entry -> entry.key }.forEach(it::removeObserver)
            // A synchronous set is allowed here because the test body runs on the main looper's
            // thread.
            it.value = false
        }
        adconfig.AdManager.premiumBuild = false
        adconfig.AdCache.nativeOnBoardingAd = null
        GlobalApp.isAppInForeground = false
    }

    /** Runs the main looper for ms of simulated time. */
    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Lets background threads and the main looper work until condition holds (5 s at most). */
    fun waitFor(condition: () -> Boolean) {
        // Real time, not looper time: background threads need wall-clock time to make progress.
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            // Fails the test with "condition not met in time" after 5 s of real time.
            check(System.currentTimeMillis() < end) { "condition not met in time" }
            Thread.sleep(10)
            idle()
        }
    }

    companion object {
        /**
         * Started once when the companion loads and shared by every test in the JVM; nothing here
         * stops it.
         */
        val server = ThemeApiServer().apply { start() }
        /**
         * LiveData's private observer map, read by resetApp to remove the observers a test left
         * behind.
         */
        private val observers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
    }
}
