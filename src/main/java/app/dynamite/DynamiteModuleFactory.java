/*
 * Delegates local and remote module version lookups to DynamiteVersions and chooses between the
 * two versions in selectModule according to mode. It also wraps a ViewModelStoreOwner's store in a
 * ViewModelHolder and returns the current ProviderValue. As an analytics listener, it only writes
 * a debug message.
 */
package app.dynamite;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.android.gms.internal.play_billing.ValueChecks;

import g6.AnalyticsEventListener;

import h1.ProviderFactory;

import l9.ViewModelHolder;

import o8.KotlinPreconditions;

import u4.DynamiteProvider;
import u4.ProviderValue;
import u4.ProviderValues;

public final class DynamiteModuleFactory implements ModuleVersionSource, AnalyticsLogger, DynamiteProvider, AnalyticsEventListener {

	public static DynamiteModuleFactory defaultInstance;
	public static DynamiteModuleFactory fallbackInstance;
	/**
	 * Chooses the selectModule branch: 1 looks only at the remote version, and any other value
	 * compares both.
	 */
	public int mode;

	public DynamiteModuleFactory() {
		// 9 is not 1, so the default factory compares local and remote versions.
		mode = 9;
	}

	public DynamiteModuleFactory(int mode) {
		this.mode = mode;
	}

	// The second argument only tells this constructor apart; modes outside 11..20 become 10.
	public DynamiteModuleFactory(int mode, int ignored) {
		this(mode >= 11 && mode <= 20 ? mode : 10);
	}

	public static ViewModelHolder createViewModelProvider(ViewModelStoreOwner storeOwner, ProviderFactory factory) {
		KotlinPreconditions.checkNotNullParameter(storeOwner, "storeOwner");
		ViewModelStore viewModelStore = storeOwner.getViewModelStore();
		KotlinPreconditions.checkNotNullExpressionValue(viewModelStore, "storeOwner.viewModelStore");
		return new ViewModelHolder(viewModelStore, factory);
	}

	@Override
	public final Object getDynamiteInstance() {
		ProviderValue instance = ProviderValues.current;
		ValueChecks.check(instance);
		return instance;
	}

	@Override
	public final int getLocalVersion(Context context, String name) {
		return DynamiteVersions.getLocalVersion(context, name);
	}

	@Override
	public final int getRemoteVersion(Context context, String name, boolean preferLatest) {
		return DynamiteVersions.getRemoteVersion(context, name, preferLatest);
	}

	@Override
	public final ModuleSelection selectModule(Context context, String name, ModuleVersionSource versionSource) {
		// Default selection, replaced by -1 only when the remote version is lower than the local
		// one.
		int i = 1;
		switch (mode) {
			case 1:
				// false is passed as preferLatest here, where the default branch passes true; a
				// remote version of 0 gives selection 0, and any other gives 1.
				int remoteVersion = versionSource.getRemoteVersion(context, name, false);
				ModuleSelection result = new ModuleSelection();
				result.remoteVersion = remoteVersion;
				result.selection = remoteVersion != 0 ? 1 : 0;
				return result;
			default:
				int localVersion = versionSource.getLocalVersion(context, name);
				remoteVersion = versionSource.getRemoteVersion(context, name, true);
				result = new ModuleSelection();
				result.localVersion = localVersion;
				result.remoteVersion = remoteVersion;
				// Neither version is available
				if (localVersion == 0 && remoteVersion == 0) {
					result.selection = 0;
					return result;
				}
				// For example, local 5 and remote 3 give -1; local 0 and remote 4, or both at 5,
				// give 1.
				if (remoteVersion < localVersion) {
					i = -1;
				}
				result.selection = i;
				return result;
		}
	}

	@Override
	public final void logEvent(Bundle bundle) {
		// 3 is Log.DEBUG, so the message appears only when that tag allows debug output.
		if (Log.isLoggable("FirebaseCrashlytics", 3)) {
			Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
		}
	}

}
