package app.bootstrap;

import app.support.ShadowHolder;

/**
 * Static initialization runs once, on first use of this class, and constructs a ShadowHolder whose
 * instance is discarded.
 */
public final class Bootstrap {

    /** Read by other code to force this class's static initialization. */
    public static final int INIT_MARKER;

    public final BootstrapDelegate delegate;

    static {
        INIT_MARKER = 0;
        new ShadowHolder(29);
    }

    /**
     * The delegate is stored as given, with no null check.
     */
    public Bootstrap(final BootstrapDelegate delegate) {
        this.delegate = delegate;
    }
}
