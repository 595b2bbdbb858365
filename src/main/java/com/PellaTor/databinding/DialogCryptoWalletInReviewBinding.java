/*
 * Binds a wallet-in-review dialog. It holds a button, a ConstraintLayout and a ShimmerFrameLayout,
 * a nested header binding, a logo, two RecyclerViews, and title and description texts. inflate
 * builds it from its layout. bind checks the nine children in its own order, which differs from
 * the constructor's, passes them in constructor order, and throws for the first absent id.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class DialogCryptoWalletInReviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnUnderstood;

  /**
   * A ConstraintLayout; the Facebook Shimmer view is the separate shimmerLayout field.
   */
  @NonNull
  public final ConstraintLayout inReviewShimmer;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final HeaderLayoutWithBackButtonWithOutTextBinding header;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final RecyclerView rvFaq;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The parameter order differs from the field order: header and shimmerLayout come between
   * container and image, and the texts come last. rvFaq and recyclerView2 share a type, as
   * do tvDesc and tvTitle, so swapping either pair compiles and binds the wrong view.
   */
  public DialogCryptoWalletInReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnUnderstood, @NonNull ConstraintLayout inReviewShimmer,
      @NonNull HeaderLayoutWithBackButtonWithOutTextBinding header,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull AppCompatImageView ivLogo,
      @NonNull RecyclerView rvFaq, @NonNull RecyclerView recyclerView2,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvTitle) {
    // Fields are assigned by name, so their order here has no effect; only the parameter positions
    // matter.
    this.rootView = rootView;
    this.btnUnderstood = btnUnderstood;
    this.inReviewShimmer = inReviewShimmer;
    this.tvDesc = tvDesc;
    this.header = header;
    this.ivLogo = ivLogo;
    this.rvFaq = rvFaq;
    this.recyclerView2 = recyclerView2;
    this.shimmerLayout = shimmerLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCryptoWalletInReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching; addView below attaches on request and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_crypto_wallet_in_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCryptoWalletInReviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_understood;
      AppCompatButton btnUnderstood = ViewBindings.findChildViewById(rootView, id);
      if (btnUnderstood == null) {
        break missingId;
      }

      id = R.id.in_review_shimmer;
      ConstraintLayout inReviewShimmer = ViewBindings.findChildViewById(rootView, id);
      if (inReviewShimmer == null) {
        break missingId;
      }

      // tv_desc is looked up third, before header, although the constructor takes tvDesc near the
      // end; bind's order only decides which missing id is reported first.
      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind checks the header's own children at this point, so a gap there throws
      // before iv_logo is looked at.
      HeaderLayoutWithBackButtonWithOutTextBinding binding_header = HeaderLayoutWithBackButtonWithOutTextBinding.bind(header);

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rv_faq;
      RecyclerView rvFaq = ViewBindings.findChildViewById(rootView, id);
      if (rvFaq == null) {
        break missingId;
      }

      // recycler_view2 follows rv_faq; both are RecyclerViews, so only the ids keep them apart.
      id = R.id.recycler_view2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      // shimmer_layout must be a ShimmerFrameLayout from the Facebook Shimmer library, or the cast
      // in this assignment fails.
      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // Arguments are reordered from lookup order to the constructor's: binding_header and
      // shimmerLayout move ahead of ivLogo, and tvDesc moves next to tvTitle at the end.
      return new DialogCryptoWalletInReviewBinding((ConstraintLayout) rootView, btnUnderstood, inReviewShimmer, binding_header, shimmerLayout, ivLogo, rvFaq, recyclerView2, tvDesc, tvTitle);
    }
    // getResourceName gives the full resource name of whichever id broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
