/*
 * Shows the chat and help contact screen. The "mode" extra from newIntent picks which contact
 * layouts are visible, and "HELP" produces a different layout set than any other value. The title
 * text comes from a remote-config JSON entry and is chosen by the stored app language. Seven views
 * each get a ChatContactClickListener with this activity and a distinct index from 0 to 6. Outside
 * code can run the default back behaviour through the static onBackClicked.
 */
package com.pellator.Pluang.ui.chatScreen;

import app.mapper.ViewUtils;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.PellaTor.databinding.ActivityChatHomeBinding;
import com.pellator.Pluang.base.BaseAppCompatActivity;
import com.pellator.Pluang.utils.UtilityKt;

import java.util.HashMap;

import chat.click.ChatContactClickListener;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatHomeActivity extends BaseAppCompatActivity {

    public static final int ZERO_VALUE = 0;

    public ActivityChatHomeBinding binding;

    public String mode = "";

    /**
     * A static method cannot call super directly, so this goes through the private
     * superOnBackPressed wrapper.
     */
    public static void onBackClicked(ChatHomeActivity activity) {
        activity.superOnBackPressed();
    }

    public static Intent newIntent(Activity activity, String mode) {
        // Stores the mode under the "mode" key, which onCreate reads back.
        return ViewUtils.createIntentWithExtra(activity, ChatHomeActivity.class, "mode", mode);
    }

    public final void trackHelpMethodClicked(String method) {
        HashMap<String, Object> hashMap = new HashMap<>();
        Bundle mParam = new Bundle();
        hashMap.put("chat_method", method);
        mParam.putString("chat_method", method);
        // The same chat_method value goes into both the map and the Bundle under the event name
        // help_method_clicked.
        eventTracker.trackEventWithParamsAndBundle("help_method_clicked", hashMap, mParam);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChatHomeBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        if (getIntent() != null) {
            // getStringExtra returns null when the extra is absent, so mode can become null here
            // despite its "" initial value.
            mode = getIntent().getStringExtra("mode");
        }

        // In any mode other than HELP, including null, only the second layout is hidden and the
        // rest keep their layout defaults.
        if (mode != null && mode.equalsIgnoreCase("HELP")) {
            UtilityKt.setVisibilityOnViews(View.VISIBLE, binding.contentLayout, binding.thirdLayout);
            UtilityKt.setVisibilityOnViews(View.GONE, binding.secondLayout, binding.firstLayout);
        } else {
            binding.secondLayout.setVisibility(View.GONE);
        }

        String description;

        try {
            // Both description keys must exist in the config JSON. A missing key or invalid JSON
            // throws JSONException, and the title then keeps its layout text.
            String customerCareJson = remoteConfigHelper.remoteConfig.getString("CUSTOMER_CARE_DETAILS");
            JSONObject json = new JSONObject(customerCareJson);
            String descriptionEng = json.getString("description_eng");
            String descriptionId = json.getString("description_indo");

            // Indonesian description when the app language is "in", English otherwise
            description = sharedPreferenceHelper.samplePreference.getLanguage().equalsIgnoreCase("in") ? descriptionId : descriptionEng;

            binding.titleText.setText(description);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Onclickevents
        binding.headerBinding.backgroundImage.setOnClickListener(new ChatContactClickListener(this, 0));
        // Together with the header listener above, each view gets its own index.
        binding.secondButton.setOnClickListener(new ChatContactClickListener(this, 1));
        binding.firstButton.setOnClickListener(new ChatContactClickListener(this, 2));
        binding.firstLayout.setOnClickListener(new ChatContactClickListener(this, 3));
        binding.secondLayout.setOnClickListener(new ChatContactClickListener(this, 4));
        binding.contentLayout.setOnClickListener(new ChatContactClickListener(this, 5));
        binding.thirdLayout.setOnClickListener(new ChatContactClickListener(this, 6));

    }

    /**
     * Lets the static onBackClicked reach super.onBackPressed.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
