/*
 * Handles taps inside a full-screen crypto announcement dialog, and the kind value fixed at
 * construction picks the outcome. Kind 0 opens the announcement's url in a web view. Any other
 * kind opens buttonUrl when it is set and otherwise acts on buttonAction. SEND_ALL starts a
 * withdrawal screen for the dialog's crypto, and other actions close the dialog.
 */
package app.crypto.overview

import android.view.View
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoFullScreenAnnouncementDialog
import com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoSendReceiveActivity
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.domain.model.assets.crypto.CryptoFullScreenAnnouncementResponse

/**
 * The two secondary constructors differ only in argument order, and that order alone sets kind to
 * 1 or 0, so swapping the arguments changes what a tap does.
 */
class AnnouncementClickListener(val kind:Int,val activity:CryptoFullScreenAnnouncementDialog, val announcement:CryptoFullScreenAnnouncementResponse) :View.OnClickListener{
    /**
     * Dialog first gives kind 1, the button handler.
     */
    constructor( activity: CryptoFullScreenAnnouncementDialog, announcement: CryptoFullScreenAnnouncementResponse) :this(1,activity,announcement)
    /**
     * Announcement first gives kind 0, the url handler.
     */
    constructor(announcement: CryptoFullScreenAnnouncementResponse, activity: CryptoFullScreenAnnouncementDialog):this(0,activity,announcement)
    override fun onClick(v: View?) {
        when(kind){
            0->{
                with(activity){
                    with(announcement){
                        // With a null or empty url the tap does nothing and the dialog stays open.
                        if (!url.isNullOrEmpty()) {
                            val link = url
                            if (!link.isNullOrEmpty()) {
                                startActivity(WebViewActivity.createIntent(getActivity(), link, ""))
                            }
                        }
                    }
                }
            }

            else->{
                // A set buttonUrl takes precedence: buttonAction is only read when buttonUrl is
                // null or empty.
                with(activity){
                    with(announcement){
                        val type = buttonAction
                        val link = buttonUrl
                        if (!link.isNullOrEmpty()) {
                            startActivity(WebViewActivity.createIntent(getActivity(), link, ""))
                        } else {
                            type?.let {
                                when (it) {
                                    "UNDERSTOOD" -> {
                                        dialog?.dismiss()
                                    }
                                    "SEND_ALL" -> {
                                        // The dialog's crypto fields are read through the
                                        // listener's own field. A null cryptoId skips the launch,
                                        // so the tap does nothing and the dialog stays open. The
                                        // dialog is not dismissed after the screen starts, and the
                                        // id is widened to Long for the intent.
                                        this@AnnouncementClickListener.activity.cryptoId?.let { id ->
                                            // The send/receive screen is not in the build yet: opened by name.
                                            startActivity(
                                                CryptoSendReceiveActivity.createIntent(
                                                    requireActivity(),
                                                    "WITHDRAWAL",
                                                    this@AnnouncementClickListener.activity.cryptoSymbol,
                                                    this@AnnouncementClickListener.activity.cryptoName,
                                                    id.toLong(),
                                                    this@AnnouncementClickListener.activity.cryptoIcon
                                                )
                                            )
                                        }
                                    }
                                    else->{
                                        // Action strings other than the two known ones close the
                                        // dialog, just as UNDERSTOOD does.
                                        dialog?.dismiss()
                                    }
                                }
                            } ?: run {
                                // A null buttonAction with no buttonUrl also just closes the
                                // dialog.
                                dialog?.dismiss()
                            }
                        }
                    }
                }
            }
        }
    }
}
