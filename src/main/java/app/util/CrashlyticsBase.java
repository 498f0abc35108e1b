/*
 * Adds no members; subclasses inherit only what d_2 defines.
 */
package app.util;

public abstract class CrashlyticsBase extends com.google.firebase.crashlytics.internal.common.d_2 {
}
