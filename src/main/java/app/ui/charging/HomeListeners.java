/*
 * Handles two fragment events. A pull-to-refresh launches HomeRefreshTask in the home view model's
 * coroutine scope. An activity result has its returned URI resolved to a file path, which is
 * passed to ApplyBatteryActivity under KEY_PATH_VIDEO_LOCAL.
 */
package app.ui.charging;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tools.animation.batterycharging.chargingeffect.ui.component.apply.ApplyBatteryActivity;
import com.tools.animation.batterycharging.chargingeffect.ui.component.main.tabs.home.HomeViewModel;

import androidx.core.os.BundleKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Pair;
import logging.Logger;
import utils.UriUtils;

public final class HomeListeners implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<ActivityResult> {
    public final HomeFragment host;

    @Override
    public final void onRefresh() {
        HomeViewModel homeViewModel = host.getHomeViewModel();
        // The coroutine starts with default dispatch, and its lifetime follows the view model's
        // scope rather than this listener.
        BuildersKt.launch(homeViewModel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeRefreshTask(homeViewModel, null));
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        Intent intent = activityResult.getData();
        // A result without an intent does nothing. A result whose intent carries no URI still
        // opens the apply screen, with a null path.
        if (intent != null) {
            Uri data = intent.getData();
            String str = null;
            String path = data != null ? UriUtils.getPath(host.requireContext(), data) : null;
            Logger.tree.debug("Path: " + path);
            HomeFragment host = this.host;
            Pair[] pairs = new Pair[1];
            Uri data2 = intent.getData();
            if (data2 != null) {
                str = UriUtils.getPath(this.host.requireContext(), data2);
            }
            pairs[0] = new Pair("KEY_PATH_VIDEO_LOCAL", str);
            host.openActivityForResult(ApplyBatteryActivity.class, BundleKt.bundleOf(pairs), 1111);
        }
    }

    public HomeListeners(HomeFragment homeFragment) {
        this.host = homeFragment;
    }
}
