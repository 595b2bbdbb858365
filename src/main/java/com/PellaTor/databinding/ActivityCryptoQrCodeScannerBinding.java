/*
 * Binds the QR scanner screen, which has a ConstraintLayout root, back and flash image views and a
 * ZXingScannerView. Both inflate overloads end in bind, which checks the three IDs in order and
 * throws a NullPointerException naming the first one absent.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class ActivityCryptoQrCodeScannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backImageView;

  @NonNull
  public final AppCompatImageView flashImageView;

  /**
   * This binding only holds the scanner view; nothing here starts or stops the camera.
   */
  @NonNull
  public final ZXingScannerView scannerView;

  /**
   * backImageView and flashImageView share a type, so swapping them in a call still compiles.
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

  @NonNull
  public static ActivityCryptoQrCodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCryptoQrCodeScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so only addView below attaches the root. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_crypto_qr_code_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCryptoQrCodeScannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_image_view;
      AppCompatImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.flash_image_view;
      AppCompatImageView flashImageView = ViewBindings.findChildViewById(rootView, id);
      if (flashImageView == null) {
        break missingId;
      }

      id = R.id.scanner_view;
      ZXingScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }
      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ActivityCryptoQrCodeScannerBinding((ConstraintLayout) rootView, backImageView, flashImageView, scannerView);
    }
    // This is reached only through break. For example, if flash_image_view is absent,
    // back_image_view has passed, and the message names flash_image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
