/*
 * Runs after each rewarded ad. It increments the activity's shared watchedAdCount, and when the
 * count equals targetCount it opens the premium preview for the photo and resets the counter.
 */
package apply.tasks;

import com.tools.animation.batterycharging.chargingeffect.models.PhotoModel;
import com.tools.animation.batterycharging.chargingeffect.ui.component.apply.ApplyBatteryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Counts one watched ad and applies the photo once the required number is reached.
 */
public final class PhotoApplyAction extends Lambda implements Function0 {
    public final ApplyBatteryActivity activity;
    public final int targetCount;
    public final PhotoModel photoModel;

    public PhotoApplyAction(ApplyBatteryActivity activity, int targetCount, PhotoModel photoModel) {
        super(0);
        this.activity = activity;
        this.targetCount = targetCount;
        this.photoModel = photoModel;
    }

    @Override
    public final Object invoke() {
        ApplyBatteryActivity activity = this.activity;
        // The pre-increment tests the new count. With targetCount 2, the first call leaves the
        // count at 1 and the second reaches 2 and opens the preview. Because the test is equality,
        // a count already past the target never triggers.
        if (++activity.watchedAdCount == this.targetCount) {
            activity.openPreviewForPremium(this.photoModel);
            // Resetting after the preview opens makes a later series of ads count from zero again.
            activity.watchedAdCount = 0;
        }

        return Unit.INSTANCE;
    }
}
