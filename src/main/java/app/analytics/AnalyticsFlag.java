/*
 * Supplies one boolean flag to FlagSupplier callers: isEnabled reads the shared FlagsHolder config
 * and returns the unboxed enabledFlag value, typed as Object.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.FlagsConfig;
import com.google.android.gms.internal.measurement.FlagsHolder;

import java.util.List;

public final class AnalyticsFlag implements FlagSupplier {
    public static final AnalyticsFlag INSTANCE = new AnalyticsFlag();

    @Override
    public final Object isEnabled() {
        List flags = ConfigCache.entries;
        Object value = FlagsHolder.flags.get();
        ((FlagsConfig) value).getClass();
        return ((Boolean) FlagsConfig.enabledFlag.getValue()).booleanValue();
    }
}
