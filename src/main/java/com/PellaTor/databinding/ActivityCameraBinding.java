package com.PellaTor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds final references to the camera screen.
 */
public final class ActivityCameraBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView captureButton;
    @NonNull
    public final AppCompatImageView switchButton;
    @NonNull
    public final ConstraintLayout controlsLayout;
    /**
     * overlayView and frameView are plain Views, so only View methods are available on them.
     */
    @NonNull
    public final View overlayView;
    @NonNull
    public final AppCompatTextView hintText;
    @NonNull
    public final View frameView;
    /**
     * previewView is the CameraX view that shows the camera stream.
     */
    @NonNull
    public final PreviewView previewView;
    @NonNull
    public final AppCompatTextView statusText;

    /**
     * Arguments are stored in the order given. captureButton and switchButton share a type, so
     * swapping them compiles but binds them the wrong way round.
     */
    public ActivityCameraBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull AppCompatImageView captureButton,
                                  @NonNull AppCompatImageView switchButton,
                                  @NonNull ConstraintLayout controlsLayout,
                                  @NonNull View overlayView,
                                  @NonNull AppCompatTextView hintText,
                                  @NonNull View frameView,
                                  @NonNull PreviewView previewView,
                                  @NonNull AppCompatTextView statusText) {
        this.rootLayout = rootView;
        this.captureButton = captureButton;
        this.switchButton = switchButton;
        this.controlsLayout = controlsLayout;
        this.overlayView = overlayView;
        this.hintText = hintText;
        this.frameView = frameView;
        this.previewView = previewView;
        this.statusText = statusText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
