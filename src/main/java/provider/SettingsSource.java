/*
 * Declares one method, getStore, that returns a Store.
 */
package provider;

import core.Store;

public interface SettingsSource {
    Store getStore();
}
