// Stand-in for Android-Image-Cropper 2.8 (com.theartofdev.edmodo.cropper.CropImageView), which no
// registry serves here: only the crop shape the app picks.
package com.theartofdev.edmodo.cropper;

public class CropImageView {
    public enum CropShape {
        RECTANGLE, OVAL
    }

    private CropImageView() {
    }
}
