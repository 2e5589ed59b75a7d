/*
 * Shows the settings screen and keeps it in step with stored state and the running service.
 * onResume sets the service switch from the list of running services and the language label from
 * the default SharedPreferences. setupClickListeners wires each row to one action: open an
 * activity, compose a feedback email, share, show a rating dialog, or open the duration popup and
 * save a choice. The duration is kept in the default preferences under "time_delay" in
 * milliseconds. updateDurationViews turns that value back into a seconds label and picks the arrow
 * icon from the popup's visibility.
 */
package app.settings

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.preference.PreferenceManager
import android.view.WindowManager

import androidx.core.os.bundleOf

import app.base.BaseFragment
import app.common.showMsg
import app.config.AppFlags
import app.databinding.FragmentSettingBinding
import app.dialog.RateAppDialog
import app.dialog.ThanksRateDialog
import app.rating.RateCallback
import app.view.ViewUtils

import com.tools.animation.batterycharging.chargingeffect.R
import com.tools.animation.batterycharging.chargingeffect.service.BatteryService
import com.tools.animation.batterycharging.chargingeffect.ui.component.device.DeviceActivity
import com.tools.animation.batterycharging.chargingeffect.ui.component.language.LanguageActivity
import com.tools.animation.batterycharging.chargingeffect.ui.component.policy.PolicyActivity


class SettingsFragment : BaseFragment<FragmentSettingBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getLayoutId(): Int = R.layout.fragment_setting

    /**
     * This runs on every resume, so the switch and the language label pick up changes made while
     * the screen was hidden.
     */
    override fun onResume() {
        super.onResume()

        // check service
        val manager = requireContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var isServiceRunning = false

        // Integer.MAX_VALUE sets no practical limit on the list. The match is by fully qualified
        // class name, so only BatteryService counts. From Android O on, this call returns only the
        // calling app's own services, which is all this check needs.
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (BatteryService::class.java.name == service.service.className) {
                isServiceRunning = true
                break
            }
        }

        // If setupClickListeners has already attached ServiceToggleListener, setChecked notifies
        // it whenever the checked state actually changes.
        binding.switchService.setChecked(isServiceRunning)

        // check language
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // Falls back to "English" when no language has been saved. The stored string is shown
        // exactly as saved.
        val language = sharedPreferences.getString("VALUE_LANGUAGE", "English")

        binding.tvLanguage.text = language
    }

    @SuppressLint("SetTextI18n")
    override fun setupClickListeners() {
        // The listener is built with this fragment so it can act on the toggle.
        binding.switchService.setOnCheckedChangeListener(ServiceToggleListener(this))

        ViewUtils.setClickListener(binding.lnDevice) {
            openActivity(DeviceActivity::class.java, null)
        }

        ViewUtils.setClickListener(binding.lnLanguage) {
            // Passes KEY_SETTING=true as extras, while the device and policy rows pass no extras.
            openActivity(LanguageActivity::class.java, bundleOf("KEY_SETTING" to true))
        }

        ViewUtils.setClickListener(binding.lnHelp) {
            val context = requireContext()
            // If startActivity throws, for example ActivityNotFoundException when no email app
            // exists, the user sees the install_application_email message and the stack trace is
            // logged.
            try {
                val subject = context.getString(R.string.email_feedback_subject, context.getString(R.string.app_name), context.packageName)
                val model = Build.MODEL
                val sdkVersion = Build.VERSION.SDK_INT
                val bodyFormat = context.getString(R.string.email_feedback_body, context.getString(R.string.app_name))
                val chunkTwo = context.getString(R.string.email_feedback_sent_from, model, "1.4.2", sdkVersion.toString())
                // Four blank lines come first so the user can type above a dashed block. The block
                // holds the feedback body, the device model, a version string and the SDK level.
                val message = "\n\n\n\n" + "-------------------------------\n" + bodyFormat + "\n-------------------------------\n" + chunkTwo

                // ACTION_SENDTO with a bare mailto: URI resolves only to email apps.
                context.startActivity(
                    Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))
                        .putExtra(Intent.EXTRA_SUBJECT, subject).putExtra(Intent.EXTRA_TEXT, message)
                )
            } catch (e: Exception) {
                context.showMsg(context.getString(R.string.install_application_email))
                e.printStackTrace()
            }
        }

        ViewUtils.setClickListener(binding.lnShare) {
            val context = requireContext()
            try {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))

                // The shared text is the app name, a recommendation line and the app's store page,
                // one per line.
                val intentText = context.getString(R.string.app_name) + "\n" +
                        context.getString(R.string.let_me_recommend)
                intent.putExtra(Intent.EXTRA_TEXT, "${intentText}\nhttps://play.google.com/store/apps/details?id=com.tools.animation.batterycharging.chargingeffect")

                // Handler() binds to the looper of the calling thread, here the main thread, and
                // starts the share activity 250 ms later.
                Handler().postDelayed({
                    context.startActivity(intent)
                }, 250)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        ViewUtils.setClickListener(binding.lnPolicy) {
            openActivity(PolicyActivity::class.java, null)
        }

        ViewUtils.setClickListener(binding.lnRateUs) {
            // The "rated" flag lives in the private "data" preferences file, apart from the
            // default preferences used for language and duration. Once it is true, only the
            // thank-you dialog appears.
            if (requireContext().getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean("rated", false)) {
                ThanksRateDialog(requireActivity()).show()
            } else {
                val activity = requireActivity()
                val dialog = RateAppDialog(activity, RateCallback(activity))

                // show() throws BadTokenException when the activity's window is no longer valid.
                // The exception is logged and the click continues.
                try {
                    dialog.show()
                } catch (e: WindowManager.BadTokenException) {
                    e.printStackTrace()
                }

                // AppFlags.isRatePending is cleared even when show() failed.
                AppFlags.isRatePending = false
            }
        }

        ViewUtils.setClickListener(binding.lnDurations) {
            // Each click flips the popup. The arrow points up while the popup is open and down
            // while it is closed.
            if (ViewUtils.isVisible(binding.popupDurations)) {
                ViewUtils.hide(binding.popupDurations)
                binding.tvDuration.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
            } else {
                ViewUtils.show(binding.popupDurations)
                binding.tvDuration.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0)
            }
        }

        // Each duration option sets the label, closes the popup, resets the arrow to down and
        // saves the matching milliseconds, for example "7s" saves 7000.
        ViewUtils.setClickListener(binding.tv5s) {
            binding.tvDuration.text = "5s"
            ViewUtils.hide(binding.popupDurations)
            binding.tvDuration.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
            saveDuration(5000)
        }

        ViewUtils.setClickListener(binding.tv7s) {
            binding.tvDuration.text = "7s"
            ViewUtils.hide(binding.popupDurations)
            binding.tvDuration.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
            saveDuration(7000)
        }

        ViewUtils.setClickListener(binding.tv10s) {
            binding.tvDuration.text = "10s"
            ViewUtils.hide(binding.popupDurations)
            binding.tvDuration.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
            saveDuration(10000)
        }

        ViewUtils.setClickListener(binding.tv12s) {
            binding.tvDuration.text = "12s"
            ViewUtils.hide(binding.popupDurations)
            binding.tvDuration.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
            saveDuration(12000)
        }

        ViewUtils.setClickListener(binding.tv15s) {
            binding.tvDuration.text = "15s"
            ViewUtils.hide(binding.popupDurations)
            binding.tvDuration.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
            saveDuration(15000)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun updateDurationViews() {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // Defaults to 15_000 ms, shown as "15s", when nothing is saved. Integer division drops the
        // remainder, so a stored 12_500 would display as "12s".
        val speed = sharedPreferences.getLong("time_delay", 15_000)

        binding.tvDuration.text = "${speed / 1000}s"
        // The arrow follows the popup's current visibility, so a refresh while the popup is open
        // keeps it pointing up.
        binding.tvDuration.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (ViewUtils.isVisible(binding.popupDurations)) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down, 0)
    }

    /** The charging screen reads the duration back with getLong. */
    private fun saveDuration(millis: Long) {
        // apply() updates the in-memory preferences at once and writes to disk later, so a read
        // right after this already sees the new value.
        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putLong("time_delay", millis).apply()
    }
}
