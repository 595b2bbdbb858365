/*
 * Binds a full-screen announcement dialog with a LinearLayout root. It holds a nested back-button
 * header, a logo, title and description texts, a plain view, an action title, a container of
 * action steps and a button. Callers get instances only through inflate or bind, since the
 * constructor and root field are private. bind resolves the eight children in order, wraps the
 * header in its own binding, and throws naming the first absent id.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.PellaTor.R;

public final class DialogCryptoFullScreenAnnouncementBinding implements ViewBinding {
  /**
   * rootView is private, so getRoot is the only way to reach the root from outside.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderLayoutWithBackButtonWithOutTextBinding header;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final View view;

  @NonNull
  public final AppCompatTextView tvActionTitle;

  @NonNull
  public final LinearLayoutCompat llActionSteps;

  @NonNull
  public final AppCompatButton btnUnderstood;

  /**
   * Private, so the only way to a holder is bind, which calls this only after every child has been
   * found.
   */
  private DialogCryptoFullScreenAnnouncementBinding(@NonNull LinearLayout rootView, @NonNull HeaderLayoutWithBackButtonWithOutTextBinding header, @NonNull AppCompatImageView ivLogo, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvDesc, @NonNull View view, @NonNull AppCompatTextView tvActionTitle, @NonNull LinearLayoutCompat llActionSteps, @NonNull AppCompatButton btnUnderstood) {
    this.rootView = rootView;
    this.header = header;
    this.ivLogo = ivLogo;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
    this.view = view;
    this.tvActionTitle = tvActionTitle;
    this.llActionSteps = llActionSteps;
    this.btnUnderstood = btnUnderstood;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCryptoFullScreenAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and false, so the tree is inflated with no parent
    // layout parameters and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCryptoFullScreenAnnouncementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_crypto_full_screen_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCryptoFullScreenAnnouncementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      // Held as a plain View only until the nested binding wraps it; the holder stores the
      // wrapper.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // HeaderLayoutWithBackButtonWithOutTextBinding.bind checks the header's own children, so it
      // can throw before iv_logo is looked at.
      HeaderLayoutWithBackButtonWithOutTextBinding header = HeaderLayoutWithBackButtonWithOutTextBinding.bind(headerView);

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.tv_action_title;
      AppCompatTextView tvActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitle == null) {
        break missingId;
      }

      id = R.id.ll_action_steps;
      // LinearLayoutCompat is an AppCompat class separate from the root's LinearLayout, so the
      // view with this id must be a LinearLayoutCompat.
      LinearLayoutCompat llActionSteps = ViewBindings.findChildViewById(rootView, id);
      if (llActionSteps == null) {
        break missingId;
      }

      id = R.id.btn_understood;
      AppCompatButton btnUnderstood = ViewBindings.findChildViewById(rootView, id);
      if (btnUnderstood == null) {
        break missingId;
      }

      // The cast requires the dialog's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogCryptoFullScreenAnnouncementBinding((LinearLayout) rootView, header, ivLogo, tvTitle, tvDesc, view, tvActionTitle, llActionSteps, btnUnderstood);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
