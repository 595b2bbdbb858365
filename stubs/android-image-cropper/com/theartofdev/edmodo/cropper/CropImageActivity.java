// Stand-in for Android-Image-Cropper 2.8 (com.theartofdev.edmodo.cropper.CropImageActivity), which no
// registry serves here: a plain crop screen. It shows the picked image cropped as the options ask (centred
// square for a fixed aspect ratio, scaled down to the requested size); "Crop" saves it as a JPEG in the
// cache and returns its uri, back returns nothing; an image that cannot be read returns the error.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CropImageActivity extends Activity {
    private static final String FIXED_ASPECT = "fixAspectRatio";
    private static final String WIDTH = "outputRequestWidth";
    private static final String HEIGHT = "outputRequestHeight";
    private Bitmap mCropped;

    static void putOptions(Intent intent, CropImageOptions options) {
        intent.putExtra(FIXED_ASPECT, options.fixAspectRatio);
        intent.putExtra(WIDTH, options.outputRequestWidth);
        intent.putExtra(HEIGHT, options.outputRequestHeight);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri source = intent.getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        try {
            mCropped = crop(load(source), intent.getBooleanExtra(FIXED_ASPECT, false),
                    intent.getIntExtra(WIDTH, 0), intent.getIntExtra(HEIGHT, 0));
        } catch (Exception e) {
            finishWith(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, new CropImage.ActivityResult(null, e));
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView preview = new ImageView(this);
        preview.setImageBitmap(mCropped);
        root.addView(preview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        Button cropButton = new Button(this);
        cropButton.setText("Crop");
        cropButton.setOnClickListener(v -> saveAndFinish());
        root.addView(cropButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private Bitmap load(Uri source) throws IOException {
        if (source == null) {
            throw new IOException("No image to crop");
        }
        try (InputStream in = getContentResolver().openInputStream(source)) {
            Bitmap bitmap = in == null ? null : BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Cannot read image " + source);
            }
            return bitmap;
        }
    }

    private static Bitmap crop(Bitmap bitmap, boolean square, int maxWidth, int maxHeight) {
        Bitmap result = bitmap;
        // Only the fixed-aspect flag is passed, so a fixed ratio always gives this centred square,
        // which the user cannot move or resize. The library's activity instead shows a crop window
        // the user adjusts, kept to the options' aspect ratio.
        if (square) {
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            result = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        }
        if (maxWidth > 0 && maxHeight > 0 && (result.getWidth() > maxWidth || result.getHeight() > maxHeight)) {
            float scale = Math.min(maxWidth / (float) result.getWidth(), maxHeight / (float) result.getHeight());
            result = Bitmap.createScaledBitmap(result, Math.max(1, Math.round(result.getWidth() * scale)),
                    Math.max(1, Math.round(result.getHeight() * scale)), true);
        }
        return result;
    }

    private void saveAndFinish() {
        File out = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            mCropped.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            finishWith(RESULT_OK, new CropImage.ActivityResult(Uri.fromFile(out), null));
        } catch (IOException e) {
            finishWith(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, new CropImage.ActivityResult(null, e));
        }
    }

    private void finishWith(int resultCode, CropImage.ActivityResult result) {
        setResult(resultCode, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result));
        finish();
    }
}
