/*
 * Adapts many unrelated callback interfaces onto one class: each constructor fixes a kind code and
 * a target object, and most methods cast target to the type they expect, so a method called on an
 * instance built for another kind throws ClassCastException. Its roles include a one-shot latch
 * that d, o and g release and runSessionCheck waits on, and forwarding menu callbacks. It also
 * turns analytics events into JSON breadcrumbs, clears a preference store when restored state is
 * detected, maps overlay event codes to named callbacks, counts webview initialization retries,
 * and starts and expires analytics sessions.
 */
package app.wrappers;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.r1_2;

import at.favre.lib.bytes.g_2;

import b5.d_2;
import b5.f_2;
import b5.n_2;

import com.google.android.gms.internal.ads.jx0;
import com.google.android.gms.internal.ads.qg;
import com.google.android.gms.internal.ads.z21;
import com.google.android.gms.internal.measurement.a7_2;
import com.google.android.gms.internal.measurement.d8_2;
import com.google.android.gms.internal.measurement.z6_2;
import com.google.android.gms.internal.play_billing.x2_2;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.firebase.crashlytics.internal.common.i_2;
import com.google.firebase.crashlytics.internal.common.j_2;
import com.google.firebase.crashlytics.internal.common.l_2;

import e9.u_2;

import f.e0_2;

import g4.k_2;

import h0.n1_2;
import h0.o1_2;
import h0.p1_2;

import j.b0_2;
import j.i0_2;
import j.m_2;
import j.o_2;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import n2.e_2;

import org.json.JSONException;
import org.json.JSONObject;

import p3.q;

import s3.f0_2;

import u4.DynamiteProvider;
import u4.q0_2;

import app.analytics.b1_2;
import app.analytics.d2_2;
import app.analytics.j1_2;
import app.analytics.q3_2;
import app.analytics.s1_2;
import app.analytics.w2_2;

import y3.h_2;

import z.r_2;

/**
 * kind never changes after construction; target is replaced after construction only by c, which
 * stores a breadcrumb receiver.
 */
public final class MultiWrapper implements r1_2, b0_2, m_2, r_2, g_2, e_2, z21, k_2, DynamiteProvider, b5.e_2, d_2, b5.b_2, g6.b_2, h6.a_2, f_2 {

    /**
     * Only the int constructor and runSessionCheck branch on kind; every other method ignores it.
     */
    public final int kind;
    /**
     * Untyped on purpose, so each method's cast decides what it must be; null for kinds 12, 23 and
     * 24.
     */
    public Object target;

    // Constructors
    public MultiWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kinds 24 and 12 both leave target null; any other kind picks by API level, so SDK 30 or
     * higher gives p1_2, exactly 29 gives o1_2, and anything lower gives n1_2.
     */
    public MultiWrapper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 24:
                // nothing to set up
                break;
            case 12:
                this.target = null;
                break;
            default:
                if (Build.VERSION.SDK_INT >= 30) {
                    this.target = new p1_2();
                } else {
                    this.target = Build.VERSION.SDK_INT >= 29 ? new o1_2() : new n1_2();
                }
                break;
        }
    }

    /**
     * The source argument is unused; a count of one means a single call to d, o or g releases a
     * thread waiting in runSessionCheck.
     */
    public MultiWrapper(a2.b_2 source) {
        this.kind = 21;
        this.target = new CountDownLatch(1);
    }

    /**
     * target must be assigned before clearStateIfRestored runs, because that method reads and may
     * clear these preferences.
     */
    public MultiWrapper(Context context) {
        this.kind = 26;
        this.target = context.getSharedPreferences("com.google.android.gms.appid", 0);
        clearStateIfRestored(context);
    }

    public MultiWrapper(TextView view) {
        this.kind = 8;
        if (view == null) {
            throw new NullPointerException("textView cannot be null");
        }
        this.target = new r0.i_2(view);
    }

    /**
     * Leaves target null and only configures the behavior; getClass fails fast on a null argument,
     * and the clamps keep values inside 0 to 1, so 0.1 and 0.6 pass through unchanged.
     */
    public MultiWrapper(SwipeDismissBehavior behavior) {
        this.kind = 23;
        behavior.getClass();
        behavior.f = Math.min(Math.max(0.0F, 0.1F), 1.0F);
        behavior.g = Math.min(Math.max(0.0F, 0.6F), 1.0F);
        behavior.d = 0;
    }

    public MultiWrapper(f.u_2 holder) {
        this.kind = 11;
        this.target = (com.google.android.gms.internal.play_billing.d_2) holder.u;
    }

    // Menu / UI callbacks
    @Override
    public final void b(o_2 menu, boolean closeAll) {
        // Before forwarding, an i0_2 menu gets c(false) on its k(); the target's x listener is
        // optional and skipped when null.
        if (menu instanceof i0_2) {
            menu.k().c(false);
        }
        b0_2 listener = ((androidx.appcompat.widget.m_2) this.target).x;
        if (listener != null) {
            listener.b(menu, closeAll);
        }
    }

    @Override
    public final boolean h(o_2 menu) {
        // The target's current v menu is refused without consulting the listener; otherwise the
        // result is the listener's answer, or false when there is none.
        o_2 currentSubMenu = ((androidx.appcompat.widget.m_2) this.target).v;
        if (menu == currentSubMenu) {
            return false;
        }
        ((i0_2) menu).A.getClass();
        ((androidx.appcompat.widget.m_2) this.target).getClass();
        b0_2 listener = ((androidx.appcompat.widget.m_2) this.target).x;
        return listener != null && listener.h(menu);
    }

    /**
     * Only checks that target is non-null and never handles the item.
     */
    @Override
    public boolean l(o_2 menu, MenuItem menuItem) {
        ((Toolbar) this.target).getClass();
        return false;
    }

    /**
     * d, o and g all count the same latch down, so success and failure release a waiter alike;
     * calls after the first change nothing because the count is already zero.
     */
    @Override
    public void d() {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public void o(Exception exc) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public k2.e_2 m() {
        // The first element alone decides the result type, so an empty list throws
        // IndexOutOfBoundsException here.
        return ((u2.a_2) ((List) this.target).get(0)).c()
                ? new k2.j_2(1, (List) this.target)
                : new k2.n_2((List) this.target);
    }

    @Override
    public List s() {
        return (List) this.target;
    }

    @Override
    public boolean t() {
        // True only for a single-element list whose element reports c(); two such elements give
        // false.
        return ((List) this.target).size() == 1 && ((u2.a_2) ((List) this.target).get(0)).c();
    }

    @Override
    public void c(j_2 receiver) {
        // Replacing target here is what later enables f; until c runs, f stays a no-op if target
        // is null.
        this.target = receiver;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    /**
     * Each event becomes a breadcrumb such as $A$:{"name":"e","parameters":{"x":1}} for name e and
     * a bundle holding x=1; a JSONException drops only that event after a warning.
     */
    @Override
    public void f(Bundle bundle, String name) {
        j_2 receiver = (j_2) this.target;
        if (receiver != null) {
            try {
                String message = "$A$:" + bundleToJson(bundle, name);
                l_2 core = receiver.a;
                core.getClass();
                // Elapsed time is the wall clock minus core.d, both in milliseconds, and it
                // travels with the message into the breadcrumb.
                long elapsed = System.currentTimeMillis() - core.d;
                i_2 controller = core.g;
                controller.getClass();
                com.google.firebase.crashlytics.internal.common.g_2 breadcrumb =
                        new com.google.firebase.crashlytics.internal.common.g_2(controller, elapsed, message);
                controller.d.p(breadcrumb);
            } catch (JSONException e) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    /**
     * Every bundle key is copied with its raw value, so an empty bundle yields "parameters":{};
     * any JSONException from put propagates to the caller.
     */
    public static String bundleToJson(Bundle bundle, String name) throws JSONException {
        JSONObject event = new JSONObject();
        JSONObject parameters = new JSONObject();
        for (String key : bundle.keySet()) {
            parameters.put(key, bundle.get(key));
        }
        event.put("name", name);
        event.put("parameters", parameters);
        return event.toString();
    }

    @Override
    public Object a_4() {
        // Builds a new u4.e_2 on every call around the Application that the q0_2 target supplies.
        Application application = (Application) ((q0_2) this.target).a_4();
        return new u4.e_2(application);
    }

    @Override
    public int i(Object obj) {
        // i and j read fields b and c of the argument and never touch target.
        return ((y.g_2) obj).b;
    }

    @Override
    public boolean j(Object obj) {
        return ((y.g_2) obj).c;
    }

    @Override
    public byte[] n(byte[] bytes, boolean flag) {
        // The flag is ignored; the result combines the input with the byte array held in target.
        return at.favre.lib.bytes.l_2.c(bytes, (byte[]) this.target);
    }

    @Override
    public void k(o_2 menu) {
        androidx.appcompat.widget.m_2 actionMenuPres = ((Toolbar) this.target).t.M;
        // The listener list is consulted only when the menu presenter is absent or its f() returns
        // false; an empty list leaves nothing to do.
        if (!(actionMenuPres != null && actionMenuPres.f())) {
            CopyOnWriteArrayList listeners = (CopyOnWriteArrayList) ((Toolbar) this.target).c0.v;
            Iterator<Object> it = listeners.iterator();
            if (it.hasNext()) {
                e0_2.n(it.next());
                throw null;
            }
        }
        ((Toolbar) this.target).getClass();
    }

    @Override
    public n_2 p(Object result) {
        // The result argument is ignored and the same completed Boolean.TRUE value is produced
        // every time.
        return x2_2.p(Boolean.TRUE);
    }

    /**
     * The flag file is created once; finding non-empty preferences at the moment of creation is
     * treated as restored state, per its log message, and clears them. An IOException is logged at
     * debug level and leaves the preferences untouched.
     */
    public void clearStateIfRestored(Context context) {
        Object lock = x.g_2.a;
        File noBackupDir = x.b_2.c(context);
        File flagFile = new File(noBackupDir, "com.google.android.gms.appid-no-backup");
        try {
            if (flagFile.exists()) {
                // flag file already present, nothing to do
            } else if (flagFile.createNewFile()) {
                boolean prefsEmpty;
                // Locks on this to match the synchronized clearPreferences, so reading and
                // clearing do not interleave.
                synchronized (this) {
                    prefsEmpty = ((SharedPreferences) this.target).getAll().isEmpty();
                }
                if (!prefsEmpty) {
                    Log.i("FirebaseMessaging", "App restored, clearing state");
                    clearPreferences();
                }
            }
        } catch (IOException e) {
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
            }
        }
    }

    @Override
    public void g(Object result) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public void r(Throwable error) {
        // The failure is recorded and reported as sgf with the reason and the current retry count,
        // before any retry is attempted.
        o3.l_2.A.g.h("SignalGeneratorImpl.initializeWebViewForSignalCollection", error);
        y3.b_2 generator = (y3.b_2) this.target;
        u_2.P(generator.H, generator.z, "sgf", new Pair("sgf_reason", error.getMessage()),
                new Pair("sgi_rn", Integer.toString(((y3.b_2) this.target).Z.get())));
        f0_2.h("Failed to initialize webview for loading SDKCore. ", error);
        q flags = q.d;
        if (((Boolean) flags.c.a(qg.C8)).booleanValue()) {
            y3.b_2 retryGenerator = (y3.b_2) this.target;
            // Retries stop once a success has set Y; otherwise Z increments on every failure, so
            // with a D8 limit of 3, counts 0, 1 and 2 retry through Y3 and the fourth failure does
            // not.
            if (!retryGenerator.Y.get()) {
                int andIncrement = retryGenerator.Z.getAndIncrement();
                if (andIncrement < ((Integer) flags.c.a(qg.D8)).intValue()) {
                    ((y3.b_2) this.target).Y3();
                }
            }
        }
    }

    @Override
    public void e(Object obj) {
        h_2 result = (h_2) obj;
        f0_2.e("Initialized webview successfully for SDKCore.");
        // When C8 is enabled, success reports sgs and sets Y, which blocks later retries in r; the
        // result value itself is unused.
        if (((Boolean) q.d.c.a(qg.C8)).booleanValue()) {
            y3.b_2 generator = (y3.b_2) this.target;
            u_2.P(generator.H, generator.z, "sgs", new Pair("sgi_rn", Integer.toString(generator.Z.get())));
            ((y3.b_2) this.target).Y.set(true);
        }
    }

    public void handleOverlayEvent(jx0 event) {
        v2.b_2 ad = (v2.b_2) this.target;
        ad.getClass();
        String value = event.b;
        // The event's b text overwrites ad.t only when non-empty and V9 is off.
        if (!TextUtils.isEmpty(value) && !((Boolean) q.d.c.a(qg.V9)).booleanValue()) {
            ad.t = value;
        }
        int eventCode = event.a;
        // 8152 maps to opened, 8153 to clicked, 8155 to close, and 8157 resets t, u and v; 8160 to
        // 8162 report failure, so 8161 sends {"error":"8161"}, and any other code is ignored.
        if (eventCode != 8152) {
            if (eventCode != 8153) {
                if (eventCode == 8155) {
                    ad.f("onLMDOverlayClose");
                    return;
                }
                if (eventCode == 8157) {
                    ad.t = null;
                    ad.u = null;
                    ad.v = false;
                    return;
                }
                switch (eventCode) {
                    case 8160:
                    case 8161:
                    case 8162:
                        HashMap hashMap = new HashMap();
                        hashMap.put("error", String.valueOf(eventCode));
                        ad.g("onLMDOverlayFailedToOpen", hashMap);
                        return;
                    default:
                        return;
                }
            }
            ad.f("onLMDOverlayClicked");
            return;
        }
        ad.f("onLMDOverlayOpened");
    }

    public void runSessionCheck() {
        try {
            // Kind 20 runs the session check; every other kind, including 21, blocks on the latch.
            switch (kind) {
                case 20: {
                    ((q3_2) this.target).h();
                    s1_2 prefs = ((d2_2) ((q3_2) this.target).u).A;
                    d2_2.g(prefs);
                    ((d2_2) ((q3_2) this.target).u).G.getClass();
                    // When v accepts the current time, E is set as the pending-session marker
                    // before the foreground test.
                    if (prefs.v(System.currentTimeMillis())) {
                        s1_2 prefs2 = ((d2_2) ((q3_2) this.target).u).A;
                        d2_2.g(prefs2);
                        prefs2.E.a(true);
                        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
                        ActivityManager.getMyMemoryState(runningAppProcessInfo);
                        // 100 equals RunningAppProcessInfo.IMPORTANCE_FOREGROUND, so only a
                        // foreground process starts a session here, with inBackground false.
                        if (runningAppProcessInfo.importance == 100) {
                            j1_2 logger = ((d2_2) ((q3_2) this.target).u).B;
                            d2_2.i(logger);
                            logger.H.a("Detected application was in foreground");
                            ((d2_2) ((q3_2) this.target).u).G.getClass();
                            startNewSession(false, System.currentTimeMillis());
                        }
                    }
                    break;
                }
                default:
                    // blocks until the latch is counted down
                    ((CountDownLatch) this.target).await();
                    break;
            }
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword only satisfies the compiler's flow
            // analysis.
            throw rethrow(thrown);
        }
    }

    /**
     * The timestamp is stored in H on every call, and a session starts whenever E is set,
     * including an E left over from earlier, because startNewSession is what clears it.
     */
    public void checkSessionExpiry(boolean inBackground, long timestamp) {
        ((q3_2) this.target).h();
        ((q3_2) this.target).l();
        s1_2 prefs = ((d2_2) ((q3_2) this.target).u).A;
        d2_2.g(prefs);
        if (prefs.v(timestamp)) {
            s1_2 prefs2 = ((d2_2) ((q3_2) this.target).u).A;
            d2_2.g(prefs2);
            prefs2.E.a(true);
            // When flag p0 is enabled, p also runs on the object that n() returns.
            d8_2.b();
            if (((d2_2) ((q3_2) this.target).u).z.r(null, b1_2.p0)) {
                ((d2_2) ((q3_2) this.target).u).n().p();
            }
        }
        s1_2 prefs3 = ((d2_2) ((q3_2) this.target).u).A;
        d2_2.g(prefs3);
        prefs3.H.b(timestamp);
        s1_2 prefs4 = ((d2_2) ((q3_2) this.target).u).A;
        d2_2.g(prefs4);
        if (prefs4.E.b()) {
            startNewSession(inBackground, timestamp);
        }
    }

    public void startNewSession(boolean inBackground, long timestamp) {
        ((q3_2) this.target).h();
        // When e() is false nothing is written, so E stays set and a later check can still start
        // the session.
        if (!((d2_2) ((q3_2) this.target).u).e()) {
            return;
        }
        s1_2 prefs = ((d2_2) ((q3_2) this.target).u).A;
        d2_2.g(prefs);
        prefs.H.b(timestamp);
        ((d2_2) ((q3_2) this.target).u).G.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        j1_2 logger = ((d2_2) ((q3_2) this.target).u).B;
        d2_2.i(logger);
        logger.H.b(Long.valueOf(elapsedRealtime), "Session started, time");
        // Integer division truncates to whole seconds, so a timestamp of 12345678 ms gives session
        // id 12345.
        long sessionId = timestamp / 1000;
        w2_2 eventLogger = ((d2_2) ((q3_2) this.target).u).I;
        d2_2.h(eventLogger);
        eventLogger.B(timestamp, Long.valueOf(sessionId), "auto", "_sid");
        s1_2 prefs2 = ((d2_2) ((q3_2) this.target).u).A;
        d2_2.g(prefs2);
        // Clearing E stops checkSessionExpiry from starting a second session for the same marker.
        prefs2.E.a(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId);
        // _aib is added only when flag Z is enabled and the caller passed inBackground true.
        if (((d2_2) ((q3_2) this.target).u).z.r(null, b1_2.Z) && inBackground) {
            bundle.putLong("_aib", 1L);
        }
        w2_2 eventLogger2 = ((d2_2) ((q3_2) this.target).u).I;
        d2_2.h(eventLogger2);
        eventLogger2.r(timestamp, bundle, "auto", "_s");
        ((a7_2) z6_2.u.t.a()).getClass();
        // A follow-up _ssr event carries the stored M value as _ffr only when flag c0 is on and
        // that value is non-empty.
        if (((d2_2) ((q3_2) this.target).u).z.r(null, b1_2.c0)) {
            s1_2 prefs3 = ((d2_2) ((q3_2) this.target).u).A;
            d2_2.g(prefs3);
            String rollouts = prefs3.M.b();
            if (!TextUtils.isEmpty(rollouts)) {
                Bundle bundle2 = new Bundle();
                bundle2.putString("_ffr", rollouts);
                w2_2 eventLogger3 = ((d2_2) ((q3_2) this.target).u).I;
                d2_2.h(eventLogger3);
                eventLogger3.r(timestamp, bundle2, "auto", "_ssr");
            }
        }
    }

    /**
     * commit writes synchronously and its boolean result is ignored; the lock is shared with the
     * read in clearStateIfRestored.
     */
    public synchronized void clearPreferences() {
        ((SharedPreferences) this.target).edit().clear().commit();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so checked throwables pass through
        // unchanged without a throws clause, and the method never returns normally.
        throw (T) thrown;
    }
}
