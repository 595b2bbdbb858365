/*
 * Hosts a general web page in a web view, shaped by launch extras: heading, hidden header, share
 * icon, chat mode, auth token cookie and a reaction panel for an item id. Each static create
 * method packs its own subset of extras, and onCreate reads them all, with absent booleans read as
 * false. onCreate then builds the final URL, adding chat query parameters or an embedded PDF
 * viewer. It sets up the web view with a JavaScript bridge and an optional token cookie, then
 * loads the URL. MyWebChromeClient drives progress and shimmer, grants permission requests only to
 * the loaded page's origin, and gates a file chooser behind camera and storage permission; the
 * chosen file comes back through onActivityResult. Back first walks web history, then shows an
 * exit dialog when isFromEdd is set.
 */
package com.pellator.Pluang.ui.profile;

import app.mapper.ViewUtils;
import com.pellator.Pluang.utils.CommonHelpers;
import analytics.ReferralCodeProvider;
import clicks.WebViewClickListener;
import draverel.BottomSheetDismissListener;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.PellaTor.R;
import com.PellaTor.databinding.ActivityWebViewBinding;
import com.pellator.Pluang.MainApplication;
import com.pellator.Pluang.base.BaseAppCompatActivity;
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog;
import com.pellator.Pluang.utils.ErrorLogger;
import com.pellator.Pluang.utils.UtilityKt;
import com.pellator.Pluang.utils.webViewKit.MyWebViewClient;
import com.pellator.Pluang.utils.webViewKit.WebViewJavaScriptInterface;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class WebViewActivity extends BaseAppCompatActivity {

    public static final int DEFAULT_INT = 0;

    public ActivityWebViewBinding binding;
    /**
     * url is rewritten in onCreate and later compared in isPageOrigin; heading and itemId are null
     * when their extras are absent.
     */
    public String photoPath, url, heading, itemId;
    /**
     * Replaced in onCreate by the shareText extra, so it becomes null for every intent except the
     * one from createShareIntent.
     */
    public String shareText = "";
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Gate for opening the file chooser; set by onShowFileChooser from checkAndRequestPermissions
     * and by the request-code-1 permission result.
     */
    public boolean storagePermissionGranted = false;
    /**
     * Each flag comes from its own boolean extra and defaults to false in onCreate.
     */
    public boolean showShareIcon, fromEdd, headerHidden, fromChat, authTokenRequired;

    /**
     * A non-null id makes onCreate show the reaction panel for that item.
     */
    public static Intent createIdIntent(FragmentActivity fragmentActivity, String urlPath, String heading, String id) {
        Intent intent = new Intent(fragmentActivity, WebViewActivity.class);
        intent.putExtra("url", urlPath);
        intent.putExtra("heading", heading);
        intent.putExtra("id", id);
        intent.putExtra("screenName", fragmentActivity.getClass().getSimpleName());
        return intent;
    }

    /**
     * Accepts any Context; screenName is that context's class name.
     */
    public static Intent createContextIntent(Context fromContext, String url, String heading) {
        Intent intent = new Intent(fromContext, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("heading", heading);
        intent.putExtra("screenName", fromContext.getClass().getSimpleName());
        return intent;

    }

    public static Intent createIntent(Activity activity, String url, String heading) {
        Intent intent = ViewUtils.createIntentWithExtra(activity, WebViewActivity.class, "url", url);
        intent.putExtra("heading", heading);
        intent.putExtra("screenName", activity.getClass().getSimpleName());
        return intent;
    }

    /**
     * Sets no heading, so the layout's own header text stays unless the header is hidden.
     */
    public static Intent createHeaderIntent(Activity activity, String url, boolean isHidden) {
        Intent intent = ViewUtils.createIntentWithExtra(activity, WebViewActivity.class, "url", url);
        intent.putExtra("screenName", activity.getClass().getSimpleName());
        intent.putExtra("hideHeader", isHidden);
        return intent;
    }

    /**
     * A true messageChat adds lang and deviceId to the URL, shows the shimmer, and sets the token
     * cookie.
     */
    public static Intent createChatIntent(Activity activity, String url, boolean isHidden, boolean messageChat) {
        Intent intent = ViewUtils.createIntentWithExtra(activity, WebViewActivity.class, "url", url);
        intent.putExtra("screenName", activity.getClass().getSimpleName());
        intent.putExtra("hideHeader", isHidden);
        intent.putExtra("fromChat", messageChat);
        return intent;
    }

    /**
     * The token flag is always true here; isHidden only controls the header.
     */
    public static Intent createAuthIntent(Activity activity, String url, String heading, boolean isHidden) {
        Intent intent = ViewUtils.createIntentWithExtra(activity, WebViewActivity.class, "url", url);
        intent.putExtra("heading", heading);
        intent.putExtra("screenName", activity.getClass().getSimpleName());
        intent.putExtra("isAuthTokenRequired", true);
        intent.putExtra("hideHeader", isHidden);
        return intent;
    }

    /**
     * The heading argument becomes the share text, not the title; the share icon and token cookie
     * are switched on, and no screenName extra is added.
     */
    public static Intent createShareIntent(Activity activity, String url, String heading) {
        Intent intent = ViewUtils.createIntentWithExtra(activity, WebViewActivity.class, "url", url);
        intent.putExtra("shareText", heading);
        intent.putExtra("shareIcon", true);
        intent.putExtra("isAuthTokenRequired", true);
        return intent;
    }


    @Override
    public final AssetManager getAssets() {
        return getResources().getAssets();
    }

    private boolean isPageOrigin(Uri origin) {
        if (origin == null || url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        return page.getHost() != null && page.getHost().equalsIgnoreCase(origin.getHost())
                && page.getScheme() != null && page.getScheme().equalsIgnoreCase(origin.getScheme());
    }


    public class MyWebChromeClient extends WebChromeClient {

        @Override
        public final void onPermissionRequest(PermissionRequest request) {
            super.onPermissionRequest(request);
            try {
                // Every resource the request lists is granted at once when its origin is the
                // loaded page's. A request from any other origin gets no grant here.
                if (isPageOrigin(request.getOrigin())) {
                    request.grant(request.getResources());
                }
            } catch (Exception e) {
                // Failures are logged, reported as an "exception_generic" event with their
                // message, and printed.
                CommonHelpers.logException(ErrorLogger.Companion, e);
                eventHelper.trackContentDescription("exception_generic", e.getLocalizedMessage());
                e.printStackTrace();
            }
        }


        @Override
        public final void onProgressChanged(WebView view, int newProgress) {
            binding.progressBar.setProgress(newProgress);
            if (newProgress == 100) {
                binding.progressBar.setVisibility(View.GONE);
                // In chat mode the loading shimmer stops only when progress reaches 100.
                if (fromChat) {
                    binding.shimmerLayout.stopShimmer();
                    binding.shimmerLayout.setVisibility(View.GONE);
                }
            } else {
                binding.progressBar.setVisibility(View.VISIBLE);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public final boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePath, FileChooserParams fileChooserParams) {

            // Camera permission, plus storage on Android 10 or lower, is required first. Returning
            // false tells the web view that no chooser opened, so it does not wait on filePath; a
            // grant that arrives later only sets the flag, and the page has to ask again.
            if (!storagePermissionGranted) {
                permissionList = new ArrayList<>();

                permissionList.add(Manifest.permission.CAMERA);
                if (isAndroidVerEqualOrLess10()) {
                    permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
                storagePermissionGranted = checkAndRequestPermissions(1);
                if (!storagePermissionGranted) {
                    return false;
                }
            }

            // An earlier unanswered callback gets null before it is replaced, so each callback is
            // answered once.
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
            }
            filePathCallback = filePath;

            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera is offered only when some app handles image capture and a temp file was
            // created.
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {

                File photoFile = null;
                try {
                    photoFile = createImageFile(WebViewActivity.this);
                    takePictureIntent.putExtra("PhotoPath", photoPath);
                } catch (IOException ex) {
                    // without a photo file only the content picker is offered
                }

                if (photoFile != null) {
                    // photoPath keeps a file: URI for onActivityResult; the camera app gets a
                    // content URI whose authority, the application's package name plus
                    // ".provider", must match the declared provider.
                    photoPath = "file:" + photoFile.getAbsolutePath();

                    Uri photoURI = FileProvider.getUriForFile(WebViewActivity.this,
                            MainApplication.instance.getPackageName() + ".provider",
                            photoFile);

                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                } else {
                    takePictureIntent = null;
                }
            } else {
                takePictureIntent = null;
            }

            Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
            contentSelectionIntent.setType("*/*");


            Intent intentArray[];
            if (takePictureIntent != null) {
                intentArray = new Intent[]{takePictureIntent};
            } else {
                intentArray = new Intent[0];
            }

            // The any-type content picker is the main choice, with the camera as an extra option.
            // Request code 1 routes the result to onActivityResult, and returning true promises to
            // answer filePath.
            Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
            chooserIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
            chooserIntent.putExtra(Intent.EXTRA_TITLE, getString(R.string.select_Photo));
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
        url = getIntent().getStringExtra("url");
        // Absent boolean extras read as false; a null or empty heading leaves the layout's header
        // text in place.
        headerHidden = getIntent().getBooleanExtra("hideHeader", false);
        fromChat = getIntent().getBooleanExtra("fromChat", false);
        showShareIcon = getIntent().getBooleanExtra("shareIcon", false);
        heading = getIntent().getStringExtra("heading");
        itemId = getIntent().getStringExtra("id");
        shareText = getIntent().getStringExtra("shareText");
        fromEdd = getIntent().getBooleanExtra("isFromEdd", false);
        authTokenRequired = getIntent().getBooleanExtra("isAuthTokenRequired", false);

        binding.headerLayout.backButton.setOnClickListener(new WebViewClickListener(this, 0));
        binding.headerLayout.shareButton.setOnClickListener(new WebViewClickListener(this, 1));
        binding.headerLayout.closeButton.setOnClickListener(new WebViewClickListener(this, 2));
        if (!TextUtils.isEmpty(heading)) {
            binding.headerLayout.headerText.setText(heading);
        }
        if (headerHidden) {
            binding.headerLayout.getRoot().setVisibility(View.GONE);
        }

        if (url != null && !url.isEmpty() && fromChat) {
            url = Uri.parse(url).buildUpon()
                    .appendQueryParameter("lang", ReferralCodeProvider.getLanguage())
                    .appendQueryParameter("deviceId", UtilityKt.getAndroidId(this))
                    .build().toString();

            binding.shimmerLayout.startShimmer();
            binding.shimmerLayout.setVisibility(View.VISIBLE);
        }
        // INVISIBLE, not GONE, keeps the share button's space so the header layout does not shift.
        if (showShareIcon) {
            binding.headerLayout.shareButton.setVisibility(View.VISIBLE);
        } else {
            binding.headerLayout.shareButton.setVisibility(View.INVISIBLE);
        }

        // The close button gets its icon but starts hidden.
        binding.headerLayout.closeButton.setImageResource(R.drawable.ic_black_cancel);
        binding.headerLayout.closeButton.setVisibility(View.INVISIBLE);
        binding.progressBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(this, R.color.primaryColor), PorterDuff.Mode.SRC_IN);
        binding.progressBar.setProgress(0);
        binding.progressBar.setMax(100);
        binding.webView.configureSettings();
        binding.webView.disableScrollbars();
        binding.webView.setBackKeyHandler();
        // Exposes the bridge object to scripts of any page loaded in this view under the name
        // "Android".
        binding.webView.addJavascriptInterface(new WebViewJavaScriptInterface(this, eventHelper), "Android");
        binding.webView.setWebChromeClient(new MyWebChromeClient());
        binding.webView.setWebViewClient(new MyWebViewClient(this));
        // PDF addresses are wrapped in the embedded viewer unless they contain github.com; the
        // wrapped address starts with http, not https.
        if (this.url.contains(".pdf") && !this.url.contains("github.com")) {
            this.url = "http://docs.google.com/gview?embedded=true&url=" + Uri.encode(this.url, ":/");
        }
        binding.webView.loadWithDeviceInfo(this, this.url, ReferralCodeProvider.getLanguage(), !headerHidden);
        binding.webView.setAdvertisingId(this);

        // The token cookie is written before loadUrl below. Its last argument comes from
        // shouldSetCookie, so a URL that is not https, including a wrapped PDF, passes false.
        if(authTokenRequired || fromChat) {
            binding.webView.setTokenCookie(this.url, ReferralCodeProvider.getAuthToken(), shouldSetCookie());
        }

        binding.webView.loadUrl(this.url);
        CookieManager.getInstance().getCookie(this.url);
        // Persists the cookies set above so the page's later requests carry them.
        setupCookies();

        // The fragment gets the id and the final rewritten url. It is committed only on first
        // creation, because on re-creation the fragment manager restores the earlier fragment and
        // a second add would duplicate it.
        if (itemId != null) {
            binding.reactionFrame.setVisibility(View.VISIBLE);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment feedUserReactionFragment = new com.pellator.Pluang.ui.feedsScreen.FeedUserReactionFragment();
            Bundle args = new Bundle();
            args.putString("id", itemId);
            args.putString("url", url);
            feedUserReactionFragment.setArguments(args);
            transaction.add(R.id.user_reaction_frame, feedUserReactionFragment);
            if (savedInstanceState == null) transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public final void onBackPressed() {
        // Web history is used up first; only then does isFromEdd show a confirmation dialog, and
        // otherwise the superclass handles back.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else if (fromEdd) {
            BaseTwoButtonBottomSheetDialog baseTwoButtonBottomSheetDialog = new BaseTwoButtonBottomSheetDialog(this, getString(R.string.are_you_sure_you_want_to_complete), getString(R.string.you_wont_be_able_to_continue), getString(R.string.verify_later_text), getString(R.string.verify_now_text));
            baseTwoButtonBottomSheetDialog.findViewById(R.id.first_btn).setOnClickListener(new WebViewEddExitClickListener(this, baseTwoButtonBottomSheetDialog));
            baseTwoButtonBottomSheetDialog.findViewById(R.id.second_btn).setOnClickListener(new BottomSheetDismissListener(baseTwoButtonBottomSheetDialog, 11));
            baseTwoButtonBottomSheetDialog.show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Only a page served over https gets the token cookie.
     */
    private boolean shouldSetCookie() {
        return url != null && url.startsWith("https");
    }

    /**
     * The cookies set for the page are written to storage, so the page's later requests carry them.
     */
    private void setupCookies() {
        CookieManager.getInstance().flush();
    }

    /**
     * Names files as the PDF screen does, "JPEG_" plus a second-resolution stamp plus "_" with a
     * unique number and ".jpg". The directory is the application's external files directory rather
     * than the activity's.
     */
    public static File createImageFile(WebViewActivity activity) throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = app.crypto.overview.ViewUtils.concatThreeStrings("JPEG_", timeStamp, "_");
        File storageDir = MainApplication.instance.getExternalFilesDir(null);
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with a pending callback is handled; every other result goes to the
        // superclass.
        if (requestCode == 1 && filePathCallback != null) {

            Uri[] results = null;

            // A cancelled pick leaves results null, meaning no file. A returned data string wins
            // over the camera photo path, which is used when the camera returns no data.
            if (resultCode == Activity.RESULT_OK) {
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
            // Answered, then cleared, so a later chooser does not answer this callback again.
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
            // Only the first entry of grantResults decides the flag. A grant does not reopen the
            // chooser; a denial shows a toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                storagePermissionGranted = true;
            } else {
                storagePermissionGranted = false;
                Toast.makeText(this, getString(R.string.permissions_needed), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
