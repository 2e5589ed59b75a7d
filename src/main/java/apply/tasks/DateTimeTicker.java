package apply.tasks;

import com.tools.animation.batterycharging.chargingeffect.ui.component.apply.ApplyBatteryActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Refreshes the clock and date shown on the apply screen every second.
 */
public final class DateTimeTicker implements Runnable {
    public final ApplyBatteryActivity activity;

    public DateTimeTicker(ApplyBatteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ApplyBatteryActivity activity = this.activity;
        Date currentTime = new Date(System.currentTimeMillis());
        // Locale.ENGLISH keeps the digits and day name in English whatever the device locale is.
        // HH is the 24-hour clock, so 9 pm shows as 21:00.
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        String formattedTime = timeFormat.format(currentTime);
        activity.getBinding().timeText.setText(formattedTime);

        Date currentDate = new Date(System.currentTimeMillis());
        // 'th' is quoted, so it is printed as fixed text after the two-digit day, for every day of
        // the month; the month's name follows it.
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE, dd'th' MMMM yyyy", Locale.ENGLISH);
        String formattedDate = dateFormat.format(currentDate);
        activity.getBinding().dateText.setText(formattedDate);

        // Each run schedules the next one a second later, so the display keeps refreshing while
        // this runnable stays posted on clockHandler.
        activity.getClockHandler().postDelayed(this, 1000L);
    }
}
