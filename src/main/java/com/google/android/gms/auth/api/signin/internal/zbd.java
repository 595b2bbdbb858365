package com.google.android.gms.auth.api.signin.internal;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.logging.Logger;

public final class zbd {
  /**
   * Builds a {@link GoogleSignInResult} from the status and account stored in the intent.
   * A null intent or a missing account gives a result without an account.
   */
  @Nullable
  public final GoogleSignInResult a(Intent intent){
    Logger logger = zbm.a;
    if (intent == null) {
      return new GoogleSignInResult(null, Status.v);
    }

    Status status = intent.getParcelableExtra("googleSignInStatus");
    GoogleSignInAccount account = intent.getParcelableExtra("googleSignInAccount");
    // A stored account wins over any stored status.
    if (account != null) {
      return new GoogleSignInResult(account, Status.t);
    }

    // A missing status falls back to the same status used for a null intent.
    if (status == null) {
      status = Status.v;
    }

    return new GoogleSignInResult(null, status);
  }
}
