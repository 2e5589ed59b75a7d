/*
 * All three tab fragments stay added; switching only shows one and hides the rest, so each keeps
 * its views and state. The order Home, Downloaded, Settings must match in tabs, the click list and
 * selectTab, because tabs are paired with labels by index. Start-up also starts the battery
 * service, schedules the worker and watches for the rate prompt.
 */
package com.tools.animation.batterycharging.chargingeffect.ui.component.main

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.databinding.ActivityMainBinding
import app.dialog.RateAppDialog
import app.rating.RateCallback
import app.settings.SettingsFragment
import app.ui.charging.HomeFragment
import app.util.AppHelper
import base.BaseActivity
import com.tools.animation.batterycharging.chargingeffect.R
import com.tools.animation.batterycharging.chargingeffect.app.GlobalApp
import com.tools.animation.batterycharging.chargingeffect.service.ServiceWorker
import com.tools.animation.batterycharging.chargingeffect.ui.component.main.tabs.downloaded.DownloadedFragment
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The main screen: the Home, Downloaded and Settings tabs, kept alive and switched by the bottom
 * bar. It hosts the Hilt home fragment, so it hands out the activity component itself.
 */
class MainActivity : BaseActivity<ActivityMainBinding>(), GeneratedComponentManager<Any> {
    /**
     * Lazy, so the component manager is created on the first generatedComponent call.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }
    private val tabs by lazy {
        // Reuses fragments the manager restored under their class-name tag, so recreation adds no
        // duplicates. A new fragment needs a no-argument constructor.
        listOf(HomeFragment::class.java, DownloadedFragment::class.java, SettingsFragment::class.java).map { cls ->
            supportFragmentManager.findFragmentByTag(cls.name) ?: cls.getDeclaredConstructor().newInstance()
        }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initView() {
        val transaction = supportFragmentManager.beginTransaction()
        // Each fragment is tagged with its class name, so the lookup in tabs finds it next time.
        tabs.filter { !it.isAdded }.forEach { transaction.add(R.id.fr_container, it, it.javaClass.name) }
        // commitNow, so the fragments are added before selectTab's transaction shows or hides
        // them.
        transaction.commitNow()
        selectTab(0)
        // The charging screen needs its service; the worker restarts it as the boot receiver does.
        AppHelper.startBatteryService(this)
        ServiceWorker.PeriodicWorkScheduler.enqueuePeriodic(this)
    }

    override fun setClickListeners() {
        listOf(binding.bottomBar.tvHome, binding.bottomBar.tvDownloaded, binding.bottomBar.tvSettings)
            .forEachIndexed { index, tab -> tab.setOnClickListener { selectTab(index) } }
    }

    override fun observerData() {
        GlobalApp.rateLiveData.observe(this) { rate ->
            if (rate && !getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean("rated", false)) {
                // Reset first, so the dialog shows once per true value and not again when
                // observation restarts.
                GlobalApp.rateLiveData.value = false
                RateAppDialog(this, RateCallback(this)).show()
            }
        }
    }

    /** Coming back after applying a theme shows Home. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A missing extra counts as false, so other new intents keep the current tab.
        if (intent.getBooleanExtra("EXTRA_APPLY_DONE", false)) selectTab(0)
    }

    private fun selectTab(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        tabs.forEachIndexed { i, tab: Fragment -> if (i == index) transaction.show(tab) else transaction.hide(tab) }
        // For example, index 1 shows Downloaded, hides Home and Settings, and marks only
        // tvDownloaded selected.
        transaction.commitNow()
        listOf<TextView>(binding.bottomBar.tvHome, binding.bottomBar.tvDownloaded, binding.bottomBar.tvSettings)
            .forEachIndexed { i, tab -> tab.isSelected = i == index }
    }
}
