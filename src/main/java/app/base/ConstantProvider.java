/*
 * Supplies constants through one Function0 class switched on kind: the Default and Main coroutine
 * dispatchers, Unit for two no-op kinds, and a map from each CharDirectionality value to its
 * constant.
 */
package app.base;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Dispatchers;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.text.CharDirectionality;

public final class ConstantProvider extends Lambda implements Function0 {
    public static final ConstantProvider DEFAULT_DISPATCHER = new ConstantProvider(0);
    public static final ConstantProvider MAIN_DISPATCHER = new ConstantProvider(1);
    public static final ConstantProvider EMPTY_ACTION = new ConstantProvider(2);
    public static final ConstantProvider EMPTY_CALLBACK = new ConstantProvider(3);
    public static final ConstantProvider DIRECTIONALITY_MAP = new ConstantProvider(4);
    public final int kind;

    public ConstantProvider(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Kinds 2 and 3 share the Unit branch; any kind other than 0 to 3 falls into default and
        // builds the map.
        switch (this.kind) {
            case 0:
                return Dispatchers.getDefault();
            case 1:
                return Dispatchers.getMain();
            case 2:
            case 3:
                return unit;
            default:
                CharDirectionality[] values = CharDirectionality.values();
                int capacity = MapsKt.mapCapacity(values.length);
                // Capacity comes from mapCapacity of the entry count and is raised to at least 16.
                Map map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                for (CharDirectionality charDirectionality : values) {
                    // A duplicate value would keep the later constant, since put overwrites.
                    map.put(charDirectionality.getValue(), charDirectionality);
                }
                // A new map is built on every call rather than cached.
                return map;
        }
    }
}
