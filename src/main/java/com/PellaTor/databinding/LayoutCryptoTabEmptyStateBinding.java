package com.PellaTor.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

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

  @NonNull
  public static LayoutCryptoTabEmptyStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.primary_button;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.cuan_banner;
      View cuanBanner = ViewBindings.findChildViewById(rootView, id);
      if (cuanBanner == null) {
        break missingId;
      }
      LayoutCryptoCuanBinding cuanBannerBinding = LayoutCryptoCuanBinding.bind(cuanBanner);

      id = R.id.banner_layout;
      CustomBannerLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      return new LayoutCryptoTabEmptyStateBinding((ScrollView) rootView, primaryButton, secondaryButton, cuanBannerBinding, bannerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
