/*
 * Wraps an already inflated view. There is no inflate method, so the caller inflates the layout
 * and passes its root to bind. bind looks up a header include, two ViewStubs, two text views and a
 * button by ID, and wraps the header in its own binding. It builds the binding with the root cast
 * to ConstraintLayout, or fails with a NullPointerException naming the first missing ID.
 */
package com.PellaTor.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class FragmentInvestorsProfileResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HeaderLayoutWithProgressBarAndCenterHeadingBinding header;

  /**
   * A ViewStub is replaced in the hierarchy by the layout it inflates. This final field keeps
   * pointing at the stub, so the inflated content is reached through the view that
   * ViewStub.inflate returns.
   */
  @NonNull
  public final ViewStub resultStub;

  @NonNull
  public final AppCompatTextView repeatQuestionTv;

  @NonNull
  public final AppCompatTextView riskTitleTv;

  @NonNull
  public final AppCompatButton saveAndContinue;

  /**
   * A second stub with the same behaviour as resultStub, found by layout_stub.
   */
  @NonNull
  public final ViewStub layoutStub;

  /**
   * repeatQuestionTv and riskTitleTv share a type and are passed by position, so their order must be
   * kept.
   */
  public FragmentInvestorsProfileResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderLayoutWithProgressBarAndCenterHeadingBinding header,
      @NonNull ViewStub resultStub, @NonNull AppCompatTextView repeatQuestionTv,
      @NonNull AppCompatTextView riskTitleTv, @NonNull AppCompatButton saveAndContinue,
      @NonNull ViewStub layoutStub) {
    // The stubs are stored as found. Nothing here inflates them, so their target layouts stay
    // uninflated until a caller does so.
    this.rootView = rootView;
    this.header = header;
    this.resultStub = resultStub;
    this.repeatQuestionTv = repeatQuestionTv;
    this.riskTitleTv = riskTitleTv;
    this.saveAndContinue = saveAndContinue;
    this.layoutStub = layoutStub;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * With no inflate method, the root passed in must already be the inflated layout. It is cast to
   * ConstraintLayout only after all six lookups succeed.
   */
  @NonNull
  public static FragmentInvestorsProfileResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is wrapped right after it is found, before the stubs are looked up.
      HeaderLayoutWithProgressBarAndCenterHeadingBinding binding_header = HeaderLayoutWithProgressBarAndCenterHeadingBinding.bind(header);

      id = R.id.result_stub;
      ViewStub resultStub = ViewBindings.findChildViewById(rootView, id);
      if (resultStub == null) {
        break missingId;
      }

      id = R.id.repeat_question_tv;
      AppCompatTextView repeatQuestionTv = ViewBindings.findChildViewById(rootView, id);
      if (repeatQuestionTv == null) {
        break missingId;
      }

      id = R.id.risk_title_tv;
      AppCompatTextView riskTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (riskTitleTv == null) {
        break missingId;
      }

      id = R.id.save_and_continue;
      AppCompatButton saveAndContinue = ViewBindings.findChildViewById(rootView, id);
      if (saveAndContinue == null) {
        break missingId;
      }

      id = R.id.layout_stub;
      ViewStub layoutStub = ViewBindings.findChildViewById(rootView, id);
      if (layoutStub == null) {
        break missingId;
      }
      // Argument order matches the constructor. repeatQuestionTv comes before riskTitleTv,
      // mirroring the lookup order above.
      return new FragmentInvestorsProfileResultBinding((ConstraintLayout) rootView, binding_header, resultStub, repeatQuestionTv, riskTitleTv, saveAndContinue, layoutStub);
    }
    // The message names the first missing ID in the order header, result_stub, repeat_question_tv,
    // risk_title_tv, save_and_continue, layout_stub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
