/*
 * Binds a news section whose root is a ConstraintLayout and keeps only the news RecyclerView as a
 * field. bind searches the root's subtree for six child ids in a fixed order. It builds the
 * binding only if all six are found; otherwise it throws, naming the first id it could not find.
 * getRoot hands back the same view that bind was given.
 */
package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class GoldHomeNewsLayoutBinding implements ViewBinding {
    @NonNull
    public final RecyclerView assetNewsList;
    @NonNull
    public final ConstraintLayout rootLayout;

    public GoldHomeNewsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView assetNewsList) {
        this.rootLayout = rootView;
        this.assetNewsList = assetNewsList;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static GoldHomeNewsLayoutBinding bind(@NonNull View rootView) {
        // i always holds the id being searched, so a failed check anywhere falls through to the
        // throw with i naming that id.
        int i = R.id.asset_news_shimmer_layout;
        // The shimmer, cl_news, both text views and the divider must exist for bind to succeed,
        // but none of them is stored; only their presence is tested.
        if (((ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, R.id.asset_news_shimmer_layout)) != null) {
            i = R.id.cl_news;
            if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_news)) != null) {
                i = R.id.rv_asset_news;
                RecyclerView assetNewsList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_asset_news);
                if (assetNewsList != null) {
                    i = R.id.tv_news_shimmer;
                    if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_news_shimmer)) != null) {
                        i = R.id.tv_news_title;
                        if (((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_news_title)) != null) {
                            i = R.id.view_recommendation_divider;
                            if (ViewBindings.findChildViewById(rootView, R.id.view_recommendation_divider) != null) {
                                // The cast requires rootView itself to be a ConstraintLayout; any
                                // other root type fails here with a ClassCastException rather than
                                // the missing-view message.
                                return new GoldHomeNewsLayoutBinding((ConstraintLayout) rootView, assetNewsList);
                            }
                        }
                    }
                }
            }
        }
        // Example: if the shimmer and cl_news are found but rv_asset_news is not, i is
        // rv_asset_news, and getResourceName puts its full resource name into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
