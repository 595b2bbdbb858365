/*
 * Wraps an inflated header-showcase layout, rooted in a ScrollView, in twenty typed header
 * bindings. inflate builds the view tree and hands its root to bind. bind finds each included
 * header by id in a fixed order and wraps it in the binding class for its header variant. Several
 * variants appear more than once, so the order of the arguments in the constructor call is what
 * keeps each field tied to its own id. The first id bind cannot find ends binding with a
 * NullPointerException that names it.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class DialogFragmentHeadersComponentBinding implements ViewBinding {
  /**
   * Unlike the sibling bindings, this root is a ScrollView, and bind casts to that type, so the
   * layout's top element must be a ScrollView.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final HeaderLayoutBackButtonTitleSubtitleStartBinding headerTitleSubtitleStart;

  @NonNull
  public final HeaderLayoutBackButtonTitleSubtitleCenterNewBinding headerTitleSubtitleCenterNew;

  @NonNull
  public final HeaderLayoutWithDoneButtonBinding headerWithDoneButton;

  @NonNull
  public final HeaderLayoutBackButtonTextStartBinding headerBackButtonTextStart;

  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerBackButtonTextCenter;

  @NonNull
  public final HeaderLayoutBackButtonTitleSubtitleCenterBinding headerTitleSubtitleCenter;

  /**
   * headerTitleSubtitleStartTwo shares its type with headerTitleSubtitleStart, and
   * headerBackButtonTextStartTwo shares its type with headerBackButtonTextStart, so swapping
   * either pair in the constructor would still compile.
   */
  @NonNull
  public final HeaderLayoutBackButtonTitleSubtitleStartBinding headerTitleSubtitleStartTwo;

  @NonNull
  public final HeaderLayoutLargeTextStartBinding headerLargeTextStart;

  @NonNull
  public final HeaderLayoutBackButtonTitleSubtitleCenterBinding headerTitleSubtitleCenterTwo;

  @NonNull
  public final HeaderLayoutBackButtonTextStartBinding headerBackButtonTextStartTwo;

  /**
   * headerEight through headerTwo, plus headerTitleSubtitleCenter and
   * headerTitleSubtitleCenterTwo, are twelve fields of the same
   * HeaderLayoutBackButtonTitleSubtitleCenterBinding type; the numbered ten are declared in
   * alphabetical order of their names, not in numeric order.
   */
  @NonNull
  public final HeaderLayoutBackButtonTitleSubtitleCenterBinding headerEight;

  @NonNull
  public final HeaderLayoutBackButtonTitleSubtitleCenterBinding headerFive;

  @NonNull
  public final HeaderLayoutBackButtonTitleSubtitleCenterBinding headerFour;

  @NonNull
  public final HeaderLayoutBackButtonTitleSubtitleCenterBinding headerNine;

  @NonNull
  public final HeaderLayoutBackButtonTitleSubtitleCenterBinding headerOne;

  @NonNull
  public final HeaderLayoutBackButtonTitleSubtitleCenterBinding headerSeven;

  @NonNull
  public final HeaderLayoutBackButtonTitleSubtitleCenterBinding headerSix;

  @NonNull
  public final HeaderLayoutBackButtonTitleSubtitleCenterBinding headerTen;

  @NonNull
  public final HeaderLayoutBackButtonTitleSubtitleCenterBinding headerThree;

  @NonNull
  public final HeaderLayoutBackButtonTitleSubtitleCenterBinding headerTwo;

  /**
   * The parameter order matches the field order exactly, including the alphabetical run
   * headerEight, headerFive, headerFour and so on; because of the repeated types, a reordering
   * here that bind's call does not mirror would silently cross-wire headers.
   */
  public DialogFragmentHeadersComponentBinding(@NonNull ScrollView rootView,
      @NonNull HeaderLayoutBackButtonTitleSubtitleStartBinding headerTitleSubtitleStart,
      @NonNull HeaderLayoutBackButtonTitleSubtitleCenterNewBinding headerTitleSubtitleCenterNew,
      @NonNull HeaderLayoutWithDoneButtonBinding headerWithDoneButton,
      @NonNull HeaderLayoutBackButtonTextStartBinding headerBackButtonTextStart,
      @NonNull HeaderLayoutBackButtonTextCenterBinding headerBackButtonTextCenter,
      @NonNull HeaderLayoutBackButtonTitleSubtitleCenterBinding headerTitleSubtitleCenter,
      @NonNull HeaderLayoutBackButtonTitleSubtitleStartBinding headerTitleSubtitleStartTwo,
      @NonNull HeaderLayoutLargeTextStartBinding headerLargeTextStart,
      @NonNull HeaderLayoutBackButtonTitleSubtitleCenterBinding headerTitleSubtitleCenterTwo,
      @NonNull HeaderLayoutBackButtonTextStartBinding headerBackButtonTextStartTwo,
      @NonNull HeaderLayoutBackButtonTitleSubtitleCenterBinding headerEight,
      @NonNull HeaderLayoutBackButtonTitleSubtitleCenterBinding headerFive,
      @NonNull HeaderLayoutBackButtonTitleSubtitleCenterBinding headerFour,
      @NonNull HeaderLayoutBackButtonTitleSubtitleCenterBinding headerNine,
      @NonNull HeaderLayoutBackButtonTitleSubtitleCenterBinding headerOne,
      @NonNull HeaderLayoutBackButtonTitleSubtitleCenterBinding headerSeven,
      @NonNull HeaderLayoutBackButtonTitleSubtitleCenterBinding headerSix,
      @NonNull HeaderLayoutBackButtonTitleSubtitleCenterBinding headerTen,
      @NonNull HeaderLayoutBackButtonTitleSubtitleCenterBinding headerThree,
      @NonNull HeaderLayoutBackButtonTitleSubtitleCenterBinding headerTwo) {
    // Each argument is stored in the field of the same name, with no checks; bind is what
    // guarantees they are present.
    this.rootView = rootView;
    this.headerTitleSubtitleStart = headerTitleSubtitleStart;
    this.headerTitleSubtitleCenterNew = headerTitleSubtitleCenterNew;
    this.headerWithDoneButton = headerWithDoneButton;
    this.headerBackButtonTextStart = headerBackButtonTextStart;
    this.headerBackButtonTextCenter = headerBackButtonTextCenter;
    this.headerTitleSubtitleCenter = headerTitleSubtitleCenter;
    this.headerTitleSubtitleStartTwo = headerTitleSubtitleStartTwo;
    this.headerLargeTextStart = headerLargeTextStart;
    this.headerTitleSubtitleCenterTwo = headerTitleSubtitleCenterTwo;
    this.headerBackButtonTextStartTwo = headerBackButtonTextStartTwo;
    this.headerEight = headerEight;
    this.headerFive = headerFive;
    this.headerFour = headerFour;
    this.headerNine = headerNine;
    this.headerOne = headerOne;
    this.headerSeven = headerSeven;
    this.headerSix = headerSix;
    this.headerTen = headerTen;
    this.headerThree = headerThree;
    this.headerTwo = headerTwo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // getRoot returns the ScrollView itself, which is the value callers attach.
    return rootView;
  }

  @NonNull
  public static DialogFragmentHeadersComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params for the ScrollView root; attaching is done only in the
    // next step, where a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_headers_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentHeadersComponentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single failure exit for all twenty lookups; whichever id was
    // assigned last before a break is the one reported.
    missingId: {
      id = R.id.header_title_subtitle_start;
      // Every header is an include, so each is found as a plain View and only then wrapped; no
      // lookup here casts to a widget type.
      View headerTitleSubtitleStart = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleSubtitleStart == null) {
        break missingId;
      }
      // The nested bind receives the include's root view, so the wrapper's own children are
      // resolved relative to that header, not to the whole ScrollView.
      HeaderLayoutBackButtonTitleSubtitleStartBinding binding_headerTitleSubtitleStart = HeaderLayoutBackButtonTitleSubtitleStartBinding.bind(headerTitleSubtitleStart);

      id = R.id.header_title_subtitle_center_new;
      View headerTitleSubtitleCenterNew = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleSubtitleCenterNew == null) {
        break missingId;
      }
      HeaderLayoutBackButtonTitleSubtitleCenterNewBinding binding_headerTitleSubtitleCenterNew = HeaderLayoutBackButtonTitleSubtitleCenterNewBinding.bind(headerTitleSubtitleCenterNew);

      id = R.id.header_with_done_button;
      View headerWithDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (headerWithDoneButton == null) {
        break missingId;
      }
      HeaderLayoutWithDoneButtonBinding binding_headerWithDoneButton = HeaderLayoutWithDoneButtonBinding.bind(headerWithDoneButton);

      id = R.id.header_back_button_text_start;
      View headerBackButtonTextStart = ViewBindings.findChildViewById(rootView, id);
      if (headerBackButtonTextStart == null) {
        break missingId;
      }
      HeaderLayoutBackButtonTextStartBinding binding_headerBackButtonTextStart = HeaderLayoutBackButtonTextStartBinding.bind(headerBackButtonTextStart);

      id = R.id.header_back_button_text_center;
      View headerBackButtonTextCenter = ViewBindings.findChildViewById(rootView, id);
      if (headerBackButtonTextCenter == null) {
        break missingId;
      }
      HeaderLayoutBackButtonTextCenterBinding binding_headerBackButtonTextCenter = HeaderLayoutBackButtonTextCenterBinding.bind(headerBackButtonTextCenter);

      id = R.id.header_title_subtitle_center;
      View headerTitleSubtitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleSubtitleCenter == null) {
        break missingId;
      }
      // Both this header and headerTitleSubtitleCenterTwo are wrapped by the same binding class;
      // only their ids, header_title_subtitle_center and header_title_subtitle_center_two, tell
      // them apart.
      HeaderLayoutBackButtonTitleSubtitleCenterBinding binding_headerTitleSubtitleCenter = HeaderLayoutBackButtonTitleSubtitleCenterBinding.bind(headerTitleSubtitleCenter);

      id = R.id.header_title_subtitle_start_two;
      View headerTitleSubtitleStartTwo = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleSubtitleStartTwo == null) {
        break missingId;
      }
      HeaderLayoutBackButtonTitleSubtitleStartBinding binding_headerTitleSubtitleStartTwo = HeaderLayoutBackButtonTitleSubtitleStartBinding.bind(headerTitleSubtitleStartTwo);

      id = R.id.header_large_text_start;
      View headerLargeTextStart = ViewBindings.findChildViewById(rootView, id);
      if (headerLargeTextStart == null) {
        break missingId;
      }
      HeaderLayoutLargeTextStartBinding binding_headerLargeTextStart = HeaderLayoutLargeTextStartBinding.bind(headerLargeTextStart);

      id = R.id.header_title_subtitle_center_two;
      View headerTitleSubtitleCenterTwo = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleSubtitleCenterTwo == null) {
        break missingId;
      }
      HeaderLayoutBackButtonTitleSubtitleCenterBinding binding_headerTitleSubtitleCenterTwo = HeaderLayoutBackButtonTitleSubtitleCenterBinding.bind(headerTitleSubtitleCenterTwo);

      id = R.id.header_back_button_text_start_two;
      View headerBackButtonTextStartTwo = ViewBindings.findChildViewById(rootView, id);
      if (headerBackButtonTextStartTwo == null) {
        break missingId;
      }
      HeaderLayoutBackButtonTextStartBinding binding_headerBackButtonTextStartTwo = HeaderLayoutBackButtonTextStartBinding.bind(headerBackButtonTextStartTwo);

      // The numbered headers are looked up in the same alphabetical order as the fields: eight,
      // five, four, nine, one, seven, six, ten, three, two. If both header_four and header_one are
      // absent, header_four is reported because it is checked first.
      id = R.id.header_eight;
      View headerEight = ViewBindings.findChildViewById(rootView, id);
      if (headerEight == null) {
        break missingId;
      }
      // This is the first of ten consecutive wrappings with the same binding type; any new
      // numbered header has to be added to the fields, the constructor and the final call at the
      // same position.
      HeaderLayoutBackButtonTitleSubtitleCenterBinding binding_headerEight = HeaderLayoutBackButtonTitleSubtitleCenterBinding.bind(headerEight);

      id = R.id.header_five;
      View headerFive = ViewBindings.findChildViewById(rootView, id);
      if (headerFive == null) {
        break missingId;
      }
      HeaderLayoutBackButtonTitleSubtitleCenterBinding binding_headerFive = HeaderLayoutBackButtonTitleSubtitleCenterBinding.bind(headerFive);

      id = R.id.header_four;
      View headerFour = ViewBindings.findChildViewById(rootView, id);
      if (headerFour == null) {
        break missingId;
      }
      HeaderLayoutBackButtonTitleSubtitleCenterBinding binding_headerFour = HeaderLayoutBackButtonTitleSubtitleCenterBinding.bind(headerFour);

      id = R.id.header_nine;
      View headerNine = ViewBindings.findChildViewById(rootView, id);
      if (headerNine == null) {
        break missingId;
      }
      HeaderLayoutBackButtonTitleSubtitleCenterBinding binding_headerNine = HeaderLayoutBackButtonTitleSubtitleCenterBinding.bind(headerNine);

      id = R.id.header_one;
      View headerOne = ViewBindings.findChildViewById(rootView, id);
      if (headerOne == null) {
        break missingId;
      }
      HeaderLayoutBackButtonTitleSubtitleCenterBinding binding_headerOne = HeaderLayoutBackButtonTitleSubtitleCenterBinding.bind(headerOne);

      id = R.id.header_seven;
      View headerSeven = ViewBindings.findChildViewById(rootView, id);
      if (headerSeven == null) {
        break missingId;
      }
      HeaderLayoutBackButtonTitleSubtitleCenterBinding binding_headerSeven = HeaderLayoutBackButtonTitleSubtitleCenterBinding.bind(headerSeven);

      id = R.id.header_six;
      View headerSix = ViewBindings.findChildViewById(rootView, id);
      if (headerSix == null) {
        break missingId;
      }
      HeaderLayoutBackButtonTitleSubtitleCenterBinding binding_headerSix = HeaderLayoutBackButtonTitleSubtitleCenterBinding.bind(headerSix);

      id = R.id.header_ten;
      View headerTen = ViewBindings.findChildViewById(rootView, id);
      if (headerTen == null) {
        break missingId;
      }
      HeaderLayoutBackButtonTitleSubtitleCenterBinding binding_headerTen = HeaderLayoutBackButtonTitleSubtitleCenterBinding.bind(headerTen);

      id = R.id.header_three;
      View headerThree = ViewBindings.findChildViewById(rootView, id);
      if (headerThree == null) {
        break missingId;
      }
      HeaderLayoutBackButtonTitleSubtitleCenterBinding binding_headerThree = HeaderLayoutBackButtonTitleSubtitleCenterBinding.bind(headerThree);

      id = R.id.header_two;
      View headerTwo = ViewBindings.findChildViewById(rootView, id);
      if (headerTwo == null) {
        break missingId;
      }
      // Wrapping header_two is the last step before construction, so reaching the next line means
      // all twenty ids were found.
      HeaderLayoutBackButtonTitleSubtitleCenterBinding binding_headerTwo = HeaderLayoutBackButtonTitleSubtitleCenterBinding.bind(headerTwo);
      // The arguments follow the constructor's parameter order one to one; with twelve of them
      // sharing a type, this line is where a mismatch would go unnoticed.
      return new DialogFragmentHeadersComponentBinding((ScrollView) rootView, binding_headerTitleSubtitleStart, binding_headerTitleSubtitleCenterNew, binding_headerWithDoneButton, binding_headerBackButtonTextStart, binding_headerBackButtonTextCenter, binding_headerTitleSubtitleCenter, binding_headerTitleSubtitleStartTwo, binding_headerLargeTextStart, binding_headerTitleSubtitleCenterTwo, binding_headerBackButtonTextStartTwo, binding_headerEight, binding_headerFive, binding_headerFour, binding_headerNine, binding_headerOne, binding_headerSeven, binding_headerSix, binding_headerTen, binding_headerThree, binding_headerTwo);
    }
    // getResourceName turns the numeric id held from the failed lookup into its resource name, so
    // the message identifies which of the twenty headers is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
