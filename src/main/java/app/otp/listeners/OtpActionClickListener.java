package app.otp.listeners;

import com.pellator.Pluang.base.BaseAppCompatActivity;
import android.view.View;

import com.PellaTor.R;
import com.pellator.Pluang.ui.chatScreen.ChatHomeActivity;
import com.pellator.Pluang.ui.onBoardingProcess.verifyOtp.VerifyOtpActivity;
import com.pellator.Pluang.ui.onBoardingProcess.verifyOtp.VerifySingleOtpFragment;
import com.pellator.Pluang.utils.UtilityKt;

/**
 * this is the listener class used for watching the actions clicked by the user on the
 * verifyOtpFragment: opening the help chat, the back icon, resending the otp on the current
 * channel and switching the otp channel between sms and whatsapp before resending.
 */
public final class OtpActionClickListener implements View.OnClickListener {

    /**
     * selects which action this listener performs.
     */
    public final int index;

    /**
     * the VerifySingleOtpFragment object.
     */
    public final VerifySingleOtpFragment fragment;

    /**
     * the constructore method.
     *
     * @param fragment the VerifySingleOtpFragment object on which the action is performed
     * @param index    selects the action performed on click[this is made to
     *                 differentiate multiple listeners using this same class]
     */
    public OtpActionClickListener(final VerifySingleOtpFragment fragment, final int index) {
        this.index = index;
        this.fragment = fragment;
    }

    /**
     * performs the action selected by index: opens the help chat, goes back, resends the otp,
     * or switches the otp channel, updates the description and resends the otp.
     *
     * @param view the view which is clicked
     */
    @Override
    public final void onClick(final View view) {
        // index 0 opens the help chat, 1 goes back, 2 resends on the current channel, and any
        // other value switches channel and then resends.
        switch (index) {

            case 0:
                if (fragment.isAdded()) {
                    BaseAppCompatActivity.hideKeyboard(fragment.getActivity());
                    fragment.startActivity(
                            ChatHomeActivity.newIntent(fragment.requireActivity(),
                            "HELP"));
                }
                break;

            case 1:

                fragment.getActivity().onBackPressed();
                break;

            case 2:
                if (fragment.isAdded()) {
                    // The flag, the cleared input and the restarted timer are all set before
                    // requestOtp, the same order as in the channel switch below.
                    fragment.clearOtpFields();
                    fragment.startResendTimer();

                    fragment.requestOtpResend(fragment.getOtpMedium());

                }
                break;

            default:
                if (fragment.isAdded()) {
                    fragment.clearOtpFields();
                    fragment.startResendTimer();
                    // Only MASKING_SMS, in any letter case, switches to WhatsApp. Every other
                    // channel value, WHATSAPP_MESSAGE included, switches to MASKING_SMS.
                    if (fragment.getOtpMedium().equalsIgnoreCase("MASKING_SMS")) {

                        fragment.setOtpMedium("WHATSAPP_MESSAGE");
                        if (fragment.isLogin() && fragment.getEmail() != null
                                && !fragment.getEmail().isEmpty()) {

                            // keep the first two characters of the local part, mask the rest
                            final String maskText =
                                    fragment.getEmail().split("@")[0].replaceAll("(?<=..).", "*")
                                            + "@" + fragment.getEmail().split("@")[1];

                            fragment.setEmail(maskText);
                            // The channel and description are updated before requestOtp, so the
                            // text names the channel being requested.
                            UtilityKt.setHtmlText(fragment.getBinding().otpActivityDescriptionTv,
                                    fragment.getString(R.string.otp_page_description,
                                            fragment.getPhoneNumber(),
                                            fragment.getString(R.string.whatsapp),
                                            fragment.getEmail()));

                        } else {
                            // Without an email, the forget_pin text takes only the phone number
                            // and the channel.
                            UtilityKt.setHtmlText(fragment.getBinding().otpActivityDescriptionTv,
                                    fragment.getString(R.string.otp_page_description_forget_pin,
                                            fragment.getPhoneNumber(), fragment.getString(R.string.whatsapp)));
                        }
                    } else {
                        fragment.setOtpMedium("MASKING_SMS");
                        if (fragment.isLogin() && fragment.getEmail() != null &&
                                !fragment.getEmail().isEmpty()) {

                            // keep the first two characters of the local part, mask the rest
                            final String maskText =
                                    fragment.getEmail().split("@")[0].replaceAll("(?<=..).", "*")
                                            + "@" + fragment.getEmail().split("@")[1];

                            fragment.setEmail(maskText);
                            UtilityKt.setHtmlText(fragment.getBinding().otpActivityDescriptionTv,
                                    fragment.getString(R.string.otp_page_description,
                                            fragment.getPhoneNumber(),
                                            fragment.getString(R.string.sms),
                                            fragment.getEmail()));

                        } else {
                            UtilityKt.setHtmlText(fragment.getBinding().otpActivityDescriptionTv,
                                    fragment.getString(R.string.otp_page_description_forget_pin,
                                            fragment.getPhoneNumber(), fragment.getString(R.string.sms)));
                        }
                    }

                    fragment.requestOtpResend(fragment.getOtpMedium());
                }
                break;
        }
    }
}
