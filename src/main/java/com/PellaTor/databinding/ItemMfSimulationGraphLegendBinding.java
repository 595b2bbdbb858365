/*
 * Binds a row made of a swatch view and two text views under a ConstraintLayout root. Only bind is
 * offered, so the caller must supply an already inflated view. bind looks up graph_legend_color,
 * tv_asset_name and tv_asset_value in that order, builds the binding when all three exist, and
 * otherwise throws naming the first id that was absent.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ItemMfSimulationGraphLegendBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as a plain View, so the lookup accepts any view type carrying the graph_legend_color
     * id.
     */
    @NonNull
    public final View graphLegendColor;

    @NonNull
    public final AppCompatTextView assetNameTv;

    @NonNull
    public final AppCompatTextView assetValueTv;

    public ItemMfSimulationGraphLegendBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull View graphLegendColor,
                                               @NonNull AppCompatTextView assetNameTv, @NonNull AppCompatTextView assetValueTv) {
        this.rootView = rootView;
        this.graphLegendColor = graphLegendColor;
        this.assetNameTv = assetNameTv;
        this.assetValueTv = assetValueTv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMfSimulationGraphLegendBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still set to that lookup's id; later lookups are
        // skipped and the throw below reports it.
        missingId: {
            id = R.id.graph_legend_color;
            View graphLegendColor = ViewBindings.findChildViewById(rootView, id);
            if (graphLegendColor == null) {
                break missingId;
            }

            id = R.id.tv_asset_name;
            AppCompatTextView tvAssetName = ViewBindings.findChildViewById(rootView, id);
            if (tvAssetName == null) {
                break missingId;
            }

            id = R.id.tv_asset_value;
            AppCompatTextView tvAssetValue = ViewBindings.findChildViewById(rootView, id);
            if (tvAssetValue == null) {
                break missingId;
            }

            // The ids and fields are named differently: tv_asset_name lands in assetNameTv and
            // tv_asset_value in assetValueTv, so renaming one side does not rename the other.
            return new ItemMfSimulationGraphLegendBinding((ConstraintLayout) rootView,
                    graphLegendColor, tvAssetName, tvAssetValue);
        }
        // Reached only through a break, when one of the three lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
