/*
 * Lists supported language codes with a radio mark on the current pick, held in selected. Taps
 * only change selected and rebind; nothing is saved or applied until Done. Done writes two
 * preferences, switches the process default and the resource locale, then picks the next screen.
 */
package com.tools.animation.batterycharging.chargingeffect.ui.component.language

import android.content.res.Configuration
import android.content.res.Resources
import android.preference.PreferenceManager
import androidx.databinding.ViewDataBinding
import adconfig.AdCache
import app.databinding.ActivityLanguageBinding
import app.databinding.ItemLanguageBinding
import app.util.AppHelper
import base.BaseActivity
import base.BaseAdapter
import com.tools.animation.batterycharging.chargingeffect.R
import com.tools.animation.batterycharging.chargingeffect.ui.component.onboarding.OnBoardingActivity
import java.util.Locale

/**
 * Chooses the app language among the supported ones. The saved choice is preselected, else the
 * system language if supported, else English. Done saves the code and its name and applies the
 * locale, then goes on to onboarding, or back to settings when opened from there.
 */
@Suppress("DEPRECATION")
class LanguageActivity : BaseActivity<ActivityLanguageBinding>() {
    private val languages = AppHelper.getSupportedLanguages()
    /**
     * Set in initView before the adapter is attached, because every row binding reads it.
     */
    private lateinit var selected: String
    private val adapter = LanguageAdapter()

    override fun getLayoutId(): Int = R.layout.activity_language

    override fun initView() {
        val system = Resources.getSystem().configuration.locales[0].language
        // For example, a device in "de" with "de" supported starts on "de"; an unsupported system
        // language falls back to "en".
        selected = getSharedPreferences("MY_PRE", MODE_PRIVATE)
            .getString("KEY_LANGUAGE", if (system in languages) system else "en")!!
        adapter.items.addAll(languages)
        binding.rvLanguage.adapter = adapter
        val ad = AdCache.nativeLanguageAd
        // Without a cached native ad the frame is emptied, so it shows nothing.
        if (ad != null) binding.frAds.addView(ad.adView) else binding.frAds.removeAllViews()
    }

    override fun setClickListeners() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvDone.setOnClickListener { confirm() }
    }

    private fun confirm() {
        getSharedPreferences("MY_PRE", MODE_PRIVATE).edit().putString("KEY_LANGUAGE", selected).apply()
        // Stores the language's own name, e.g. "Français" for "fr".
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("VALUE_LANGUAGE", displayName(selected)).apply()
        AppHelper.locale = Locale(selected)
        Locale.setDefault(AppHelper.locale!!)
        // A copy, so the live configuration changes only through updateConfiguration.
        val config = Configuration(resources.configuration)
        config.setLocale(AppHelper.locale)
        resources.updateConfiguration(config, resources.displayMetrics)
        // KEY_SETTING true means the screen was opened from settings, so finishing returns there
        // and onboarding is skipped.
        if (!intent.getBooleanExtra("KEY_SETTING", false)) openActivity(OnBoardingActivity::class.java, null)
        finish()
    }

    /**
     * Each name is written in its own language, e.g. "es" gives "español", then capitalised to
     * "Español".
     */
    private fun displayName(code: String): String =
        Locale(code).let { it.getDisplayLanguage(it) }.replaceFirstChar { it.uppercase() }

    private inner class LanguageAdapter : BaseAdapter() {
        override fun getLayoutRes(): Int = R.layout.item_language

        override fun bindItem(viewDataBinding: ViewDataBinding, item: Any, position: Int) {
            val row = viewDataBinding as ItemLanguageBinding
            row.tvName.text = displayName(item as String)
            row.ivSelected.setImageResource(if (item == selected) R.drawable.ic_circle_on else R.drawable.ic_circle_off)
        }

        override fun bindClick(viewDataBinding: ViewDataBinding, item: Any, position: Int) =
            viewDataBinding.root.setOnClickListener {
                selected = item as String
                // Rebinds every row, so the old mark clears and the new one shows.
                notifyDataSetChanged()
            }
    }
}
