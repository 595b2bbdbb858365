/*
 * Bottom sheet fragment base that gets its event, remote config and shared preference helpers
 * injected when attached. It then reports itself as the current screen, by simple class name, each
 * time it resumes.
 */
package com.pellator.Pluang.base.dialogs.bottomDialogs;

import android.content.Context;

import androidx.annotation.NonNull;

import com.pellator.Pluang.MainApplication;
import com.pellator.Pluang.utils.events.EventHelper;
import com.pellator.data.remoteConfig.FirebaseRemoteConfigHelper;
import com.pellator.data.sharedpreference.SharedPreferenceHelper;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import javax.inject.Inject;

/**
 * This is base bottom sheet Fragment to support tracking
 **/
public class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    @Inject
    public EventHelper eventHelper;
    @Inject
    public FirebaseRemoteConfigHelper remoteConfigHelper;
    @Inject
    public SharedPreferenceHelper sharedPreferenceHelper;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Injection is skipped when there is no activity, which leaves the three helpers null.
        if (getActivity() != null) {
            ((MainApplication) getActivity().getApplicationContext()).component.inject(this);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (getActivity() != null & isAdded()) {
            // Subclasses are reported under their own simple class name, because getClass()
            // returns the runtime type.
            eventHelper.setCurrentScreen(getActivity(), this.getClass().getSimpleName());
        }
    }
}
