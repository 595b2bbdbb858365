/*
 * Binds the user-reaction feedback bottom sheet. It looks up twelve ids and stores twelve view
 * references plus the root. inflate() inflates the layout with no parent and passes the root to
 * bind(), which checks each id in order and throws on the first one absent. bind() looks up
 * R.id.btn_send twice and R.id.edit_text twice. As a result, button and btnSend are the same view,
 * and editText and etOther are the same view, so text or state set through one name is what the
 * other name returns.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * No factory builds this binding here. The nine views are stored unchecked, and etOther, tvCancel
 * and tvDesc share a type, so their order must match the layout.
 */
public final class BottomDialogUserReactionFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view found under btn_send, the same one stored in btnSend.
   */
  @NonNull
  public final AppCompatButton button;

  /**
   * Found under edit_text, the same id used for etOther, so the two fields hold one view.
   */
  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatEditText etOther;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatButton btnSend;

  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final RadioGroup rgQuestions;

  /**
   * Typed as a plain View, so it accepts whatever the layout puts under third_text_view. Text
   * methods need a cast.
   */
  @NonNull
  public final View thirdTextView;

  public BottomDialogUserReactionFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button, @NonNull AppCompatEditText editText,
      @NonNull FrameLayout frameLayout, @NonNull RadioGroup radioGroup,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatEditText etOther,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatButton btnSend,
      @NonNull AppCompatTextView firstTextView,
      @NonNull RadioGroup rgQuestions,
      @NonNull View thirdTextView) {
    this.rootView = rootView;
    this.button = button;
    this.editText = editText;
    this.frameLayout = frameLayout;
    this.radioGroup = radioGroup;
    this.imageView = imageView;
    this.etOther = etOther;
    this.tvCancel = tvCancel;
    this.tvDesc = tvDesc;
    this.btnSend = btnSend;
    this.firstTextView = firstTextView;
    this.rgQuestions = rgQuestions;
    this.thirdTextView = thirdTextView;
  }

  /**
   * The return type is narrowed to ConstraintLayout, so callers can use layout methods on the root
   * without a cast.
   */
  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogUserReactionFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater gives the root no layout params, and the dialog that hosts
    // it supplies them when attaching it.
    View root = inflater.inflate(R.layout.bottom_dialog_user_reaction_feedback, null, false);
    return bind(root);
  }

  @NonNull
  public static BottomDialogUserReactionFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Send is the sheet's one button: the code turns it on as `button` and listens on it as `btnSend`.
      id = R.id.btn_send;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // This is the first of the two edit_text lookups, and it is the one stored in editText.
      id = R.id.edit_text;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The "Others" field: the code counts its text as `etOther` and sends it as `editText`.
      id = R.id.edit_text;
      AppCompatEditText etOther = ViewBindings.findChildViewById(rootView, id);
      if (etOther == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Second lookup of btn_send. By this point the earlier lookup has already succeeded, so this
      // check cannot find the id absent on its own.
      id = R.id.btn_send;
      AppCompatButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.first_text_view;
      AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.rg_questions;
      RadioGroup rgQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rgQuestions == null) {
        break missingId;
      }

      // third_text_view is the last required id. When it is found, all twelve lookups have passed.
      id = R.id.third_text_view;
      View thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }
      // The argument order must match the constructor's parameter order. etOther, tvCancel and
      // tvDesc, and the two text views after them, are distinguished only by position.
      return new BottomDialogUserReactionFeedbackBinding((ConstraintLayout) rootView, button, editText, frameLayout, radioGroup, imageView, etOther, tvCancel, tvDesc, btnSend, firstTextView, rgQuestions, thirdTextView);
    }
    // `id` holds the lookup that failed, and getResourceName turns it into package:id/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
