/*
 * Shows a document URL in a web view and, for PDFs opened from the two fund screens, saves a copy
 * into the public Downloads folder. onCreate reads the url, heading and screenName extras that
 * createIntent packs, wires the header and progress bar, rewrites a .pdf URL to an embedded viewer
 * and loads it. Saving runs checkAndRequestPermissions, then prepareDownload, which checks the
 * system download provider and calls startDownload; a permission granted later makes
 * onRequestPermissionsResult repeat prepareDownload. The heading text picks the saved file name in
 * both prepareDownload and startDownload, so the two must match. File inputs on the page are
 * answered through a chooser whose result comes back in onActivityResult.
 */
package com.pellator.Pluang.ui.profile;

import app.crypto.overview.ViewUtils;
import clicks.ActivityClickListener;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.PellaTor.R;
import com.PellaTor.databinding.ActivityWebViewBinding;
import com.pellator.Pluang.base.BaseAppCompatActivity;
import com.pellator.Pluang.utils.ErrorLogger;
import com.pellator.Pluang.utils.webViewKit.MyPdfWebViewClient;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PdfViewActivity extends BaseAppCompatActivity {

    public static final int DEFAULT_INT = 0;

    /**
     * Set in onCreate; every other method reaches the views through it, so none of them may run
     * before onCreate.
     */
    public ActivityWebViewBinding binding;
    /**
     * The address actually loaded in the web view; onCreate replaces a .pdf address with the
     * embedded viewer address.
     */
    public String pdfUrl;
    /**
     * Read from the same extra as pdfUrl but never rewritten, so DownloadManager fetches the raw
     * file and not the viewer page.
     */
    public String downloadUrl;
    /**
     * Simple class name of the launching activity; onCreate compares it, ignoring case, to decide
     * whether the PDF is also saved.
     */
    public String screenName = "";

    /**
     * A file: URI string for the newest camera temp file; onActivityResult falls back to it when
     * the picker returns no data string.
     */
    public String photoPath;
    /**
     * The web view's pending file-input callback; at most one is held, and it is cleared once
     * answered.
     */
    public ValueCallback<Uri[]> filePathCallback;

    /**
     * Gate for prepareDownload; set from checkAndRequestPermissions in onCreate and from the
     * request-code-1 permission result.
     */
    public boolean storagePermissionGranted = false;

    /**
     * The screenName extra is the caller's own class name, so launching from FundsHomeActivity or
     * FundsBuyAmountConfirmationActivity is what turns on saving.
     */
    public static Intent createIntent(FragmentActivity activity, String urlPath, String headerText) {
        Intent intent = new Intent(activity, PdfViewActivity.class);
        intent.putExtra("url", urlPath);
        intent.putExtra("heading", headerText);
        intent.putExtra("screenName", activity.getClass().getSimpleName());
        return intent;
    }

    @Override
    public final AssetManager getAssets() {
        return getResources().getAssets();
    }

    /**
     * Starts the download and send to download the file
     */
    public final void startDownload() {

        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // The request source is the untouched downloadUrl, not the viewer address that the web
        // view shows.
        Uri uri = Uri.parse(downloadUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // The last path segment is only tested for null; the saved name comes from the heading. A
        // heading equal to "Fund Fact Sheet" in any case gives the fact sheet name, and every
        // other heading gives the prospectus name. With a null segment no destination is set.
        String filename = uri.getLastPathSegment();
        if (filename != null) {
            if (binding.headerLayout.headerText.getText().toString().equalsIgnoreCase("Fund Fact Sheet")) {
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "PluangFundFactSheet.pdf");
            } else {
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "PluangProspectus.pdf");
            }
        }
        // When the service is unavailable nothing is enqueued and no message is shown.
        if (downloadManager != null) {
            downloadManager.enqueue(request);
        }
    }


    /**
     * Checks if the Download manager is enabled or not to make the download
     */
    public final void prepareDownload() {
        // Does nothing until the permission flag is true; a later grant reaches here again through
        // onRequestPermissionsResult.
        if (storagePermissionGranted) {
            // Enabled state of the system downloads provider package, queried because enqueueing
            // needs that provider.
            int diffDownloadState =
                    getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");


            // Any of the three disabled states hides the share button and skips saving; the
            // default and enabled states show the button and continue.
            if (diffDownloadState == PackageManager.COMPONENT_ENABLED_STATE_DISABLED || diffDownloadState == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER || diffDownloadState == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED) {
                binding.headerLayout.shareButton.setVisibility(View.INVISIBLE);
            } else {
                try {
                    binding.headerLayout.shareButton.setVisibility(View.VISIBLE);


                    // An existing file with the fixed name is deleted first so the new download
                    // targets that same name; the delete result is ignored, and both branches
                    // enqueue.
                    if (binding.headerLayout.headerText.getText().toString().equalsIgnoreCase("Fund Fact Sheet")) {
                        File currentFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "PluangFundFactSheet.pdf");
                        if (currentFile.exists()) {
                            currentFile.delete();
                            startDownload();
                        } else {
                            startDownload();
                        }
                    } else {
                        File currentFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "PluangProspectus.pdf");
                        if (currentFile.exists()) {
                            currentFile.delete();
                            startDownload();
                        } else {
                            startDownload();
                        }
                    }
                } catch (Exception e) {
                    ErrorLogger.Companion.getInstance().logException(e);
                    Toast.makeText(this, getString(R.string.oops_message), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * An inner class, so it updates the activity's binding, filePathCallback and photoPath
     * directly.
     */
    public class MyWebChromeClient extends WebChromeClient {

        @Override
        public final void onProgressChanged(WebView view, int newProgress) {
            binding.progressBar.setProgress(newProgress);
            // Only a progress of 100 hides the bar; any lower value shows it again, so a new
            // navigation brings it back.
            if (newProgress == 100) {
                binding.progressBar.setVisibility(View.GONE);
            } else {
                binding.progressBar.setVisibility(View.VISIBLE);
            }
            super.onProgressChanged(view, newProgress);
        }


        @Override
        public final boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePath, FileChooserParams fileChooserParams) {

            // The web view expects each callback to be answered once, so an earlier unanswered
            // request gets null before it is replaced.
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
            }
            filePathCallback = filePath;

            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera is offered only when some app handles image capture and a temp file could
            // be made; otherwise the intent is dropped.
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {

                File photoFile = null;
                try {
                    photoFile = createImageFile(PdfViewActivity.this);
                    takePictureIntent.putExtra("PhotoPath", photoPath);
                } catch (IOException ex) {
                    // without a photo file only the content picker is offered
                }

                if (photoFile != null) {
                    // photoPath keeps a file: URI that onActivityResult can parse directly, while
                    // the camera app receives a FileProvider content URI. Its authority, package
                    // name plus ".provider", must match the provider the app declares.
                    photoPath = "file:" + photoFile.getAbsolutePath();
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                            FileProvider.getUriForFile(PdfViewActivity.this, getPackageName() + ".provider", photoFile));
                } else {
                    takePictureIntent = null;
                }
            } else {
                takePictureIntent = null;
            }

            // The main picker accepts any MIME type, limited to openable content.
            Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
            contentSelectionIntent.setType("*/*");


            Intent intentArray[];
            if (takePictureIntent != null) {
                intentArray = new Intent[]{takePictureIntent};
            } else {
                intentArray = new Intent[0];
            }

            // The content picker is the main choice and the camera an extra initial option.
            // Request code 1 ties the result to onActivityResult, and returning true tells the web
            // view the callback will be answered later.
            Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
            chooserIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
            startActivityForResult(chooserIntent, 1);
            return true;


        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        pdfUrl = getIntent().getStringExtra("url");
        downloadUrl = getIntent().getStringExtra("url");
        binding.headerLayout.headerText.setText(getIntent().getStringExtra("heading"));
        screenName = getIntent().getStringExtra("screenName");
        binding.headerLayout.backButton.setOnClickListener(new ActivityClickListener(this, 0));
        binding.headerLayout.shareButton.setOnClickListener(new ActivityClickListener(this, 1));
        binding.progressBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(this, R.color.primaryColor), PorterDuff.Mode.SRC_IN);
        binding.progressBar.setProgress(0);
        binding.progressBar.setMax(100);
        binding.webView.configureSettings();
        binding.webView.disableScrollbars();
        binding.webView.setBackKeyHandler();
        binding.webView.setWebChromeClient(new MyWebChromeClient());
        binding.webView.setWebViewClient(new MyPdfWebViewClient(this));


        if (pdfUrl != null && pdfUrl.contains(".pdf")) {
            pdfUrl = "https://docs.google.com/gview?embedded=true&url=" + Uri.encode(pdfUrl, ":/");
            // Only the two fund screens trigger saving; the storage permissions are listed only on
            // Android 10 or lower, so on newer versions the list stays empty.
            if (screenName.equalsIgnoreCase("FundsHomeActivity") || screenName.equalsIgnoreCase("FundsBuyAmountConfirmationActivity")) {
                permissionList = new ArrayList<>();
                if (isAndroidVerEqualOrLess10()) {
                    permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                // Request code 1 links this request to onRequestPermissionsResult. When the result
                // is false, prepareDownload returns at once and is retried after the user answers.
                storagePermissionGranted = checkAndRequestPermissions(1);
                prepareDownload();
            }
        }


        // Loads the possibly rewritten pdfUrl, so a PDF opens in the embedded viewer and any other
        // address loads directly.
        binding.webView.loadUrl(pdfUrl);
        binding.webView.setVerticalScrollBarEnabled(true);

    }

    /**
     * The name is "JPEG_" plus a yyyyMMdd_HHmmss stamp plus "_". createTempFile adds a unique
     * number and ".jpg", so two files in the same second still differ. A null storage directory
     * makes Java use its default temp directory.
     */
    public static File createImageFile(PdfViewActivity activity) throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = ViewUtils.concatThreeStrings("JPEG_", timeStamp, "_");
        File storageDir = activity.getExternalFilesDir(null);
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with a pending callback is handled here; every other result goes to
        // the superclass.
        if (requestCode == 1 && filePathCallback != null) {

            Uri[] results = null;

            // A cancelled or failed pick leaves results null, which the web view takes as no file
            // chosen.
            if (resultCode == Activity.RESULT_OK) {
                // A camera writing to EXTRA_OUTPUT may return no data, so the saved photo path is
                // used; a picked item arrives as the data string, which takes precedence.
                if (data == null) {
                    if (photoPath != null) {
                        results = new Uri[]{Uri.parse(photoPath)};
                    }
                } else {
                    String dataString = data.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    } else if (photoPath != null) {
                        results = new Uri[]{Uri.parse(photoPath)};
                    }
                }
            }
            // Answered, then cleared, so the next chooser call does not answer it a second time.
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // Only the first entry of grantResults sets the flag; a grant retries prepareDownload,
            // and a denial leaves saving off without a message.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                storagePermissionGranted = true;
                prepareDownload();
            } else {
                storagePermissionGranted = false;
            }
        }
    }
}
