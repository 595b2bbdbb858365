/*
 * Binds the fragment_wealth_and_trusted_contact form to 25 child references under a
 * ConstraintLayout root. These cover auto-complete and text fields, radio buttons and radio
 * groups, input layouts, containers, a proceed button and a nested header binding. inflate creates
 * the tree and passes it to bind. bind resolves the children in constructor order, wrapping the
 * header view in HeaderLayoutWithProgressBarAndCenterHeadingBinding partway through, and stops at
 * the first missing id with a NullPointerException naming it. The class holds nothing beyond these
 * final references.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentWealthAndTrustedContactBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * relationLayout is a TextInputLayout and relationDropdown an auto-complete field. Each has
     * its own id and its own lookup in bind.
     */
    @NonNull
    public final TextInputLayout relationLayout;
    @NonNull
    public final MaterialAutoCompleteTextView relationDropdown;
    @NonNull
    public final MaterialRadioButton optionYesButton;
    @NonNull
    public final MaterialRadioButton optionNoButton;
    /**
     * There are three RadioGroup fields: optionGroup, spouseTrustLl and secondOptionGroup. The
     * radio buttons are separate references found by their own ids, not read out of these groups.
     */
    @NonNull
    public final RadioGroup optionGroup;
    @NonNull
    public final TextInputEditText addressTv;
    /**
     * A nested binding, so the header's own views are reached through it rather than directly.
     */
    @NonNull
    public final HeaderLayoutWithProgressBarAndCenterHeadingBinding header;
    @NonNull
    public final MaterialAutoCompleteTextView fullNameTv;
    @NonNull
    public final MaterialRadioButton idOptionOneButton;
    @NonNull
    public final TextInputLayout idLayout;
    @NonNull
    public final MaterialAutoCompleteTextView genderDropdown;
    @NonNull
    public final MaterialAutoCompleteTextView homeOwnerTv;
    @NonNull
    public final MaterialAutoCompleteTextView motherNameTv;
    @NonNull
    public final MaterialAutoCompleteTextView netWorthTv;
    @NonNull
    public final TextInputEditText phoneTv;
    @NonNull
    public final AppCompatButton proceedBtn;
    @NonNull
    public final MaterialRadioButton idOptionTwoButton;
    @NonNull
    public final MaterialAutoCompleteTextView relationshipTv;
    @NonNull
    public final MaterialAutoCompleteTextView spouseFullNameTv;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final MaterialAutoCompleteTextView spouseRelationshipTv;
    @NonNull
    public final RadioGroup spouseTrustLl;

    /**
     * addressLayout and investmentExperienceLayout are plain ConstraintLayout containers. With
     * contentLayout they make three containers besides the root.
     */
    @NonNull
    public final ConstraintLayout addressLayout;

    @NonNull
    public final ConstraintLayout investmentExperienceLayout;

    @NonNull
    public final RadioGroup secondOptionGroup;

    /**
     * Takes 26 arguments, among them nine MaterialAutoCompleteTextView, two TextInputEditText, four
     * MaterialRadioButton, three RadioGroup and two TextInputLayout. Same-typed arguments that are
     * swapped still compile and bind the wrong view. idOptionOneButton is the 10th parameter and
     * idOptionTwoButton is the 18th, so the two are not adjacent.
     */
    public FragmentWealthAndTrustedContactBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextInputLayout relationLayout, @NonNull MaterialAutoCompleteTextView relationDropdown, @NonNull MaterialRadioButton optionYesButton, @NonNull MaterialRadioButton optionNoButton, @NonNull RadioGroup optionGroup, @NonNull TextInputEditText addressTv, @NonNull HeaderLayoutWithProgressBarAndCenterHeadingBinding header, @NonNull MaterialAutoCompleteTextView fullNameTv, @NonNull MaterialRadioButton idOptionOneButton, @NonNull TextInputLayout idLayout, @NonNull MaterialAutoCompleteTextView genderDropdown, @NonNull MaterialAutoCompleteTextView homeOwnerTv, @NonNull MaterialAutoCompleteTextView motherNameTv, @NonNull MaterialAutoCompleteTextView netWorthTv, @NonNull TextInputEditText phoneTv, @NonNull AppCompatButton proceedBtn, @NonNull MaterialRadioButton idOptionTwoButton, @NonNull MaterialAutoCompleteTextView relationshipTv, @NonNull MaterialAutoCompleteTextView spouseFullNameTv, @NonNull ConstraintLayout contentLayout, @NonNull MaterialAutoCompleteTextView spouseRelationshipTv, @NonNull RadioGroup spouseTrustLl, @NonNull ConstraintLayout addressLayout, @NonNull ConstraintLayout investmentExperienceLayout, @NonNull RadioGroup secondOptionGroup) {
        this.rootLayout = rootLayout;
        this.relationLayout = relationLayout;
        this.relationDropdown = relationDropdown;
        this.optionYesButton = optionYesButton;
        this.optionNoButton = optionNoButton;
        this.optionGroup = optionGroup;
        this.addressTv = addressTv;
        this.header = header;
        this.fullNameTv = fullNameTv;
        this.idOptionOneButton = idOptionOneButton;
        this.idLayout = idLayout;
        this.genderDropdown = genderDropdown;
        this.homeOwnerTv = homeOwnerTv;
        this.motherNameTv = motherNameTv;
        this.netWorthTv = netWorthTv;
        this.phoneTv = phoneTv;
        this.proceedBtn = proceedBtn;
        this.idOptionTwoButton = idOptionTwoButton;
        this.relationshipTv = relationshipTv;
        this.spouseFullNameTv = spouseFullNameTv;
        this.contentLayout = contentLayout;
        this.spouseRelationshipTv = spouseRelationshipTv;
        this.spouseTrustLl = spouseTrustLl;
        this.addressLayout = addressLayout;
        this.investmentExperienceLayout = investmentExperienceLayout;
        this.secondOptionGroup = secondOptionGroup;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentWealthAndTrustedContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with parent so layout params can be derived, but detached. addView follows only
        // when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_wealth_and_trusted_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWealthAndTrustedContactBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching and breaks on null, so the error names one view
        // only. Example: with phone_tv and second_option_group both absent, bind stops at
        // phone_tv, the fifteenth lookup, and the ten lookups after it never run.
        missingId: {
            id = R.id.relation_layout;
            // findChildViewById searches the views beneath rootView, not rootView itself, and
            // returns null for a rootView that is not a ViewGroup. In that case the error names
            // relation_layout.
            TextInputLayout relationLayout = ViewBindings.findChildViewById(rootView, id);
            if (relationLayout == null) {
                break missingId;
            }

            id = R.id.relation_dropdown;
            MaterialAutoCompleteTextView relationDropdown = ViewBindings.findChildViewById(rootView, id);
            if (relationDropdown == null) {
                break missingId;
            }

            id = R.id.option_yes_button;
            // The assignment casts to MaterialRadioButton, so a view of another type under this id
            // throws ClassCastException instead of the missing-view error.
            MaterialRadioButton optionYesButton = ViewBindings.findChildViewById(rootView, id);
            if (optionYesButton == null) {
                break missingId;
            }

            id = R.id.option_no_button;
            MaterialRadioButton optionNoButton = ViewBindings.findChildViewById(rootView, id);
            if (optionNoButton == null) {
                break missingId;
            }

            id = R.id.option_group;
            // optionGroup is looked up after its two buttons. Lookup order only affects which id
            // is reported when several are missing.
            RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
            if (optionGroup == null) {
                break missingId;
            }

            id = R.id.address_tv;
            // addressTv is a TextInputEditText, while addressLayout, found near the end, is a
            // ConstraintLayout; the two are separate lookups.
            TextInputEditText addressTv = ViewBindings.findChildViewById(rootView, id);
            if (addressTv == null) {
                break missingId;
            }

            id = R.id.header;
            // Looked up as a plain View in the seventh lookup. The nested bind on the next line
            // resolves the header's own children before full_name_tv is searched.
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            HeaderLayoutWithProgressBarAndCenterHeadingBinding binding_header = HeaderLayoutWithProgressBarAndCenterHeadingBinding.bind(header);

            id = R.id.full_name_tv;
            // Declared a MaterialAutoCompleteTextView, like eight other fields here, while
            // addressTv and phoneTv are TextInputEditText. The declared types are checked at each
            // assignment.
            MaterialAutoCompleteTextView fullNameTv = ViewBindings.findChildViewById(rootView, id);
            if (fullNameTv == null) {
                break missingId;
            }

            // The two id option buttons are looked up ninth and seventeenth, in step with their
            // constructor positions.
            id = R.id.id_option_one_button;
            MaterialRadioButton idOptionOneButton = ViewBindings.findChildViewById(rootView, id);
            if (idOptionOneButton == null) {
                break missingId;
            }

            id = R.id.id_layout;
            TextInputLayout idLayout = ViewBindings.findChildViewById(rootView, id);
            if (idLayout == null) {
                break missingId;
            }

            id = R.id.gender_dropdown;
            MaterialAutoCompleteTextView genderDropdown = ViewBindings.findChildViewById(rootView, id);
            if (genderDropdown == null) {
                break missingId;
            }

            id = R.id.home_owner_tv;
            MaterialAutoCompleteTextView homeOwnerTv = ViewBindings.findChildViewById(rootView, id);
            if (homeOwnerTv == null) {
                break missingId;
            }

            id = R.id.mother_name_tv;
            MaterialAutoCompleteTextView motherNameTv = ViewBindings.findChildViewById(rootView, id);
            if (motherNameTv == null) {
                break missingId;
            }

            id = R.id.net_worth_tv;
            MaterialAutoCompleteTextView netWorthTv = ViewBindings.findChildViewById(rootView, id);
            if (netWorthTv == null) {
                break missingId;
            }

            id = R.id.phone_tv;
            // phoneTv has the same type as addressTv, so passing one for the other in the
            // constructor compiles.
            TextInputEditText phoneTv = ViewBindings.findChildViewById(rootView, id);
            if (phoneTv == null) {
                break missingId;
            }

            id = R.id.proceed_btn;
            AppCompatButton proceedBtn = ViewBindings.findChildViewById(rootView, id);
            if (proceedBtn == null) {
                break missingId;
            }

            id = R.id.id_option_two_button;
            MaterialRadioButton idOptionTwoButton = ViewBindings.findChildViewById(rootView, id);
            if (idOptionTwoButton == null) {
                break missingId;
            }

            id = R.id.relationship_tv;
            // relationship_tv and spouse_relationship_tv are distinct auto-complete fields with
            // separate ids; relation_dropdown is a third.
            MaterialAutoCompleteTextView relationshipTv = ViewBindings.findChildViewById(rootView, id);
            if (relationshipTv == null) {
                break missingId;
            }

            id = R.id.spouse_full_name_tv;
            MaterialAutoCompleteTextView spouseFullNameTv = ViewBindings.findChildViewById(rootView, id);
            if (spouseFullNameTv == null) {
                break missingId;
            }

            id = R.id.content_layout;
            // content_layout, the twentieth lookup, is found anywhere beneath the root, and the
            // lookups around it do not depend on it.
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.spouse_relationship_tv;
            MaterialAutoCompleteTextView spouseRelationshipTv = ViewBindings.findChildViewById(rootView, id);
            if (spouseRelationshipTv == null) {
                break missingId;
            }

            id = R.id.spouse_trust_ll;
            RadioGroup spouseTrustLl = ViewBindings.findChildViewById(rootView, id);
            if (spouseTrustLl == null) {
                break missingId;
            }

            id = R.id.address_layout;
            ConstraintLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
            if (addressLayout == null) {
                break missingId;
            }

            id = R.id.investment_experience_layout;
            ConstraintLayout investmentExperienceLayout = ViewBindings.findChildViewById(rootView, id);
            if (investmentExperienceLayout == null) {
                break missingId;
            }
            id = R.id.second_option_group;
            // second_option_group is the last lookup, so its absence is reported only if the 24
            // lookups before it all succeeded.
            RadioGroup secondOptionGroup = ViewBindings.findChildViewById(rootView, id);
            if (secondOptionGroup == null) {
                break missingId;
            }

            // binding_header goes eighth, matching the header parameter. The root cast to
            // ConstraintLayout happens only after all 25 lookups succeed, so a wrong root type
            // surfaces here as ClassCastException.
            return new FragmentWealthAndTrustedContactBinding((ConstraintLayout) rootView, relationLayout, relationDropdown, optionYesButton, optionNoButton, optionGroup, addressTv, binding_header, fullNameTv, idOptionOneButton, idLayout, genderDropdown, homeOwnerTv, motherNameTv, netWorthTv, phoneTv, proceedBtn, idOptionTwoButton, relationshipTv, spouseFullNameTv, contentLayout, spouseRelationshipTv, spouseTrustLl, addressLayout, investmentExperienceLayout, secondOptionGroup);
        }
        // getResourceName turns the failing id into a name of the form package:id/phone_tv for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
