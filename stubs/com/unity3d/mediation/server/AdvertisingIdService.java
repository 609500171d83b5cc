// Stand-in for Google Play services' advertising-id service (a host program that can't be had here):
// a binder answering transaction 1 with its advertising id and transaction 2 with the
// limit-ad-tracking flag. Tests bind it the way Robolectric binds services
// (ShadowApplication.setComponentNameAndServiceForBindServiceForIntent).
package com.unity3d.mediation.server;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.UUID;

public final class AdvertisingIdService extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

    /**
     * Random per instance; the real id stays until the user resets it.
     */
    public final String advertisingId = UUID.randomUUID().toString();
    public volatile boolean limitAdTracking;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            data.enforceInterface(DESCRIPTOR);
            reply.writeNoException();
            reply.writeString(advertisingId);
            return true;
        }
        if (code == 2) {
            data.enforceInterface(DESCRIPTOR);
            data.readInt();
            reply.writeNoException();
            reply.writeInt(limitAdTracking ? 1 : 0);
            return true;
        }
        return super.onTransact(code, data, reply, flags);
    }
}
