package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class zzg extends zza implements zze {

    zzg(IBinder iBinder){
        super(iBinder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final boolean I() throws RemoteException {
        Parcel parcel =  a(6, a());
        boolean result = zzc.a(parcel);
        parcel.recycle();
        return result;
    }

    @Override
    public final boolean f(boolean enabled) throws RemoteException {
        Parcel data = a();
        zzc.a(data, true);
        Parcel reply = a(2, data);
        boolean result = zzc.a(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel reply = a(1, a());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }
}
