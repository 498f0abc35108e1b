/*
 * Acts as one callback object for many unrelated interfaces, casting the shared target to the type
 * each behaviour needs. Only loadMetadata and the two fetch-result methods read kind; every other
 * method casts target directly, so calling one on an instance built for a different target fails
 * at the cast. The constructors fix kind for each target type. The class also builds Lottie
 * network cache file names, keeps the cache directory under the app cache, and copies a stream
 * into a temporary-named file there.
 */
package http;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.g1_2;
import androidx.appcompat.widget.o2_2;
import androidx.work.impl.WorkDatabase;

import app.analytics.AnalyticsClient;
import app.analytics.AnalyticsConfig;
import app.ui.main.MainViewModel;

import diagnostics.Loggers;

import fetching.FetchCallback;
import fetching.FetchResult;
import fetching.ResultSink;

import com.airbnb.lottie.network.FileExtension;
import com.android.billingclient.api.ProxyBillingActivity;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.gms.internal.measurement.i3_2;
import com.google.android.gms.internal.play_billing.p_2;
import com.google.android.material.button.MaterialButtonToggleGroup;

import core.FontCallback;

import events.Event;

import sinks.EventSink;

import insets.InsetsListener;
import insets.InsetsSnapshot;

import routing.DataListener;
import routing.DelayedTaskPoster;
import routing.EventRouter;

import hooks.Callback;

import menu.DelayedRunnable;
import menu.MenuEntry;
import menu.MenuHost;
import menu.Task;
import menu.Token;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import inject.ContextProvider;

import collection.SmallMap;

import support.KotlinPreconditions;

import layout.InsetsState;

import providers.DynamiteProvider;
import providers.FactoryHolder;
import providers.ProviderFactory;

import checks.Checks;
import checks.Signal;

import listeners.Listener;

public class MultiTypeHandler implements o2_2, g1_2, ActivityResultCallback, Factory,
        DelayedTaskPoster, DataListener, DynamiteProvider, Listener, Callback, InsetsListener, FetchCallback {

    /**
     * Object every callback acts on; it is fixed at construction and cast by each method to the
     * type that method expects.
     */
    public final Object target;
    // Selects which of the implemented callbacks this instance serves.
    public int kind;

    /**
     * The default instance gets kind 23 and a new ThreadLocal as its target.
     */
    public MultiTypeHandler() {
        this.kind = 23;
        this.target = new ThreadLocal<>();
    }

    public static void logInfo(final Object... array) {
        for (final MultiTypeHandler multiTypeHandler : Loggers.loggers) {
            logInfo(array);
        }
    }

    public static String buildCacheFileName(final String cacheKey, final FileExtension fileExtension, final boolean temp) {
        final StringBuilder sb = new StringBuilder("lottie_cache_");
        sb.append(cacheKey.replaceAll("\\W+", ""));
        String tempExtension;
        if (temp) {
            tempExtension = fileExtension.tempExtension();
        } else {
            tempExtension = fileExtension.extension;
        }
        sb.append(tempExtension);
        return sb.toString();
    }

    public static void logWarning(final Object... array) {
        for (final MultiTypeHandler multiTypeHandler : Loggers.loggers) {
            logWarning(array);
        }
    }

    public static void logError(final Object... array) {
        for (final MultiTypeHandler multiTypeHandler : Loggers.loggers) {
            logError(array);
        }
    }

    @Override
    public final Object loadMetadata() {
        // Only kind 11 builds a ProviderFactory from the holder's delegate; every other kind,
        // including 23, runs the query and turns the rows into a map.
        switch (this.kind) {
            default: {
                final i3_2 contentQuery = (i3_2) this.target;
                final Cursor query = contentQuery.a.query(contentQuery.b, i3_2.i, null, null, null);
                // A null cursor returns an empty map before the try block, so close is only called
                // on a real cursor.
                if (query == null) {
                    return Collections.emptyMap();
                }
                try {
                    final int count = query.getCount();
                    Map map;
                    if (count == 0) {
                        map = Collections.emptyMap();
                    } else {
                        Map result;
                        // Up to 256 rows go into a SmallMap sized to the row count. Larger results
                        // use a HashMap with load factor 1.0, so 300 rows get 512 buckets whose
                        // resize threshold of 512 is never reached.
                        if (count <= 256) {
                            result = new SmallMap(count);
                        } else {
                            result = new HashMap(count, 1.0f);
                        }
                        while (query.moveToNext()) {
                            // Column 0 is the key and column 1 the value; when a key repeats, the
                            // later row's value wins.
                            result.put(query.getString(0), query.getString(1));
                        }
                        return result;
                    }
                    return map;
                } finally {
                    // The cursor is closed on every path past the null check, including the early
                    // return of the filled map.
                    query.close();
                }
            }
            case 11: {
                return new ProviderFactory((FactoryHolder) ((FactoryHolder) this.target).delegate);
            }
        }
    }

    @Override
    public final void onActivityResult(final Object o) {
        final ProxyBillingActivity proxyBillingActivity = (ProxyBillingActivity) this.target;
        final Intent data = ((ActivityResult) o).u;
        final int responseCode = p_2.b(data, "ProxyBillingActivity").b;
        final ResultReceiver receiver = proxyBillingActivity.P;
        // When the activity has a receiver, it gets the response code and the intent's extras, or
        // null extras when the result carries no intent.
        if (receiver != null) {
            Bundle extras;
            if (data == null) {
                extras = null;
            } else {
                extras = data.getExtras();
            }
            receiver.send(responseCode, extras);
        }
        final int resultCode = ((ActivityResult) o).t;
        // A warning is logged unless resultCode is -1 (Activity.RESULT_OK) and the response code
        // is 0; the activity finishes either way.
        if (resultCode != -1 || responseCode != 0) {
            p_2.f("ProxyBillingActivity", String.format("External offer dialog finished with resultCode: %s and billing's responseCode: %s", resultCode, responseCode));
        }
        proxyBillingActivity.finish();
    }

    @Override
    public final InsetsSnapshot onApplyWindowInsets(final View view, final InsetsSnapshot insets) {
        final InsetsState insetsState = (InsetsState) this.target;
        // Only left, top and right are copied; bottom is never read, and the snapshot is returned
        // unchanged after apply.
        insetsState.left = insets.left();
        insetsState.top = insets.top();
        insetsState.right = insets.right();
        insetsState.apply();
        return insets;
    }

    @Override
    public final Object get() {
        // Returns the package name of the context the target provides; a null name raises
        // NullPointerException instead of being returned.
        final String packageName = ((Context) ((ContextProvider) this.target).get()).getPackageName();
        if (packageName != null) {
            return packageName;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final void onNetworkResponse(final Event event) {
        int ok;
        // Code 0 makes the router emit its current snapshot. Any other code forwards the event to
        // the router's listener, and the event is dropped when no listener is set.
        if (event.code == 0) {
            ok = 1;
        } else {
            ok = 0;
        }
        final EventRouter eventRouter = (EventRouter) this.target;
        if (ok != 0) {
            eventRouter.emit(null, eventRouter.snapshot());
        } else {
            final DataListener listener = eventRouter.listener;
            if (listener != null) {
                listener.onDataChanged(event);
            }
        }
    }

    public final File getLottieCacheDir() {
        final androidx.emoji2.text.p_2 cacheHolder = (androidx.emoji2.text.p_2) this.target;
        final File file = new File(cacheHolder.a.getCacheDir(), "lottie_network_cache");
        // A plain file at the path is deleted so mkdirs can create the directory there. The
        // results of delete and mkdirs are not checked, so the returned File may not exist.
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public final void handleFetchResult(final FetchResult fetchResult) {
        switch (this.kind) {
            default: {
                // Every kind except 19 hands the value on success, or the error on failure, to the
                // analytics client's sink; kind 19 drops the result.
                if (fetchResult.isSuccess()) {
                    ((ResultSink) ((AnalyticsClient) this.target).sink).succeed(fetchResult.getValue());
                } else {
                    ((ResultSink) ((AnalyticsClient) this.target).sink).fail(fetchResult.getError());
                }
                return;
            }
            case 19:
                return;
        }
    }

    @Override
    public final Object onFetchResult(final FetchResult fetchResult) {
        // Both branches delegate to handleFetchResult, which makes the kind check itself, and both
        // return null.
        switch (this.kind) {
            default:
                this.handleFetchResult(fetchResult);
                return null;
            case 19: {
                this.handleFetchResult(fetchResult);
                return null;
            }
        }
    }

    /**
     * The constructors below fix kind by target type: 3 for a FontCallback, 6 for a WorkDatabase,
     * 14 for an AnalyticsConfig and 17 for a MaterialButtonToggleGroup. The WorkDatabase and
     * AnalyticsConfig constructors reject null before storing it.
     */
    public MultiTypeHandler(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    public MultiTypeHandler(final FontCallback target) {
        this.kind = 3;
        this.target = target;
    }

    public MultiTypeHandler(final WorkDatabase workDatabase) {
        this.kind = 6;
        KotlinPreconditions.checkNotNullParameter(workDatabase, "workDatabase");
        this.target = workDatabase;
    }

    public MultiTypeHandler(final AnalyticsConfig analyticsConfig) {
        this.kind = 14;
        Checks.requireNonNull(analyticsConfig);
        this.target = analyticsConfig;
    }

    public MultiTypeHandler(final MaterialButtonToggleGroup materialButtonToggleGroup) {
        this(17, materialButtonToggleGroup);
    }

    @Override
    public final void onDispatch(final Signal signal) {
        ((MainViewModel) this.target).reset();
    }

    /**
     * Removes every callback and message on the host's handler that is tagged with this token,
     * which includes any runnable that k posted for it.
     */
    @Override
    public final void d(final Token token, final MenuItem menuItem) {
        ((MenuHost) this.target).handler.removeCallbacksAndMessages(token);
    }

    @Override
    public void onIdle(final int n) {
    }

    @Override
    public void onFailure(final int n) {
    }

    @Override
    public final void onDataChanged(final Event event) {
        ((EventSink) this.target).onDataChanged(event);
    }

    /**
     * Clears every pending callback on the host's handler, then finds the entry whose token is
     * this exact object. It posts a DelayedRunnable 200 ms later carrying the next entry, the task
     * and the token. With entries A, B, C, B's token passes C and C's token passes null; an
     * unknown token posts nothing, but the handler has already been cleared.
     */
    @Override
    public final void k(final Token token, final Task task) {
        final MenuHost menuHost = (MenuHost) this.target;
        menuHost.handler.removeCallbacksAndMessages(null);
        for (int i = 0; i < menuHost.items.size(); ++i) {
            if (token == ((MenuEntry) menuHost.items.get(i)).token) {
                final int next = i + 1;
                MenuEntry menuEntry;
                if (next < menuHost.items.size()) {
                    menuEntry = (MenuEntry) menuHost.items.get(next);
                }
                else {
                    menuEntry = null;
                }
                final DelayedRunnable delayedRunnable = new DelayedRunnable(this, menuEntry, task, token, 0);
                // The deadline uses uptime, so time the device spends in deep sleep does not count
                // toward the 200 ms.
                final long uptime = SystemClock.uptimeMillis() + 200L;
                menuHost.handler.postAtTime(delayedRunnable, token, uptime);
                return;
            }
        }
    }

    public final File writeCacheFile(final String cacheKey, final InputStream inputStream, final FileExtension fileExtension) throws IOException {
        // Writes to the temporary-extension name in the cache directory and returns that File.
        final File file = new File(this.getLottieCacheDir(), buildCacheFileName(cacheKey, fileExtension, true));
        try {
            final OutputStream fileOutputStream = new FileOutputStream(file);
            try {
                final byte[] buffer = new byte[1024];
                while (true) {
                    // Copies in 1024-byte chunks until read returns -1.
                    final int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
                fileOutputStream.flush();
            }
            finally {
                fileOutputStream.close();
            }
        }
        finally {
            // The input stream is closed even when opening or writing the file fails, and the
            // output stream is closed before it.
            inputStream.close();
        }
        return file;
    }
}
