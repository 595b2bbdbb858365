/*
 * Handles a Play in-app update query result, deciding whether to start a flexible update flow on
 * the given activity or to report the check finished through the ForceUpdateCheck's
 * _updateCheckResult LiveData.
 */
package app.ui.editor;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

import androidx.lifecycle.MutableLiveData;

import com.pellator.Pluang.utils.ForceUpdateCheck;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Every outcome except a started flow posts TRUE to _updateCheckResult.
 */
public final class AppUpdateSuccessListener implements OnSuccessListener {
    /**
     * Cast to Activity when the flow starts, so passing a non-Activity context there throws
     * ClassCastException.
     */
    public final Context context;
    public final ForceUpdateCheck updateCheck;
    public final AppUpdateManager updateManager;
    /**
     * Request code handed to startUpdateFlowForResult; the activity's result callback sees the
     * user's choice under this code.
     */
    public final int requestCode = 11;

    public AppUpdateSuccessListener(ForceUpdateCheck forceUpdateCheck, AppUpdateManager appUpdateManager, Context context) {
        this.updateCheck = forceUpdateCheck;
        this.updateManager = appUpdateManager;
        this.context = context;
    }

    @Override
    public final void onSuccess(Object obj) {
        AppUpdateManager appUpdateManager = this.updateManager;
        Context context = this.context;
        int requestCode = this.requestCode;
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
        ForceUpdateCheck forceUpdateCheck = this.updateCheck;
        forceUpdateCheck.getClass();
        int availability = appUpdateInfo.updateAvailability();
        // setValue must run on the main thread; Play task success listeners are called on it by
        // default.
        MutableLiveData<Boolean> mutableLiveData = forceUpdateCheck._updateCheckResult;
        // The flow starts only for an available or in-progress update that may run flexibly.
        if ((availability == UpdateAvailability.UPDATE_AVAILABLE || availability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) && appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))) {
            try {
                // The event is tracked before the flow starts, so it is logged even if starting
                // throws.
                forceUpdateCheck.eventHelper.trackEvent("optional_in_app_update_displayed");
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, (Activity) context, requestCode);
                return;
            } catch (IntentSender.SendIntentException e) {
                mutableLiveData.setValue(Boolean.TRUE);
                e.printStackTrace();
                return;
            }
        }
        mutableLiveData.setValue(Boolean.TRUE);
    }
}
