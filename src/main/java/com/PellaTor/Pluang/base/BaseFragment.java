package com.pellator.Pluang.base;

import androidx.lifecycle.ViewModel;

/**
 * Base of the fragments that create their own ViewModel.
 */
public abstract class BaseFragment extends BaseAndroidFragment {

    public abstract ViewModel createViewModel();
}
