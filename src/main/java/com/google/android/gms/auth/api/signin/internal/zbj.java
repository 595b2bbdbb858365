package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

final class zbj extends zba {

  public final zbk a;

  public zbj(zbk method) {
    this.a = method;
  }

  @Override
  public final void I(Status status) throws RemoteException {
    this.a.e(status);
  }
}
