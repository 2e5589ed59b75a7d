/*
 * Shows a dialog that downloads one photo model's file and reports where it was saved. initView
 * resets state, starts a main-thread timer that dismisses the dialog, and may load a native ad. It
 * then builds the URL, picks a destination file by extension, creates a download client, enqueues
 * the request and registers a listener. On completion the listener marks the dialog done, updates
 * the views and passes the saved path to onSuccess; on error it shows a toast and dismisses.
 * downloadDone decides which close callback runs, dismiss closes the client, and
 * setOnDismissListener cancels the pending timer.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.tools.animation.batterycharging.chargingeffect.R;
import com.tools.animation.batterycharging.chargingeffect.app.GlobalApp;
import com.tools.animation.batterycharging.chargingeffect.models.PhotoModel;

import java.io.File;
import java.util.List;

import app.mediation.MediationManager;

import base.BaseDialog;

import billing.BillingManager;

import config.RemoteConfigHelper;

import kotlin.Unit;

import app.databinding.DialogDownloadingBinding;

import download.DownloadError;
import download.DownloadItem;
import download.DownloadListener;
import download.DownloadRequest;
import download.FetchProvider;
import download.FetchSettings;
import download.HttpDownloader;
import download.NetworkType;
import download.PrioritySort;

import downloadclient.FetchClient;

import downloaddata.DownloadInfo;

import fetchcallbacks.ErrorLogger;

import fetchcore.BlockInfo;
import fetchcore.DownloadLogger;
import fetchcore.FileStorage;
import fetchcore.StorageUtils;

import fetchsetup.FetchDefaults;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.NetworkState;

import remoteconfig.RemoteConfigSource;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import storage.StoragePaths;

import kotlin.text.StringsKt;

import ui.ViewUtils;

public final class DownloadingDialog extends BaseDialog<DialogDownloadingBinding> {
	public static final int INITIAL_STATE;
	/**
	 * Created in initView and null before that or if setup throws first. Both listener callbacks
	 * detach from it, and dismiss closes it.
	 */
	public FetchClient fetcher;
	/**
	 * Reset to false by every initView and set true only by onCompleted. The close button reads it
	 * to choose onDoneClick or onCancelClick.
	 */
	public boolean downloadDone;
	/**
	 * Main-looper handler created in initView; setOnDismissListener checks it for null because it
	 * can be called before initView.
	 */
	public Handler handler;
	public final Activity activity;
	public final PhotoModel photo;

	/**
	 * Receives the path of the file the request saved, once the download completes.
	 */
	public final Function1<? super String, Unit> onSuccess;

	public final Function0<Unit> onDoneClick;

	public final Function0<Unit> onCancelClick;
	/**
	 * A single instance is kept so the delayed post can later be removed by identity with
	 * removeCallbacks.
	 */
	public final Runnable dismissRunnable;

	static {
		INITIAL_STATE = 0;
	}

	/**
	 * Only activity is null-checked here; photo is read without a check in initView.
	 */
	public DownloadingDialog(Activity activity, PhotoModel photo, Function1<? super String, Unit> onSuccess,
			Function0<Unit> onDoneClick, Function0<Unit> onCancelClick) {
		super(activity);
		Intrinsics.checkNotNullParameter(activity, "activity");
		this.activity = activity;
		this.photo = photo;
		this.onSuccess = onSuccess;
		this.onDoneClick = onDoneClick;
		this.onCancelClick = onCancelClick;
		this.dismissRunnable = this::dismiss;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.dialog_downloading;
	}

	@Override
	public final void initView() {
		this.downloadDone = false;
		Handler handler = this.handler = new Handler(Looper.getMainLooper());
		long hideDelaySeconds;

		// The delay in seconds comes from remote config once it is ready; before that, or if
		// reading throws, 15 seconds is used.
		try {
			if (RemoteConfigHelper.ready) {
				RemoteConfigSource remoteConfig = RemoteConfigHelper.remoteConfig;
				if (remoteConfig == null) {
					Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
					throw null;
				}
				hideDelaySeconds = remoteConfig.getLong("on_hide_dialog_loading");
			} else {
				hideDelaySeconds = 15L;
			}
		} catch (Exception e) {
			e.printStackTrace();
			hideDelaySeconds = 15L;
		}

		// For example 15 seconds becomes 15000 ms. A configured 0 dismisses as soon as the main
		// thread is free.
		long hideDelayMillis = hideDelaySeconds * 1000;
		handler.postDelayed(this.dismissRunnable, hideDelayMillis);
		View closeButton = this.getBinding().ivClose;
		Intrinsics.checkNotNullExpressionValue(closeButton, "mBinding.ivClose");
		closeButton.setVisibility(View.VISIBLE);
		// Only the close button, the timer or a download error, at start or later, can end the dialog.
		this.setCancelable(false);
		// Ads are considered only with network and no purchase, and the native ad also needs the
		// remote flag, which is off when config is not ready or fails. In every other case the ad
		// container is emptied.
		if (NetworkState.isAvailable(this.activity) && !BillingManager.getInstance().isPurchased) {
			boolean showNativeAd;
			try {
				if (RemoteConfigHelper.ready) {
					RemoteConfigSource remoteConfig = RemoteConfigHelper.remoteConfig;
					if (remoteConfig == null) {
						Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
						throw null;
					}
					showNativeAd = remoteConfig.getBoolean("on_native_download_new");
				} else {
					showNativeAd = false;
				}
			} catch (Exception e) {
				e.printStackTrace();
				showNativeAd = false;
			}

			if (showNativeAd) {
				MediationManager.getInstance()
						.loadNative(this.activity, "ca-app-pub-0000000000000000/0000000000",
						R.layout.native_small_have_media,
						this.getBinding().adContainer,
						this.getBinding().includeShimmer.shimmerNativeLarge,
						new DownloadNativeAdCallback(this));
			} else {
				this.getBinding().adContainer.removeAllViews();
			}
		} else {
			this.getBinding().adContainer.removeAllViews();
		}

		// A path that already starts with "http" (case-sensitive) is used as the URL. Any other
		// path gets the host chosen by useMainServer prepended, so "/img/a.png" becomes host +
		// "/img/a.png".
		String host = RemoteConfigHelper.useMainServer() ? "https://cdn-main.example"
				: "https://cdn-alt.example";
		PhotoModel model = this.photo;
		String domain = model.getPath();
		Intrinsics.checkNotNullParameter(domain, "domain");
		String url = StringsKt.startsWith(domain, "http", false) ? model.getPath()
				: new StringBuilder(host).append(model.getPath()).toString();
		String photoPath = model.getPath();
		Intrinsics.checkNotNullParameter(photoPath, "path");
		// File name including its leading slash
		String fileName = photoPath.substring(photoPath.lastIndexOf("/"));
		Intrinsics.checkNotNullExpressionValue(fileName, "this as java.lang.String).substring(startIndex)");

		// Any exception from here through listener registration is caught below and ends the
		// dialog with a toast.
		try {
			Context context = this.getContext();
			Intrinsics.checkNotNullExpressionValue(context, "context");
			Context appContext = context.getApplicationContext();
			HttpDownloader downloader = FetchDefaults.DOWNLOADER;
			DownloadLogger logger = FetchDefaults.LOGGER;
			NetworkType networkType = FetchDefaults.NETWORK_TYPE;
			Intrinsics.checkNotNull(appContext, "appContext");
			String tempDirectory = StorageUtils.getTempDirectory(appContext);
			FileStorage storage = new FileStorage(appContext, tempDirectory);
			PrioritySort sort = PrioritySort.ASC;
			// Logging is turned off in both branches, and a tag equal to "fetch2" is replaced by
			// the namespace used for the client.
			if (logger instanceof DownloadLogger) {
				logger.enabled = false;
				if (Intrinsics.areEqual(logger.tag, "fetch2")) {
					logger.tag = "LibGlobalFetchLib";
				}
			} else {
				logger.enabled = false;
			}
			Intrinsics.checkNotNull(appContext, "appContext");
			// Each dialog creates its own client, built from the default downloader and network
			// type plus the file storage on the app's temp directory.
			this.fetcher = FetchProvider.Companion.create(new FetchSettings(appContext, "LibGlobalFetchLib", 3, 2000L,
					downloader, 1, logger, true, true, networkType, true, storage, sort, 300000L, true, -1, true));

			// Only .mp4 goes to the app's download directory. Images (.png, .jpg, .jpeg) and every
			// other extension go to Pictures/battery_charging, which is created if missing. For
			// example, path "/a/b.mp4" gives fileName "/b.mp4" and the file downloadDir/b.mp4.
			File file;
			if (fileName.endsWith(".png")) {
				String directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
						+ "/battery_charging";
				File folder = new File(directory);
				if (!folder.exists()) {
					folder.mkdirs();
				}
				file = new File(directory, fileName);
			} else if (fileName.endsWith(".jpg")) {
				String directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
						+ "/battery_charging";
				File folder = new File(directory);
				if (!folder.exists()) {
					folder.mkdirs();
				}
				file = new File(directory, fileName);
			} else if (fileName.endsWith(".jpeg")) {
				String directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
						+ "/battery_charging";
				File folder = new File(directory);
				if (!folder.exists()) {
					folder.mkdirs();
				}
				file = new File(directory, fileName);
			} else if (fileName.endsWith(".mp4")) {
				Context videoContext = this.getContext();
				Intrinsics.checkNotNullExpressionValue(videoContext, "context");
				String directory = StoragePaths.getDownloadDir(videoContext);
				file = new File(directory, fileName);
			} else {
				String directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
						+ "/battery_charging";
				File folder = new File(directory);
				if (!folder.exists()) {
					folder.mkdirs();
				}
				file = new File(directory, fileName);
			}

			String filePath = file.getPath();
			Intrinsics.checkNotNullExpressionValue(filePath, "file.path");
			// The request saves the URL to filePath; the enqueue outcome goes to the callback
			// object and failures to the error logger.
			DownloadRequest request = new DownloadRequest(url, filePath);
			FetchClient client = this.fetcher;
			if (client != null) {
				client.enqueue(request, new EnqueueCallback(0), new ErrorLogger());
			}

			// Only completion and error change the dialog; the other events only check their
			// arguments.
			DownloadListener listener = new DownloadListener() {
				@Override
				public final void onCompleted(DownloadItem download) {
					Intrinsics.checkNotNullParameter(download, "download");
					DownloadingDialog dialog = DownloadingDialog.this;
					// From now on the close button runs onDoneClick instead of onCancelClick.
					dialog.downloadDone = true;
					Context dialogContext = dialog.getContext();
					Intrinsics.checkNotNullExpressionValue(dialogContext, "context");
					String downloadDir = StoragePaths.getDownloadDir(dialogContext);
					String sourcePath = dialog.photo.getPath();
					Intrinsics.checkNotNullParameter(sourcePath, "path");
					String savedName = sourcePath.substring(sourcePath.lastIndexOf("/"));
					Intrinsics.checkNotNullExpressionValue(savedName, "this as java.lang.String).substring(startIndex)");
					// The reported path is the file the request saved: Pictures/battery_charging for
					// images and unknown extensions, the download directory for .mp4.
					String savedPath = filePath;
					DialogDownloadingBinding binding = dialog.getBinding();
					String status = dialog.getContext().getString(R.string.download_success);
					binding.tvStatus.setText(status);
					LottieAnimationView loadingAnimation = dialog.getBinding().imgAnimLoading;
					Intrinsics.checkNotNullExpressionValue(loadingAnimation, "mBinding.imgAnimLoading");
					ViewUtils.hide(loadingAnimation);
					View downloadedIcon = dialog.getBinding().ivDownloaded;
					Intrinsics.checkNotNullExpressionValue(downloadedIcon, "mBinding.ivDownloaded");
					downloadedIcon.setVisibility(View.VISIBLE);
					View closeIcon = dialog.getBinding().ivClose;
					Intrinsics.checkNotNullExpressionValue(closeIcon, "mBinding.ivClose");
					closeIcon.setVisibility(View.VISIBLE);
					// Completion is published app-wide before this listener detaches and onSuccess
					// receives the path.
					GlobalApp.downloadCompleted.postValue(Boolean.TRUE);
					FetchClient activeClient = dialog.fetcher;
					if (activeClient != null) {
						// Detaching keeps further events from reaching a dialog whose download has
						// finished.
						activeClient.removeListener(this);
					}
					dialog.onSuccess.invoke(savedPath);
				}

				@Override
				public final void onError(DownloadItem download, DownloadError error, Throwable throwable) {
					Intrinsics.checkNotNullParameter(download, "download");
					Intrinsics.checkNotNullParameter(error, "error");
					DownloadingDialog dialog = DownloadingDialog.this;
					Toast.makeText(dialog.getContext(), dialog.getContext().getString(R.string.error_try_again), Toast.LENGTH_SHORT)
							.show();
					// Dismissing here also closes the client through the overridden dismiss; the
					// listener is removed afterwards.
					dialog.dismiss();
					FetchClient activeClient = dialog.fetcher;
					if (activeClient != null) {
						activeClient.removeListener(this);
					}
				}

				@Override
				public final void onBlockUpdated(DownloadInfo download, BlockInfo downloadBlock, int totalBlocks) {
					Intrinsics.checkNotNullParameter(download, "download");
					Intrinsics.checkNotNullParameter(downloadBlock, "downloadBlock");
				}

				@Override
				public final void onAdded(DownloadItem download) {
					Intrinsics.checkNotNullParameter(download, "download");
				}

				@Override
				public final void onStarted(DownloadItem download, List<Object> downloadBlocks, int totalBlocks) {
					Intrinsics.checkNotNullParameter(download, "download");
					Intrinsics.checkNotNullParameter(downloadBlocks, "downloadBlocks");
				}

				@Override
				public final void onPaused(DownloadItem download) {
					Intrinsics.checkNotNullParameter(download, "download");
				}

				@Override
				public final void onQueued(DownloadItem download, boolean waitingOnNetwork) {
					Intrinsics.checkNotNullParameter(download, "download");
				}

				@Override
				public final void onResumed(DownloadItem download) {
					Intrinsics.checkNotNullParameter(download, "download");
				}

				@Override
				public final void onProgress(DownloadItem download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
					Intrinsics.checkNotNullParameter(download, "download");
				}

				@Override
				public final void onCancelled(DownloadItem download) {
					Intrinsics.checkNotNullParameter(download, "download");
				}

				@Override
				public final void onRemoved(DownloadItem download) {
					Intrinsics.checkNotNullParameter(download, "download");
				}

				@Override
				public final void onDeleted(DownloadItem download) {
					Intrinsics.checkNotNullParameter(download, "download");
				}
			};
			// The listener is added after the request was enqueued; with no client nothing is
			// registered.
			FetchClient listenerClient = this.fetcher;
			if (listenerClient != null) {
				listenerClient.addListener(listener);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Told as a download error is. The dismiss is posted because this runs inside show().
			Toast.makeText(this.getContext(), this.getContext().getString(R.string.error_try_again), Toast.LENGTH_SHORT).show();
			handler.post(this.dismissRunnable);
		}
	}

	@Override
	public final void initListeners() {
		ImageView closeButton = this.getBinding().ivClose;
		Intrinsics.checkNotNullExpressionValue(closeButton, "mBinding.ivClose");
		// Runs the done or cancel callback according to downloadDone, then dismisses; a close
		// before completion runs onCancelClick.
		final class CloseListener extends Lambda implements Function1 {
			@Override
			public final Object invoke(Object o) {
				DownloadingDialog dialog = DownloadingDialog.this;
				(dialog.downloadDone ? dialog.onDoneClick : dialog.onCancelClick).invoke();
				dialog.dismiss();
				return Unit.INSTANCE;
			}

			public CloseListener() {
				super(1);
			}
		}
		ViewUtils.setClickListener(closeButton, new CloseListener());
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// The download client's threads end with the dialog.
		if (this.fetcher != null) {
			this.fetcher.close();
		}
	}

	@Override
	public final void setOnDismissListener(DialogInterface.OnDismissListener listener) {
		// Setting a dismiss listener also cancels the pending auto-dismiss, so from then on only
		// the close button or a download error ends the dialog. Before initView there is no
		// handler and nothing is removed.
		super.setOnDismissListener(listener);
		Handler currentHandler = this.handler;
		if (currentHandler != null) {
			currentHandler.removeCallbacks(this.dismissRunnable);
		}
	}
}
