/*
 * A GmsClient for the sign-in service, which passes 91 to its superclass and turns the optional
 * options into the options kept in B. zbi and zbk read B and write it to the service. p turns a
 * binder into a zbs, and w returns the same descriptor string that p queries.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.util.Base64;

import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.internal.auth_api.zbbb;

import java.util.Arrays;
import java.util.Set;

public final class zbe extends GmsClient {

  public final GoogleSignInOptions B;

  public zbe(Context context, Looper looper, ClientSettings clientSettings, @Nullable GoogleSignInOptions googleSignInOptions, GoogleApiClient.ConnectionCallbacks connectedListener, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
    super(context, looper, 91, clientSettings, connectedListener, connectionFailedListener);
    GoogleSignInOptions.Builder builder = googleSignInOptions != null ? new GoogleSignInOptions.Builder(googleSignInOptions) : new GoogleSignInOptions.Builder();

    // Sixteen bytes filled by zbbb.a are Base64-encoded into builder.i, so each client gets its
    // own value before B is built.
    byte[] bytes = new byte[16];
    zbbb.a.nextBytes(bytes);
    builder.i = Base64.encodeToString(bytes, 11);
    // Each scope from clientSettings.c is added to builder.a before builder.a() builds B.
    if (!clientSettings.c.isEmpty()) {
      for (Scope scope : (Set<Scope>) clientSettings.c) {
        Scope[] scopes = new Scope[0];
        builder.a.add(scope);
        builder.a.addAll(Arrays.asList(scopes));
      }
    }
    this.B = builder.a();
  }

  @Override
  public final int k() {
    return 12451000;
  }

  @Override
  public final IInterface p(IBinder iBinder) {
    zbs service;
    // A null binder gives null. A same-process zbs is returned as is, and any other binder is
    // wrapped in a new zbs.
    if (iBinder == null) {
      service = null;
    } else {
      IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.signin.internal.ISignInService");
      if (localInterface instanceof zbs) {
        service = (zbs) localInterface;
      } else {
        service = new zbs(iBinder);
      }
    }
    return service;
  }

  @Override
  public final String w() {
    return "com.google.android.gms.auth.api.signin.internal.ISignInService";
  }

  @Override
  public final String x() {
    return "com.google.android.gms.auth.api.signin.service.START";
  }
}
