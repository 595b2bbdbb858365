/*
 * Binds a ConstraintLayout-rooted layout with an address field, copy and tag controls, network
 * texts, a QR image and an included info banner to final fields. bind looks up nineteen children
 * by id in a fixed order; the last, info_banner, is wrapped in its own ItemYellowInfoBannerBinding
 * before use. The et_address view is stored twice, as etAddress and tvAddress, so the binding has
 * twenty child fields from nineteen lookups. Any missing id stops bind and raises an exception
 * naming it, so no partial binding is returned.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class LayoutWalletDepositBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTag;

  @NonNull
  public final AppCompatEditText etAddress;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final AppCompatImageView ivToken;

  @NonNull
  public final LinearLayoutCompat llCopyAddress;

  /** The address shown (et_address), as the copy and share read it: the same view as etAddress. */
  @NonNull
  public final AppCompatEditText tvAddress;

  @NonNull
  public final AppCompatTextView tvChooseNetwork;

  @NonNull
  public final AppCompatTextView tvChooseNetworkDesc;

  @NonNull
  public final AppCompatTextView tvNetworkValue;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final AppCompatTextView tvTagValue;

  @NonNull
  public final AppCompatTextView tvWalletNetwork;

  @NonNull
  public final ConstraintLayout clQrCode;

  @NonNull
  public final AppCompatImageView qrCode;

  @NonNull
  public final AppCompatImageView ivCopyTag;

  @NonNull
  public final AppCompatImageView ivTagInfo;

  @NonNull
  public final AppCompatTextView tvNetworkDisclaimer;

  @NonNull
  public final AppCompatTextView tvTagDisclaimer;

  /**
   * Holds the binding of the included banner layout rather than a View; the banner's own widgets
   * are reached through this object.
   */
  @NonNull
  public final ItemYellowInfoBannerBinding infoBanner;

  /**
   * Takes twenty-one arguments by position; tvAddress is the eighth and bind feeds it the same
   * object as etAddress, the third. Many neighbours share a type, for example tvTag and
   * tvTagValue, so a swapped pair in the call would compile and quietly bind the wrong views.
   */
  private LayoutWalletDepositBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTag, @NonNull AppCompatEditText etAddress,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivCopy,
      @NonNull AppCompatImageView ivToken, @NonNull LinearLayoutCompat llCopyAddress,
      @NonNull AppCompatEditText tvAddress, @NonNull AppCompatTextView tvChooseNetwork,
      @NonNull AppCompatTextView tvChooseNetworkDesc, @NonNull AppCompatTextView tvNetworkValue,
      @NonNull AppCompatTextView tvTag, @NonNull AppCompatTextView tvTagValue,
      @NonNull AppCompatTextView tvWalletNetwork,
      @NonNull ConstraintLayout clQrCode,
      @NonNull AppCompatImageView qrCode,
      @NonNull AppCompatImageView ivCopyTag,
      @NonNull AppCompatImageView ivTagInfo,
      @NonNull AppCompatTextView tvNetworkDisclaimer,
      @NonNull AppCompatTextView tvTagDisclaimer,
      @NonNull ItemYellowInfoBannerBinding infoBanner) {
    this.rootView = rootView;
    this.clTag = clTag;
    this.etAddress = etAddress;
    this.ivArrow = ivArrow;
    this.ivCopy = ivCopy;
    this.ivToken = ivToken;
    this.llCopyAddress = llCopyAddress;
    this.tvAddress = tvAddress;
    this.tvChooseNetwork = tvChooseNetwork;
    this.tvChooseNetworkDesc = tvChooseNetworkDesc;
    this.tvNetworkValue = tvNetworkValue;
    this.tvTag = tvTag;
    this.tvTagValue = tvTagValue;
    this.tvWalletNetwork = tvWalletNetwork;
    this.clQrCode = clQrCode;
    this.qrCode = qrCode;
    this.ivCopyTag = ivCopyTag;
    this.ivTagInfo = ivTagInfo;
    this.tvNetworkDisclaimer = tvNetworkDisclaimer;
    this.tvTagDisclaimer = tvTagDisclaimer;
    this.infoBanner = infoBanner;
  }

  /**
   * Returns the rootView captured in bind, the view the caller passed in, now typed as
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Requires the root of this layout as inflated; each lookup searches below rootView and its
   * result is cast to the local's type, so a view found under the right id but of another class
   * throws ClassCastException at that line.
   */
  @NonNull
  public static LayoutWalletDepositBinding bind(@NonNull View rootView) {
    int id;
    // Example: if cl_qr_code, the thirteenth lookup, is missing, twelve views are found, id is
    // R.id.cl_qr_code, the six later lookups are skipped, and the nested banner bind never runs.
    missingId: {
      id = R.id.cl_tag;
      ConstraintLayout clTag = ViewBindings.findChildViewById(rootView, id);
      if (clTag == null) {
        break missingId;
      }

      id = R.id.et_address;
      AppCompatEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_token;
      AppCompatImageView ivToken = ViewBindings.findChildViewById(rootView, id);
      if (ivToken == null) {
        break missingId;
      }

      id = R.id.ll_copy_address;
      LinearLayoutCompat llCopyAddress = ViewBindings.findChildViewById(rootView, id);
      if (llCopyAddress == null) {
        break missingId;
      }

      id = R.id.tv_choose_network;
      AppCompatTextView tvChooseNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseNetwork == null) {
        break missingId;
      }

      id = R.id.tv_choose_network_desc;
      AppCompatTextView tvChooseNetworkDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseNetworkDesc == null) {
        break missingId;
      }

      id = R.id.tv_network_value;
      AppCompatTextView tvNetworkValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkValue == null) {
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

      id = R.id.tv_wallet_network;
      AppCompatTextView tvWalletNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletNetwork == null) {
        break missingId;
      }

      id = R.id.cl_qr_code;
      ConstraintLayout clQrCode = ViewBindings.findChildViewById(rootView, id);
      if (clQrCode == null) {
        break missingId;
      }

      id = R.id.qr_code;
      AppCompatImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.iv_copy_tag;
      AppCompatImageView ivCopyTag = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyTag == null) {
        break missingId;
      }

      id = R.id.iv_tag_info;
      AppCompatImageView ivTagInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivTagInfo == null) {
        break missingId;
      }

      id = R.id.tv_network_disclaimer;
      AppCompatTextView tvNetworkDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_tag_disclaimer;
      AppCompatTextView tvTagDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTagDisclaimer == null) {
        break missingId;
      }

      id = R.id.info_banner;
      // Fetched as a plain View first, because the nested binding's bind, not this class, knows
      // the banner's inner structure.
      View infoBanner_view = ViewBindings.findChildViewById(rootView, id);
      if (infoBanner_view == null) {
        break missingId;
      }
      // The banner binding is built from the included view, which acts as its root; it is created
      // before the outer constructor runs so infoBanner can be final.
      ItemYellowInfoBannerBinding infoBanner = ItemYellowInfoBannerBinding.bind(infoBanner_view);

      // Passing etAddress in the eighth slot means no separate lookup backs tvAddress, so a
      // missing et_address is the only way that field can fail.
      return new LayoutWalletDepositBinding((ConstraintLayout) rootView, clTag, etAddress, ivArrow, ivCopy, ivToken, llCopyAddress, etAddress, tvChooseNetwork, tvChooseNetworkDesc, tvNetworkValue, tvTag, tvTagValue, tvWalletNetwork, clQrCode, qrCode, ivCopyTag, ivTagInfo, tvNetworkDisclaimer, tvTagDisclaimer, infoBanner);
    }
    // id still holds the failing lookup's id, including info_banner when the included view itself
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
