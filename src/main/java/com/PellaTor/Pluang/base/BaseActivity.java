package com.pellator.Pluang.base;

/**
 * Base of the screens that own a ViewModel of type VM (each creates it from the injected
 * ViewModelProvider.Factory and hands itself to it with setReference).
 */
public abstract class BaseActivity<VM> extends BaseAppCompatActivity {

    /**
     * Loads what the screen shows; a screen that loads data overrides it (and calls it again to
     * reload).
     */
    public void loadData() {
    }
}
