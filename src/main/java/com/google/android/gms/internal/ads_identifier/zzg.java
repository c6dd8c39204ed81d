package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class zzg extends zza implements zze {

    zzg(IBinder iBinder){
        super(iBinder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final boolean zzc() throws RemoteException {
        Parcel parcel = transactAndReadException(6, obtainAndWriteInterfaceToken());
        boolean result = zzc.zza(parcel);
        parcel.recycle();
        return result;
    }

    @Override
    public final boolean zzb(boolean enabled) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        zzc.zza(data, true);
        Parcel reply = transactAndReadException(2, data);
        boolean result = zzc.zza(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel reply = transactAndReadException(1, obtainAndWriteInterfaceToken());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }
}
