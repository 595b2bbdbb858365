/*
 * Gives typed access to the views of the fragment_add_bank layout. inflate builds the hierarchy
 * and hands the root to bind. bind performs 44 lookups over 33 distinct IDs and wraps the header
 * view in HeaderLayoutWithProgressBarAndCenterHeadingBinding. It then either passes all results to
 * the 45-argument constructor or throws NullPointerException naming the first ID not found. Eleven
 * IDs are looked up twice, so eleven pairs of fields point at the same view object, and a change
 * made through either field of a pair is seen through the other.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentAddBankBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * container1 and accountNameLayout both hold the account_name_layout view.
   */
  @NonNull
  public final ConstraintLayout container1;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final TextInputEditText editText1;

  @NonNull
  public final TextInputEditText accountNumberEt;

  @NonNull
  public final AppCompatTextView textView3;

  /**
   * group1 and addBankGroup are the same add_bank_group Group. A ConstraintLayout Group applies
   * its visibility to the views it references, so toggling either field shows or hides the same
   * set.
   */
  @NonNull
  public final Group group1;

  @NonNull
  public final AppCompatButton button1;

  @NonNull
  public final ConstraintLayout container2;

  @NonNull
  public final AppCompatImageView arrowIconDown;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final ConstraintLayout bankDetailCons;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final AppCompatImageView imageView4;

  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final AppCompatTextView textView6;

  @NonNull
  public final ConstraintLayout clUserName;

  /**
   * textView7 has type AppCompatButton and is the delete_btn view, the same object as deleteBtn.
   */
  @NonNull
  public final AppCompatButton textView7;

  /**
   * group2 and editBankGroup are the one edit_bank_group Group, so setting visibility through
   * either affects the same referenced views.
   */
  @NonNull
  public final Group group2;

  @NonNull
  public final AppCompatTextView errorTextTv;

  /**
   * headerLayout is a nested binding, not a View; its children are reached through its own
   * fields.
   */
  @NonNull
  public final HeaderLayoutWithProgressBarAndCenterHeadingBinding headerLayout;

  /**
   * textView9 and nameTv are both the name_tv view.
   */
  @NonNull
  public final AppCompatTextView textView9;

  @NonNull
  public final AppCompatTextView nameTv;

  /**
   * container5 and statusContent are both the status_content layout.
   */
  @NonNull
  public final ConstraintLayout container5;

  @NonNull
  public final AppCompatTextView textView11;

  @NonNull
  public final AppCompatTextView textView12;

  /**
   * textView13 and tvBankAccountNameFound are both the tv_bank_account_name_found view.
   */
  @NonNull
  public final AppCompatTextView textView13;

  /**
   * button2 and updateBtn are both the update_btn button, so a click listener set through one
   * replaces any set through the other.
   */
  @NonNull
  public final AppCompatButton button2;

  @NonNull
  public final AppCompatTextView selectBankName;

  @NonNull
  public final TextInputEditText userNameEt;

  @NonNull
  public final AppCompatTextView verifyTv;

  @NonNull
  public final ConstraintLayout accountNameLayout;

  @NonNull
  public final AppCompatTextView accountNumberText;

  @NonNull
  public final Group addBankGroup;

  @NonNull
  public final AppCompatButton addBtn;

  @NonNull
  public final LinearLayout addDelButton;

  @NonNull
  public final AppCompatImageView bankLogo;

  @NonNull
  public final AppCompatTextView bankName;

  @NonNull
  public final AppCompatButton deleteBtn;

  @NonNull
  public final Group editBankGroup;

  @NonNull
  public final ConstraintLayout statusContent;

  @NonNull
  public final AppCompatTextView tvBankAccountNameFound;

  @NonNull
  public final AppCompatButton updateBtn;

  @NonNull
  public final AppCompatTextView useExistingBankTv;

  /**
   * Parameters come in the order bind passes them. Seventeen are AppCompatTextView, and other
   * types repeat too, so a swapped pair of arguments compiles and binds the wrong view to a field.
   */
  public FragmentAddBankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container1, @NonNull AppCompatTextView textView1,
      @NonNull TextInputEditText editText1, @NonNull TextInputEditText accountNumberEt,
      @NonNull AppCompatTextView textView3, @NonNull Group group1,
      @NonNull AppCompatButton button1, @NonNull ConstraintLayout container2,
      @NonNull AppCompatImageView arrowIconDown, @NonNull AppCompatTextView textView4,
      @NonNull ConstraintLayout bankDetailCons, @NonNull AppCompatImageView imageView2,
      @NonNull AppCompatImageView imageView3, @NonNull AppCompatImageView imageView4,
      @NonNull AppCompatTextView textView5, @NonNull AppCompatTextView textView6,
      @NonNull ConstraintLayout clUserName, @NonNull AppCompatButton textView7,
      @NonNull Group group2, @NonNull AppCompatTextView errorTextTv,
      @NonNull HeaderLayoutWithProgressBarAndCenterHeadingBinding headerLayout,
      @NonNull AppCompatTextView textView9, @NonNull AppCompatTextView nameTv,
      @NonNull ConstraintLayout container5, @NonNull AppCompatTextView textView11,
      @NonNull AppCompatTextView textView12, @NonNull AppCompatTextView textView13,
      @NonNull AppCompatButton button2, @NonNull AppCompatTextView selectBankName,
      @NonNull TextInputEditText userNameEt, @NonNull AppCompatTextView verifyTv,
      @NonNull ConstraintLayout accountNameLayout,
      @NonNull AppCompatTextView accountNumberText,
      @NonNull Group addBankGroup,
      @NonNull AppCompatButton addBtn,
      @NonNull LinearLayout addDelButton,
      @NonNull AppCompatImageView bankLogo,
      @NonNull AppCompatTextView bankName,
      @NonNull AppCompatButton deleteBtn,
      @NonNull Group editBankGroup,
      @NonNull ConstraintLayout statusContent,
      @NonNull AppCompatTextView tvBankAccountNameFound,
      @NonNull AppCompatButton updateBtn,
      @NonNull AppCompatTextView useExistingBankTv) {
    this.rootView = rootView;
    this.container1 = container1;
    this.textView1 = textView1;
    this.editText1 = editText1;
    this.accountNumberEt = accountNumberEt;
    this.textView3 = textView3;
    this.group1 = group1;
    this.button1 = button1;
    this.container2 = container2;
    this.arrowIconDown = arrowIconDown;
    this.textView4 = textView4;
    this.bankDetailCons = bankDetailCons;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.clUserName = clUserName;
    this.textView7 = textView7;
    this.group2 = group2;
    this.errorTextTv = errorTextTv;
    this.headerLayout = headerLayout;
    this.textView9 = textView9;
    this.nameTv = nameTv;
    this.container5 = container5;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.button2 = button2;
    this.selectBankName = selectBankName;
    this.userNameEt = userNameEt;
    this.verifyTv = verifyTv;
    this.accountNameLayout = accountNameLayout;
    this.accountNumberText = accountNumberText;
    this.addBankGroup = addBankGroup;
    this.addBtn = addBtn;
    this.addDelButton = addDelButton;
    this.bankLogo = bankLogo;
    this.bankName = bankName;
    this.deleteBtn = deleteBtn;
    this.editBankGroup = editBankGroup;
    this.statusContent = statusContent;
    this.tvBankAccountNameFound = tvBankAccountNameFound;
    this.updateBtn = updateBtn;
    this.useExistingBankTv = useExistingBankTv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies LayoutParams. The addView below attaches
    // the root and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddBankBinding bind(@NonNull View rootView) {
    // The callers read some views under two names (bankName and textView5, accountNumberEt and editText1,
    // addBtn and button1, ...): both fields get the one view.
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id at the ID that
    // was not found.
    missingId: {
      // The first fetch of each shared ID decides where a missing view is reported. For example, a
      // missing add_btn is reported at the button1 step, before container2 or any later ID is
      // tried.
      id = R.id.account_name_layout;
      ConstraintLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.text_view1;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.account_number_et;
      // findChildViewById is generic, and the cast to TextInputEditText happens at this
      // assignment. A view of another type here throws ClassCastException rather than the
      // missing-view error.
      TextInputEditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.account_number_et;
      TextInputEditText accountNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberEt == null) {
        break missingId;
      }

      id = R.id.text_view3;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.add_bank_group;
      Group group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.add_btn;
      AppCompatButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.container2;
      ConstraintLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.arrow_icon_down;
      AppCompatImageView arrowIconDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowIconDown == null) {
        break missingId;
      }

      id = R.id.text_view4;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.bank_detail_cons;
      ConstraintLayout bankDetailCons = ViewBindings.findChildViewById(rootView, id);
      if (bankDetailCons == null) {
        break missingId;
      }

      id = R.id.image_view2;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.image_view3;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.image_view4;
      AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      // bank_name is first fetched here for textView5 and fetched again near the end for bankName.
      id = R.id.bank_name;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.text_view6;
      AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.cl_user_name;
      ConstraintLayout clUserName = ViewBindings.findChildViewById(rootView, id);
      if (clUserName == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      // The local is textView7, but the lookup is typed AppCompatButton. If the view at delete_btn
      // is not an AppCompatButton or subclass, the cast at this assignment throws
      // ClassCastException.
      AppCompatButton textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.edit_bank_group;
      Group group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.error_text_tv;
      AppCompatTextView errorTextTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTextTv == null) {
        break missingId;
      }

      // The header stays a plain View only until it is bound by
      // HeaderLayoutWithProgressBarAndCenterHeadingBinding.bind. An exception there propagates,
      // and the lookups after it do not run.
      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      HeaderLayoutWithProgressBarAndCenterHeadingBinding binding_headerLayout = HeaderLayoutWithProgressBarAndCenterHeadingBinding.bind(headerLayout);

      id = R.id.name_tv;
      AppCompatTextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // The second fetch of name_tv returns the view already held by textView9, because the tree
      // is not changed between the two lookups.
      id = R.id.name_tv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.status_content;
      ConstraintLayout container5 = ViewBindings.findChildViewById(rootView, id);
      if (container5 == null) {
        break missingId;
      }

      id = R.id.text_view11;
      AppCompatTextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.text_view12;
      AppCompatTextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.tv_bank_account_name_found;
      AppCompatTextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.update_btn;
      AppCompatButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.select_bank_name;
      AppCompatTextView selectBankName = ViewBindings.findChildViewById(rootView, id);
      if (selectBankName == null) {
        break missingId;
      }

      id = R.id.user_name_et;
      TextInputEditText userNameEt = ViewBindings.findChildViewById(rootView, id);
      if (userNameEt == null) {
        break missingId;
      }

      id = R.id.verify_tv;
      AppCompatTextView verifyTv = ViewBindings.findChildViewById(rootView, id);
      if (verifyTv == null) {
        break missingId;
      }

      // From here the second names of the shared IDs are fetched. account_name_layout,
      // add_bank_group, add_btn, bank_name, delete_btn, edit_bank_group, status_content,
      // tv_bank_account_name_found and update_btn each resolve to a view already found above.
      // account_number_text, add_del_button, bank_logo and use_existing_bank_tv are fetched for
      // the first time.
      id = R.id.account_name_layout;
      ConstraintLayout accountNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountNameLayout == null) {
        break missingId;
      }

      id = R.id.account_number_text;
      AppCompatTextView accountNumberText = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberText == null) {
        break missingId;
      }

      id = R.id.add_bank_group;
      Group addBankGroup = ViewBindings.findChildViewById(rootView, id);
      if (addBankGroup == null) {
        break missingId;
      }

      id = R.id.add_btn;
      AppCompatButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.add_del_button;
      // addDelButton is typed LinearLayout, so the view at add_del_button must be a LinearLayout
      // or subclass for the cast at this assignment to succeed.
      LinearLayout addDelButton = ViewBindings.findChildViewById(rootView, id);
      if (addDelButton == null) {
        break missingId;
      }

      id = R.id.bank_logo;
      AppCompatImageView bankLogo = ViewBindings.findChildViewById(rootView, id);
      if (bankLogo == null) {
        break missingId;
      }

      id = R.id.bank_name;
      AppCompatTextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      AppCompatButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.edit_bank_group;
      Group editBankGroup = ViewBindings.findChildViewById(rootView, id);
      if (editBankGroup == null) {
        break missingId;
      }

      id = R.id.status_content;
      ConstraintLayout statusContent = ViewBindings.findChildViewById(rootView, id);
      if (statusContent == null) {
        break missingId;
      }

      id = R.id.tv_bank_account_name_found;
      AppCompatTextView tvBankAccountNameFound = ViewBindings.findChildViewById(rootView, id);
      if (tvBankAccountNameFound == null) {
        break missingId;
      }

      id = R.id.update_btn;
      AppCompatButton updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      id = R.id.use_existing_bank_tv;
      // The last lookup; a layout lacking only use_existing_bank_tv fails after all 43 earlier
      // lookups and the header binding have succeeded.
      AppCompatTextView useExistingBankTv = ViewBindings.findChildViewById(rootView, id);
      if (useExistingBankTv == null) {
        break missingId;
      }
      // The 45 arguments follow the constructor's order exactly. rootView is cast to
      // ConstraintLayout only now, so a root of another type throws ClassCastException after all
      // lookups.
      return new FragmentAddBankBinding((ConstraintLayout) rootView, container1, textView1, editText1, accountNumberEt, textView3, group1, button1, container2, arrowIconDown, textView4, bankDetailCons, imageView2, imageView3, imageView4, textView5, textView6, clUserName, textView7, group2, errorTextTv, binding_headerLayout, textView9, nameTv, container5, textView11, textView12, textView13, button2, selectBankName, userNameEt, verifyTv, accountNameLayout, accountNumberText, addBankGroup, addBtn, addDelButton, bankLogo, bankName, deleteBtn, editBankGroup, statusContent, tvBankAccountNameFound, updateBtn, useExistingBankTv);
    }
    // getResourceName expands the failed id into its package:type/entry name, for example one
    // ending in id/verify_tv, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
