/*
 * Hosts a WebView that shows a feed page and lets that page pick files through the camera or a
 * content picker. onCreate reads a "url" extra from the activity intent and keeps it only if it
 * matches the website base URL by scheme, authority and path prefix. onViewCreated then builds the
 * final address, in order of preference: that url, the base URL plus a remote-config endpoint, or
 * the base URL plus a fixed blog path. It adds lang and deviceId query parameters, clears cookies
 * and loads the page. File requests from the page go through MyWebChromeClient, which holds the
 * page's callback until onActivityResult answers it with request code 1. Permission state is
 * shared across MyWebChromeClient and onRequestPermissionsResult.
 */
package com.pellator.Pluang.ui.feedsScreen;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.PellaTor.R;
import com.PellaTor.databinding.FragmentNewsBinding;
import com.pellator.Pluang.MainApplication;
import com.pellator.Pluang.base.BaseAndroidFragment;
import com.pellator.Pluang.base.BaseAppCompatActivity;
import com.pellator.Pluang.utils.webViewKit.MyWebViewClient;
import com.pellator.Pluang.utils.webViewKit.WebViewJavaScriptInterface;
import com.pellator.data.utils.NdkData;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class FeedFragment extends BaseAndroidFragment {

    /**
     * This is the page's pending file-chooser callback. onShowFileChooser sets it, and
     * onActivityResult answers it once and then clears it.
     */
    public ValueCallback<Uri[]> filePathCallback;

    public FragmentNewsBinding binding;
    /**
     * The path of the temporary camera photo, with a "file:" prefix. onActivityResult uses it as
     * the result when the picker returns no data URI.
     */
    public String cameraImagePath;
    /**
     * Holds the validated intent extra after onCreate, or "" when it failed the check.
     * onViewCreated replaces it with the full built address, query parameters included.
     */
    public String url = null;
    /**
     * Set from checkAndRequestPermissions or onRequestPermissionsResult. The chooser opens only
     * while this is true.
     */
    public boolean permissionsGranted = false;

    public class MyWebChromeClient extends WebChromeClient {

        /**
         * Returning true tells the WebView that the callback is now held and will be answered
         * later; returning false hands nothing back and keeps no callback.
         */
        public boolean onShowFileChooser(WebView web,
                                         ValueCallback<Uri[]> filePathCallbackValue,
                                         WebChromeClient.FileChooserParams fileChooserParams) {

            if (permissionsGranted) {
                // An earlier request still waiting gets null, meaning no file, before the new
                // callback replaces it, so the page is never left waiting on a dropped callback.
                if (FeedFragment.this.filePathCallback != null) {
                    FeedFragment.this.filePathCallback.onReceiveValue(null);
                }
                FeedFragment.this.filePathCallback = filePathCallbackValue;

                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                boolean cameraOpened = false;
                // resolveActivity returns null when no app can take a picture; then only the
                // content picker is offered.
                if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {

                    File photoFile = null;
                    try {
                        photoFile = createImageFile();
                        takePictureIntent.putExtra("PhotoPath", cameraImagePath);
                    } catch (IOException e) {
                        // Error occurred while creating the File
                    }
                    // If createImageFile threw, photoFile stays null and the camera is left out of
                    // the chooser.
                    if (photoFile != null) {
                        cameraImagePath = "file:" + photoFile.getAbsolutePath();
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                FileProvider.getUriForFile(getActivity(), getContext().getPackageName() + ".provider", photoFile));
                        cameraOpened = true;
                    }
                } else {
                    cameraOpened = false;
                }

                Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                contentSelectionIntent.setType("*/*");

                // This stays empty when no camera intent is ready, so the chooser shows only the
                // content picker.
                Intent[] intentArray = {};
                if (cameraOpened) {
                    intentArray = new Intent[]{takePictureIntent};
                }

                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, getString(R.string.select_Photo));
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

                // Request code 1 must match the check in onActivityResult, which answers
                // filePathCallback.
                FeedFragment.this.startActivityForResult(chooserIntent, 1);
                return true;
            } else {
                // Without permission, CAMERA is always requested; the two storage permissions are
                // added only on API 29 (Q) and below.
                if (getActivity() != null && getActivity() instanceof BaseAppCompatActivity) {
                    ((BaseAppCompatActivity) getActivity()).permissionList = new ArrayList<>();
                    ((BaseAppCompatActivity) getActivity()).permissionList.add(Manifest.permission.CAMERA);
                    //Storage permission is required for Android Version 10 and less
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                        ((BaseAppCompatActivity) getActivity()).permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        ((BaseAppCompatActivity) getActivity()).permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    }

                    // If the check reports everything granted, the nested call sees
                    // permissionsGranted true and takes the chooser branch, so it recurses at most
                    // once; otherwise this returns false and keeps no callback.
                    permissionsGranted = ((BaseAppCompatActivity)getActivity()).checkAndRequestPermissions( 1);
                    if (permissionsGranted) {
                        return onShowFileChooser(web, filePathCallbackValue, fileChooserParams);
                    }
                }
            }

            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Other request codes, or a result with no pending callback, go to the superclass.
        if (requestCode == 1 && filePathCallback != null) {
            // results stays null on cancel or failure, and the page receives null as "no file
            // chosen".
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK) {
                // A camera capture that wrote to EXTRA_OUTPUT may return no intent, so the saved
                // photo path becomes the result.
                if (intent == null) {
                    if (cameraImagePath != null) {
                        results = new Uri[]{Uri.parse(cameraImagePath)};
                    }
                } else {
                    // A data string means the content picker returned a URI; without one, the
                    // camera photo path is used if there is one.
                    String dataString = intent.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    } else if (cameraImagePath != null) {
                        results = new Uri[]{Uri.parse(cameraImagePath)};
                    }
                }
            }
            filePathCallback.onReceiveValue(results);
            // Clearing it keeps a later chooser from sending null to a callback that has already
            // been answered.
            filePathCallback = null;
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reset on every create, so a url from an earlier instance is not carried over.
        url = null;
        if (getActivity() != null) {
            Intent intent = getActivity().getIntent();
            if (intent != null) {
                url = intent.getStringExtra("url");
            }
            //verify url
            if (url != null && !isWebsiteUrl(url)) {
                // A url that fails the check becomes "", which onViewCreated treats like no url
                // and falls back to the default feed address.
                url = "";
            }
        }
    }

    /**
     * Accepts value only when its scheme and encoded authority equal the base URL's, ignoring
     * case, and its encoded path starts with the base path. For example, a base path of "/app"
     * accepts the target path "/app/feed" but rejects "/news".
     */
    private static boolean isWebsiteUrl(String value) {
        Uri base = Uri.parse(NdkData.INSTANCE.getWebsiteBaseUrl());
        Uri target = Uri.parse(value);
        String baseScheme = base.getScheme();
        String baseAuthority = base.getEncodedAuthority();
        // A base without a scheme or authority rejects everything; a relative target has a null
        // scheme, so equalsIgnoreCase returns false and it is rejected.
        if (baseScheme == null || baseAuthority == null
                || !baseScheme.equalsIgnoreCase(target.getScheme())
                || !baseAuthority.equalsIgnoreCase(target.getEncodedAuthority())) {
            return false;
        }
        String basePath = base.getEncodedPath();
        // An empty base path means any path on the same scheme and authority is accepted.
        if (basePath == null || basePath.isEmpty()) {
            return true;
        }
        String targetPath = target.getEncodedPath();
        return targetPath != null && targetPath.startsWith(basePath);
    }

    /**
     * Creates an empty file named "JPEG_" plus a yyyyMMdd_HHmmss timestamp, an underscore, a
     * random suffix from createTempFile and ".jpg". If getExternalFilesDir returns null,
     * createTempFile falls back to the default temporary directory.
     */
    public static File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = MainApplication.instance.getExternalFilesDir(null);

        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentNewsBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Callbacks that outlive the view check binding for null before they touch it.
        binding = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 matches the one passed to checkAndRequestPermissions; only the first
        // grant result is checked.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    permissionsGranted = true;
                } else {
                    permissionsGranted = false;
                    Toast.makeText(getContext(), getString(R.string.permissions_needed), Toast.LENGTH_SHORT).show();
                }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.webView.configureSettings();
        binding.webView.disableScrollbars();
        binding.webView.setBackKeyHandler();
        if (getActivity() instanceof BaseAppCompatActivity) {
            // The bridge is exposed to page scripts under the name "Android", and only when the
            // host is a BaseAppCompatActivity.
            binding.webView.addJavascriptInterface(new WebViewJavaScriptInterface(((BaseAppCompatActivity) getActivity()), eventHelper), "Android");
        }

        binding.webView.setWebChromeClient(new FeedFragment.MyWebChromeClient());
        binding.webView.setWebViewClient(new MyWebViewClient(getActivity()) {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The page can finish loading after the fragment is detached or its view
                // destroyed, so the shimmer is touched only while both still exist.
                if (isAdded() && binding != null) {
                    binding.shimmerLayout.stopShimmer();
                    binding.shimmerLayout.setVisibility(View.GONE);
                }
                super.onPageFinished(view, url);
            }
        });

        // The shimmer stays visible until the first onPageFinished hides it.
        binding.shimmerLayout.startShimmer();
        binding.shimmerLayout.setVisibility(View.VISIBLE);

        String url1 = this.url;

        //remove if their are any previous cookies
        CookieManager.getInstance().removeAllCookies(null);
        // flush writes the cookie removal to storage before new cookies are set for this load.
        CookieManager.getInstance().flush();
        String deviceId = null;
        if (getActivity() != null) {
            // deviceId stays null when there is no activity.
            deviceId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        Uri.Builder urlBuilder = null;
        // A non-empty validated intent url wins; otherwise the remote-config endpoint is used, and
        // if that is empty, the fixed blog path is used.
        if (url1 != null && !url1.isEmpty()) {
            urlBuilder = Uri.parse(url1).buildUpon();
        } else {
            remoteConfigHelper.remoteConfig.getString("FEED_END_POINT_URL");

            if(!remoteConfigHelper.remoteConfig.getString("FEED_END_POINT_URL").isEmpty()){
                // The endpoint is joined to the base as plain text, so any slash between them must
                // already be in one of the two strings.
                String baseUrl = NdkData.INSTANCE.getWebsiteBaseUrl() + remoteConfigHelper.remoteConfig.getString("FEED_END_POINT_URL");
                urlBuilder = Uri.parse(baseUrl).buildUpon();
            }else {
                String baseUrl = NdkData.INSTANCE.getWebsiteBaseUrl();
                // With an empty endpoint, this builds base/id/blog/news-analysis, and appendPath
                // encodes each segment.
                urlBuilder = Uri.parse(baseUrl).buildUpon()
                        .appendPath("id")
                        .appendPath("blog")
                        .appendPath("news-analysis");
            }

        }

        // appendQueryParameter adds rather than replaces, so a url that already carries lang or
        // deviceId ends up with both values.
        url1 = urlBuilder.appendQueryParameter("lang", sharedPreferenceHelper.samplePreference.getLanguage())
                .appendQueryParameter("deviceId", deviceId)
                .build().toString();
        // The field now holds the full address used for the load and the token cookie.
        url = url1;

        if (getActivity() != null) {
            if (binding.webView != null) {
                binding.webView.loadWithDeviceInfo(getActivity(), url, sharedPreferenceHelper.samplePreference.getLanguage(), false);
                binding.webView.setTokenCookie(url, sharedPreferenceHelper.samplePreference.getAccessToken(), hasUserSession());
                binding.webView.loadUrl(url);
                String initialCookies = CookieManager.getInstance().getCookie(url);
                binding.webView.setAdvertisingId(getActivity());
            }
        }

        // Clear the url extra so it is not reused when the view is created again
        if (isAdded() && getActivity() != null) {
            Intent intent = getActivity().getIntent();
            if (intent != null) {
                // Writing "" instead of removing the extra makes the next onCreate read "", which
                // falls through to the default feed address.
                intent.putExtra("url", "");
            }
        }
    }


}
