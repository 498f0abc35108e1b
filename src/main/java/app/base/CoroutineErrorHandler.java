package app.base;

import com.google.android.gms.internal.play_billing.e0_2;

import e9.r_2;

public final class CoroutineErrorHandler extends o8.a_2 implements r_2 {
    public CoroutineErrorHandler() {
        super(e0_2.u);
    }

    /**
     * Exceptions passed here are swallowed: nothing is logged or rethrown.
     */
    @Override // e9.r_2
    public final void k(o8.i_2 context, Throwable exception) {
    }
}
