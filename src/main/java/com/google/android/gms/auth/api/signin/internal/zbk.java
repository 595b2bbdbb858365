package com.google.android.gms.auth.api.signin.internal;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.zabv;

final class zbk extends zbl {

  public zbk(zabv zabv) {
    super(zabv);
  }

  @Override
  public final Result b(Status status) {
    return status;
  }

  @Override
  public final void i(Api.Client client) throws RemoteException {
    zbe signInClient = (zbe) client;
    com.google.android.gms.internal.auth_api.zba service = (zbs) signInClient.v();
    IInterface callback = new zbj(this);
    Parcel data = Parcel.obtain();
    // The interface token, then the callback binder, then a 0 or 1 presence flag followed by the
    // options; the service reads them in this order.
    data.writeInterfaceToken(service.b);
    int ignored = com.google.android.gms.internal.auth_api.zbc.a;
    data.writeStrongBinder(callback.asBinder());
    Parcelable parcelable = signInClient.B;
    if (parcelable == null) {
      data.writeInt(0);
    } else {
      data.writeInt(1);
      parcelable.writeToParcel(data, 0);
    }
    Parcel reply = Parcel.obtain();
    // readException rethrows what the remote side reported, and finally recycles both parcels even
    // when transact throws.
    try {
      service.a.transact(103, data, reply, 0);
      reply.readException();
    } finally {
      data.recycle();
      reply.recycle();
    }
  }
}
