/*
 * Maps the views of a wallet confirmation layout onto typed fields: header, fee and tax icons,
 * recipient, network, tag, tax and total rows, a swipe control, two Lottie animations and a plain
 * divider-like view. inflate builds the layout with no parent and passes the root to bind. bind
 * then checks twenty-one children by id, one after another. The first missing id ends binding with
 * a NullPointerException carrying that resource's name. Otherwise the found views go, in a fixed
 * order, to the private constructor, and from then on they are reachable through final public
 * fields.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.airbnb.lottie.LottieAnimationView;
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout;

/**
 * Holds the views of R.layout.activity_crypto_wallet_confirmation.
 */
public final class ActivityCryptoWalletConfirmationBinding implements ViewBinding {
  /**
   * Root view returned by getRoot, typed as ConstraintLayout because bind casts the incoming root
   * to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of the included header rather than the header view. The buy/sell
   * confirmation binding uses the same header binding type.
   */
  @NonNull
  public final HeaderLayoutWithBackButtonWithOutTextBinding header;

  @NonNull
  public final AppCompatImageView icTransactionFee;

  @NonNull
  public final AppCompatImageView ivTax;

  /**
   * Lottie animation view, located but not configured by this class. Loading or playing an
   * animation is left to the caller.
   */
  @NonNull
  public final LottieAnimationView orderProcessing;

  /**
   * The app's own SwipeLayout class. A view with this id but another class fails the cast inside
   * bind.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  /**
   * Lottie view under R.id.swipe_to_complete, distinct from orderProcessing. Both must exist for
   * bind to succeed.
   */
  @NonNull
  public final LottieAnimationView swipeToComplete;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvBeta;

  @NonNull
  public final AppCompatTextView tvHeading;

  @NonNull
  public final AppCompatTextView tvNetworkFeeValue;

  @NonNull
  public final AppCompatTextView tvNetworkValue;

  @NonNull
  public final AppCompatTextView tvRecipientName;

  @NonNull
  public final AppCompatTextView tvRecipientNameValue;

  @NonNull
  public final AppCompatTextView tvSendToValue;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final AppCompatTextView tvTagValue;

  @NonNull
  public final AppCompatTextView tvTax;

  @NonNull
  public final AppCompatTextView tvTaxValue;

  @NonNull
  public final AppCompatTextView tvTotalValue;

  @NonNull
  public final AppCompatTextView tvTransactionFee;

  /**
   * Declared as plain View, so any view class with the id view_two satisfies bind. Nothing beyond
   * View methods is available through it without a cast.
   */
  @NonNull
  public final View viewTwo;

  /**
   * Only bind calls this. The twenty-two arguments are positional and many share a type, so the
   * order in the call inside bind has to stay aligned with this parameter list.
   */
  private ActivityCryptoWalletConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderLayoutWithBackButtonWithOutTextBinding header,
      @NonNull AppCompatImageView icTransactionFee,
      @NonNull AppCompatImageView ivTax,
      @NonNull LottieAnimationView orderProcessing,
      @NonNull SwipeLayout swipeLayout,
      @NonNull LottieAnimationView swipeToComplete,
      @NonNull AppCompatTextView tvAmount,
      @NonNull AppCompatTextView tvBeta,
      @NonNull AppCompatTextView tvHeading,
      @NonNull AppCompatTextView tvNetworkFeeValue,
      @NonNull AppCompatTextView tvNetworkValue,
      @NonNull AppCompatTextView tvRecipientName,
      @NonNull AppCompatTextView tvRecipientNameValue,
      @NonNull AppCompatTextView tvSendToValue,
      @NonNull AppCompatTextView tvTag,
      @NonNull AppCompatTextView tvTagValue,
      @NonNull AppCompatTextView tvTax,
      @NonNull AppCompatTextView tvTaxValue,
      @NonNull AppCompatTextView tvTotalValue,
      @NonNull AppCompatTextView tvTransactionFee,
      @NonNull View viewTwo) {
    this.rootView = rootView;
    this.header = header;
    this.icTransactionFee = icTransactionFee;
    this.ivTax = ivTax;
    this.orderProcessing = orderProcessing;
    this.swipeLayout = swipeLayout;
    this.swipeToComplete = swipeToComplete;
    this.tvAmount = tvAmount;
    this.tvBeta = tvBeta;
    this.tvHeading = tvHeading;
    this.tvNetworkFeeValue = tvNetworkFeeValue;
    this.tvNetworkValue = tvNetworkValue;
    this.tvRecipientName = tvRecipientName;
    this.tvRecipientNameValue = tvRecipientNameValue;
    this.tvSendToValue = tvSendToValue;
    this.tvTag = tvTag;
    this.tvTagValue = tvTagValue;
    this.tvTax = tvTax;
    this.tvTaxValue = tvTaxValue;
    this.tvTotalValue = tvTotalValue;
    this.tvTransactionFee = tvTransactionFee;
    this.viewTwo = viewTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no LayoutParams from its XML attributes; the code
   * that receives the root supplies its container.
   */
  @NonNull
  public static ActivityCryptoWalletConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // attachToRoot is false with a null parent, so the tree stays detached until the caller adds
    // the root somewhere.
    View root = inflater.inflate(R.layout.activity_crypto_wallet_confirmation, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityCryptoWalletConfirmationBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up. Because it is written before every search, its value
    // after a break identifies the missing view.
    int id;
    // Any null result breaks out of this labeled block, skipping the return and falling through to
    // the error path below it.
    missingId: {
      id = R.id.header;
      // The header is checked first here, so a layout without it fails before any other child is
      // examined.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Wraps the found header view in its own binding, so callers reach its children through
      // header rather than through the raw view.
      HeaderLayoutWithBackButtonWithOutTextBinding binding_header = HeaderLayoutWithBackButtonWithOutTextBinding.bind(header);

      id = R.id.ic_transaction_fee;
      AppCompatImageView icTransactionFee = ViewBindings.findChildViewById(rootView, id);
      if (icTransactionFee == null) {
        break missingId;
      }

      id = R.id.iv_tax;
      AppCompatImageView ivTax = ViewBindings.findChildViewById(rootView, id);
      if (ivTax == null) {
        break missingId;
      }

      id = R.id.order_processing;
      LottieAnimationView orderProcessing = ViewBindings.findChildViewById(rootView, id);
      if (orderProcessing == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.swipe_to_complete;
      LottieAnimationView swipeToComplete = ViewBindings.findChildViewById(rootView, id);
      if (swipeToComplete == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_beta;
      AppCompatTextView tvBeta = ViewBindings.findChildViewById(rootView, id);
      if (tvBeta == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_network_fee_value;
      AppCompatTextView tvNetworkFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkFeeValue == null) {
        break missingId;
      }

      id = R.id.tv_network_value;
      AppCompatTextView tvNetworkValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkValue == null) {
        break missingId;
      }

      id = R.id.tv_recipient_name;
      AppCompatTextView tvRecipientName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientName == null) {
        break missingId;
      }

      id = R.id.tv_recipient_name_value;
      AppCompatTextView tvRecipientNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientNameValue == null) {
        break missingId;
      }

      id = R.id.tv_send_to_value;
      AppCompatTextView tvSendToValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSendToValue == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_tag_value;
      AppCompatTextView tvTagValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTagValue == null) {
        break missingId;
      }

      id = R.id.tv_tax;
      AppCompatTextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.tv_tax_value;
      AppCompatTextView tvTaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxValue == null) {
        break missingId;
      }

      id = R.id.tv_total_value;
      AppCompatTextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      id = R.id.tv_transaction_fee;
      AppCompatTextView tvTransactionFee = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionFee == null) {
        break missingId;
      }

      id = R.id.view_two;
      // Looked up as View, so the only thing checked is that some child carries this id, not what
      // class it is.
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }
      // All twenty-one checks passed at this point. rootView is cast to ConstraintLayout here, so
      // a root of another class throws ClassCastException instead of the missing-id error.
      return new ActivityCryptoWalletConfirmationBinding((ConstraintLayout) rootView, binding_header, icTransactionFee, ivTax, orderProcessing, swipeLayout, swipeToComplete, tvAmount, tvBeta, tvHeading, tvNetworkFeeValue, tvNetworkValue, tvRecipientName, tvRecipientNameValue, tvSendToValue, tvTag, tvTagValue, tvTax, tvTaxValue, tvTotalValue, tvTransactionFee, viewTwo);
    }
    // Example: with every view present except view_two, all twenty earlier lookups succeed, the
    // final check breaks with id equal to R.id.view_two, and getResourceName yields its
    // package:id/view_two name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException with the resource name appended, so the
    // message points straight at the id the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
