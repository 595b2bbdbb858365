/*
 * Customer care is contacted from the KYC screen. Kind 0 opens the dialer with the customer care
 * phone number. Any other kind opens an e-mail chooser addressed to the customer care address.
 * Both values come from the screen's remote config helper. If starting either intent throws, the
 * exception is logged and a short toast says no app handles the action.
 */
package app.kyc.dialogs

import android.view.View
import android.widget.Toast
import com.PellaTor.R
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.webViewKit.CustomerCareUtil

/** Contacts customer care from the KYC flow by phone or e-mail. */
class KycContactClickListener(val activity: KycLevelOneActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> try {
                // ACTION_DIAL only fills the number into the dialer; the user still places the
                // call.
                val callIntent = android.content.Intent(android.content.Intent.ACTION_DIAL, android.net.Uri.parse("tel:" + CustomerCareUtil.customerCarePhone(activity.remoteConfigHelper)))
                activity.startActivity(callIntent)
            } catch (e: Exception) {
                ErrorLogger.getInstance().logException(e)
                Toast.makeText(activity, activity.getString(R.string.no_app_for_this_function), Toast.LENGTH_SHORT).show()
            }
            else -> try {
                // A SENDTO intent with a mailto URI limits the targets to e-mail apps. Subject and
                // body are set to empty.
                val intent = android.content.Intent(android.content.Intent.ACTION_SENDTO, android.net.Uri.fromParts("mailto", CustomerCareUtil.customerCareEmail(activity.remoteConfigHelper), null))
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "")
                intent.putExtra(android.content.Intent.EXTRA_TEXT, "")
                // The chooser asks the user which mail app to use, under the send email title.
                activity.startActivity(android.content.Intent.createChooser(intent, activity.getResources().getString(R.string.send_email_using)))
            } catch (e: Exception) {
                ErrorLogger.getInstance().logException(e)
                Toast.makeText(activity, activity.getString(R.string.no_app_for_this_function), Toast.LENGTH_SHORT).show()
            }
        }
    }

}
