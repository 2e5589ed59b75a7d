/*
 * A non-cancelable dialog offering two ways to unlock content: watching a video or buying premium.
 * Before showing the message, initView picks a language and applies it to the context's resources.
 * The language comes from the stored KEY_LANGUAGE preference, or from the device language mapped
 * onto the supported list. The close and unlock buttons log analytics events, and every button
 * dismisses the dialog. The video and unlock buttons each run their caller-supplied callback
 * before closing.
 */
package app.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tools.animation.batterycharging.chargingeffect.R;
import com.tools.animation.batterycharging.chargingeffect.ui.component.apply.ApplyBatteryActivity;

import java.util.Locale;

import app.base.BaseDialog;
import app.databinding.DialogUnlockPremiumBinding;
import apply.tasks.IapLaunchTask;
import apply.tasks.RewardedAdShowTask;
import app.analytics.AnalyticsHolder;
import app.util.AppHelper;
import app.view.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UnlockPremiumDialog extends BaseDialog<DialogUnlockPremiumBinding> {
    public final String message;
    public final Function0<Unit> onWatchVideo;
    public final Function0<Unit> onUnlockPremium;

    public UnlockPremiumDialog(ApplyBatteryActivity context, String message, RewardedAdShowTask onWatchVideo, IapLaunchTask onUnlockPremium) {
        super(context);

        this.message = message;
        this.onWatchVideo = onWatchVideo;
        this.onUnlockPremium = onUnlockPremium;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_unlock_premium;
    }

    @Override
    public final void initView() {
        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");

        // Preferences file from which the language choice under KEY_LANGUAGE is read and to which
        // it is written back.
        SharedPreferences myPrefs = context.getSharedPreferences("MY_PRE", Context.MODE_PRIVATE);

        String selected_language;
        String currentDisplayLanguage = Locale.getDefault().getDisplayLanguage();

        final String language;
        // API 24 and later expose a locale list whose first entry is the primary one; older
        // releases have only the single locale field. Resources.getSystem() gives the device
        // language rather than any language already applied to this app.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            language = Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage();
            Intrinsics.checkNotNullExpressionValue(language, "{\n            Resources.…les[0].language\n        }");
        } else {
            language = Resources.getSystem().getConfiguration().locale.getLanguage();
            Intrinsics.checkNotNullExpressionValue(language, "{\n            Resources.…locale.language\n        }");
        }

        // The device language is used only if it is in the supported list, otherwise "en". For
        // example, a device language not in the list becomes "en". This value is only the default
        // for the preference lookup.
        String supported_language = !AppHelper.getSupportedLanguages().contains(language) ? "en" : language;
        // Returns the stored language when one exists, otherwise the fallback computed above.
        selected_language = myPrefs.getString("KEY_LANGUAGE", supported_language);
        //Load language from pref
        if (Intrinsics.areEqual(selected_language, "")) {
            // An empty stored value reapplies the current JVM default locale to the resources
            // instead of picking a language.
            Configuration config = new Configuration();
            Locale locale = Locale.getDefault();
            Locale.setDefault(locale);
            config.locale = locale;
            context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        } else if (!Intrinsics.areEqual(selected_language, "")) {
            // The chosen language is kept in the static AppHelper.locale, where other code reading
            // that field sees it.
            AppHelper.locale = new Locale(selected_language);

            if (selected_language != null && !Intrinsics.areEqual(selected_language, "")) {
                // Writes the value back even when it came from the fallback. For example, with no
                // stored entry and a supported device language such as "fr", "fr" is persisted and
                // reused next time.
                context.getSharedPreferences("MY_PRE", Context.MODE_PRIVATE)
                        .edit()
                        .putString("KEY_LANGUAGE", selected_language)
                        .apply();
            }

            // Changes the process-wide default locale as well, so later locale-dependent
            // formatting anywhere in the app follows this choice.
            Locale.setDefault(AppHelper.locale);
            Configuration config = new Configuration();
            config.locale = AppHelper.locale;
            // The fresh Configuration carries only the locale, and resource lookups made through
            // this context after this call use it.
            context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        }

        setCancelable(false);
        // The message is a caller-supplied string, so the locale change above does not translate
        // it.
        getBinding().tvMessage.setText(this.message);
    }

    @Override
    public final void bindListeners() {
        ImageView ivClose = getBinding().ivClose;
        Intrinsics.checkNotNullExpressionValue(ivClose, "mBinding.ivClose");
        ViewUtils.setClickListener(ivClose, new CloseClick());

        TextView tvWatchVideo = getBinding().tvWatchVideo;
        Intrinsics.checkNotNullExpressionValue(tvWatchVideo, "mBinding.tvWatchVideo");
        ViewUtils.setClickListener(tvWatchVideo, new WatchVideoClick());

        TextView tvUnlockPremium = getBinding().tvUnlockPremium;
        Intrinsics.checkNotNullExpressionValue(tvUnlockPremium, "mBinding.tvUnlockPremium");
        ViewUtils.setClickListener(tvUnlockPremium, new UnlockClick());
    }

    private final class CloseClick extends Lambda<Unit> implements Function1<View, Unit> {
        public CloseClick() {
            super(1);
        }

        @Override
        public Unit invoke(View view) {
            // Logged with no parameters, before the dialog closes.
            AnalyticsHolder.getInstance().logEvent(null, "Template_Popup_Back");
            dismiss();
            return Unit.INSTANCE;
        }
    }

    private final class WatchVideoClick extends Lambda<Unit> implements Function1<View, Unit> {
        public WatchVideoClick() {
            super(1);
        }

        @Override
        public Unit invoke(View view) {
            // Hands off to the video callback and closes the dialog; no analytics event is logged
            // on this path.
            onWatchVideo.invoke();
            dismiss();
            return Unit.INSTANCE;
        }
    }

    private final class UnlockClick extends Lambda<Unit> implements Function1<View, Unit> {
        public UnlockClick() {
            super(1);
        }

        @Override
        public Unit invoke(View view) {
            // The event is logged before the purchase callback runs, so it is recorded even if the
            // callback throws.
            AnalyticsHolder.getInstance().logEvent(null, "Template_Click_Unlock");
            onUnlockPremium.invoke();
            dismiss();
            return Unit.INSTANCE;
        }
    }
}
