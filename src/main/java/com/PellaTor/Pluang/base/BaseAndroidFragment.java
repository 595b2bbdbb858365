package com.pellator.Pluang.base;

import androidx.fragment.app.Fragment;

/**
 * Base of the screens' fragments, with the refresh hook the host screen calls.
 */
public class BaseAndroidFragment extends Fragment {

    /**
     * Called when the host asks the fragment to load its data again; fragments that show server
     * data override it.
     */
    public void onDataRefresh() {
    }
}
