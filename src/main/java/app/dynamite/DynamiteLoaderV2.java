/*
 * Proxy for the IDynamiteLoaderV2 binder interface, built the same way as the first loader proxy.
 */
package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.BaseBinderProxy;

import f.HandleConverters;

import n4.HandleWrapper;
import n4.RemoteHandle;

import t4.ParcelWriter;

public final class DynamiteLoaderV2 extends BaseBinderProxy {

	public DynamiteLoaderV2(IBinder binder) {
		super(binder, "com.google.android.gms.dynamite.IDynamiteLoaderV2", 2);
	}

	/**
	 * Writes the same arguments as loadModuleWithFallback; the two calls differ only in
	 * transaction code, 2 here against 3 there, and the remote side picks its operation by that
	 * code.
	 */
	public final RemoteHandle loadModule(HandleWrapper context, String name, int version, HandleWrapper fallbackContext) throws RemoteException {
		Parcel parcel = obtainRequest();
		ParcelWriter.writeInterface(parcel, context);
		parcel.writeString(name);
		parcel.writeInt(version);
		ParcelWriter.writeInterface(parcel, fallbackContext);
		// A RemoteException from the binder call propagates to the caller.
		return HandleConverters.asHandle(transact(parcel, 2));
	}

	public final RemoteHandle loadModuleWithFallback(HandleWrapper context, String name, int version, HandleWrapper fallbackContext) throws RemoteException {
		Parcel parcel = obtainRequest();
		ParcelWriter.writeInterface(parcel, context);
		parcel.writeString(name);
		parcel.writeInt(version);
		ParcelWriter.writeInterface(parcel, fallbackContext);
		return HandleConverters.asHandle(transact(parcel, 3));
	}

}
