/*
 * Click handler for the buttons of an activity's update dialog, choosing its behaviour from an
 * integer action fixed at construction. Every action first dismisses the owning activity's
 * updateDialog. Actions 0 and 1 then finish the activity unless it is a HomeActivity. Any other
 * value logs an optional-update event and opens the store listing through NavigationHelper.
 */
package com.pellator.Pluang.base;

import android.view.View;

import com.pellator.Pluang.ui.home.HomeActivity;
import com.pellator.Pluang.utils.helpers.NavigationHelper;

public final class ActivityDialogClickListener implements View.OnClickListener {

    public final BaseAppCompatActivityReceiver owner;

    public ActivityDialogClickListener(BaseAppCompatActivityReceiver owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    public final int action;

    @Override
    public final void onClick(View
                                view) {
        switch (action) {
            case 0: {
                BaseAppCompatActivity owner = this.owner.activity;
                owner.updateDialog.dismiss();
                // A HomeActivity stays open after the dialog closes; every other activity is
                // finished.
                if (!(owner instanceof HomeActivity)) {
                    owner.finish();
                }
                break;
            }
            case 1: {
                BaseAppCompatActivity owner = this.owner.activity;
                owner.updateDialog.dismiss();
                if (!(owner instanceof HomeActivity)) {
                    owner.finish();
                }
                break;
            }
            default: {
                BaseAppCompatActivity owner = this.owner.activity;
                owner.updateDialog.dismiss();
                owner.eventHelper.trackEvent("optional_update_button_clicked");
                NavigationHelper.openPlayStore(owner);
                break;
            }
        }
    }
}
