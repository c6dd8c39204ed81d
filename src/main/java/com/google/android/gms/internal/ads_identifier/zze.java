package com.google.android.gms.internal.ads_identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface zze extends IInterface {

    String getId() throws RemoteException;

    boolean I() throws RemoteException;

    boolean f(boolean enabled) throws RemoteException;
}
