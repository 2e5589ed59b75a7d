/*
 * A small download client: enqueue hands a request to a worker, which runs the configured
 * downloader and reports back through main-looper posts. Those posts run in FIFO order, and the
 * worker posts only after enqueue's own. So for one request the order is onEnqueued, onAdded and
 * onQueued, onStarted, then onProgress with onCompleted, or the error callback with onError. The
 * listener list is read only inside those posts.
 */
package downloadclient;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import download.DownloadError;
import download.DownloadListener;
import download.DownloadRequest;
import download.FetchSettings;
import downloaddata.DownloadInfo;
import fetchcore.ResultCallback;

/**
 * Runs each enqueued GET on one of concurrentLimit worker threads. Every callback is posted to the
 * main looper and goes to the listeners registered when it runs, so a listener added right after
 * enqueue hears the whole download, and one may remove itself from inside a callback.
 */
public final class FetchClient {
    private final FetchSettings settings;
    private final ExecutorService executor;
    private final List<DownloadListener> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public FetchClient(FetchSettings settings) {
        this.settings = settings;
        // Pool size is concurrentLimit: 2 runs two downloads while a third waits, and a value
        // below 1 throws. The threads are daemon threads, so they do not hold the runtime open.
        this.executor = Executors.newFixedThreadPool(settings.concurrentLimit, runnable -> {
            Thread thread = new Thread(runnable, "FetchClient");
            thread.setDaemon(true);
            return thread;
        });
    }

    public void enqueue(DownloadRequest request, ResultCallback onEnqueued, ResultCallback onError) {
        // One fresh info per request; every listener event for that request shares this object.
        DownloadInfo info = new DownloadInfo();
        // Posted before the worker is started, so onEnqueued always arrives first.
        mainHandler.post(() -> onEnqueued.call(request));
        post(listener -> {
            listener.onAdded(info);
            listener.onQueued(info, false);
        });
        executor.execute(() -> {
            post(listener -> listener.onStarted(info, Collections.emptyList(), 0));
            try {
                settings.downloader.download(request.url, new File(request.file));
                // The file is complete, so nothing remains; the speed is not measured (-1).
                post(listener -> {
                    listener.onProgress(info, 0, -1);
                    listener.onCompleted(info);
                });
            } catch (IOException e) {
                // onError receives only the error value; listeners also get the exception.
                mainHandler.post(() -> onError.call(DownloadError.REQUEST_FAILED));
                post(listener -> listener.onError(info, DownloadError.REQUEST_FAILED, e));
            }
        });
    }

    /** Lets a running download finish, then ends the worker threads; no request is taken after. */
    public void close() {
        executor.shutdown();
    }

    public void addListener(DownloadListener listener) {
        listeners.add(listener);
    }

    public void removeListener(DownloadListener listener) {
        listeners.remove(listener);
    }

    private void post(Consumer<DownloadListener> event) {
        mainHandler.post(() -> {
            // A copy, so a listener may add or remove listeners mid-loop without a
            // ConcurrentModificationException; any change applies from the next event.
            for (DownloadListener listener : new ArrayList<>(listeners)) {
                event.accept(listener);
            }
        });
    }
}
