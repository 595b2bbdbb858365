/*
 * Binds the recurring buy form of a ConstraintLayout layout. It covers the asset area, the
 * investment amount input with its dollar label, dropdown-style fields for duration, frequency,
 * payment and maximum price, daily and monthly radio buttons, a start date field, a scroll
 * container, a shimmer placeholder and a continue button. inflate builds the tree detached and
 * calls bind. bind finds twenty-one children in declaration order and turns the included header
 * into its own binding. The first missing view ends the process with a NullPointerException naming
 * its ID.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityRecurringBuyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout assetLayout;

    @NonNull
    public final AppCompatButton btnContinue;

    /**
     * durationTil and durationTv are looked up under separate IDs and held as separate fields.
     * Hint or error state set through the TextInputLayout is independent of the text shown in the
     * MaterialAutoCompleteTextView.
     */
    @NonNull
    public final TextInputLayout durationTil;

    @NonNull
    public final MaterialAutoCompleteTextView durationTv;

    @NonNull
    public final AppCompatEditText etInvestmentAmount;

    /**
     * Like the duration pair, frequencyTil and frequencyTv are two distinct views, each with its
     * own ID.
     */
    @NonNull
    public final TextInputLayout frequencyTil;

    @NonNull
    public final MaterialAutoCompleteTextView frequencyTv;

    /**
     * The binding of the included back-button header, not a view. Its inner widgets come from
     * HeaderLayoutBackButtonTextCenterBinding's fields.
     */
    @NonNull
    public final HeaderLayoutBackButtonTextCenterBinding headerLayout;

    @NonNull
    public final ConstraintLayout investmentAmountLayout;

    @NonNull
    public final AppCompatImageView infoImage;

    /**
     * Paired with maxPriceTv, which is declared further down after startDateTil. Both are found
     * under their own IDs, max_price_til and max_price_tv.
     */
    @NonNull
    public final TextInputLayout maxPriceTil;

    /**
     * A MaterialAutoCompleteTextView that, unlike the duration, frequency and max price fields,
     * has no TextInputLayout field of its own in this binding.
     */
    @NonNull
    public final MaterialAutoCompleteTextView paymentDropdown;

    /**
     * dailyRadio and monthlyRadio are two separate MaterialRadioButtons found by their own IDs.
     * This binding holds no RadioGroup, so any exclusivity between them comes from the layout or
     * the screen code.
     */
    @NonNull
    public final MaterialRadioButton dailyRadio;

    @NonNull
    public final MaterialRadioButton monthlyRadio;

    /**
     * scrollView and assetLayout are distinct views. getRoot() returns rootLayout, the outer
     * ConstraintLayout, not the scroll container.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * Typed as a TextInputLayout, while its partner startDateTv is a plain AppCompatTextView
     * rather than an autocomplete field like the other pairs.
     */
    @NonNull
    public final TextInputLayout startDateTil;

    @NonNull
    public final MaterialAutoCompleteTextView maxPriceTv;

    /**
     * startDateTv, subtitleText and tvDollarSign are all AppCompatTextViews. Only their lookup IDs
     * tell them apart.
     */
    @NonNull
    public final AppCompatTextView startDateTv;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView tvDollarSign;

    /**
     * The parameters include four TextInputLayouts, four MaterialAutoCompleteTextViews, three
     * AppCompatTextViews, three ConstraintLayouts counting the root, and two radio buttons.
     * Exchanging two of the same type compiles but binds the wrong view. Note that maxPriceTv
     * follows startDateTil here, not maxPriceTil.
     */
    public ActivityRecurringBuyBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout assetLayout, @NonNull AppCompatButton btnContinue,
            @NonNull TextInputLayout durationTil,
            @NonNull MaterialAutoCompleteTextView durationTv,
            @NonNull AppCompatEditText etInvestmentAmount, @NonNull TextInputLayout frequencyTil,
            @NonNull MaterialAutoCompleteTextView frequencyTv,
            @NonNull HeaderLayoutBackButtonTextCenterBinding headerLayout,
            @NonNull ConstraintLayout investmentAmountLayout, @NonNull AppCompatImageView infoImage,
            @NonNull TextInputLayout maxPriceTil,
            @NonNull MaterialAutoCompleteTextView paymentDropdown,
            @NonNull MaterialRadioButton dailyRadio, @NonNull MaterialRadioButton monthlyRadio,
            @NonNull NestedScrollView scrollView, @NonNull ShimmerFrameLayout shimmerLayout,
            @NonNull TextInputLayout startDateTil,
            @NonNull MaterialAutoCompleteTextView maxPriceTv,
            @NonNull AppCompatTextView startDateTv, @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView tvDollarSign) {
        this.rootLayout = rootView;
        this.assetLayout = assetLayout;
        this.btnContinue = btnContinue;
        this.durationTil = durationTil;
        this.durationTv = durationTv;
        this.etInvestmentAmount = etInvestmentAmount;
        this.frequencyTil = frequencyTil;
        this.frequencyTv = frequencyTv;
        this.headerLayout = headerLayout;
        this.investmentAmountLayout = investmentAmountLayout;
        this.infoImage = infoImage;
        this.maxPriceTil = maxPriceTil;
        this.paymentDropdown = paymentDropdown;
        this.dailyRadio = dailyRadio;
        this.monthlyRadio = monthlyRadio;
        this.scrollView = scrollView;
        this.shimmerLayout = shimmerLayout;
        this.startDateTil = startDateTil;
        this.maxPriceTv = maxPriceTv;
        this.startDateTv = startDateTv;
        this.subtitleText = subtitleText;
        this.tvDollarSign = tvDollarSign;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityRecurringBuyBinding inflate(@NonNull LayoutInflater inflater) {
        // The inflated root has no parent and is not attached. The caller must attach getRoot()
        // before the form is visible.
        View root = inflater.inflate(R.layout.activity_recurring_buy, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivityRecurringBuyBinding bind(@NonNull View rootView) {
        int id;
        // Every step assigns id before its lookup. A break from this block therefore leaves the
        // first missing ID for the message below, and no later lookup runs.
        missingId: {
            id = R.id.asset_layout;
            ConstraintLayout assetLayout = ViewBindings.findChildViewById(rootView, id);
            if (assetLayout == null) {
                break missingId;
            }

            id = R.id.btn_continue;
            AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.duration_til;
            TextInputLayout durationTil = ViewBindings.findChildViewById(rootView, id);
            if (durationTil == null) {
                break missingId;
            }

            id = R.id.duration_tv;
            MaterialAutoCompleteTextView durationTv = ViewBindings.findChildViewById(rootView, id);
            if (durationTv == null) {
                break missingId;
            }

            id = R.id.et_investment_amount;
            AppCompatEditText etInvestmentAmount = ViewBindings.findChildViewById(rootView, id);
            if (etInvestmentAmount == null) {
                break missingId;
            }

            id = R.id.frequency_til;
            TextInputLayout frequencyTil = ViewBindings.findChildViewById(rootView, id);
            if (frequencyTil == null) {
                break missingId;
            }

            id = R.id.frequency_tv;
            MaterialAutoCompleteTextView frequencyTv = ViewBindings.findChildViewById(rootView, id);
            if (frequencyTv == null) {
                break missingId;
            }

            id = R.id.header_layout;
            View headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            // The nested header bind runs as soon as the include is found. Any exception from it
            // comes before investment_amount_layout or later IDs are checked.
            HeaderLayoutBackButtonTextCenterBinding binding_headerLayout = HeaderLayoutBackButtonTextCenterBinding.bind(headerLayout);

            id = R.id.investment_amount_layout;
            ConstraintLayout investmentAmountLayout = ViewBindings.findChildViewById(rootView, id);
            if (investmentAmountLayout == null) {
                break missingId;
            }

            id = R.id.info_image;
            AppCompatImageView infoImage = ViewBindings.findChildViewById(rootView, id);
            if (infoImage == null) {
                break missingId;
            }

            id = R.id.max_price_til;
            TextInputLayout maxPriceTil = ViewBindings.findChildViewById(rootView, id);
            if (maxPriceTil == null) {
                break missingId;
            }

            id = R.id.payment_dropdown;
            MaterialAutoCompleteTextView paymentDropdown = ViewBindings.findChildViewById(rootView, id);
            if (paymentDropdown == null) {
                break missingId;
            }

            id = R.id.daily_radio;
            MaterialRadioButton dailyRadio = ViewBindings.findChildViewById(rootView, id);
            if (dailyRadio == null) {
                break missingId;
            }

            id = R.id.monthly_radio;
            MaterialRadioButton monthlyRadio = ViewBindings.findChildViewById(rootView, id);
            if (monthlyRadio == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.shimmer_layout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            id = R.id.start_date_til;
            TextInputLayout startDateTil = ViewBindings.findChildViewById(rootView, id);
            if (startDateTil == null) {
                break missingId;
            }

            id = R.id.max_price_tv;
            MaterialAutoCompleteTextView maxPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (maxPriceTv == null) {
                break missingId;
            }

            id = R.id.start_date_tv;
            AppCompatTextView startDateTv = ViewBindings.findChildViewById(rootView, id);
            if (startDateTv == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.tv_dollar_sign;
            AppCompatTextView tvDollarSign = ViewBindings.findChildViewById(rootView, id);
            if (tvDollarSign == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout for the cast to succeed. The arguments follow
            // the constructor's order, including maxPriceTv after startDateTil.
            return new ActivityRecurringBuyBinding((ConstraintLayout) rootView, assetLayout, btnContinue, durationTil, durationTv, etInvestmentAmount, frequencyTil, frequencyTv, binding_headerLayout, investmentAmountLayout, infoImage, maxPriceTil, paymentDropdown, dailyRadio, monthlyRadio, scrollView, shimmerLayout, startDateTil, maxPriceTv, startDateTv, subtitleText, tvDollarSign);
        }
        // Turns the int ID into its resource name. For example, a layout without tv_dollar_sign
        // throws "Missing required view with ID: <package>:id/tv_dollar_sign".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
