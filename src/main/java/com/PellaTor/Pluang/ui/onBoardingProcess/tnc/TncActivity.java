/*
 * Shows a terms page in a WebView whose address depends on the "mode" extra, and turns server
 * results routed through TncNavigator into navigation, dialogs or toasts. onCreate binds the views
 * by hand, registers itself with the view model, reads the extras, picks the URL and which
 * controls are visible, wires the listeners and then loads the page. In TNC_AFTER_REGISTRATION
 * mode the accept button is hidden and page script calls onSubmit, which leads to
 * approveAndProceed; the other modes keep the button. Join and accept results either close the
 * screen, show a joined dialog, or re-enable the button with a toast.
 */
package com.pellator.Pluang.ui.onBoardingProcess.tnc;

import app.tnc.TncDialogClickListener;
import app.crypto.overview.CheckedChangeDispatcher;
import app.mapper.ViewUtils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.PellaTor.databinding.ActivityTncBinding;
import com.PellaTor.databinding.HeaderLayoutBackButtonTextCenterBinding;
import com.pellator.Pluang.MainApplication;
import com.pellator.Pluang.base.BaseActivity;
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog;
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog;
import com.pellator.Pluang.ui.home.HomeActivity;
import com.pellator.Pluang.ui.pinScreen.PinActivity;
import com.pellator.Pluang.utils.Consts;
import com.pellator.Pluang.utils.error.ErrorModel;
import com.pellator.Pluang.utils.webViewKit.LollipopFixedWebView;
import com.pellator.Pluang.utils.webViewKit.MyWebViewClient;
import com.pellator.data.utils.NdkData;
import com.pellator.domain.model.BooleanDataResponse;

import java.util.HashMap;

public class TncActivity extends BaseActivity<TncViewModel> implements TncNavigator {

    public ActivityTncBinding binding;
    /**
     * onCreate replaces this with the "mode" extra; when that extra is absent it becomes null,
     * which the null checks in onCreate and isWeldaFenMode allow for.
     */
    public String mode = " ";
    public String pin;
    public Boolean isDisplayTncUpdate;
    /**
     * Passed to the click listeners as an action selector: INITIAL_STATE for the back button and
     * the dialog cross, INITIAL_STATE + 1 for the accept button and the see button.
     */
    public static final int INITIAL_STATE = 0;
    /**
     * Stays empty unless onCreate matches one of four modes; the same value is loaded and, in
     * after-registration mode, gets the token cookie.
     */
    public String url = "";
    public boolean isChecked = false;

    public ViewModelProvider.Factory viewModelFactory;
    public TncViewModel viewModel;

    // Lets listener classes run the default back handling without the WebView history check.
    public static void performDefaultBack(TncActivity activity) {
        activity.callSuperOnBackPressed();
    }

    /**
     * Any mode other than KYC1, weldaFen, gold or TNC_AFTER_REGISTRATION (case-insensitive)
     * leaves url as the empty string.
     */
    public static Intent createModeIntent(Activity activity, String mode) {
        return ViewUtils.createIntentWithExtra(activity, TncActivity.class, "mode", mode);
    }

    public static Intent createAfterRegistrationIntent(Activity activity, String pin, Boolean isDisplay) {
        Intent intent = ViewUtils.createIntentWithExtra(activity, TncActivity.class, "pin", pin);
        intent.putExtra("isDisplayTncUpdate", isDisplay);
        intent.putExtra("mode", "TNC_AFTER_REGISTRATION");
        return intent;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MainApplication) getApplicationContext()).component.inject(this);
        // setReference registers this activity as the navigator that the result observers read
        // back through getReference.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(TncViewModel.class);
        viewModel.setReference(this);

        View root = getLayoutInflater().inflate(R.layout.activity_tnc, null, false);
        ActivityTncBinding tncBinding = null;
        // missingId always names the view being looked up, so when a lookup fails the chain stops
        // and the exception reports that ID; for example, a layout without check_btn leaves
        // missingId at R.id.check_btn.
        int missingId = R.id.accept_text;
        AppCompatTextView bodyText = ViewBindings.findChildViewById(root, R.id.accept_text);
        if (bodyText != null) {
            missingId = R.id.check_btn;
            CheckBox agreeCheckBox = ViewBindings.findChildViewById(root, R.id.check_btn);
            if (agreeCheckBox != null) {
                missingId = R.id.progress_bar;
                ProgressBar progressBar = ViewBindings.findChildViewById(root, R.id.progress_bar);
                if (progressBar != null) {
                    missingId = R.id.submit_btn;
                    AppCompatButton acceptButton = ViewBindings.findChildViewById(root, R.id.submit_btn);
                    if (acceptButton != null) {
                        missingId = R.id.toolbar;
                        View toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
                        if (toolbar != null) {
                            // The toolbar is an included layout, so it is bound with its own
                            // binding class.
                            HeaderLayoutBackButtonTextCenterBinding header = HeaderLayoutBackButtonTextCenterBinding.bind(toolbar);
                            missingId = R.id.webview;
                            LollipopFixedWebView webView = ViewBindings.findChildViewById(root, R.id.webview);
                            if (webView != null) {
                                tncBinding = new ActivityTncBinding((ConstraintLayout) root, bodyText, agreeCheckBox,
                                        progressBar, acceptButton, header, webView);
                            }
                        }
                    }
                }
            }
        }
        if (tncBinding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        binding = tncBinding;
        setContentView(binding.getRoot());

        if (getIntent() != null) {
            mode = getIntent().getStringExtra("mode");
            pin = getIntent().getStringExtra("pin");
            // A missing extra yields false here.
            isDisplayTncUpdate = getIntent().getBooleanExtra("isDisplayTncUpdate",false);
        }

        // Modes are matched case-insensitively; KYC1 and gold read their URL from remote config,
        // weldaFen uses a constant, and after-registration joins the website base URL with a
        // remote-config endpoint.
        if (mode != null) {
            if (mode.equalsIgnoreCase("KYC1")) {
                url = remoteConfigHelper.getTncUrl();
            } else if (mode.equalsIgnoreCase("weldaFen")) {
                url = Consts.CRYPTO_DEFI_URL;
            } else if (mode.equalsIgnoreCase("gold")) {
                url = remoteConfigHelper.remoteConfig.getString("GOLD_ACTIVE_CONSENT_TNC");
            } else if (mode.equalsIgnoreCase("TNC_AFTER_REGISTRATION")) {
                // After registration the header is hidden, and the page itself supplies the submit
                // action.
                binding.header.rootLayout.setVisibility(View.GONE);
                url = NdkData.INSTANCE.getWebsiteBaseUrl() + remoteConfigHelper.remoteConfig.getString("APP_TNC_ENDPOINT");
            }

            if (mode.equalsIgnoreCase("TNC_AFTER_REGISTRATION")) {
                binding.bodyText.setVisibility(View.GONE);
                binding.acceptButton.setVisibility(View.GONE);
                // Exposes onSubmit to page scripts as the Android object, registered before
                // loadUrl below so the loaded page can call it; only this mode gets the bridge.
                binding.webView.addJavascriptInterface(new MyJavaScriptInterface(), "Android");
            } else {
                binding.bodyText.setVisibility(View.VISIBLE);
                binding.acceptButton.setVisibility(View.VISIBLE);
            }

        }

        // Of the two intent builders here, only createAfterRegistrationIntent sets this flag.
        if (isDisplayTncUpdate) {
            String tncTitle = getString(R.string.terms_and_condition_update_text);
            String tncBody = getString(R.string.terms_and_condition_desc_text);
            String tncCtaBtnText = getString(R.string.understood_text);
            new BaseSingleButtonBottomSheetDialog(TncActivity.this, tncTitle, tncBody, tncCtaBtnText).show();
        }

        binding.header.backButton.setOnClickListener(new TncClickListener(TncActivity.this,INITIAL_STATE));
        // Both buttons share one listener class; the second argument tells them apart.
        binding.acceptButton.setOnClickListener(new TncClickListener(TncActivity.this,INITIAL_STATE+1));


        // In after-registration mode the header is hidden, so its title is left unset.
        if (!"TNC_AFTER_REGISTRATION".equalsIgnoreCase(mode))
            binding.header.headerText.setText(getBaseContext().getText(R.string.term_and_condition_text));

        // weldaFen gets agree-and-continue, gold gets continue, every other mode the plain accept
        // label; the body text is only replaced for weldaFen and gold.
        if (isWeldaFenMode()) {
            binding.bodyText.setText(getBaseContext().getText(R.string.i_agree_to_tnc));
            binding.acceptButton.setText(getBaseContext().getText(R.string.agree_and_continue));
        } else if (mode != null && mode.equalsIgnoreCase("gold")) {
            binding.bodyText.setText(getBaseContext().getText(R.string.agree_tnc_gold));
            binding.acceptButton.setText(getBaseContext().getText(R.string.continue_button));
        } else {
            binding.acceptButton.setText(getBaseContext().getText(R.string.accept_text));
        }

        // A max of 100 matches the 0 to 100 progress WebChromeClient reports, so MyWebChromeClient
        // passes values straight through.
        binding.progressBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(this, R.color.primaryColor), PorterDuff.Mode.SRC_IN);
        binding.progressBar.setProgress(0);
        binding.progressBar.setMax(100);

        binding.webView.configureSettings();
        binding.webView.disableScrollbars();


        binding.webView.setWebChromeClient(new MyWebChromeClient());
        binding.webView.setWebViewClient(new MyWebViewClient(TncActivity.this));
        binding.webView.loadWithDeviceInfo(TncActivity.this, url, sharedPreferenceHelper.samplePreference.getLanguage(), true);

        // The access token is handed to setTokenCookie before loadUrl runs, along with whether url
        // starts with https.
        if ("TNC_AFTER_REGISTRATION".equalsIgnoreCase(mode)) {
            boolean secureContext = isSecureContext();
            binding.webView.setTokenCookie(url, sharedPreferenceHelper.samplePreference.getAccessToken(), secureContext);
        }
        binding.webView.loadUrl(url);
        CookieManager.getInstance().getCookie(url);

        // weldaFen mode starts with the accept button white and activated.
        if (isWeldaFenMode()) {
            binding.acceptButton.setTextColor(getResources().getColor(R.color.white));
            binding.acceptButton.setActivated(true);
        }

        binding.agreeCheckBox.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, 8));
    }

    /**
     * Only a page served over https gets the token cookie.
     */
    private boolean isSecureContext() {
        return url != null && url.startsWith("https");
    }

    public final boolean isWeldaFenMode() {
        return mode != null && mode.equalsIgnoreCase("weldaFen");
    }

    @Override
    public final void onJoinResult(BooleanDataResponse response) {
        // On success the Cuan flag and profile property are set even if the activity is finishing;
        // only the joined dialog and its event are skipped then.
        if (response.getSuccess()) {
            sharedPreferenceHelper.samplePreference.setCuanActive(true);
            eventTracker.pushProfileProperty(Boolean.TRUE, "registered_in_pluang_cuan");
            if (!isFinishing()) {
                eventTracker.trackEvent("pc_joined_success_page");
                BaseFullScreenDialog dialog = new BaseFullScreenDialog(this, R.layout.dialog_defi_joined);
                dialog.setCancelable(true);

                AppCompatImageView iv_cross = dialog.findViewById(R.id.iv_cross);
                AppCompatButton btn_see = dialog.findViewById(R.id.btn_see);

                // The cross and the see button both route through TncDialogClickListener with
                // different selectors.
                iv_cross.setOnClickListener(new TncDialogClickListener(this, dialog, INITIAL_STATE));
                btn_see.setOnClickListener(new TncDialogClickListener(this, dialog, INITIAL_STATE + 1));

                // Cancelling the dialog also tracks the event and finishes the activity, so a
                // cancel leaves the screen too.
                dialog.setOnCancelListener(cancelled -> trackJoinedAndClose(dialog));

                dialog.show();
            }
        } else {
            // Re-enabling the button lets the user retry; the Cuan flag is cleared so a failed
            // join is not recorded as joined.
            binding.acceptButton.setClickable(true);
            sharedPreferenceHelper.samplePreference.setCuanActive(false);
            Toast.makeText(getApplication(), getString(R.string.ops_message), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onAcceptResult(BooleanDataResponse response) {
        // Loading is hidden first for both outcomes; success closes the screen, failure re-enables
        // the button for another try.
        hideLoading();
        if (response.getSuccess()) {
            finish();
        } else {
            binding.acceptButton.setClickable(true);
            Toast.makeText(getApplication(), getString(R.string.ops_message), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onApproveSuccess() {
        // The server approval and the page's JavaScript submit end in the same step.
        approveAndProceed();
    }

    @Override
    public final void showError(ErrorModel error) {
        // In weldaFen mode any error clears the Cuan flag, matching a failed join.
        if (isWeldaFenMode()) {
            sharedPreferenceHelper.samplePreference.setCuanActive(false);
        }
        binding.acceptButton.setClickable(true);
        hideLoading();
        // A zero status code suppresses the toast, so such errors show nothing beyond the restored
        // button.
        if (error.statusCode != 0)
            Toast.makeText(getApplication(), error.getMessage(), Toast.LENGTH_SHORT).show();
    }

    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public final void onProgressChanged(WebView view, int newProgress) {
            binding.progressBar.setProgress(newProgress);
            // The bar hides at 100 and reappears for any lower value, so a new page load shows it
            // again.
            if (newProgress == 100) {
                binding.progressBar.setVisibility(View.GONE);
            } else {
                binding.progressBar.setVisibility(View.VISIBLE);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    public class MyJavaScriptInterface {
        @SuppressWarnings("unused")
        @JavascriptInterface
        public void onSubmit() {
            approveAndProceed();
        }
    }

    public final void approveAndProceed() {
        // In after-registration mode the loading state is left as it is.
        if (!mode.equalsIgnoreCase("TNC_AFTER_REGISTRATION")) {
            hideLoading();
        }

        // Only KYC1 and after-registration modes navigate: for example, mode KYC1 with a null or
        // empty pin opens PinActivity to set a PIN, while a non-empty pin goes to HomeActivity,
        // then this screen finishes. Other modes do nothing further here.
        if (mode.equalsIgnoreCase("KYC1") || mode.equalsIgnoreCase("TNC_AFTER_REGISTRATION")) {
            eventTracker.trackEvent("tnc_accepted");
            if (pin != null && !pin.isEmpty()) {
                startActivity(new Intent(TncActivity.this, HomeActivity.class));
            } else {
                startActivity(PinActivity.createIntentToHome(this, "SetPin"));
            }
            finish();
        }
    }

    public final void trackJoinedAndClose(BaseFullScreenDialog dialog) {
        // joined_user records the Cuan flag at closing time, which onJoinResult set to true before
        // the dialog was shown.
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("redirection_source", "T&C Success Page");
        properties.put("joined_user", sharedPreferenceHelper.samplePreference.isCuanActive());
        eventTracker.trackEventWithParams("pc_detail_page_opened", properties);
        dialog.dismiss();
        finish();
    }

    @Override
    public final void onBackPressed() {
        // Back walks the WebView history first and leaves the screen only when no earlier page
        // remains.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Private, so outside classes reach it through performDefaultBack.
     */
    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }
}
