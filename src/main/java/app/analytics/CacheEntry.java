/*
 * Holds one cached key/value pair with the time it was stored; entries always start not dirty, and
 * dirty is the only field that can change after construction.
 */
package app.analytics;

public final class CacheEntry {
    public final String key;
    public final String value;
    public final long timestamp;
    public boolean dirty;
    public final boolean expiring;
    public final long expiry;
    public CacheEntry(String key, String value, long timestamp, boolean expiring, long expiry) {
        this.key = key;
        this.value = value;
        this.timestamp = timestamp;
        this.dirty = false;
        this.expiring = expiring;
        this.expiry = expiry;
    }
    /**
     * Short form for an entry that does not expire: expiring is false and expiry is 0.
     */
    public CacheEntry(String key, String value, long timestamp) {
        this(key, value, timestamp, false, 0);
    }
}
