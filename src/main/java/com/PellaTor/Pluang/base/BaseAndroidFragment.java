package com.pellator.Pluang.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.pellator.Pluang.MainApplication;
import com.pellator.Pluang.utils.events.EventHelper;
import com.pellator.Pluang.utils.events.EventTracker;
import com.pellator.data.remoteConfig.FirebaseRemoteConfigHelper;
import com.pellator.data.sharedpreference.SharedPreferenceHelper;

import javax.inject.Inject;

/**
 * Base of the screens' fragments: the app-wide helpers, filled from the application component when
 * the fragment attaches, and the refresh hook the host screen calls.
 */
public class BaseAndroidFragment extends Fragment {

    @Inject
    public EventHelper eventHelper;
    public EventTracker eventTracker;
    @Inject
    public SharedPreferenceHelper sharedPreferenceHelper;
    @Inject
    public FirebaseRemoteConfigHelper remoteConfigHelper;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ((MainApplication) context.getApplicationContext()).component.inject(this);
    }

    /**
     * A session is a stored access token.
     */
    public boolean hasUserSession() {
        return sharedPreferenceHelper.samplePreference.getAccessToken() != null;
    }

    /**
     * Called when the host asks the fragment to load its data again; fragments that show server
     * data override it.
     */
    public void onDataRefresh() {
    }

    /**
     * Loads the screen's data from the server; fragments that show server data override it.
     */
    public void loadDataFromApi() {
    }

    /** Shows the host screen's loading indicator (the KYC screens call it under this name). */
    public void showLoader() {
        if (getActivity() instanceof BaseAppCompatActivity) {
            ((BaseAppCompatActivity) getActivity()).showLoading();
        }
    }

    public void hideLoader() {
        if (getActivity() instanceof BaseAppCompatActivity) {
            ((BaseAppCompatActivity) getActivity()).hideLoading();
        }
    }

    /** Puts the host screen in its busy state (its loading dialog) while a request runs. */
    public void resetActivityState() {
        showLoader();
    }

    /** Ends the host screen's loading and tells the user why the step failed. */
    public void viewFailureFlowWithMessage(String message) {
        hideLoader();
        if (getContext() != null) {
            android.widget.Toast.makeText(getContext(), message, android.widget.Toast.LENGTH_LONG).show();
        }
    }

    /** Takes the host screen's loading dialog down again. */
    public void dismissActivityDialog() {
        hideLoader();
    }

    /**
     * Called when the app's light or dark mode changes; fragments that draw mode-dependent content
     * override it.
     */
    public void onSystemUiModeChanged() {
    }

    /** Hands the host screen a result with the given body. */
    public void sendActivityResultWithBody(android.content.Intent body) {
        if (getActivity() != null) {
            getActivity().setResult(android.app.Activity.RESULT_OK, body);
        }
    }
}
