/*
 * Binds the document preparation screen under a ConstraintLayout root, together with a nested
 * header binding. Its views are several ConstraintLayout rows, four text views, a proceed button
 * and an empty-state container. Only the three-argument inflate is offered, so callers pass a
 * parent or null explicitly. It inflates R.layout.fragment_prepare_documents and calls bind. bind
 * resolves the ids in field order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class FragmentPrepareDocumentsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The document rows are ConstraintLayout containers. Only three of them have a text field here:
   * assetDescTv, disclaimerDescTextTv and prepareDocumentAssetTv.
   */
  @NonNull
  public final ConstraintLayout addBankLayout;

  /**
   * One of four AppCompatTextView fields here, together with disclaimerDescTextTv,
   * prepareDocumentAssetTv and regulationTv.
   */
  @NonNull
  public final AppCompatTextView assetDescTv;

  /**
   * Like the other row containers, typed ConstraintLayout; a view of another class under this id
   * fails the cast in bind.
   */
  @NonNull
  public final ConstraintLayout basicVerificationLayout;

  @NonNull
  public final ConstraintLayout bcaBankLayout;

  @NonNull
  public final AppCompatTextView disclaimerDescTextTv;

  /**
   * A ConstraintLayout under its own id, separate from the rows, so showing it does not change
   * their visibility.
   */
  @NonNull
  public final ConstraintLayout emptyStateCons;

  /**
   * A nested binding over the included header; its root is the view under R.id.header_layout.
   */
  @NonNull
  public final HeaderLayoutBackButtonTextCenterBinding headerLayout;

  @NonNull
  public final ConstraintLayout npwpLayout;

  @NonNull
  public final AppCompatTextView prepareDocumentAssetTv;

  @NonNull
  public final AppCompatButton proceedBtn;

  /**
   * The fourth AppCompatTextView field, found last in bind, so its absence is reported only when
   * every other view is present.
   */
  @NonNull
  public final AppCompatTextView regulationTv;

  /**
   * Stores every argument unchanged; the header binding must already be built, as bind does.
   */
  public FragmentPrepareDocumentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addBankLayout, @NonNull AppCompatTextView assetDescTv,
      @NonNull ConstraintLayout basicVerificationLayout, @NonNull ConstraintLayout bcaBankLayout,
      @NonNull AppCompatTextView disclaimerDescTextTv, @NonNull ConstraintLayout emptyStateCons,
      @NonNull HeaderLayoutBackButtonTextCenterBinding headerLayout,
      @NonNull ConstraintLayout npwpLayout, @NonNull AppCompatTextView prepareDocumentAssetTv,
      @NonNull AppCompatButton proceedBtn, @NonNull AppCompatTextView regulationTv) {
    this.rootView = rootView;
    this.addBankLayout = addBankLayout;
    this.assetDescTv = assetDescTv;
    this.basicVerificationLayout = basicVerificationLayout;
    this.bcaBankLayout = bcaBankLayout;
    this.disclaimerDescTextTv = disclaimerDescTextTv;
    this.emptyStateCons = emptyStateCons;
    this.headerLayout = headerLayout;
    this.npwpLayout = npwpLayout;
    this.prepareDocumentAssetTv = prepareDocumentAssetTv;
    this.proceedBtn = proceedBtn;
    this.regulationTv = regulationTv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The sole inflate overload. It inflates without attaching and adds the root by hand only when
   * asked, so bind receives the inflated root. parent must be non-null when attachToParent is
   * true.
   */
  @NonNull
  public static FragmentPrepareDocumentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_prepare_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional add, so the bound views are the ones now inside parent.
    return bind(root);
  }

  /**
   * Checks the ids in field order, recording each in id first. The first null result breaks out
   * with id naming that view.
   */
  @NonNull
  public static FragmentPrepareDocumentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_bank_layout;
      ConstraintLayout addBankLayout = ViewBindings.findChildViewById(rootView, id);
      if (addBankLayout == null) {
        break missingId;
      }

      id = R.id.asset_desc_tv;
      AppCompatTextView assetDescTv = ViewBindings.findChildViewById(rootView, id);
      if (assetDescTv == null) {
        break missingId;
      }

      id = R.id.basic_verification_layout;
      ConstraintLayout basicVerificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (basicVerificationLayout == null) {
        break missingId;
      }

      id = R.id.bca_bank_layout;
      ConstraintLayout bcaBankLayout = ViewBindings.findChildViewById(rootView, id);
      if (bcaBankLayout == null) {
        break missingId;
      }

      id = R.id.disclaimer_desc_text_tv;
      AppCompatTextView disclaimerDescTextTv = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerDescTextTv == null) {
        break missingId;
      }

      id = R.id.empty_state_cons;
      ConstraintLayout emptyStateCons = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateCons == null) {
        break missingId;
      }

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The nested bind resolves the header's own ids inside this view and throws its own
      // NullPointerException if one is absent.
      HeaderLayoutBackButtonTextCenterBinding binding_headerLayout = HeaderLayoutBackButtonTextCenterBinding.bind(headerLayout);

      id = R.id.npwp_layout;
      ConstraintLayout npwpLayout = ViewBindings.findChildViewById(rootView, id);
      if (npwpLayout == null) {
        break missingId;
      }

      id = R.id.prepare_document_asset_tv;
      AppCompatTextView prepareDocumentAssetTv = ViewBindings.findChildViewById(rootView, id);
      if (prepareDocumentAssetTv == null) {
        break missingId;
      }

      id = R.id.proceed_btn;
      AppCompatButton proceedBtn = ViewBindings.findChildViewById(rootView, id);
      if (proceedBtn == null) {
        break missingId;
      }

      id = R.id.regulation_tv;
      AppCompatTextView regulationTv = ViewBindings.findChildViewById(rootView, id);
      if (regulationTv == null) {
        break missingId;
      }
      // Reached only when all lookups passed; rootView must be a ConstraintLayout, or this cast
      // throws ClassCastException.
      return new FragmentPrepareDocumentsBinding((ConstraintLayout) rootView, addBankLayout, assetDescTv, basicVerificationLayout, bcaBankLayout, disclaimerDescTextTv, emptyStateCons, binding_headerLayout, npwpLayout, prepareDocumentAssetTv, proceedBtn, regulationTv);
    }
    // getResourceName turns the failing numeric id into its resource name, so the message names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
