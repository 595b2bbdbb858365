/*
 * Binds the item_technical_indicators_time_frame layout. inflate creates the tree detached,
 * optionally adds it to parent, and passes it to bind, which requires iv_time_frame and
 * tv_time_frame and throws with the name of the first one absent.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemTechnicalIndicatorsTimeFrameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the iv_time_frame element may be any view class without breaking the
   * lookup; only View methods are reachable through this field.
   */
  @NonNull
  public final View ivTimeFrame;

  @NonNull
  public final AppCompatTextView tvTimeFrame;

  public ItemTechnicalIndicatorsTimeFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull View ivTimeFrame, @NonNull AppCompatTextView tvTimeFrame) {
    this.rootView = rootView;
    this.ivTimeFrame = ivTimeFrame;
    this.tvTimeFrame = tvTimeFrame;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTechnicalIndicatorsTimeFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_technical_indicators_time_frame, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, and the root is already attached if
      // bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTechnicalIndicatorsTimeFrameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_time_frame;
      View ivTimeFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeFrame == null) {
        break missingId;
      }

      id = R.id.tv_time_frame;
      AppCompatTextView tvTimeFrame = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFrame == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new ItemTechnicalIndicatorsTimeFrameBinding((ConstraintLayout) rootView, ivTimeFrame, tvTimeFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
