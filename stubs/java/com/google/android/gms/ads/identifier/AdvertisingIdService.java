package com.google.android.gms.ads.identifier;

import android.os.Binder;
import android.os.Parcel;

/** Stand-in for the device's advertising-ID service: answers calls 1 (the ID), 2 and 6 (flags) with the values given. */
public class AdvertisingIdService extends Binder {

    private final String id;
    private final boolean flag2;
    private final boolean flag6;

    public AdvertisingIdService(String id, boolean flag2, boolean flag6) {
        this.id = id;
        this.flag2 = flag2;
        this.flag6 = flag6;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        reply.writeNoException();
        if (code == 1) {
            reply.writeString(id);
        } else {
            reply.writeInt((code == 2 ? flag2 : flag6) ? 1 : 0);
        }
        return true;
    }
}
