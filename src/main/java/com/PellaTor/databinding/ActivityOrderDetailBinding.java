/*
 * Binds an order detail screen of a ConstraintLayout layout. It exposes a back-button header, a
 * RecyclerView and a status button. bind resolves the included header into its own nested binding,
 * then finds the list and the button. Only when all three are present does it build the object,
 * whose getRoot() returns the outer layout.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ActivityOrderDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final HeaderLayoutBackButtonTextCenterBinding header;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatButton statusBtn;

    /**
     * The parameter order differs from the field order: statusBtn comes first and the header
     * binding last. Callers must follow this signature rather than the field list, as bind does.
     */
    public ActivityOrderDetailBinding(@NonNull AppCompatButton statusBtn, @NonNull ConstraintLayout rootView,
                                       @NonNull RecyclerView recyclerView,
                                       @NonNull HeaderLayoutBackButtonTextCenterBinding header) {
        this.rootLayout = rootView;
        this.header = header;
        this.recyclerView = recyclerView;
        this.statusBtn = statusBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_order_detail, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // The nested bind runs before recycler_view and status_btn are looked up, so a failure
            // inside the header is raised first.
            HeaderLayoutBackButtonTextCenterBinding binding_header = HeaderLayoutBackButtonTextCenterBinding.bind(header);

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.status_btn;
            AppCompatButton statusBtn = ViewBindings.findChildViewById(rootView, id);
            if (statusBtn == null) {
                break missingId;
            }
            // The arguments are reordered to match the constructor: the button, then the cast
            // root, the list and the header binding. The cast needs a ConstraintLayout root.
            return new ActivityOrderDetailBinding(statusBtn, (ConstraintLayout) rootView, recyclerView, binding_header);
        }
        // Reports the first missing ID. If, for example, only status_btn is absent, the message
        // ends in "id/status_btn".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
