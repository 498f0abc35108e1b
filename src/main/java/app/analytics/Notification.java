/*
 * Immutable record of one notification; the constructor rejects an empty name or level and a null
 * payload before any field is set.
 */
package app.analytics;

import app.common.Preconditions;

public final class Notification {
    public final String name;
    public final String label;
    public final String category;
    public final long delay;
    public final Object payload;
    public Notification(String name, String label, String level, long delay, Object payload) {
        Preconditions.checkNotEmpty(name);
        Preconditions.checkNotEmpty(level);
        Preconditions.checkNotNull(payload);
        this.name = name;
        this.label = label;
        // The level argument is stored under the name category.
        this.category = level;
        this.delay = delay;
        this.payload = payload;
    }
}
