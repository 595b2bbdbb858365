// Stand-in for Android-Image-Cropper 2.8 (com.theartofdev.edmodo.cropper.CropImageOptions), which no
// registry serves here: the crop settings the app sets before starting the crop screen.
package com.theartofdev.edmodo.cropper;

public class CropImageOptions {
    public CropImageView.CropShape cropShape = CropImageView.CropShape.RECTANGLE;
    public boolean showCropOverlay = true;
    public boolean autoZoomEnabled = true;
    public boolean multiTouchEnabled = false;
    /** Crop to a square (the default 1:1 aspect ratio) when set. */
    public boolean fixAspectRatio = false;
    /** The result is scaled down to fit inside this size; 0 keeps the cropped size. */
    public int outputRequestWidth = 0;
    public int outputRequestHeight = 0;
}
