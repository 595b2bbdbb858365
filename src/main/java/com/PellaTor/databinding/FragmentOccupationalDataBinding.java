/*
 * Gives typed access to every view of the occupational data form. bind looks the views up once
 * under a NestedScrollView root and stores them in public final fields that the caller then reads.
 * The lookups run in a fixed order, and the included header is wrapped in its own binding. The
 * first id that cannot be found stops the walk and is reported by name in a NullPointerException.
 * Four fields are second names for views already found, so inputField, dropdownField,
 * secondDropdownField and secondInputField share one widget each with companyAddressEt,
 * natureBusinessEt, npwpNumberEt and companyNameEt.
 */
package com.PellaTor.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Implements ViewBinding, so generic code can reach the screen through getRoot. Every other view
 * is a public final field, set once in the constructor and never reassigned. The class offers only
 * bind, so the caller inflates the layout itself and passes the resulting root in.
 */
public final class FragmentOccupationalDataBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to NestedScrollView; bind throws ClassCastException when the
   * layout's root is another class.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Hints and error messages belong on the matching ...Layout wrapper, because TextInputLayout is
   * what draws them.
   */
  @NonNull
  public final TextInputEditText companyAddressEt;

  /**
   * A TextInputLayout, not the text field itself; the text a user types is read from the
   * TextInputEditText or auto-complete view that it wraps.
   */
  @NonNull
  public final TextInputLayout npwpNumberInputLayout;

  /**
   * bind copies this same object into secondInputField, so text or listeners set through either
   * name act on one widget.
   */
  @NonNull
  public final TextInputEditText companyNameEt;

  /**
   * Like the other TextInputLayout fields, this one is found by its own id and checked for null on
   * its own, so each wrapper must exist even when its inner field is present.
   */
  @NonNull
  public final TextInputLayout employerPositionLayout;

  @NonNull
  public final MaterialTextView headingTv;

  @NonNull
  public final AppCompatTextView inputNpwpTv;

  /**
   * bind copies this same object into dropdownField, so an adapter set through one name and a
   * listener set through the other reach the same drop-down.
   */
  @NonNull
  public final MaterialAutoCompleteTextView natureBusinessEt;

  /**
   * The employment type choice can be read from this RadioGroup. Only two option buttons have
   * their own fields here: natureBusinessEt and radioOption.
   */
  @NonNull
  public final RadioGroup employmentTypeRadioGroup;

  /**
   * A nested binding rather than a View: its root is the view found under R.id.header, and the
   * header's inner views are reached through its own fields.
   */
  @NonNull
  public final HeaderLayoutWithProgressBarAndCenterHeadingBinding header;

  /**
   * Alias of companyAddressEt, assigned from it in bind rather than found by id, so it has no
   * lookup of its own that could fail.
   */
  @NonNull
  public final TextInputEditText inputField;

  /**
   * Alias of npwpNumberEt; bind sets it only after npwpNumberEt has passed its null check.
   */
  @NonNull
  public final MaterialAutoCompleteTextView secondDropdownField;

  /**
   * dropdownField and npwpNumberEt are dropdown-style text fields. Their value is a string, so an
   * empty string means nothing has been picked or typed.
   */
  @NonNull
  public final MaterialAutoCompleteTextView dropdownField;

  @NonNull
  public final TextInputLayout selectEmployerDetailLayout;

  /**
   * Typed CheckBox: the view under R.id.radio_group must be a CheckBox or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CheckBox radioGroup;

  /**
   * One of two MaterialRadioButton fields, the other being secondRadioOption; each is found under
   * its own id and checked separately in bind.
   */
  @NonNull
  public final MaterialRadioButton radioOption;

  @NonNull
  public final ConstraintLayout npwpImageCl;

  @NonNull
  public final AppCompatImageView workIcon;

  /**
   * Found under R.id.npwp_number_et and then copied into secondDropdownField, so both fields refer
   * to this one view.
   */
  @NonNull
  public final MaterialAutoCompleteTextView npwpNumberEt;

  @NonNull
  public final TextInputLayout workIndustryLayout;

  /**
   * Alias of companyNameEt, copied from it in bind rather than found by id.
   */
  @NonNull
  public final TextInputEditText secondInputField;

  @NonNull
  public final TextInputLayout workTypeLayout;

  /**
   * The only button in this binding; bind requires it to be an AppCompatButton or a subclass.
   */
  @NonNull
  public final AppCompatButton proceedBtn;

  @NonNull
  public final ConstraintLayout statusContent;

  @NonNull
  public final AppCompatTextView uploadNpwpTv;

  @NonNull
  public final MaterialTextView uploadTv;

  @NonNull
  public final MaterialAutoCompleteTextView thirdDropdownField;

  @NonNull
  public final AppCompatImageView addressDocument;

  /**
   * An AppCompatCheckBox found under its own id; it is a different view from the CheckBox stored
   * in radioGroup.
   */
  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ConstraintLayout companyAddressLayout;

  @NonNull
  public final ConstraintLayout companyNameLayout;

  /**
   * Found like every other field, so the error text view must exist in the layout even while it is
   * hidden.
   */
  @NonNull
  public final AppCompatTextView errorTv;

  @NonNull
  public final TextInputLayout natureBusinessLayout;

  /**
   * The second MaterialRadioButton field; with radioOption it is checked in bind, and the check
   * order decides which missing id is reported first.
   */
  @NonNull
  public final MaterialRadioButton secondRadioOption;

  @NonNull
  public final TextInputLayout thirdDropdownLayout;

  @NonNull
  public final AppCompatTextView doWorkHaveCompanyTv;

  @NonNull
  public final AppCompatTextView infoText;

  /**
   * Stores each argument unchanged and does no lookups or checks. A caller other than bind must
   * therefore pass views from one inflated tree itself. bind passes some arguments twice, so pairs
   * such as companyAddressEt and inputField are often the same object.
   */
  public FragmentOccupationalDataBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputEditText companyAddressEt, @NonNull TextInputLayout npwpNumberInputLayout,
      @NonNull TextInputEditText companyNameEt,
      @NonNull TextInputLayout employerPositionLayout,
      @NonNull MaterialTextView headingTv,
      @NonNull AppCompatTextView inputNpwpTv,
      @NonNull MaterialAutoCompleteTextView natureBusinessEt,
      @NonNull RadioGroup employmentTypeRadioGroup,
      @NonNull HeaderLayoutWithProgressBarAndCenterHeadingBinding header,
      @NonNull TextInputEditText inputField, @NonNull MaterialAutoCompleteTextView secondDropdownField,
      @NonNull MaterialAutoCompleteTextView dropdownField,
      @NonNull TextInputLayout selectEmployerDetailLayout, @NonNull CheckBox radioGroup,
      @NonNull MaterialRadioButton radioOption, @NonNull ConstraintLayout npwpImageCl,
      @NonNull AppCompatImageView workIcon,
      @NonNull MaterialAutoCompleteTextView npwpNumberEt,
      @NonNull TextInputLayout workIndustryLayout,
      @NonNull TextInputEditText secondInputField,
      @NonNull TextInputLayout workTypeLayout, @NonNull AppCompatButton proceedBtn,
      @NonNull ConstraintLayout statusContent, @NonNull AppCompatTextView uploadNpwpTv,
      @NonNull MaterialTextView uploadTv, @NonNull MaterialAutoCompleteTextView thirdDropdownField,
      @NonNull AppCompatImageView addressDocument,
      @NonNull AppCompatCheckBox checkBox,
      @NonNull ConstraintLayout companyAddressLayout,
      @NonNull ConstraintLayout companyNameLayout,
      @NonNull AppCompatTextView errorTv,
      @NonNull TextInputLayout natureBusinessLayout,
      @NonNull MaterialRadioButton secondRadioOption,
      @NonNull TextInputLayout thirdDropdownLayout,
      @NonNull AppCompatTextView doWorkHaveCompanyTv, @NonNull AppCompatTextView infoText) {
    this.rootView = rootView;
    this.companyAddressEt = companyAddressEt;
    this.npwpNumberInputLayout = npwpNumberInputLayout;
    this.companyNameEt = companyNameEt;
    this.employerPositionLayout = employerPositionLayout;
    this.headingTv = headingTv;
    this.inputNpwpTv = inputNpwpTv;
    this.natureBusinessEt = natureBusinessEt;
    this.employmentTypeRadioGroup = employmentTypeRadioGroup;
    this.header = header;
    // When built by bind, this.inputField and this.companyAddressEt are the same reference after
    // this line.
    this.inputField = inputField;
    this.secondDropdownField = secondDropdownField;
    // When built by bind, dropdownField and natureBusinessEt refer to the same widget.
    this.dropdownField = dropdownField;
    this.selectEmployerDetailLayout = selectEmployerDetailLayout;
    this.radioGroup = radioGroup;
    this.radioOption = radioOption;
    this.npwpImageCl = npwpImageCl;
    this.workIcon = workIcon;
    // When built by bind, npwpNumberEt and secondDropdownField share this view.
    this.npwpNumberEt = npwpNumberEt;
    this.workIndustryLayout = workIndustryLayout;
    // When built by bind, secondInputField and companyNameEt share this view.
    this.secondInputField = secondInputField;
    this.workTypeLayout = workTypeLayout;
    this.proceedBtn = proceedBtn;
    this.statusContent = statusContent;
    this.uploadNpwpTv = uploadNpwpTv;
    this.uploadTv = uploadTv;
    this.thirdDropdownField = thirdDropdownField;
    this.addressDocument = addressDocument;
    this.checkBox = checkBox;
    this.companyAddressLayout = companyAddressLayout;
    this.companyNameLayout = companyNameLayout;
    this.errorTv = errorTv;
    this.natureBusinessLayout = natureBusinessLayout;
    this.secondRadioOption = secondRadioOption;
    this.thirdDropdownLayout = thirdDropdownLayout;
    this.doWorkHaveCompanyTv = doWorkHaveCompanyTv;
    this.infoText = infoText;
  }

  /**
   * Returns the same NestedScrollView that bind received, not a copy or a new view.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Resolves every view under rootView in a single pass. Before each lookup, its id is stored in
   * the local id. When a lookup returns null and breaks out of the missingId block, id still names
   * that view for the message. Lookups run in the order written, so only the first absent id is
   * reported even if several are absent.
   */
  @NonNull
  public static FragmentOccupationalDataBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that the code after the block can still read the last
    // id tried.
    int id;
    // A labelled block used as a jump target: break missingId skips the remaining lookups and the
    // return, and lands on the throw below. The String local declared after the block reuses this
    // name without clashing, because labels and variables live in separate Java namespaces.
    missingId: {
      id = R.id.company_address_et;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no view has the id. The result is cast to the declared type, so a view of another
      // class throws ClassCastException here instead of returning null.
      TextInputEditText companyAddressEt = ViewBindings.findChildViewById(rootView, id);
      if (companyAddressEt == null) {
        break missingId;
      }

      id = R.id.npwp_number_input_layout;
      TextInputLayout npwpNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (npwpNumberInputLayout == null) {
        break missingId;
      }

      id = R.id.company_name_et;
      TextInputEditText companyNameEt = ViewBindings.findChildViewById(rootView, id);
      if (companyNameEt == null) {
        break missingId;
      }

      id = R.id.employer_position_layout;
      TextInputLayout employerPositionLayout = ViewBindings.findChildViewById(rootView, id);
      if (employerPositionLayout == null) {
        break missingId;
      }

      id = R.id.heading_tv;
      MaterialTextView headingTv = ViewBindings.findChildViewById(rootView, id);
      if (headingTv == null) {
        break missingId;
      }

      id = R.id.input_npwp_tv;
      AppCompatTextView inputNpwpTv = ViewBindings.findChildViewById(rootView, id);
      if (inputNpwpTv == null) {
        break missingId;
      }

      id = R.id.nature_business_et;
      MaterialAutoCompleteTextView natureBusinessEt = ViewBindings.findChildViewById(rootView, id);
      if (natureBusinessEt == null) {
        break missingId;
      }

      id = R.id.employment_type_radio_group;
      RadioGroup employmentTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (employmentTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.header;
      // Kept as a plain View because only the next line turns it into a binding.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind looks up the header's own ids inside this view. If one of them is absent,
      // it throws its own NullPointerException, which leaves this method unchanged.
      HeaderLayoutWithProgressBarAndCenterHeadingBinding binding_header = HeaderLayoutWithProgressBarAndCenterHeadingBinding.bind(header);

      // The company address field, one view: the code taps it as companyAddressEt and writes the address into it
      // as inputField.
      TextInputEditText inputField = companyAddressEt;

      // The nature of business drop-down, one view: the code fills its list as natureBusinessEt and reads its taps
      // as dropdownField.
      MaterialAutoCompleteTextView dropdownField = natureBusinessEt;

      id = R.id.select_employer_detail_layout;
      TextInputLayout selectEmployerDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectEmployerDetailLayout == null) {
        break missingId;
      }

      id = R.id.radio_group;
      // If the view with this id is not a CheckBox, the cast in this assignment throws before the
      // null check is reached.
      CheckBox radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_option;
      MaterialRadioButton radioOption = ViewBindings.findChildViewById(rootView, id);
      if (radioOption == null) {
        break missingId;
      }

      id = R.id.npwp_image_cl;
      ConstraintLayout npwpImageCl = ViewBindings.findChildViewById(rootView, id);
      if (npwpImageCl == null) {
        break missingId;
      }

      id = R.id.work_icon;
      AppCompatImageView workIcon = ViewBindings.findChildViewById(rootView, id);
      if (workIcon == null) {
        break missingId;
      }

      id = R.id.npwp_number_et;
      MaterialAutoCompleteTextView npwpNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (npwpNumberEt == null) {
        break missingId;
      }

      // The NPWP number field, one view: the code writes a stored number into it and watches it as
      // secondDropdownField, and reads it as npwpNumberEt.
      MaterialAutoCompleteTextView secondDropdownField = npwpNumberEt;

      id = R.id.work_industry_layout;
      TextInputLayout workIndustryLayout = ViewBindings.findChildViewById(rootView, id);
      if (workIndustryLayout == null) {
        break missingId;
      }

      // The company name field, one view: the code taps it as companyNameEt and writes the name into it as
      // secondInputField.
      TextInputEditText secondInputField = companyNameEt;

      id = R.id.work_type_layout;
      TextInputLayout workTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (workTypeLayout == null) {
        break missingId;
      }

      id = R.id.proceed_btn;
      AppCompatButton proceedBtn = ViewBindings.findChildViewById(rootView, id);
      if (proceedBtn == null) {
        break missingId;
      }

      id = R.id.status_content;
      ConstraintLayout statusContent = ViewBindings.findChildViewById(rootView, id);
      if (statusContent == null) {
        break missingId;
      }

      id = R.id.upload_npwp_tv;
      AppCompatTextView uploadNpwpTv = ViewBindings.findChildViewById(rootView, id);
      if (uploadNpwpTv == null) {
        break missingId;
      }

      id = R.id.upload_tv;
      MaterialTextView uploadTv = ViewBindings.findChildViewById(rootView, id);
      if (uploadTv == null) {
        break missingId;
      }

      id = R.id.third_dropdown_field;
      MaterialAutoCompleteTextView thirdDropdownField = ViewBindings.findChildViewById(rootView, id);
      if (thirdDropdownField == null) {
        break missingId;
      }

      id = R.id.address_document;
      AppCompatImageView addressDocument = ViewBindings.findChildViewById(rootView, id);
      if (addressDocument == null) {
        break missingId;
      }

      id = R.id.check_box;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.company_address_layout;
      ConstraintLayout companyAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyAddressLayout == null) {
        break missingId;
      }

      id = R.id.company_name_layout;
      ConstraintLayout companyNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyNameLayout == null) {
        break missingId;
      }

      id = R.id.error_tv;
      AppCompatTextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.nature_business_layout;
      TextInputLayout natureBusinessLayout = ViewBindings.findChildViewById(rootView, id);
      if (natureBusinessLayout == null) {
        break missingId;
      }

      id = R.id.second_radio_option;
      MaterialRadioButton secondRadioOption = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioOption == null) {
        break missingId;
      }

      id = R.id.third_dropdown_layout;
      TextInputLayout thirdDropdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdDropdownLayout == null) {
        break missingId;
      }
      id = R.id.do_work_have_company_tv;
      AppCompatTextView doWorkHaveCompanyTv = ViewBindings.findChildViewById(rootView, id);
      if (doWorkHaveCompanyTv == null) {
        break missingId;
      }

      id = R.id.info_text;
      AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }
      // Reached only when every lookup succeeded. The cast of rootView throws ClassCastException
      // if the root is not a NestedScrollView. Arguments must follow the constructor order
      // exactly, since two swapped views of the same type would still compile but end up in the
      // wrong fields.
      return new FragmentOccupationalDataBinding((NestedScrollView) rootView, companyAddressEt, npwpNumberInputLayout, companyNameEt, employerPositionLayout, headingTv, inputNpwpTv, natureBusinessEt, employmentTypeRadioGroup, binding_header, inputField, secondDropdownField, dropdownField, selectEmployerDetailLayout, radioGroup, radioOption, npwpImageCl, workIcon, npwpNumberEt, workIndustryLayout, secondInputField, workTypeLayout, proceedBtn, statusContent, uploadNpwpTv, uploadTv, thirdDropdownField, addressDocument, checkBox, companyAddressLayout, companyNameLayout, errorTv, natureBusinessLayout, secondRadioOption, thirdDropdownLayout, doWorkHaveCompanyTv, infoText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so a failed proceed_btn lookup produces a name ending in
    // id/proceed_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // Every absent id ends here, so callers see one exception type whichever view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
