/*
 * Maps the camera screen layout to typed fields, including a CameraX PreviewView. bind looks up
 * eight ids in a fixed order and throws naming the first missing one; inflate creates the tree
 * with no parent and then calls bind.
 */
package com.PellaTor.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;

public final class ActivityCameraBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout, and returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * First id checked, so a wholly different layout reports cancel_iv.
     */
    @NonNull
    public final AppCompatImageView cancelIv;
    /**
     * An image view, not a button type; it takes click listeners like any View.
     */
    @NonNull
    public final AppCompatImageView captureButtonIv;
    /**
     * A ConstraintLayout separate from the root, found by controls_layout.
     */
    @NonNull
    public final ConstraintLayout controlsLayout;
    /**
     * overlayView and topView are plain Views, so only View methods are available on them.
     */
    @NonNull
    public final View overlayView;
    /**
     * tipTextTv and statusText are two separate text views from two ids.
     */
    @NonNull
    public final AppCompatTextView tipTextTv;
    @NonNull
    public final View topView;
    /**
     * viewFinder is the CameraX view that shows the camera stream.
     */
    @NonNull
    public final PreviewView viewFinder;
    /**
     * Last id bind checks; if only it is missing, the message names status_text.
     */
    @NonNull
    public final AppCompatTextView statusText;

    /**
     * Arguments are stored in the order given. cancelIv and captureButtonIv share a type, so
     * swapping them compiles but binds them the wrong way round.
     */
    public ActivityCameraBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull AppCompatImageView cancelIv,
                                  @NonNull AppCompatImageView captureButtonIv,
                                  @NonNull ConstraintLayout controlsLayout,
                                  @NonNull View overlayView,
                                  @NonNull AppCompatTextView tipTextTv,
                                  @NonNull View topView,
                                  @NonNull PreviewView viewFinder,
                                  @NonNull AppCompatTextView statusText) {
        this.rootLayout = rootView;
        this.cancelIv = cancelIv;
        this.captureButtonIv = captureButtonIv;
        this.controlsLayout = controlsLayout;
        this.overlayView = overlayView;
        this.tipTextTv = tipTextTv;
        this.topView = topView;
        this.viewFinder = viewFinder;
        this.statusText = statusText;
    }

    /**
     * Returns the root that the caller attaches.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * No parent and no attach, so the caller must add getRoot to the window or a parent.
     */
    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_camera, null, false);
        return bind(root);
    }

    /**
     * Any null lookup jumps to the throw: if both view_finder and status_text are missing,
     * view_finder is checked first and named.
     */
    @NonNull
    public static ActivityCameraBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cancel_iv;
            AppCompatImageView cancelIv = ViewBindings.findChildViewById(rootView, id);
            if (cancelIv == null) {
                break missingId;
            }

            id = R.id.capture_button_iv;
            AppCompatImageView captureButtonIv = ViewBindings.findChildViewById(rootView, id);
            if (captureButtonIv == null) {
                break missingId;
            }

            id = R.id.controls_layout;
            ConstraintLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
            if (controlsLayout == null) {
                break missingId;
            }

            id = R.id.overlay_view;
            // Plain View lookups accept any widget at the id, while typed ones such as the
            // PreviewView below throw ClassCastException if the layout holds a different widget.
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }

            id = R.id.tip_text_tv;
            AppCompatTextView tipTextTv = ViewBindings.findChildViewById(rootView, id);
            if (tipTextTv == null) {
                break missingId;
            }

            id = R.id.top_view;
            View topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.view_finder;
            PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
            if (viewFinder == null) {
                break missingId;
            }

            id = R.id.status_text;
            AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            // The root is cast here, after all lookups, so a ViewGroup root of another class
            // passes every lookup and fails only at this point with ClassCastException.
            return new ActivityCameraBinding((ConstraintLayout) rootView, cancelIv, captureButtonIv, controlsLayout, overlayView, tipTextTv, topView, viewFinder, statusText);
        }
        // Resolves the failing id to its resource name; the throw after it means no binding is
        // returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
