/*
 * Shows a full-screen announcement built from a serializable response passed through the fragment
 * arguments: an icon, a title, an HTML description, optional bullet-point action steps and a
 * confirm button. newInstance packs the response and four crypto strings into a Bundle under fixed
 * keys, and onCreate reads them back with the same keys. onCreateView inflates the layout and
 * keeps its binding until onDestroy clears it. onViewCreated then fills the views from the stored
 * response. show falls back to a state-loss commit when the normal show throws.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoHome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.PellaTor.R
import com.PellaTor.databinding.DialogCryptoFullScreenAnnouncementBinding
import com.PellaTor.databinding.ItemCryptoAnnouncementActionStepsBinding
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.assets.crypto.CryptoFullScreenAnnouncementResponse
import app.crypto.overview.AnnouncementClickListener

class CryptoFullScreenAnnouncementDialog : DialogFragment() {

    private var response: CryptoFullScreenAnnouncementResponse? = null
    private var binding: DialogCryptoFullScreenAnnouncementBinding? = null
    /**
     * These are set from the arguments in onCreate and stay null when newInstance was given null
     * for them.
     */
    var cryptoSymbol: String? = null
    var cryptoName: String? = null
    var cryptoIcon: String? = null
    var cryptoId: String? = null
    override fun getTheme(): Int {
        return R.style.RightInRightOutFullScreenDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // The non-null cast throws if the "response" key is missing, so the arguments must
            // come from newInstance, which always stores it.
            response = getSerializable("response") as CryptoFullScreenAnnouncementResponse
            cryptoSymbol = getString("cryptoSymbol")
            cryptoName = getString("cryptoName")
            cryptoIcon = getString("cryptoIcon")
            cryptoId = getString("cryptoId")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return DialogCryptoFullScreenAnnouncementBinding.inflate(
            inflater, container, false
        ).apply {
            binding = this
        }.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onPause() {
        // The window animation style is swapped before pausing, so animations the window plays
        // from here on use this style instead of the theme's.
        dialog?.window?.setWindowAnimations(R.style.RemoveDialogFragmentEnterAnimation)
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let { context ->
            if (isAdded && response != null) {
                binding!!.apply announcement@{
                    response?.apply {
                        if (!icon.isNullOrEmpty()) {
                            ImageHelper.loadImage(
                                context, icon, ivLogo, R.drawable.ic_pluang_logo_circle
                            )
                        }

                        tvTitle.text = title.orEmpty()

                        tvDesc.setHtmlText(description)
                        // The description and the button both get an AnnouncementClickListener,
                        // but the response and the dialog are passed in opposite orders in the two
                        // calls.
                        tvDesc.setOnClickListener(
                            AnnouncementClickListener(
                                this, this@CryptoFullScreenAnnouncementDialog
                            )
                        )

                        tvActionTitle.text = actionStepsTitle.orEmpty()

                        // Only null hides this view; an empty title still shows it, with blank
                        // text.
                        if (actionStepsTitle != null) {
                            this@announcement.view.showView()
                        } else {
                            this@announcement.view.hideView()
                        }

                        // When buttonText is null the button keeps the text from the layout.
                        val buttonTxt = response?.buttonText
                        if (buttonTxt != null) {
                            btnUnderstood.text = buttonTxt
                        }

                        btnUnderstood.setOnClickListener(
                            AnnouncementClickListener(
                                this@CryptoFullScreenAnnouncementDialog, this
                            )
                        )

                        if (isAdded) {
                            response?.actionStepsDesc?.let { actionStepsDesc ->
                                binding!!.llActionSteps.removeAllViews()
                                actionStepsDesc.forEach { actionStepsItem ->
                                    if (isAdded) {
                                        ItemCryptoAnnouncementActionStepsBinding.inflate(
                                            LayoutInflater.from(binding!!.root.context), null, false
                                        ).apply {
                                            // Each step is prefixed with a bullet and a space, so
                                            // "Verify email" becomes "• Verify email".
                                            tvDesc.text =
                                                "%s%s%s".format("\u2022", " ", actionStepsItem)
                                            binding!!.llActionSteps.addView(root)
                                        }
                                    }
                                }
                            }
                        }

                        header.backIv.setOnClickListener {
                            dialog?.dismiss()
                        }
                    }
                }
            }
        }

        // Without an activity the colour falls back to 0, which is fully transparent.
        dialog?.window?.statusBarColor =
            activity?.resources?.getColor(R.color.statusBarColor) ?: 0
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (ex: Exception) {
            ErrorLogger.getInstance().logException(ex)
            // If the normal show throws, for example after the state is saved, the dialog is still
            // added with a state-loss commit, so the exception is only logged.
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
        }
    }

    companion object {
        fun newInstance(
            inReviewData: CryptoFullScreenAnnouncementResponse,
            cryptoSymbol: String?,
            cryptoName: String?,
            cryptoId: String?,
            cryptoIcon: String?
        ): CryptoFullScreenAnnouncementDialog {
            val dialog = CryptoFullScreenAnnouncementDialog()
            val args = Bundle()
            args.putSerializable("response", inReviewData)
            args.putString("cryptoSymbol", cryptoSymbol)
            args.putString("cryptoName", cryptoName)
            args.putString("cryptoId", cryptoId)
            args.putString("cryptoIcon", cryptoIcon)
            dialog.arguments = args
            return dialog
        }
    }
}
