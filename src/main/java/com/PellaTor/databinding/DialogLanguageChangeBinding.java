/*
 * Holds typed references to the views of the dialog_language_change layout. inflate creates the
 * hierarchy and hands its root to bind. bind looks up the header, the title text and the
 * ViewPager2 by ID and builds the instance, or throws naming the first ID it cannot find. The
 * header is kept as a HeaderLayoutWithBackButtonBinding rather than as a raw View, so its children
 * are reached through that object.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class DialogLanguageChangeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HeaderLayoutWithBackButtonBinding headerLayout;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ViewPager2 vpLanguage;

  public DialogLanguageChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderLayoutWithBackButtonBinding headerLayout, @NonNull AppCompatTextView tvTitle,
      @NonNull ViewPager2 vpLanguage) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.tvTitle = tvTitle;
    this.vpLanguage = vpLanguage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it only supplies LayoutParams for the root.
    // Attaching is done by the explicit addView below, and attachToParent true with a null parent
    // fails there with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_language_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageChangeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // missing. The code after the block turns that ID into the exception message.
    missingId: {
      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      HeaderLayoutWithBackButtonBinding binding_headerLayout = HeaderLayoutWithBackButtonBinding.bind(headerLayout);

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_language;
      ViewPager2 vpLanguage = ViewBindings.findChildViewById(rootView, id);
      if (vpLanguage == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout only after all three lookups succeed, so a root of
      // another type throws ClassCastException instead of the missing-view error.
      return new DialogLanguageChangeBinding((ConstraintLayout) rootView, binding_headerLayout, tvTitle, vpLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
