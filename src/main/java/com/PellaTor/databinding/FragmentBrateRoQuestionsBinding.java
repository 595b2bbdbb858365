/*
 * Binds the fragment_brate_ro_questions layout to typed fields. inflate builds the view tree and
 * passes its root to bind, which finds each of the 22 required child views by id and then calls
 * the private constructor with them. The set is nine AppCompatAutoCompleteTextViews, nine
 * AppCompatTextViews, an edit text, a heading, a submit button and a nested header binding. The
 * first child that cannot be found stops binding with a NullPointerException naming its resource,
 * so any returned instance has every field set. The root must be a ConstraintLayout, since bind
 * casts it to that class.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

/**
 * Holds the views of R.layout.fragment_brate_ro_questions.
 */
public final class FragmentBrateRoQuestionsBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. It is typed as ConstraintLayout because bind casts
   * the root view to that class before the constructor runs.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView answerDropdown1;

  @NonNull
  public final AppCompatAutoCompleteTextView answerDropdown2;

  @NonNull
  public final AppCompatAutoCompleteTextView answerDropdown3;

  @NonNull
  public final AppCompatAutoCompleteTextView answerDropdown4;

  @NonNull
  public final AppCompatAutoCompleteTextView answerDropdown5;

  @NonNull
  public final AppCompatAutoCompleteTextView answerDropdown6;

  @NonNull
  public final AppCompatAutoCompleteTextView answerDropdown7;

  @NonNull
  public final AppCompatAutoCompleteTextView answerDropdown8;

  @NonNull
  public final AppCompatAutoCompleteTextView answerDropdown9;

  /**
   * Holds a nested binding object rather than a view. bind builds it by passing the view found
   * under header_layout to that binding's own bind method.
   */
  @NonNull
  public final HeaderLayoutWithProgressBarAndCenterHeadingBinding headerLayout;

  @NonNull
  public final AppCompatTextView headingTv;

  /**
   * Typed as AppCompatEditText, unlike the nine answer dropdown fields, so only EditText methods
   * are available on it without a cast.
   */
  @NonNull
  public final AppCompatEditText lastQuestionDropdown;

  @NonNull
  public final AppCompatTextView questionText1;

  @NonNull
  public final AppCompatTextView questionText2;

  @NonNull
  public final AppCompatTextView questionText3;

  @NonNull
  public final AppCompatTextView questionText4;

  @NonNull
  public final AppCompatTextView questionText5;

  @NonNull
  public final AppCompatTextView questionText6;

  @NonNull
  public final AppCompatTextView questionText7;

  @NonNull
  public final AppCompatTextView questionText8;

  @NonNull
  public final AppCompatTextView questionText9;

  @NonNull
  public final AppCompatButton submitBtn;

  /**
   * Private, so bind is the only way to get an instance. Arguments are positional and many share a
   * type: nine AppCompatAutoCompleteTextView in a row and later nine AppCompatTextView in a row.
   * Swapping two of them would still compile but would bind the wrong view to a field.
   */
  private FragmentBrateRoQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatAutoCompleteTextView answerDropdown1,
      @NonNull AppCompatAutoCompleteTextView answerDropdown2,
      @NonNull AppCompatAutoCompleteTextView answerDropdown3,
      @NonNull AppCompatAutoCompleteTextView answerDropdown4,
      @NonNull AppCompatAutoCompleteTextView answerDropdown5,
      @NonNull AppCompatAutoCompleteTextView answerDropdown6,
      @NonNull AppCompatAutoCompleteTextView answerDropdown7,
      @NonNull AppCompatAutoCompleteTextView answerDropdown8,
      @NonNull AppCompatAutoCompleteTextView answerDropdown9,
      @NonNull HeaderLayoutWithProgressBarAndCenterHeadingBinding headerLayout,
      @NonNull AppCompatTextView headingTv,
      @NonNull AppCompatEditText lastQuestionDropdown,
      @NonNull AppCompatTextView questionText1,
      @NonNull AppCompatTextView questionText2,
      @NonNull AppCompatTextView questionText3,
      @NonNull AppCompatTextView questionText4,
      @NonNull AppCompatTextView questionText5,
      @NonNull AppCompatTextView questionText6,
      @NonNull AppCompatTextView questionText7,
      @NonNull AppCompatTextView questionText8,
      @NonNull AppCompatTextView questionText9,
      @NonNull AppCompatButton submitBtn) {
    this.rootView = rootView;
    this.answerDropdown1 = answerDropdown1;
    this.answerDropdown2 = answerDropdown2;
    this.answerDropdown3 = answerDropdown3;
    this.answerDropdown4 = answerDropdown4;
    this.answerDropdown5 = answerDropdown5;
    this.answerDropdown6 = answerDropdown6;
    this.answerDropdown7 = answerDropdown7;
    this.answerDropdown8 = answerDropdown8;
    this.answerDropdown9 = answerDropdown9;
    this.headerLayout = headerLayout;
    this.headingTv = headingTv;
    this.lastQuestionDropdown = lastQuestionDropdown;
    this.questionText1 = questionText1;
    this.questionText2 = questionText2;
    this.questionText3 = questionText3;
    this.questionText4 = questionText4;
    this.questionText5 = questionText5;
    this.questionText6 = questionText6;
    this.questionText7 = questionText7;
    this.questionText8 = questionText8;
    this.questionText9 = questionText9;
    this.submitBtn = submitBtn;
  }

  /**
   * Returns the view bind received, cast to ConstraintLayout; it is the top of the tree that every
   * field was looked up under.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it in one step. A NullPointerException or ClassCastException
   * from bind reaches the caller unchanged.
   */
  @NonNull
  public static FragmentBrateRoQuestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false while still giving parent lets the inflater use parent to build layout
    // parameters for the root without adding it, so the view is added at most once, below.
    View root = inflater.inflate(R.layout.fragment_brate_ro_questions, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child of rootView in a fixed order and builds the binding, or throws
   * NullPointerException naming the first id that matched no view. id is assigned before each
   * lookup so that after any break it still holds the id that failed.
   */
  @NonNull
  public static FragmentBrateRoQuestionsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below, while full
    // success returns from inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.answer_dropdown1;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when no view carries the id.
      AppCompatAutoCompleteTextView answerDropdown1 = ViewBindings.findChildViewById(rootView, id);
      if (answerDropdown1 == null) {
        break missingId;
      }

      id = R.id.answer_dropdown2;
      AppCompatAutoCompleteTextView answerDropdown2 = ViewBindings.findChildViewById(rootView, id);
      if (answerDropdown2 == null) {
        break missingId;
      }

      id = R.id.answer_dropdown3;
      AppCompatAutoCompleteTextView answerDropdown3 = ViewBindings.findChildViewById(rootView, id);
      if (answerDropdown3 == null) {
        break missingId;
      }

      id = R.id.answer_dropdown4;
      AppCompatAutoCompleteTextView answerDropdown4 = ViewBindings.findChildViewById(rootView, id);
      if (answerDropdown4 == null) {
        break missingId;
      }

      id = R.id.answer_dropdown5;
      AppCompatAutoCompleteTextView answerDropdown5 = ViewBindings.findChildViewById(rootView, id);
      if (answerDropdown5 == null) {
        break missingId;
      }

      id = R.id.answer_dropdown6;
      AppCompatAutoCompleteTextView answerDropdown6 = ViewBindings.findChildViewById(rootView, id);
      if (answerDropdown6 == null) {
        break missingId;
      }

      id = R.id.answer_dropdown7;
      AppCompatAutoCompleteTextView answerDropdown7 = ViewBindings.findChildViewById(rootView, id);
      if (answerDropdown7 == null) {
        break missingId;
      }

      id = R.id.answer_dropdown8;
      AppCompatAutoCompleteTextView answerDropdown8 = ViewBindings.findChildViewById(rootView, id);
      if (answerDropdown8 == null) {
        break missingId;
      }

      id = R.id.answer_dropdown9;
      AppCompatAutoCompleteTextView answerDropdown9 = ViewBindings.findChildViewById(rootView, id);
      if (answerDropdown9 == null) {
        break missingId;
      }

      // Fetched as a plain View because the binding stores a nested binding for it rather than the
      // view itself.
      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The header view is handed to the nested binding's bind before the remaining lookups here,
      // so whatever that call does with a bad header happens before heading_tv is searched.
      HeaderLayoutWithProgressBarAndCenterHeadingBinding binding_headerLayout = HeaderLayoutWithProgressBarAndCenterHeadingBinding.bind(headerLayout);

      id = R.id.heading_tv;
      AppCompatTextView headingTv = ViewBindings.findChildViewById(rootView, id);
      if (headingTv == null) {
        break missingId;
      }

      id = R.id.last_question_dropdown;
      AppCompatEditText lastQuestionDropdown = ViewBindings.findChildViewById(rootView, id);
      if (lastQuestionDropdown == null) {
        break missingId;
      }

      id = R.id.question_text1;
      AppCompatTextView questionText1 = ViewBindings.findChildViewById(rootView, id);
      if (questionText1 == null) {
        break missingId;
      }

      id = R.id.question_text2;
      AppCompatTextView questionText2 = ViewBindings.findChildViewById(rootView, id);
      if (questionText2 == null) {
        break missingId;
      }

      id = R.id.question_text3;
      AppCompatTextView questionText3 = ViewBindings.findChildViewById(rootView, id);
      if (questionText3 == null) {
        break missingId;
      }

      id = R.id.question_text4;
      AppCompatTextView questionText4 = ViewBindings.findChildViewById(rootView, id);
      if (questionText4 == null) {
        break missingId;
      }

      id = R.id.question_text5;
      AppCompatTextView questionText5 = ViewBindings.findChildViewById(rootView, id);
      if (questionText5 == null) {
        break missingId;
      }

      id = R.id.question_text6;
      AppCompatTextView questionText6 = ViewBindings.findChildViewById(rootView, id);
      if (questionText6 == null) {
        break missingId;
      }

      id = R.id.question_text7;
      AppCompatTextView questionText7 = ViewBindings.findChildViewById(rootView, id);
      if (questionText7 == null) {
        break missingId;
      }

      id = R.id.question_text8;
      AppCompatTextView questionText8 = ViewBindings.findChildViewById(rootView, id);
      if (questionText8 == null) {
        break missingId;
      }

      id = R.id.question_text9;
      AppCompatTextView questionText9 = ViewBindings.findChildViewById(rootView, id);
      if (questionText9 == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      AppCompatButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }
      // The cast throws ClassCastException if rootView is not a ConstraintLayout, and that check
      // comes only after all 22 lookups have succeeded.
      return new FragmentBrateRoQuestionsBinding((ConstraintLayout) rootView, answerDropdown1, answerDropdown2, answerDropdown3, answerDropdown4, answerDropdown5, answerDropdown6, answerDropdown7, answerDropdown8, answerDropdown9, binding_headerLayout, headingTv, lastQuestionDropdown, questionText1, questionText2, questionText3, questionText4, questionText5, questionText6, questionText7, questionText8, questionText9, submitBtn);
    }
    // Worked case: if answer_dropdown1 to answer_dropdown3 are found but answer_dropdown4 is not,
    // id still holds R.id.answer_dropdown4 here. getResourceName then turns it into the full
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked NullPointerException means callers of bind and inflate need no throws clause;
    // the message carries the resource name, not the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
