/*
 * Binds a ConstraintLayout layout holding a bank logo image and two text views, one for the
 * account holder name and one for the account number. The class has no inflate method, so it works
 * only through bind on a view that has already been inflated. bind checks the logo, then the name,
 * then the number, and throws with the name of the first missing view.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemGoPayViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBankLogo;

  @NonNull
  public final AppCompatTextView tvUserBankAccountHolderName;

  @NonNull
  public final AppCompatTextView tvUserBankAccountNumber;

  /**
   * The root comes last in this constructor. Swapping tvUserBankAccountHolderName and tvUserBankAccountNumber compiles
   * because they share a type.
   */
  public ItemGoPayViewBinding(@NonNull AppCompatImageView ivBankLogo,
      @NonNull AppCompatTextView tvUserBankAccountHolderName, @NonNull AppCompatTextView tvUserBankAccountNumber,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.ivBankLogo = ivBankLogo;
    this.tvUserBankAccountHolderName = tvUserBankAccountHolderName;
    this.tvUserBankAccountNumber = tvUserBankAccountNumber;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * This is the only entry point, and it requires a non-null view that is already inflated.
   */
  @NonNull
  public static ItemGoPayViewBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup skips the return and falls through to building the exception, and id
    // still names the view that was not found.
    missingId: {
      id = R.id.iv_bank_logo;
      AppCompatImageView ivBankLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBankLogo == null) {
        break missingId;
      }

      id = R.id.tv_user_bank_account_holder_name;
      AppCompatTextView tvUserBankAccountHolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBankAccountHolderName == null) {
        break missingId;
      }

      id = R.id.tv_user_bank_account_number;
      AppCompatTextView tvUserBankAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBankAccountNumber == null) {
        break missingId;
      }

      // The root goes last here to match the constructor's parameter order, unlike bindings whose
      // constructors take the root first.
      return new ItemGoPayViewBinding(ivBankLogo, tvUserBankAccountHolderName, tvUserBankAccountNumber, (ConstraintLayout) rootView);
    }
    // For example, if only tv_user_bank_account_number is missing, the first two lookups succeed
    // and this line resolves that id to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
