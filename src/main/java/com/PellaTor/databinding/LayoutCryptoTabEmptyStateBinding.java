/*
 * Creates or attaches the crypto tab's empty-state screen: two buttons, a nested
 * LayoutCryptoCuanBinding and a CustomBannerLayout, under a ScrollView root. The one-argument
 * inflate calls the three-argument one with no parent. That inflates
 * layout_crypto_tab_empty_state, adds it to the parent only on request, and passes the new root to
 * bind. bind checks four IDs in order and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomBannerLayout;

import com.PellaTor.R;

/**
 * The crypto wallet tab with no crypto: explore and receive buttons and the cuan banner in its two
 * forms.
 */
public final class LayoutCryptoTabEmptyStateBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnExplore;

  @NonNull
  public final AppCompatButton btnReceive;

  /**
   * A nested binding built from the empty_crypto_cuan_layout view, so the banner's images and
   * texts are reached through its fields.
   */
  @NonNull
  public final LayoutCryptoCuanBinding emptyCryptoCuanLayout;

  /**
   * Found under empty_crypto_cuan_layout_active and held as the view itself, unlike the nested
   * binding above.
   */
  @NonNull
  public final CustomBannerLayout emptyCryptoCuanLayoutActive;

  public LayoutCryptoTabEmptyStateBinding(@NonNull ScrollView rootView, @NonNull AppCompatButton btnExplore, @NonNull AppCompatButton btnReceive, @NonNull LayoutCryptoCuanBinding emptyCryptoCuanLayout, @NonNull CustomBannerLayout emptyCryptoCuanLayoutActive) {
    this.rootView = rootView;
    this.btnExplore = btnExplore;
    this.btnReceive = btnReceive;
    this.emptyCryptoCuanLayout = emptyCryptoCuanLayout;
    this.emptyCryptoCuanLayoutActive = emptyCryptoCuanLayoutActive;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCryptoTabEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCryptoTabEmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater always receives false, so it returns the inflated layout's own root rather than
    // the parent, and bind searches that root. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_crypto_tab_empty_state, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCryptoTabEmptyStateBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If both buttons are found but empty_crypto_cuan_layout is
    // not, the message names empty_crypto_cuan_layout and the active-banner lookup never runs.
    missingId: {
      id = R.id.btn_explore;
      AppCompatButton btnExplore = ViewBindings.findChildViewById(rootView, id);
      if (btnExplore == null) {
        break missingId;
      }

      id = R.id.btn_receive;
      AppCompatButton btnReceive = ViewBindings.findChildViewById(rootView, id);
      if (btnReceive == null) {
        break missingId;
      }

      id = R.id.empty_crypto_cuan_layout;
      View emptyCryptoCuanLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (emptyCryptoCuanLayoutView == null) {
        break missingId;
      }
      // The nested bind runs before empty_crypto_cuan_layout_active is checked, so the cuan
      // layout's children are resolved first.
      LayoutCryptoCuanBinding emptyCryptoCuanLayout = LayoutCryptoCuanBinding.bind(emptyCryptoCuanLayoutView);

      id = R.id.empty_crypto_cuan_layout_active;
      CustomBannerLayout emptyCryptoCuanLayoutActive = ViewBindings.findChildViewById(rootView, id);
      if (emptyCryptoCuanLayoutActive == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException after all four
      // lookups have passed.
      return new LayoutCryptoTabEmptyStateBinding((ScrollView) rootView, btnExplore, btnReceive, emptyCryptoCuanLayout, emptyCryptoCuanLayoutActive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
