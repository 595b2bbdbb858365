package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/**
 * Both callbacks throw by default. A subclass overrides only the one it expects, so a call to the
 * other fails at once.
 */
public class zba extends zbq {
    @Override
    public void I(Status status) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void O(Status status) throws RemoteException {
        throw new UnsupportedOperationException();
    }
}
