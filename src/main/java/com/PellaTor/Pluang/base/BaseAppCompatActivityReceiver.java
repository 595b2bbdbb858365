/*
 * Turns each broadcast action into a dialog, a logout or a toast on the one activity passed to the
 * constructor. onReceive switches on the intent's action string and reads any dialog text from the
 * intent's extras. Every dialog goes through the activity's showUpdateDialog, whose last two
 * arguments, null where unused, are a second button's label and listener.
 */
package com.pellator.Pluang.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.PellaTor.R;

/**
 * Receives, while its screen is in front, what ErrorHelper (and the push handler) broadcast about
 * the session and the app, and shows it on the screen: the session ended or was wiped (back to the
 * login), a forced or optional update, a blocked account, a scheduled maintenance, an error toast.
 */
public final class BaseAppCompatActivityReceiver extends BroadcastReceiver {

    /**
     * Seven action names. The first six have their own case in onReceive;
     * ERROR_TOAST_MESSAGE_BROADCAST, like any unlisted action, reaches the default branch.
     */
    static final String[] ACTIONS = {
            "LOGOUT_USER_DIALOG_BROADCAST",
            "SHARED_PREFERENCE_CLEAR_TRIGGER",
            "UPDATE_APP_DIALOG_BROADCAST",
            "OPTIONAL_UPDATE_APP_DIALOG_BROADCAST",
            "ACCOUNT_BLOCKED_BROADCAST",
            "SCHEDULE_MAINTENANCE_BROADCAST",
            "ERROR_TOAST_MESSAGE_BROADCAST",
    };

    public final BaseAppCompatActivity activity;

    public BaseAppCompatActivityReceiver(BaseAppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A switch on a null String throws NullPointerException, so an intent without an action is
        // dropped here.
        if (action == null) {
            return;
        }
        switch (action) {
            case "LOGOUT_USER_DIALOG_BROADCAST":
                activity.showUpdateDialog(activity.getString(R.string.session_expired),
                        activity.getString(R.string.session_expired_desc), activity.getString(R.string.ok),
                        view -> {
                            // Dismisses the dialog through the activity's updateDialog field
                            // before logout runs.
                            activity.updateDialog.dismiss();
                            activity.logout();
                        }, null, null);
                break;
            case "SHARED_PREFERENCE_CLEAR_TRIGGER":
                activity.logout();
                break;
            case "UPDATE_APP_DIALOG_BROADCAST":
                // A forced update: the only way on is the store.
                activity.showUpdateDialog(activity.getString(R.string.update_required), intent.getStringExtra("message"),
                        activity.getString(R.string.update), new ActivityDialogClickListener(this, 2), null, null);
                break;
            case "OPTIONAL_UPDATE_APP_DIALOG_BROADCAST":
                // Like the forced update, but with a second button whose listener is built with 1
                // rather than 2.
                activity.showUpdateDialog(activity.getString(R.string.update_available), intent.getStringExtra("message"),
                        activity.getString(R.string.update), new ActivityDialogClickListener(this, 2),
                        activity.getString(R.string.not_now), new ActivityDialogClickListener(this, 1));
                break;
            case "ACCOUNT_BLOCKED_BROADCAST":
                activity.showUpdateDialog(activity.getString(R.string.account_blocked), intent.getStringExtra("message"),
                        activity.getString(R.string.ok), null, null, null);
                break;
            case "SCHEDULE_MAINTENANCE_BROADCAST":
                // The text comes from the errorMessage extra, not from message as in the other
                // dialogs.
                activity.showUpdateDialog(activity.getString(R.string.maintenance_text), intent.getStringExtra("errorMessage"),
                        activity.getString(R.string.ok), null, null, null);
                break;
            default:
                // Here message is an int extra naming a string resource. When it is absent it
                // defaults to 0, which is never a valid resource id, so no toast is shown.
                int message = intent.getIntExtra("message", 0);
                if (message != 0) {
                    Toast.makeText(activity, activity.getString(message), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
