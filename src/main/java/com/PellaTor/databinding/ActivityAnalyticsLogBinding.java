/*
 * Maps a two-view layout, a search field and an event list inside a root LinearLayout, to typed
 * fields; bind looks both up by id and throws naming the first one missing, and inflate creates
 * the tree without a parent before binding it.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ActivityAnalyticsLogBinding implements ViewBinding {
    /**
     * The view bind received, cast to LinearLayout; a ViewGroup root of another class fails at
     * that cast.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatEditText searchInput;

    @NonNull
    public final RecyclerView eventsList;

    public ActivityAnalyticsLogBinding(@NonNull LinearLayout rootView,
                                        @NonNull AppCompatEditText searchInput,
                                        @NonNull RecyclerView eventsList) {
        this.rootLayout = rootView;
        this.searchInput = searchInput;
        this.eventsList = eventsList;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Not attached to any parent; the caller attaches getRoot.
     */
    @NonNull
    public static ActivityAnalyticsLogBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_analytics_log, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivityAnalyticsLogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // search_input is checked first, so if both ids are absent the exception names
            // search_input.
            id = R.id.search_input;
            AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.events_list;
            RecyclerView eventsList = ViewBindings.findChildViewById(rootView, id);
            if (eventsList == null) {
                break missingId;
            }
            return new ActivityAnalyticsLogBinding((LinearLayout) rootView, searchInput, eventsList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
