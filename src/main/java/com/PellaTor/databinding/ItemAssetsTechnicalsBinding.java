/*
 * Binds R.layout.item_assets_technicals: a button, an image, two text views and a plain view
 * beneath a ConstraintLayout root. inflate inflates the layout, optionally attaches it and then
 * passes the root to bind, which can also wrap a view inflated elsewhere. bind resolves five ids
 * in order and throws a NullPointerException naming the first one missing.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * tvBearishMoving and tvNeutralMoving share a type, so their order in the constructor matters.
 */
public final class ItemAssetsTechnicalsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnShare;

  @NonNull
  public final AppCompatImageView ivIndicatorsInfo;

  @NonNull
  public final AppCompatTextView tvBearishMoving;

  @NonNull
  public final AppCompatTextView tvNeutralMoving;

  @NonNull
  public final View viewDiv;

  public ItemAssetsTechnicalsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnShare, @NonNull AppCompatImageView ivIndicatorsInfo,
      @NonNull AppCompatTextView tvBearishMoving, @NonNull AppCompatTextView tvNeutralMoving, @NonNull View viewDiv) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.ivIndicatorsInfo = ivIndicatorsInfo;
    this.tvBearishMoving = tvBearishMoving;
    this.tvNeutralMoving = tvNeutralMoving;
    this.viewDiv = viewDiv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetsTechnicalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout params of the parent's type; attaching
    // happens on the next line when requested, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_assets_technicals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing id throws after the root has already
    // joined the parent.
    return bind(root);
  }

  @NonNull
  public static ItemAssetsTechnicalsBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so that the throw after the block can name the missing
    // view.
    int id;
    missingId: {
      id = R.id.btn_share;
      AppCompatButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.iv_indicators_info;
      AppCompatImageView ivIndicatorsInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorsInfo == null) {
        break missingId;
      }

      id = R.id.tv_bearish_moving;
      AppCompatTextView tvBearishMoving = ViewBindings.findChildViewById(rootView, id);
      if (tvBearishMoving == null) {
        break missingId;
      }

      id = R.id.tv_neutral_moving;
      AppCompatTextView tvNeutralMoving = ViewBindings.findChildViewById(rootView, id);
      if (tvNeutralMoving == null) {
        break missingId;
      }

      id = R.id.view_div;
      View viewDiv = ViewBindings.findChildViewById(rootView, id);
      if (viewDiv == null) {
        break missingId;
      }

      // tvBearishMoving must come before tvNeutralMoving to match the constructor. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemAssetsTechnicalsBinding((ConstraintLayout) rootView, btnShare, ivIndicatorsInfo, tvBearishMoving, tvNeutralMoving, viewDiv);
    }
    // For example, a missing btn_share yields "Missing required view with ID:
    // <package>:id/btn_share".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
