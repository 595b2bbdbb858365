/*
 * Links the KYC photo layout to typed fields. inflate creates the view tree and hands it to bind,
 * which finds each required child in a fixed order and wraps the header include in its own
 * binding. It then either returns a filled binding or throws, naming the first view it could not
 * find.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * The views of the KYC photo step (KycPictureFragment): the step header, the KTP and passport
 * headings, the nationality switch, the security note and the photo button.
 */
public final class FragmentKycPictureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HeaderLayoutWithProgressBarAndCenterHeadingBinding headerLayout;

  @NonNull
  public final AppCompatTextView headingTv;

  @NonNull
  public final AppCompatTextView passportHeadingTv;

  @NonNull
  public final AppCompatTextView nationalitySwitchTv;

  @NonNull
  public final AppCompatTextView secureTv;

  @NonNull
  public final AppCompatButton takePhotoBtn;

  public FragmentKycPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderLayoutWithProgressBarAndCenterHeadingBinding headerLayout,
      @NonNull AppCompatTextView headingTv, @NonNull AppCompatTextView passportHeadingTv,
      @NonNull AppCompatTextView nationalitySwitchTv, @NonNull AppCompatTextView secureTv,
      @NonNull AppCompatButton takePhotoBtn) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.headingTv = headingTv;
    this.passportHeadingTv = passportHeadingTv;
    this.nationalitySwitchTv = nationalitySwitchTv;
    this.secureTv = secureTv;
    this.takePhotoBtn = takePhotoBtn;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static FragmentKycPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root instead of
    // parent, while parent still supplies the root's LayoutParams; attaching is done by hand
    // afterwards, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_kyc_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKycPictureBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: every failed lookup breaks out of it to the throw below, and the return at
    // its end is the only way past that throw; id always holds the id last tried, so after a break
    // it names the missing view.
    missingId: {
      id = R.id.header_layout;
      // findChildViewById searches the subtrees of rootView's children, not rootView itself, and
      // returns null when none of them holds the id.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      // Checking for null before the nested bind means a missing include is reported under
      // header_layout's own id.
      if (headerLayout == null) {
        break missingId;
      }
      HeaderLayoutWithProgressBarAndCenterHeadingBinding binding_headerLayout = HeaderLayoutWithProgressBarAndCenterHeadingBinding.bind(headerLayout);

      id = R.id.heading_tv;
      AppCompatTextView headingTv = ViewBindings.findChildViewById(rootView, id);
      if (headingTv == null) {
        break missingId;
      }

      id = R.id.passport_heading_tv;
      AppCompatTextView passportHeadingTv = ViewBindings.findChildViewById(rootView, id);
      if (passportHeadingTv == null) {
        break missingId;
      }

      id = R.id.nationality_switch_tv;
      AppCompatTextView nationalitySwitchTv = ViewBindings.findChildViewById(rootView, id);
      if (nationalitySwitchTv == null) {
        break missingId;
      }

      id = R.id.secure_tv;
      AppCompatTextView secureTv = ViewBindings.findChildViewById(rootView, id);
      if (secureTv == null) {
        break missingId;
      }

      id = R.id.take_photo_btn;
      AppCompatButton takePhotoBtn = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoBtn == null) {
        break missingId;
      }
      return new FragmentKycPictureBinding((ConstraintLayout) rootView, binding_headerLayout, headingTv, passportHeadingTv, nationalitySwitchTv, secureTv, takePhotoBtn);
    }
    // For example, if secure_tv is absent, the four lookups before it succeed, id is
    // R.id.secure_tv, and the message ends with that id's full resource name; this String shares
    // its name with the block label, which Java keeps in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
