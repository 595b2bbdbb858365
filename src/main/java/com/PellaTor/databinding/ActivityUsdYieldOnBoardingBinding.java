/*
 * Inflates the activity_usd_yield_on_boarding layout and checks that its fragment container and
 * its included progress bar frame exist. It then returns a binding that exposes only the root
 * ConstraintLayout.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ActivityUsdYieldOnBoardingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public ActivityUsdYieldOnBoardingBinding(@NonNull ConstraintLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityUsdYieldOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no separate bind method: the presence checks run here on the newly inflated,
    // unattached tree.
    View root = inflater.inflate(R.layout.activity_usd_yield_on_boarding, null, false);
    int id;
    missingId: {
      // Both children are required even though the binding holds only the root. If
      // container_usd_yield_on_boarding is missing, its name is the one reported.
      id = R.id.container_usd_yield_on_boarding;
      FragmentContainerView containerUsdYieldOnBoarding = ViewBindings.findChildViewById(root, id);
      if (containerUsdYieldOnBoarding == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(root, id);
      if (include == null) {
        break missingId;
      }
      ProgressBarFrameBinding.bind(include);

      return new ActivityUsdYieldOnBoardingBinding((ConstraintLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
