/*
 * Holds typed references to the top-up detail layout: six buttons, several ConstraintLayout
 * sections, two ShimmerFrameLayouts, bank images, a RecyclerView and a NestedScrollView. It also
 * holds many account, amount, instruction and timer texts, plus an included header. inflate()
 * builds the tree from R.layout.activity_top_up_detail, and bind() looks up 39 ids one after
 * another beneath the root, then passes them to the 41-parameter constructor. The header binding
 * fills two fields. The first absent id stops bind() with a NullPointerException naming it.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityTopUpDetailBinding implements ViewBinding {
  /**
   * This is the view passed to bind(), cast to ConstraintLayout. getRoot() returns it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * This is found by id content_layout below the root, so it is never the root itself.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * btnCopy and the five buttons after it are all AppCompatButtons. Each one maps to its own id,
   * for example secondaryButton to secondary_button.
   */
  @NonNull
  public final AppCompatButton btnCopy;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final AppCompatButton thirdButton;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton sixthButton;

  /**
   * clVaWithOwnVa to bankAccountLayout are ConstraintLayouts, the same type as rootLayout and contentLayout, so
   * only the name tells them apart.
   */
  @NonNull
  public final ConstraintLayout clVaWithOwnVa;

  /**
   * This is one of two ShimmerFrameLayouts. loadingLayout comes from id loading_layout and
   * shimmerLayout from id shimmer_layout, and they are distinct views.
   */
  @NonNull
  public final ShimmerFrameLayout loadingLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout bankCons;

  @NonNull
  public final ConstraintLayout bankAccountLayout;

  /**
   * This child binding is built from the view with id header. headerLayout refers to this same
   * object.
   */
  @NonNull
  public final HeaderLayoutWithBackButtonBinding header;

  /**
   * ivBank and bankIconImage are two separate image views, from ids iv_bank and bank_icon_image.
   */
  @NonNull
  public final AppCompatImageView ivBank;

  @NonNull
  public final AppCompatImageView bankIconImage;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the NestedScrollView with id scroll_view. It is found independently of recyclerView,
   * and nothing here links the two.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * This field is found under id tv, and the name is kept as it stands.
   */
  @NonNull
  public final AppCompatTextView tv;

  @NonNull
  public final AppCompatTextView tvAdditionalInfo;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatTextView tvInstructionsSubTitle;

  @NonNull
  public final AppCompatTextView tvInstructionsTitle;

  @NonNull
  public final AppCompatTextView tvVaInfo;

  /**
   * tvVirtualAccount, virtualAccountTvValue and virtualAccountNumberText are three different text
   * views, from ids tv_virtual_account, virtual_account_tv_value and virtual_account_number_text.
   */
  @NonNull
  public final AppCompatTextView tvVirtualAccount;

  @NonNull
  public final AppCompatTextView virtualAccountTvValue;

  @NonNull
  public final AppCompatTextView virtualAccountNumberText;

  @NonNull
  public final AppCompatTextView bankCodeText;

  @NonNull
  public final AppCompatTextView accountNameText;

  /**
   * tvCompleteTransferTimer and timerText are two separate text views, from ids
   * tv_complete_transfer_timer and timer_text.
   */
  @NonNull
  public final AppCompatTextView tvCompleteTransferTimer;

  @NonNull
  public final AppCompatTextView pluangAccountNameText;

  /**
   * footerDivider is typed as a plain View, unlike the other fields here, so only View methods are
   * available on it without a cast.
   */
  @NonNull
  public final View footerDivider;

  @NonNull
  public final AppCompatTextView accountNumberText;

  /**
   * This field is typed as a plain View, so the lookup accepts any widget under id
   * account_details_action. Click listeners and visibility are available on it without a cast.
   */
  @NonNull
  public final View accountDetailsAction;

  /** The one header bar, handed also under the name the BCA transfer's heading is written to. */
  @NonNull
  public final HeaderLayoutWithBackButtonBinding headerLayout;

  /**
   * This field is also a plain View, so any widget type under id payment_details_action is
   * accepted.
   */
  @NonNull
  public final View paymentDetailsAction;

  /**
   * paymentDetailsLayout and paymentInfoLayout are two separate ConstraintLayouts, from ids
   * payment_details_layout and payment_info_layout.
   */
  @NonNull
  public final ConstraintLayout paymentDetailsLayout;

  @NonNull
  public final ConstraintLayout paymentInfoLayout;

  @NonNull
  public final AppCompatTextView timerText;

  @NonNull
  public final AppCompatTextView transferNoteText;

  /**
   * The constructor stores all 41 arguments unchanged and checks none of them. Long runs of one
   * type appear in a row, such as six buttons and thirteen text views from tv to
   * pluangAccountNameText. A swapped argument among them compiles and silently binds the wrong
   * view.
   */
  public ActivityTopUpDetailBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatButton btnCopy,
      @NonNull AppCompatButton secondaryButton, @NonNull AppCompatButton thirdButton,
      @NonNull AppCompatButton primaryButton, @NonNull AppCompatButton cancelButton,
      @NonNull AppCompatButton sixthButton, @NonNull ConstraintLayout clVaWithOwnVa,
      @NonNull ShimmerFrameLayout loadingLayout, @NonNull ConstraintLayout footerLayout,
      @NonNull ConstraintLayout bankCons, @NonNull ConstraintLayout bankAccountLayout,
      @NonNull HeaderLayoutWithBackButtonBinding header, @NonNull AppCompatImageView ivBank,
      @NonNull AppCompatImageView bankIconImage, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull AppCompatTextView tv, @NonNull AppCompatTextView tvAdditionalInfo,
      @NonNull AppCompatTextView amountText, @NonNull AppCompatTextView tvInstructionsSubTitle,
      @NonNull AppCompatTextView tvInstructionsTitle, @NonNull AppCompatTextView tvVaInfo,
      @NonNull AppCompatTextView tvVirtualAccount, @NonNull AppCompatTextView virtualAccountTvValue,
      @NonNull AppCompatTextView virtualAccountNumberText, @NonNull AppCompatTextView bankCodeText,
      @NonNull AppCompatTextView accountNameText, @NonNull AppCompatTextView tvCompleteTransferTimer,
      @NonNull AppCompatTextView pluangAccountNameText, @NonNull View footerDivider,
      @NonNull AppCompatTextView accountNumberText,
      @NonNull View accountDetailsAction,
      @NonNull HeaderLayoutWithBackButtonBinding headerLayout,
      @NonNull View paymentDetailsAction,
      @NonNull ConstraintLayout paymentDetailsLayout,
      @NonNull ConstraintLayout paymentInfoLayout,
      @NonNull AppCompatTextView timerText,
      @NonNull AppCompatTextView transferNoteText) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.btnCopy = btnCopy;
    this.secondaryButton = secondaryButton;
    this.thirdButton = thirdButton;
    this.primaryButton = primaryButton;
    this.cancelButton = cancelButton;
    this.sixthButton = sixthButton;
    this.clVaWithOwnVa = clVaWithOwnVa;
    this.loadingLayout = loadingLayout;
    this.footerLayout = footerLayout;
    this.bankCons = bankCons;
    this.bankAccountLayout = bankAccountLayout;
    this.header = header;
    this.ivBank = ivBank;
    this.bankIconImage = bankIconImage;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.shimmerLayout = shimmerLayout;
    this.tv = tv;
    this.tvAdditionalInfo = tvAdditionalInfo;
    this.amountText = amountText;
    this.tvInstructionsSubTitle = tvInstructionsSubTitle;
    this.tvInstructionsTitle = tvInstructionsTitle;
    this.tvVaInfo = tvVaInfo;
    this.tvVirtualAccount = tvVirtualAccount;
    this.virtualAccountTvValue = virtualAccountTvValue;
    this.virtualAccountNumberText = virtualAccountNumberText;
    this.bankCodeText = bankCodeText;
    this.accountNameText = accountNameText;
    this.tvCompleteTransferTimer = tvCompleteTransferTimer;
    this.pluangAccountNameText = pluangAccountNameText;
    this.footerDivider = footerDivider;
    this.accountNumberText = accountNumberText;
    this.accountDetailsAction = accountDetailsAction;
    this.headerLayout = headerLayout;
    this.paymentDetailsAction = paymentDetailsAction;
    this.paymentDetailsLayout = paymentDetailsLayout;
    this.paymentInfoLayout = paymentInfoLayout;
    this.timerText = timerText;
    this.transferNoteText = transferNoteText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // This returns the root ConstraintLayout, not contentLayout or scrollView.
    return rootLayout;
  }

  @NonNull
  public static ActivityTopUpDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated with no parent and not attached. The caller must place getRoot()
    // itself.
    View root = inflater.inflate(R.layout.activity_top_up_detail, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityTopUpDetailBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the view that was not found.
    int id;
    // Any null lookup breaks to the throw. Completing all 39 steps leads to the return.
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      AppCompatButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.third_button;
      AppCompatButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.primary_button;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.sixth_button;
      AppCompatButton sixthButton = ViewBindings.findChildViewById(rootView, id);
      if (sixthButton == null) {
        break missingId;
      }

      id = R.id.cl_va_with_own_va;
      ConstraintLayout clVaWithOwnVa = ViewBindings.findChildViewById(rootView, id);
      if (clVaWithOwnVa == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      ShimmerFrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.bank_cons;
      ConstraintLayout bankCons = ViewBindings.findChildViewById(rootView, id);
      if (bankCons == null) {
        break missingId;
      }

      id = R.id.bank_account_layout;
      ConstraintLayout bankAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountLayout == null) {
        break missingId;
      }

      // The header is looked up under id header. The headerLayout field gets no lookup of its own.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The include's own bind() runs here and can throw for an id that is absent inside the
      // header layout.
      HeaderLayoutWithBackButtonBinding binding_header = HeaderLayoutWithBackButtonBinding.bind(header);

      id = R.id.iv_bank;
      AppCompatImageView ivBank = ViewBindings.findChildViewById(rootView, id);
      if (ivBank == null) {
        break missingId;
      }

      id = R.id.bank_icon_image;
      AppCompatImageView bankIconImage = ViewBindings.findChildViewById(rootView, id);
      if (bankIconImage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.tv;
      AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_additional_info;
      AppCompatTextView tvAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.amount_text;
      AppCompatTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tv_instructions_sub_title;
      AppCompatTextView tvInstructionsSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionsSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_instructions_title;
      AppCompatTextView tvInstructionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionsTitle == null) {
        break missingId;
      }

      id = R.id.tv_va_info;
      AppCompatTextView tvVaInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVaInfo == null) {
        break missingId;
      }

      id = R.id.tv_virtual_account;
      AppCompatTextView tvVirtualAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvVirtualAccount == null) {
        break missingId;
      }

      id = R.id.virtual_account_tv_value;
      AppCompatTextView virtualAccountTvValue = ViewBindings.findChildViewById(rootView, id);
      if (virtualAccountTvValue == null) {
        break missingId;
      }

      id = R.id.virtual_account_number_text;
      AppCompatTextView virtualAccountNumberText = ViewBindings.findChildViewById(rootView, id);
      if (virtualAccountNumberText == null) {
        break missingId;
      }

      id = R.id.bank_code_text;
      AppCompatTextView bankCodeText = ViewBindings.findChildViewById(rootView, id);
      if (bankCodeText == null) {
        break missingId;
      }

      id = R.id.account_name_text;
      AppCompatTextView accountNameText = ViewBindings.findChildViewById(rootView, id);
      if (accountNameText == null) {
        break missingId;
      }

      id = R.id.tv_complete_transfer_timer;
      AppCompatTextView tvCompleteTransferTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteTransferTimer == null) {
        break missingId;
      }

      id = R.id.pluang_account_name_text;
      AppCompatTextView pluangAccountNameText = ViewBindings.findChildViewById(rootView, id);
      if (pluangAccountNameText == null) {
        break missingId;
      }

      // footer_divider is fetched as a plain View, so the layout may use any widget type for it.
      id = R.id.footer_divider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.account_number_text;
      AppCompatTextView accountNumberText = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberText == null) {
        break missingId;
      }

      id = R.id.account_details_action;
      View accountDetailsAction = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailsAction == null) {
        break missingId;
      }

      // Like account_details_action, this id is fetched as a plain View, so its widget type is not
      // checked.
      id = R.id.payment_details_action;
      View paymentDetailsAction = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsAction == null) {
        break missingId;
      }

      id = R.id.payment_details_layout;
      ConstraintLayout paymentDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsLayout == null) {
        break missingId;
      }

      id = R.id.payment_info_layout;
      ConstraintLayout paymentInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoLayout == null) {
        break missingId;
      }

      id = R.id.timer_text;
      AppCompatTextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.transfer_note_text;
      AppCompatTextView transferNoteText = ViewBindings.findChildViewById(rootView, id);
      if (transferNoteText == null) {
        break missingId;
      }
      // binding_header is passed twice, for header and for headerLayout, so both fields hold one
      // object. The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ActivityTopUpDetailBinding((ConstraintLayout) rootView, contentLayout, btnCopy, secondaryButton, thirdButton, primaryButton, cancelButton, sixthButton, clVaWithOwnVa, loadingLayout, footerLayout, bankCons, bankAccountLayout, binding_header, ivBank, bankIconImage, recyclerView, scrollView, shimmerLayout, tv, tvAdditionalInfo, amountText, tvInstructionsSubTitle, tvInstructionsTitle, tvVaInfo, tvVirtualAccount, virtualAccountTvValue, virtualAccountNumberText, bankCodeText, accountNameText, tvCompleteTransferTimer, pluangAccountNameText, footerDivider, accountNumberText, accountDetailsAction, binding_header, paymentDetailsAction, paymentDetailsLayout, paymentInfoLayout, timerText, transferNoteText);
    }
    // getResourceName converts the failed id into its package:type/entry name. With many lookups,
    // only the earliest absent one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
