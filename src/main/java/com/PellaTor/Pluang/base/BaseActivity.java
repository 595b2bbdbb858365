package com.pellator.Pluang.base;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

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

    /** Sets up the screen's own views after setContentView; a screen with views to set up overrides it. */
    public void initViews() {
    }

    /** Sets up the views the screen's base layout shares (header, loading); a screen that has them overrides it. */
    public void initBaseViews() {
    }

    /** Reloads what the screen shows (on resume, on pull-to-refresh); screens that reload override it. */
    public void refreshData() {
    }

    /** Ends a pull-to-refresh indicator; screens that have one override it. */
    public void stopRefreshing() {
    }

    /** Loads the USD yield onboarding content; the USD yield screen overrides it to ask its ViewModel. */
    public void loadUsdYieldOnBoarding() {
    }

    /** Colours the status bar for the screen's header; the screens call it after setContentView. */
    public void initializeStatusBar() {
    }

    /** Loads the banks a bank account can be at; the add bank account screen overrides it to ask its ViewModel. */
    public void loadMasterBanks() {
    }

    /** Loads the referral reward summary; the referred-friends screen overrides it to ask its ViewModel. */
    public void loadRewardSummary() {
    }

    /** Called by a screen right after setContentView; screens whose base views need the content override it. */
    public void onContentViewSet() {
    }

    /** Loads the funds a fund can be switched into; the switch screen overrides it to ask its ViewModel. */
    public void fetchSwitchableFunds() {
    }

    /** Loads a placed switch's processing detail; the switch's completed screen overrides it. */
    public void fetchOrderProcessingDetail() {
    }

    /** Loads an order screen's balances and order types; the US stock buy/sell screen overrides it. */
    public void loadBuySellData() {
    }

    /** Asks for the review of a top-up (amount, fee, terms); the top-up confirmation screen overrides it. */
    public void fetchTopUpReview() {
    }

    /** Loads the user's investor profile; the investor-profile screen overrides it. */
    public void loadProfile() {
    }

    /** Called once the screen's views and ViewModel are set up; a screen with more to start overrides it. */
    public void onViewsReady() {
    }

    /** Shows a message in a snackbar at the bottom of the given view. */
    public void showCustomSnackBar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }
}
