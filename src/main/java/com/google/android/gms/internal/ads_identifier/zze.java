package com.google.android.gms.internal.ads_identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface zze extends IInterface {

    String getId() throws RemoteException;

    boolean zzc() throws RemoteException;

    boolean zzb(boolean enabled) throws RemoteException;
}
