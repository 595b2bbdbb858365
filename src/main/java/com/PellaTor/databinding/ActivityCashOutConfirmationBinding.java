/*
 * Maps the cash-out confirmation layout, whose root is a SwipeLayout, to typed fields. bind looks
 * up thirteen ids in a fixed order, wraps the included header in its own binding and throws naming
 * the first missing id; otherwise it passes the root, cast to SwipeLayout, first to the
 * constructor. inflate builds the tree with no parent and then calls bind.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.airbnb.lottie.LottieAnimationView;
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Fields are final and set once in the constructor.
 */
public final class ActivityCashOutConfirmationBinding implements ViewBinding {
    /**
     * The root: not looked up by id but taken from the view bind received, so it is never the same
     * object as confirmSwipe, which comes from a lookup that skips the root.
     */
    @NonNull
    public final SwipeLayout swipeLayout;
    /**
     * A nested binding for the included header, and the first lookup bind makes; a wholly
     * different layout reports header.
     */
    @NonNull
    public final HeaderLayoutBackButtonTextStartBinding header;
    /**
     * A LinearLayoutCompat found by ll_invoice_detail.
     */
    @NonNull
    public final LinearLayoutCompat llInvoiceDetail;
    /**
     * lottieUpArrow and orderProcessing are separate Lottie views, each started and stopped on
     * its own.
     */
    @NonNull
    public final LottieAnimationView lottieUpArrow;
    /**
     * A ConstraintLayout inside the root, found by main_layout; getRoot does not return it.
     */
    @NonNull
    public final ConstraintLayout mainLayout;
    @NonNull
    public final LottieAnimationView orderProcessing;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    /**
     * A second SwipeLayout, found by confirm_swipe, distinct from the root swipeLayout.
     */
    @NonNull
    public final SwipeLayout confirmSwipe;
    /**
     * amountText, feeText and totalText are three separate text views; this class does not compute
     * or link their values.
     */
    @NonNull
    public final AppCompatTextView amountText;
    @NonNull
    public final AppCompatTextView feeText;
    @NonNull
    public final AppCompatTextView totalText;
    @NonNull
    public final AppCompatTextView tvTnc;
    @NonNull
    public final AppCompatTextView tvCurrency;
    /**
     * Last id bind checks; if only it is missing, the message names tv_heading.
     */
    @NonNull
    public final AppCompatTextView tvHeading;

    /**
     * The mainLayout argument is stored as mainLayout. Callers must pass the root
     * SwipeLayout first, since getRoot returns it.
     */
    public ActivityCashOutConfirmationBinding(@NonNull SwipeLayout swipeLayout,
                                               @NonNull HeaderLayoutBackButtonTextStartBinding header,
                                               @NonNull LinearLayoutCompat llInvoiceDetail,
                                               @NonNull LottieAnimationView lottieUpArrow,
                                               @NonNull ConstraintLayout mainLayout,
                                               @NonNull LottieAnimationView orderProcessing,
                                               @NonNull ShimmerFrameLayout shimmerLayout,
                                               @NonNull SwipeLayout confirmSwipe,
                                               @NonNull AppCompatTextView amountText,
                                               @NonNull AppCompatTextView feeText,
                                               @NonNull AppCompatTextView totalText,
                                               @NonNull AppCompatTextView tvTnc,
                                               @NonNull AppCompatTextView tvCurrency,
                                               @NonNull AppCompatTextView tvHeading) {
        // Each argument is stored under the field of the same name, in parameter order.
        this.swipeLayout = swipeLayout;
        this.header = header;
        this.llInvoiceDetail = llInvoiceDetail;
        this.lottieUpArrow = lottieUpArrow;
        // mainLayout is stored under a different name than its argument, so searches by
        // argument name will not find the field.
        this.mainLayout = mainLayout;
        this.orderProcessing = orderProcessing;
        this.shimmerLayout = shimmerLayout;
        this.confirmSwipe = confirmSwipe;
        this.amountText = amountText;
        this.feeText = feeText;
        this.totalText = totalText;
        this.tvTnc = tvTnc;
        this.tvCurrency = tvCurrency;
        this.tvHeading = tvHeading;
    }

    /**
     * Returns the SwipeLayout root, not mainLayout.
     */
    @NonNull
    @Override
    public View getRoot() {
        return swipeLayout;
    }

    /**
     * No parent and no attach, so the caller must add getRoot to a window or parent.
     */
    @NonNull
    public static ActivityCashOutConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_cash_out_confirmation, null, false);
        return bind(root);
    }

    /**
     * A root that is not a ViewGroup has no children, so the very first lookup returns null and
     * the exception names header; a ViewGroup of the wrong class instead passes the lookups and
     * fails at the SwipeLayout cast.
     */
    @NonNull
    public static ActivityCashOutConfirmationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.header;
            // The header is fetched as a plain View and only then wrapped in its binding.
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // Built before the remaining twelve lookups; if one of them fails, this header binding
            // is discarded.
            HeaderLayoutBackButtonTextStartBinding binding_header = HeaderLayoutBackButtonTextStartBinding.bind(header);

            id = R.id.ll_invoice_detail;
            LinearLayoutCompat llInvoiceDetail = ViewBindings.findChildViewById(rootView, id);
            if (llInvoiceDetail == null) {
                break missingId;
            }

            id = R.id.lottie_up_arrow;
            LottieAnimationView lottieUpArrow = ViewBindings.findChildViewById(rootView, id);
            if (lottieUpArrow == null) {
                break missingId;
            }

            id = R.id.main_layout;
            ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.order_processing;
            LottieAnimationView orderProcessing = ViewBindings.findChildViewById(rootView, id);
            if (orderProcessing == null) {
                break missingId;
            }

            id = R.id.shimmer_layout;
            ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            // Typed lookups cast the result to the local's type at assignment, so a different
            // widget at confirm_swipe throws ClassCastException rather than the missing-view
            // error.
            id = R.id.confirm_swipe;
            SwipeLayout confirmSwipe = ViewBindings.findChildViewById(rootView, id);
            if (confirmSwipe == null) {
                break missingId;
            }

            id = R.id.amount_text;
            AppCompatTextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.fee_text;
            AppCompatTextView feeText = ViewBindings.findChildViewById(rootView, id);
            if (feeText == null) {
                break missingId;
            }

            id = R.id.total_text;
            AppCompatTextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            id = R.id.tv_tnc;
            AppCompatTextView tvTnc = ViewBindings.findChildViewById(rootView, id);
            if (tvTnc == null) {
                break missingId;
            }

            id = R.id.tv_currency;
            AppCompatTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrency == null) {
                break missingId;
            }

            id = R.id.tv_heading;
            AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvHeading == null) {
                break missingId;
            }
            // rootView is cast to SwipeLayout here and passed first, matching the constructor's
            // root parameter.
            return new ActivityCashOutConfirmationBinding((SwipeLayout) rootView, binding_header, llInvoiceDetail, lottieUpArrow, mainLayout, orderProcessing, shimmerLayout, confirmSwipe, amountText, feeText, totalText, tvTnc, tvCurrency, tvHeading);
        }
        // Resolves the failing id to its resource name; the throw means no binding is returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
