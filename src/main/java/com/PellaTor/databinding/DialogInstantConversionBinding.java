/*
 * Binds an already inflated instant-conversion dialog root to its title view and to a conversion
 * binding built from the views of an included layout. bind is the only factory here, so callers
 * inflate the layout themselves and pass in its root. bind first requires two image views on the
 * root, then finds the included conversion layout and checks its children inside a nested labeled
 * block. It then builds LayoutIdrConversionBinding directly from selected children and only after
 * that checks the title. A missing child of the include is reported through the inner block, and a
 * missing root-level id, the title included, through the outer one.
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

public final class DialogInstantConversionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * conversionLayout is built by calling the LayoutIdrConversionBinding constructor directly, not
   * that class's bind, so the set of views it receives is decided in this file.
   */
  @NonNull
  public final LayoutIdrConversionBinding conversionLayout;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Each argument is stored in the field of the same name, with no checks of its own.
   */
  public DialogInstantConversionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutIdrConversionBinding conversionLayout,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.conversionLayout = conversionLayout;
    this.title = title;
  }

  /**
   * Two labeled blocks, missingId and missingChildId, each with its own id variable, let a failure
   * be reported against the view that was being searched: the dialog root or the included layout.
   */
  @NonNull
  public static DialogInstantConversionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // icon_line and iv_cancel must exist under the root or bind fails, but neither is passed to
      // the constructor.
      id = R.id.icon_line;
      AppCompatImageView iconLine = ViewBindings.findChildViewById(rootView, id);
      if (iconLine == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      // The include is found as a plain View; its children are then searched from this view rather
      // than from the dialog root.
      id = R.id.layout_idr_to_usd_conversion;
      View layoutIdrToUsdConversion = ViewBindings.findChildViewById(rootView, id);
      if (layoutIdrToUsdConversion == null) {
        break missingId;
      }

      // The included conversion layout is bound here; a missing view inside it is
      // reported with the resources of the included layout.
      ConstraintLayout conversionRoot = (ConstraintLayout) layoutIdrToUsdConversion;
      // The cast to ConstraintLayout just above runs before any child lookup, so an include root
      // of another type throws ClassCastException instead of the missing-view message.
      int childId;
      missingChildId: {
        childId = R.id.iv_idr_cash;
        // All eighteen child ids, from iv_idr_cash to tv_margin_value, must be found under the
        // include; they are checked in this order, and the first one absent is the one reported.
        AppCompatImageView ivIdrCash = ViewBindings.findChildViewById(layoutIdrToUsdConversion, childId);
        if (ivIdrCash == null) {
          break missingChildId;
        }

        childId = R.id.iv_idr_info;
        AppCompatImageView ivIdrInfo = ViewBindings.findChildViewById(layoutIdrToUsdConversion, childId);
        if (ivIdrInfo == null) {
          break missingChildId;
        }

        childId = R.id.iv_usd_cash;
        AppCompatImageView ivUsdCash = ViewBindings.findChildViewById(layoutIdrToUsdConversion, childId);
        if (ivUsdCash == null) {
          break missingChildId;
        }

        childId = R.id.iv_usd_margin;
        AppCompatImageView ivUsdMargin = ViewBindings.findChildViewById(layoutIdrToUsdConversion, childId);
        if (ivUsdMargin == null) {
          break missingChildId;
        }

        childId = R.id.separator_idr_converted;
        View separatorIdrConverted = ViewBindings.findChildViewById(layoutIdrToUsdConversion, childId);
        if (separatorIdrConverted == null) {
          break missingChildId;
        }

        childId = R.id.separator_usd_cash;
        View separatorUsdCash = ViewBindings.findChildViewById(layoutIdrToUsdConversion, childId);
        if (separatorUsdCash == null) {
          break missingChildId;
        }

        childId = R.id.separator_usd_margin;
        View separatorUsdMargin = ViewBindings.findChildViewById(layoutIdrToUsdConversion, childId);
        if (separatorUsdMargin == null) {
          break missingChildId;
        }

        childId = R.id.tv_conversion_rate;
        AppCompatTextView tvConversionRate = ViewBindings.findChildViewById(layoutIdrToUsdConversion, childId);
        if (tvConversionRate == null) {
          break missingChildId;
        }

        childId = R.id.tv_conversion_rate_value;
        AppCompatTextView tvConversionRateValue = ViewBindings.findChildViewById(layoutIdrToUsdConversion, childId);
        if (tvConversionRateValue == null) {
          break missingChildId;
        }

        childId = R.id.tv_description;
        AppCompatTextView tvDescription = ViewBindings.findChildViewById(layoutIdrToUsdConversion, childId);
        if (tvDescription == null) {
          break missingChildId;
        }

        childId = R.id.tv_estimated_total;
        AppCompatTextView tvEstimatedTotal = ViewBindings.findChildViewById(layoutIdrToUsdConversion, childId);
        if (tvEstimatedTotal == null) {
          break missingChildId;
        }

        childId = R.id.tv_estimated_total_value;
        AppCompatTextView tvEstimatedTotalValue = ViewBindings.findChildViewById(layoutIdrToUsdConversion, childId);
        if (tvEstimatedTotalValue == null) {
          break missingChildId;
        }

        childId = R.id.tv_idr_conversion_rate_value;
        AppCompatTextView tvIdrConversionRateValue = ViewBindings.findChildViewById(layoutIdrToUsdConversion, childId);
        if (tvIdrConversionRateValue == null) {
          break missingChildId;
        }

        childId = R.id.tv_idr_converted;
        AppCompatTextView tvIdrConverted = ViewBindings.findChildViewById(layoutIdrToUsdConversion, childId);
        if (tvIdrConverted == null) {
          break missingChildId;
        }

        childId = R.id.tv_idr_converted_value;
        AppCompatTextView tvIdrConvertedValue = ViewBindings.findChildViewById(layoutIdrToUsdConversion, childId);
        if (tvIdrConvertedValue == null) {
          break missingChildId;
        }

        childId = R.id.tv_idr_in_rupee;
        AppCompatTextView tvIdrInRupee = ViewBindings.findChildViewById(layoutIdrToUsdConversion, childId);
        if (tvIdrInRupee == null) {
          break missingChildId;
        }

        childId = R.id.tv_margin_text;
        AppCompatTextView tvMarginText = ViewBindings.findChildViewById(layoutIdrToUsdConversion, childId);
        if (tvMarginText == null) {
          break missingChildId;
        }

        childId = R.id.tv_margin_value;
        AppCompatTextView tvMarginValue = ViewBindings.findChildViewById(layoutIdrToUsdConversion, childId);
        if (tvMarginValue == null) {
          break missingChildId;
        }

        // Only the include root and eight of the text views go to this constructor, and its
        // parameter order must match, since all eight share the AppCompatTextView type.
        LayoutIdrConversionBinding binding_layoutIdrToUsdConversion = new LayoutIdrConversionBinding(
            conversionRoot, tvConversionRateValue, tvDescription, tvEstimatedTotal,
            tvEstimatedTotalValue, tvIdrConversionRateValue, tvIdrConvertedValue, tvIdrInRupee,
            tvMarginValue);

        // The title is looked up only after the conversion binding is built, so an absent child of
        // the include is reported ahead of an absent title.
        id = R.id.tv_title;
        AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
          // Breaking the outer label from inside the inner block skips the child-failure report
          // and goes straight to the root-level report, with id set to tv_title.
          break missingId;
        }

        return new DialogInstantConversionBinding((ConstraintLayout) rootView,
            binding_layoutIdrToUsdConversion, tvTitle);
      }
      // A failed child id is turned into a name through the include's resources, which is the view
      // whose search failed.
      String missingChildName = layoutIdrToUsdConversion.getResources().getResourceName(childId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingChildName));
    }
    // This report covers icon_line, iv_cancel, layout_idr_to_usd_conversion and tv_title,
    // whichever was assigned to id last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the root passed to bind, cast to ConstraintLayout, not the include's root.
    return rootView;
  }
}
