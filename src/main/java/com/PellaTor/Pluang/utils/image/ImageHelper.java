/*
 * Static helpers that shrink image files in place, decode bitmaps from content URIs, start a crop
 * screen, and load remote or local images into image views through Glide. Compression decodes a
 * file to a bitmap, re-encodes it at a quality picked from the file's size in kilobytes, and
 * overwrites the same file. compressFileWithConfig lets a remote-config flag switch that encoding
 * to the WebP choices of getCompressionParams. The loaders send URLs ending in svg through a
 * vector-capable Glide builder and other sources through plain Glide. Some loaders report the
 * outcome through LiveData that Glide's request listener callbacks set.
 */
package com.pellator.Pluang.utils.image;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.MutableLiveData;
import com.pellator.Pluang.utils.CommonHelpers;

import com.PellaTor.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pellator.Pluang.MainApplication;
import com.pellator.Pluang.utils.ErrorLogger;
import com.pellator.Pluang.utils.events.EventHelper;
import com.pellator.data.remoteConfig.FirebaseRemoteConfigHelper;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.Pair;

/**
 * Holds no state; every member is static.
 */
@Instrumented
public class ImageHelper {

    /**
     * Looks only at the last three characters, ignoring case, so "a.SVG" and "picsvg" both count.
     * Null, empty, or strings of four characters or fewer return false.
     */
    public static boolean isSvgUrl(String url) {
        if (!TextUtils.isEmpty(url) && url.length() > 4) {
            String prefix = url.substring(url.length() - 3);
            return prefix.equalsIgnoreCase("svg");
        }
        return false;
    }

    /**
     * Re-encodes an existing image file as JPEG in place. The size is read in kilobytes before
     * rewriting: up to 2048 KB keeps quality 100, under 4096 KB uses 90, and larger files use 80,
     * so a 3000 KB file is rewritten at quality 90. A missing or undecodable file is left
     * untouched, and any exception while writing is logged rather than thrown.
     */
    public static void compressFile(File file) {
        Bitmap bitmap = null;

        if (file.exists()) {
            BitmapFactory.Options bmOptions = new BitmapFactory.Options();
            // A full decode, not just the bounds, because the pixels are needed to re-encode the
            // image.
            bmOptions.inJustDecodeBounds = false;
            bitmap = BitmapFactoryInstrumentation.decodeFile(file.getAbsolutePath(), bmOptions);

        }
        if (bitmap == null) return;

        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            if (bitmap != null) {
                long fileSize = file.length() / 1024;
                int quality = 80;
                if (fileSize <= 2048L)
                    quality = 100;
                else if (fileSize < 4096L)
                    quality = 90;

                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            }
            // Encoding fully into memory first means the file is only truncated and rewritten once
            // compression has finished.
            byte[] bitmapData = bos.toByteArray();

            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(bitmapData);
                fos.flush();
            }

        } catch (Exception e) {
        	CommonHelpers.logException(ErrorLogger.Companion, e);
        }
    }

    /**
     * Follows the same flow as compressFile. When the remote-config flag USE_WEBP_FOR_COMPRESSION
     * is true, format and quality come from getCompressionParams; otherwise the JPEG thresholds of
     * compressFile apply. The file keeps its name whatever format is written.
     */
    public static void compressFileWithConfig(File file, FirebaseRemoteConfigHelper config) {
        Bitmap bitmap = null;

        if (file.exists()) {
            BitmapFactory.Options bmOptions = new BitmapFactory.Options();
            bmOptions.inJustDecodeBounds = false;
            bitmap = BitmapFactoryInstrumentation.decodeFile(file.getAbsolutePath(), bmOptions);
        }
        if (bitmap == null) return;
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            if (bitmap != null) {
                if (config.remoteConfig.getBoolean("USE_WEBP_FOR_COMPRESSION")) {
                    // getCompressionParams is called twice with the same size, so both calls yield
                    // the same pair: second is the format, first is the quality.
                    bitmap.compress(getCompressionParams(file.length() / 1024).getSecond(), getCompressionParams(file.length() / 1024).getFirst(), bos);
                }else{
                    long fileSize = file.length() / 1024;
                    int quality = 80;
                    if (fileSize <= 2048L)
                        quality = 100;
                    else if (fileSize < 4096L)
                        quality = 90;

                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);

                }
            }

            byte[] bitmapData = bos.toByteArray();

            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(bitmapData);
                fos.flush();
            }

        } catch (Exception e) {
        	CommonHelpers.logException(ErrorLogger.Companion, e);
        }

    }

    /**
     * Creates the file if it is absent and overwrites it with the bitmap as JPEG at quality 100.
     * Failures are only printed, so the caller is not told of them.
     */
    public static void saveBitmapToFile(File file, Bitmap bitmap) {
        try {
            file.createNewFile();

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            byte[] bitmapData = bos.toByteArray();
            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(bitmapData);
                fos.flush();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On API 29 and above, decodes through ImageDecoder from the content resolver. On older
     * versions, opens a stream and decodes it with BitmapFactory, closing the stream afterward.
     * Any exception yields null, so callers must handle a null bitmap.
     */
    public static Bitmap decodeBitmapFromUri(Context context, Uri uri) {
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                ImageDecoder.Source source = ImageDecoder.createSource(context.getContentResolver(), uri);
                Bitmap selectedBitmap = ImageDecoder.decodeBitmap(source);
                return selectedBitmap;
            } else {
                try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
                    Bitmap bitmap = BitmapFactoryInstrumentation.decodeStream(inputStream);
                    return bitmap;
                }
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Takes a size in kilobytes and returns quality as first and format as second. Up to 2048 KB
     * gives quality 100, with lossless WebP on API 30 and above and plain WebP below. Under 4096
     * KB gives 90, and anything larger gives 70, both in plain WebP. For example, 5000 KB yields
     * (70, WEBP).
     */
    public static Pair<Integer, Bitmap.CompressFormat> getCompressionParams(long fileSize) {
        int quality = 70;
        Bitmap.CompressFormat format = Bitmap.CompressFormat.WEBP;

        if (fileSize <= 2048L) {
            quality = 100;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                format = Bitmap.CompressFormat.WEBP_LOSSLESS;
            } else {
                format = Bitmap.CompressFormat.WEBP;
            }
        } else if (fileSize < 4096L) {
            quality = 90;
        }
        return new Pair<>(quality, format);
    }

    /**
     * The context must be an Activity, since it is cast to check whether it is destroyed; a
     * destroyed Activity or a null context skips the load. SVG URLs go through the vector builder
     * bound to the application instance, with only the placeholder set. Other URLs, including
     * null, use Glide with the graycc color as the error drawable. Both paths keep memory and disk
     * caching on.
     */
    public static void loadImage(Context context, String url, AppCompatImageView appCompatImageView, int resId){
        if (context != null && !((Activity)context).isDestroyed()) {
            if (url != null && isSvgUrl(url)) {
                GlideToVectorYou.init().with(MainApplication.instance).getRequestBuilder().diskCacheStrategy(DiskCacheStrategy.ALL).load(url).placeholder(resId).skipMemoryCache(false).into(appCompatImageView);
            }else{
                Glide.with(context).load(url).error(R.color.graycc).skipMemoryCache(false).placeholder(resId).diskCacheStrategy(DiskCacheStrategy.ALL).into(appCompatImageView);
            }
        }
    }

    /**
     * Immutable result carried by the LiveData of loadImageWithStatus: true once the drawable is
     * ready, false when the load fails.
     */
    public static class ImageStatus {
        public final boolean isSuccess;

        public ImageStatus(boolean isSuccess) {
            this.isSuccess = isSuccess;
        }

    }

    /**
     * Returns a LiveData at once and sets its value later from Glide's listener callbacks. With a
     * null context no request starts, so the LiveData never gets a value. The listeners return
     * false, so Glide still delivers the result or error drawable to the view itself.
     */
    public static MutableLiveData<ImageHelper.ImageStatus> loadImageWithStatus(Context context, String url, final AppCompatImageView appCompatImageView){
        MutableLiveData<ImageHelper.ImageStatus> liveDataStatus = new MutableLiveData<>();

        if (context != null) {
            if (url != null && isSvgUrl(url)) {
                GlideToVectorYou.init().with(MainApplication.instance).getRequestBuilder().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).load(url).listener(new RequestListener<PictureDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException glideException, Object any, Target<PictureDrawable> target, boolean isFirstResource) {
                        ImageStatus imageStatus = new ImageStatus(false);
                        liveDataStatus.setValue(imageStatus);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(PictureDrawable resource, Object model, Target<PictureDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Picture drawing is not supported by hardware-accelerated canvases on
                        // older Android versions, so the view is moved to a software layer before
                        // the PictureDrawable is set.
                        appCompatImageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                        appCompatImageView.setImageDrawable(resource);
                        ImageStatus imageStatus = new ImageStatus(true);
                        liveDataStatus.setValue(imageStatus);
                        return false;
                    }
                }).into(appCompatImageView);
            }else{
                Glide.with(context).load(url).error(R.color.graycc).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException glideException, Object any, Target<Drawable> target, boolean isFirstResource) {
                        glideException.printStackTrace();
                        ImageStatus imageStatus = new ImageStatus(false);
                        liveDataStatus.setValue(imageStatus);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        ImageStatus imageStatus = new ImageStatus(true);
                        liveDataStatus.setValue(imageStatus);
                        return false;
                    }
                }).into(appCompatImageView);
            }
        }

        return liveDataStatus;
    }

    /**
     * Loads a local file with both disk and memory cache bypassed, so a path rewritten in place,
     * for example by compressFile, is decoded from its current bytes rather than a cached copy.
     * The returned LiveData becomes true on success and false on failure. With a null context it
     * never gets a value.
     */
    public static MutableLiveData<Boolean> loadFileWithResult(Context context, File file, AppCompatImageView appCompatImageView){
        MutableLiveData<Boolean> liveDataBoolean = new MutableLiveData<>();
        if (context != null) {
            Glide.with(context)
                    .load(file)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            e.printStackTrace();
                            liveDataBoolean.setValue(false);
                            return false;
                        }
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            liveDataBoolean.setValue(true);
                            return false;
                        }

                    })
                    .into(appCompatImageView);
        }
        return liveDataBoolean;
    }

    /**
     * Does nothing for a null context or an empty URL. Unlike loadImage, it skips the memory
     * cache, center-crops, uses white as the error drawable, and treats every URL the same, with
     * no SVG branch. The caller's listener receives both success and failure.
     */
    public static void loadImageWithListener(Context context, String url, AppCompatImageView appCompatImageView, int resId, RequestListener<Drawable> requestListener) {
        if (context != null && !TextUtils.isEmpty(url)) {
            Glide.with(context)
                    .load(url)
                    .centerCrop()
                    .error(R.color.white)
                    .skipMemoryCache(true)
                    .placeholder(resId)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(requestListener)
                    .into(appCompatImageView);

        }
    }

    /**
     * Opens the crop screen for the given image with a fixed aspect ratio, a rectangular frame,
     * and a requested 1080 by 1080 output. The context must be an Activity, since the crop screen
     * is started from it. A null context or URI does nothing.
     */
    public static void startCropImage(Context context, Uri uri, EventHelper eventHelper) {
        try {
            if(context != null && uri != null) {
                CropImage.ActivityBuilder builder = new CropImage.ActivityBuilder(uri);
                // Options are changed directly on the builder's own options object, which start
                // then uses.
                CropImageOptions options = builder.mOptions;
                options.outputRequestWidth = 1080;
                options.outputRequestHeight = 1080;
                options.fixAspectRatio = true;
                options.cropShape = CropImageView.CropShape.RECTANGLE;
                options.autoZoomEnabled = true;
                options.multiTouchEnabled = true;
                options.showCropOverlay = true;
                builder.start((Activity) context);
            }

        } catch (ActivityNotFoundException e) {
            // When no Activity can handle the crop, the exception is tracked as an event if a
            // helper is given, and the user sees a short toast. Other exceptions propagate.
            if (eventHelper != null){
                eventHelper.trackContentDescription("exception_generic", e.getLocalizedMessage());
            }
            Toast.makeText(context, context.getString(R.string.error_msg_crop_action_not_support), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses the same Activity precondition and SVG branching as loadImage, adding a cross-fade
     * transition when the image arrives. No error drawable is set on either branch.
     */
    public static void loadImageWithFade(Context context, String url, AppCompatImageView appCompatImageView, int resId) {
        if (context != null && !((Activity)context).isDestroyed()) {
            if (url != null && isSvgUrl(url)) {
                GlideToVectorYou.init().with(MainApplication.instance).getRequestBuilder().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).load(url).transition(DrawableTransitionOptions.withCrossFade()).placeholder(resId).into(appCompatImageView);
            }else{
                Glide.with(context).load(url).skipMemoryCache(false).transition(DrawableTransitionOptions.withCrossFade()).placeholder(resId).diskCacheStrategy(DiskCacheStrategy.ALL).into(appCompatImageView);
            }
        }
    }

    /**
     * Like loadImageWithFade, but with DiskCacheStrategy.NONE and v(true) instead of
     * DiskCacheStrategy.ALL and v(false).
     */
    public static void loadImageWithCache(Context context, String url, AppCompatImageView appCompatImageView, int resId) {
        // The context must be an Activity for the destroyed check, and a null URL takes the
        // non-SVG branch. Nothing is written to or read from either cache, so every call fetches
        // the image again.
        if (context != null && !((Activity)context).isDestroyed()) {
            if (url != null && isSvgUrl(url)) {
                GlideToVectorYou.init().with(MainApplication.instance).getRequestBuilder().load(url).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).transition(DrawableTransitionOptions.withCrossFade()).placeholder(resId).into(appCompatImageView);
            } else {
                Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).transition(DrawableTransitionOptions.withCrossFade()).placeholder(resId).into(appCompatImageView);
            }
        }
    }
}
