/*
 * Inflates or binds the portfolio banner layout and exposes its image, description text and
 * dismiss text as final fields. The inflate overloads build the view tree from
 * layout_portfolio_banner, optionally add it to a parent, and then pass the root to bind. bind
 * finds each child by id and throws, naming the first one that is missing.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.PellaTor.R;

public final class LayoutPortfolioBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvDismiss;

  public LayoutPortfolioBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBanner,
      @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvDismiss) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.tvDescription = tvDescription;
    this.tvDismiss = tvDismiss;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPortfolioBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() into a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPortfolioBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the new root rather than the parent, and
    // bind below receives the right view. A parent, if given, only supplies layout params. Passing
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.layout_portfolio_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment. A missing child id therefore throws even though the root may
    // already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static LayoutPortfolioBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_banner;
      AppCompatImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_dismiss;
      AppCompatTextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      return new LayoutPortfolioBannerBinding((ConstraintLayout) rootView, ivBanner, tvDescription, tvDismiss);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
