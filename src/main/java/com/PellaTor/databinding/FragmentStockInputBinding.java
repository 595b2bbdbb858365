package com.PellaTor.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.pellator.Pluang.utils.uiUtils.NumberKeyboardLayout;
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomDropDown;
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomEditText;
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomPlusMinusEditText;

/**
 * Holds direct references to the views of one stock input screen, so callers do not look views up
 * again. It only stores what it is given. It neither inflates a layout nor searches a view tree.
 */
public final class FragmentStockInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final CheckBox autoGenerateOrderBox;

  @NonNull
  public final CheckBox reduceOnlyBox;

  @NonNull
  public final CustomDropDown dropDown1;

  @NonNull
  public final CustomPlusMinusEditText plusMinusEditText1;

  @NonNull
  public final CustomPlusMinusEditText plusMinusEditText2;

  @NonNull
  public final CustomEditText codeInput;

  @NonNull
  public final CustomPlusMinusEditText plusMinusEditText3;

  @NonNull
  public final CustomPlusMinusEditText plusMinusEditText4;

  @NonNull
  public final CustomEditText referenceInput;

  @NonNull
  public final CustomPlusMinusEditText plusMinusEditText5;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references. Changing the group's
   * visibility can override visibility set directly on those views.
   */
  @NonNull
  public final Group group;

  /**
   * This is a nested binding, not a view. Reach its views through its own fields and its root
   * through its getRoot().
   */
  @NonNull
  public final HeaderLayoutBackButtonTextStartBinding header2;

  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final AppCompatImageView imageView4;

  @NonNull
  public final AppCompatImageView imageView5;

  @NonNull
  public final AppCompatImageView imageView6;

  @NonNull
  public final AppCompatImageView imageView7;

  @NonNull
  public final AppCompatImageView imageView8;

  @NonNull
  public final NumberKeyboardLayout numberKeyboard;

  /**
   * This is also a nested binding. To show, hide or measure the section, act on its getRoot(), not
   * on this field.
   */
  @NonNull
  public final LayoutLeverageSelectionNewBinding leverageSelection;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final View view;

  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final AppCompatTextView textView6;

  @NonNull
  public final AppCompatTextView textView7;

  @NonNull
  public final AppCompatTextView textView8;

  @NonNull
  public final AppCompatTextView textView9;

  @NonNull
  public final AppCompatTextView textView10;

  @NonNull
  public final AppCompatTextView textView11;

  @NonNull
  public final AppCompatTextView textView12;

  @NonNull
  public final AppCompatTextView textView13;

  @NonNull
  public final AppCompatTextView textView14;

  @NonNull
  public final AppCompatTextView textView15;

  @NonNull
  public final AppCompatTextView textView16;

  @NonNull
  public final AppCompatTextView textView17;

  @NonNull
  public final AppCompatTextView textView18;

  @NonNull
  public final AppCompatTextView textView19;

  @NonNull
  public final AppCompatTextView textView20;

  @NonNull
  public final AppCompatTextView textView21;

  @NonNull
  public final AppCompatTextView textView22;

  @NonNull
  public final CustomDropDown dropDown2;

  @NonNull
  public final AppCompatTextView textView23;

  @NonNull
  public final CustomDropDown dropDown3;

  /**
   * Arguments are stored in the order listed, and many share a type: twenty-three
   * AppCompatTextView, eight AppCompatImageView, five CustomPlusMinusEditText, five
   * ConstraintLayout including the root, three CustomDropDown, two CustomEditText and two
   * CheckBox. Swapping two of the same type compiles but wires the wrong view to the field. Every
   * argument is marked non-null, yet nothing here checks it, so a null only fails later when that
   * field is used.
   */
  public FragmentStockInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout1, @NonNull AppCompatTextView textView1,
      @NonNull AppCompatTextView textView2, @NonNull AppCompatTextView textView3,
      @NonNull AppCompatTextView textView4, @NonNull AppCompatButton button,
      @NonNull CheckBox autoGenerateOrderBox, @NonNull CheckBox reduceOnlyBox,
      @NonNull CustomDropDown dropDown1, @NonNull CustomPlusMinusEditText plusMinusEditText1,
      @NonNull CustomPlusMinusEditText plusMinusEditText2, @NonNull CustomEditText codeInput,
      @NonNull CustomPlusMinusEditText plusMinusEditText3,
      @NonNull CustomPlusMinusEditText plusMinusEditText4,
      @NonNull CustomEditText referenceInput,
      @NonNull CustomPlusMinusEditText plusMinusEditText5,
      @NonNull FrameLayout frameContainer, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout3, @NonNull Group group,
      @NonNull HeaderLayoutBackButtonTextStartBinding header2,
      @NonNull AppCompatImageView imageView1, @NonNull AppCompatImageView imageView2,
      @NonNull AppCompatImageView imageView3, @NonNull AppCompatImageView imageView4,
      @NonNull AppCompatImageView imageView5, @NonNull AppCompatImageView imageView6,
      @NonNull AppCompatImageView imageView7, @NonNull AppCompatImageView imageView8,
      @NonNull NumberKeyboardLayout numberKeyboard,
      @NonNull LayoutLeverageSelectionNewBinding leverageSelection,
      @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout constraintLayout4,
      @NonNull View view, @NonNull AppCompatTextView textView5,
      @NonNull AppCompatTextView textView6, @NonNull AppCompatTextView textView7,
      @NonNull AppCompatTextView textView8, @NonNull AppCompatTextView textView9,
      @NonNull AppCompatTextView textView10, @NonNull AppCompatTextView textView11,
      @NonNull AppCompatTextView textView12, @NonNull AppCompatTextView textView13,
      @NonNull AppCompatTextView textView14, @NonNull AppCompatTextView textView15,
      @NonNull AppCompatTextView textView16, @NonNull AppCompatTextView textView17,
      @NonNull AppCompatTextView textView18, @NonNull AppCompatTextView textView19,
      @NonNull AppCompatTextView textView20, @NonNull AppCompatTextView textView21,
      @NonNull AppCompatTextView textView22, @NonNull CustomDropDown dropDown2,
      @NonNull AppCompatTextView textView23, @NonNull CustomDropDown dropDown3) {
    // All fields are final, so these references stay fixed for the life of this object. A freshly
    // inflated layout needs a new binding instance.
    this.rootView = rootView;
    this.constraintLayout1 = constraintLayout1;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.button = button;
    this.autoGenerateOrderBox = autoGenerateOrderBox;
    this.reduceOnlyBox = reduceOnlyBox;
    this.dropDown1 = dropDown1;
    this.plusMinusEditText1 = plusMinusEditText1;
    this.plusMinusEditText2 = plusMinusEditText2;
    this.codeInput = codeInput;
    this.plusMinusEditText3 = plusMinusEditText3;
    this.plusMinusEditText4 = plusMinusEditText4;
    this.referenceInput = referenceInput;
    this.plusMinusEditText5 = plusMinusEditText5;
    this.frameContainer = frameContainer;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.group = group;
    this.header2 = header2;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.numberKeyboard = numberKeyboard;
    this.leverageSelection = leverageSelection;
    this.linearLayout = linearLayout;
    this.constraintLayout4 = constraintLayout4;
    this.view = view;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.dropDown2 = dropDown2;
    this.textView23 = textView23;
    this.dropDown3 = dropDown3;
  }

  /**
   * Always returns the same root ConstraintLayout passed to the constructor, typed as a plain View
   * to satisfy ViewBinding.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
