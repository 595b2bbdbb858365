package com.PellaTor.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomBannerLayout;

/**
 * A ScrollView root holding two buttons, a nested banner binding and a custom banner. The nested
 * binding has its own bind, but this class has none and takes it ready-made.
 */
public final class LayoutCryptoTabEmptyStateBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final LayoutCryptoCuanBinding cuanBanner;

  @NonNull
  public final CustomBannerLayout bannerLayout;

  public LayoutCryptoTabEmptyStateBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton primaryButton, @NonNull AppCompatButton secondaryButton,
      @NonNull LayoutCryptoCuanBinding cuanBanner, @NonNull CustomBannerLayout bannerLayout) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.cuanBanner = cuanBanner;
    this.bannerLayout = bannerLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
