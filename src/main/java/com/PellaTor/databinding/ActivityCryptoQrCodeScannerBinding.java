package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Holds only references. Nothing here starts or stops ZXingScannerView's camera, so the owner has
 * to drive its lifecycle.
 */
public final class ActivityCryptoQrCodeScannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backImageView;

  @NonNull
  public final AppCompatImageView flashImageView;

  @NonNull
  public final ZXingScannerView scannerView;

  /**
   * Both image views share a type; back and flash must not be swapped.
   */
  public ActivityCryptoQrCodeScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backImageView, @NonNull AppCompatImageView flashImageView,
      @NonNull ZXingScannerView scannerView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.flashImageView = flashImageView;
    this.scannerView = scannerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
