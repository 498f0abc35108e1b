/*
 * Write-only contract: no getters are declared, so readers such as MainActivity reach
 * SettingsStore directly.
 */
package preferences;

/**
 * The stored flags and numbers as the screens write them; SettingsStore keeps them.
 */
public interface FlagStore {

    void putBoolean(String key, boolean value);

    void putLong(String key, long value);
}
