package com.pellator.Pluang.base;

/**
 * Base of the screens that own a ViewModel of type VM (each creates it from the injected
 * ViewModelProvider.Factory and hands itself to it with setReference).
 */
public abstract class BaseActivity<VM> extends BaseAppCompatActivity {

    /** Called by the screen once its ViewModel exists; a screen overrides it to start work on it. */
    protected void onViewModelCreated() {
    }

    /**
     * Loads what the screen shows; a screen that loads data overrides it (and calls it again to
     * reload).
     */
    public void loadData() {
    }
}
