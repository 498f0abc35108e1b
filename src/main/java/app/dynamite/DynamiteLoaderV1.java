/*
 * Client proxy for the IDynamiteLoader binder interface. Each method takes a request parcel and
 * writes its arguments in a fixed order. It sends the parcel with its own transaction code through
 * transact and turns what comes back into a RemoteHandle with HandleConverters. The argument order
 * and the codes 2, 4, 7 and 8 form the wire contract with the remote side, so changing either
 * breaks the call.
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

public final class DynamiteLoaderV1 extends BaseBinderProxy {

	public DynamiteLoaderV1(IBinder binder) {
		// The descriptor string names the remote interface this proxy speaks to.
		super(binder, "com.google.android.gms.dynamite.IDynamiteLoader", 2);
	}

	public final RemoteHandle loadModule(HandleWrapper context, String name, int version) throws RemoteException {
		Parcel parcel = obtainRequest();
		ParcelWriter.writeInterface(parcel, context);
		parcel.writeString(name);
		parcel.writeInt(version);
		return HandleConverters.asHandle(transact(parcel, 2));
	}

	public final RemoteHandle loadModuleAtVersion(HandleWrapper context, String name, boolean enabled, long version) throws RemoteException {
		Parcel parcel = obtainRequest();
		ParcelWriter.writeInterface(parcel, context);
		parcel.writeString(name);
		// The boolean goes over the wire as int 1 or 0.
		parcel.writeInt(enabled ? 1 : 0);
		parcel.writeLong(version);
		return HandleConverters.asHandle(transact(parcel, 7));
	}

	public final RemoteHandle loadModuleWithFallback(HandleWrapper context, String name, int version, HandleWrapper fallbackContext) throws RemoteException {
		Parcel parcel = obtainRequest();
		ParcelWriter.writeInterface(parcel, context);
		parcel.writeString(name);
		parcel.writeInt(version);
		ParcelWriter.writeInterface(parcel, fallbackContext);
		return HandleConverters.asHandle(transact(parcel, 8));
	}

	public final RemoteHandle queryModuleVersion(HandleWrapper context, String name, int version) throws RemoteException {
		Parcel parcel = obtainRequest();
		ParcelWriter.writeInterface(parcel, context);
		parcel.writeString(name);
		parcel.writeInt(version);
		return HandleConverters.asHandle(transact(parcel, 4));
	}

}
