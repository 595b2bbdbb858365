/*
 * Binds the activity_elda_vel_installment_complete layout. inflate creates the view tree with no
 * parent and passes the root to bind. bind fetches four text views and the included cross-button
 * header by id and builds the binding only when all five exist. The only inflate takes no parent,
 * so a caller that needs the root inside a container must add it there itself.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ActivityEldaVelInstallmentCompleteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dateValueTv;

  @NonNull
  public final AppCompatTextView firstPaymentValueTv;

  @NonNull
  public final AppCompatTextView loanIdValueTv;

  @NonNull
  public final HeaderLayoutCrossButtonWithoutTextBinding header;

  @NonNull
  public final AppCompatTextView loanValueTv;

  /**
   * header sits between firstPaymentValueTv and loanIdValueTv in the parameter list. The four text views
   * share one type, so reordering them compiles but puts amount, subtitle, title and date in the
   * wrong views.
   */
  public ActivityEldaVelInstallmentCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dateValueTv, @NonNull AppCompatTextView firstPaymentValueTv,
      @NonNull HeaderLayoutCrossButtonWithoutTextBinding header,
      @NonNull AppCompatTextView loanIdValueTv, @NonNull AppCompatTextView loanValueTv) {
    this.rootView = rootView;
    this.dateValueTv = dateValueTv;
    this.firstPaymentValueTv = firstPaymentValueTv;
    this.header = header;
    this.loanIdValueTv = loanIdValueTv;
    this.loanValueTv = loanValueTv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEldaVelInstallmentCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into LayoutParams and the root
    // is returned unattached.
    View root = inflater.inflate(R.layout.activity_elda_vel_installment_complete, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityEldaVelInstallmentCompleteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order date_value_tv, first_payment_value_tv, loan_id_value_tv, header,
    // loan_value_tv. The first one not found breaks out with id still set to it, so a tree lacking
    // both loan_id_value_tv and loan_value_tv reports only loan_id_value_tv.
    missingId: {
      id = R.id.date_value_tv;
      AppCompatTextView dateValueTv = ViewBindings.findChildViewById(rootView, id);
      if (dateValueTv == null) {
        break missingId;
      }

      id = R.id.first_payment_value_tv;
      AppCompatTextView firstPaymentValueTv = ViewBindings.findChildViewById(rootView, id);
      if (firstPaymentValueTv == null) {
        break missingId;
      }

      id = R.id.loan_id_value_tv;
      AppCompatTextView loanIdValueTv = ViewBindings.findChildViewById(rootView, id);
      if (loanIdValueTv == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header field keeps the nested binding built from the include's root View, not the View
      // itself.
      HeaderLayoutCrossButtonWithoutTextBinding binding_header = HeaderLayoutCrossButtonWithoutTextBinding.bind(header);

      id = R.id.loan_value_tv;
      AppCompatTextView loanValueTv = ViewBindings.findChildViewById(rootView, id);
      if (loanValueTv == null) {
        break missingId;
      }
      // Arguments follow the constructor's order, which places binding_header fourth, between
      // firstPaymentValueTv and loanIdValueTv. The root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new ActivityEldaVelInstallmentCompleteBinding((ConstraintLayout) rootView, dateValueTv, firstPaymentValueTv, binding_header, loanIdValueTv, loanValueTv);
    }
    // Reached only through a break. Turns the failed id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
