/*
 * A single shared instance per process, holding a Storage and the account cached from it.
 * Construction loads b from storage and then calls c on it.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class zbn {
  @Nullable
  public static zbn c;
  public final Storage a;

  @Nullable
  public GoogleSignInAccount b;

  public zbn(Context context) {
    this.a = Storage.a(context);
    this.b = this.a.b();
    this.a.c();
  }

  /**
   * Passes the application context, so the shared instance is built from it rather than from the
   * caller's context.
   */
  public static synchronized zbn a(@NonNull Context context) {
    return c(context.getApplicationContext());
  }

  public static synchronized zbn c(Context context) {
    zbn existing;
    existing = zbn.c;
    if (existing != null) {
      return existing;
    }
    zbn.c = new zbn(context);
    return zbn.c;
  }

  /**
   * Clears storage while holding its lock, then drops the cached account; on a throw the lock is
   * released before rethrowing.
   */
  public final synchronized void b() {
    Storage storage = this.a;
    storage.a.lock();
    try {
      storage.b.edit().clear().apply();
      storage.a.unlock();
      this.b = null;
    } catch (Throwable th) {
      storage.a.unlock();
      throw th;
    }
  }
}
