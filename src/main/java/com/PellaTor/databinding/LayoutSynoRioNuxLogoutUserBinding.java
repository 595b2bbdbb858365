/*
 * Binds the logged-out onboarding layout, which needs only the get_started_btn button beneath a
 * ConstraintLayout root; if the button is missing, bind throws a NullPointerException naming that
 * ID.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class LayoutSynoRioNuxLogoutUserBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final AppCompatButton getStartedBtn;

	/**
	 * Parameters come button first and root second, the reverse of the field order, and bind
	 * passes them the same way.
	 */
	public LayoutSynoRioNuxLogoutUserBinding(
			@NonNull AppCompatButton getStartedBtn,
			@NonNull ConstraintLayout rootView
	) {
		this.rootView = rootView;
		this.getStartedBtn = getStartedBtn;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}

  @NonNull
  public static LayoutSynoRioNuxLogoutUserBinding bind(@NonNull View rootView) {
    int id;
    // With a single check, the ID reported after a break can only be R.id.get_started_btn.
    missingId: {
      id = R.id.get_started_btn;
      AppCompatButton getStartedBtn = ViewBindings.findChildViewById(rootView, id);
      if (getStartedBtn == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise ClassCastException is thrown.
      return new LayoutSynoRioNuxLogoutUserBinding(getStartedBtn, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
