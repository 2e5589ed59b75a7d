/*
 * On start it sets up the app instance holder, connects billing and begins tracking foreground
 * state. The API helper and the two repositories are built lazily on first use and shared by every
 * view model the factory makes. The companion's live data are app-wide signals between screens,
 * and isAppInForeground is written only by the lifecycle tracker.
 */
package com.tools.animation.batterycharging.chargingeffect.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.work.Configuration
import api.ApiHelper
import billing.BillingManager
import com.tools.animation.batterycharging.chargingeffect.ui.component.main.tabs.downloaded.MyDownloadViewModel
import com.tools.animation.batterycharging.chargingeffect.ui.component.main.tabs.home.HomeViewModel
import com.tools.animation.batterycharging.chargingeffect.ui.component.see_more.SeeMoreViewModel
import dagger.hilt.internal.GeneratedComponentManager
import download.DownloadRepository
import platform.AppInstance
import repository.MainRepository

/**
 * The application: its app-wide flags, its singletons and the view models built from them, and
 * the Hilt component that the Hilt-generated activity and fragment bases ask for.
 */
class GlobalApp : Application(), GeneratedComponentManager<Any>, Configuration.Provider {
    /**
     * Built on first access and then shared; reading either repository first also builds it.
     */
    val apiHelper by lazy { ApiHelper() }
    val mainRepository by lazy { MainRepository(apiHelper) }
    val downloadRepository by lazy { DownloadRepository(this) }

    override fun onCreate() {
        super.onCreate()
        AppInstance.initialize(this)
        BillingManager.getInstance().init(this)
        registerActivityLifecycleCallbacks(ForegroundTracker())
    }

    /**
     * The Hilt-generated bases ask the application for its component, and the same object also
     * answers their activity and fragment requests.
     */
    override fun generatedComponent(): Any = AppComponent

    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    /** Builds the view models that need the app's singletons; the rest come from delegate. */
    fun viewModelFactory(delegate: ViewModelProvider.Factory) = object : ViewModelProvider.Factory {
        // modelClass.cast checks that the built object has the requested type. For example, asking
        // for HomeViewModel gets a new instance sharing the lazily built repository and API
        // helper, and any other class goes to delegate.
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = modelClass.cast(
            when (modelClass) {
                HomeViewModel::class.java -> HomeViewModel(mainRepository, apiHelper)
                SeeMoreViewModel::class.java -> SeeMoreViewModel(mainRepository, apiHelper)
                MyDownloadViewModel::class.java -> MyDownloadViewModel(downloadRepository)
                else -> delegate.create(modelClass, extras)
            }
        )!!
    }

    /** The app is in the foreground while one of its activities is started. */
    private class ForegroundTracker : ActivityLifecycleCallbacks {
        /**
         * Counts started activities. Moving from one screen to another raises the count to 2
         * before the first screen stops, so the flag stays true through the switch.
         */
        private var started = 0

        override fun onActivityStarted(activity: Activity) {
            isAppInForeground = ++started > 0
        }

        override fun onActivityStopped(activity: Activity) {
            isAppInForeground = --started > 0
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    companion object {
        /** One-shot: a native ad arrived, so the home rows redraw. */
        @JvmField
        val adsLoaded = MutableLiveData<Boolean>()

        /** One-shot: a purchase completed, so the see-more grid redraws. */
        @JvmField
        val purchaseOK = MutableLiveData<Boolean>()

        @JvmField
        val themeApplied = MutableLiveData<Boolean>()

        /** The preview asks the main screen to offer the rating dialog. */
        @JvmField
        val rateLiveData = MutableLiveData<Boolean>()

        @JvmField
        val downloadCompleted = MutableLiveData<Boolean>()

        /**
         * Starts false and stays false until the first activity starts.
         */
        @JvmField
        var isAppInForeground = false
    }
}
