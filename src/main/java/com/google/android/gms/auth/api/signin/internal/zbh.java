/*
 * Forwards only the O status hook to the zbi that created it, through its e method.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

final class zbh extends zba {

  public final zbi a;

  public zbh(zbi method) {
    this.a = method;
  }

  @Override
  public final void O(Status status) throws RemoteException {
    this.a.e(status);
  }
}
