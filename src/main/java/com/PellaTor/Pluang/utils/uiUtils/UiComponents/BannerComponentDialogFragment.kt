/*
 * Fills a full-screen dialog with sample banners in three groups (arrow rows, titled arrow banners
 * and cross banners), each shown in the neutral, success, warning, error and info states.
 * onCreateView inflates the view binding. onViewCreated writes fixed texts into child views found
 * inside each banner container, and passes a BannerState to setBackground for every banner except
 * the neutral ones. onDestroy drops the binding, and the header's back button dismisses the
 * dialog.
 */
package com.pellator.Pluang.utils.uiUtils.UiComponents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import com.PellaTor.R
import com.PellaTor.databinding.DialogFragmentBannerComponentBinding
import com.pellator.Pluang.utils.setVisibilityOnViews

class BannerComponentDialogFragment : DialogFragment() {

    companion object

    /**
     * Holds the inflated binding from onCreateView until onDestroy; onViewCreated dereferences it
     * with !!, so it relies on onCreateView having set it first.
     */
    private var binding: DialogFragmentBannerComponentBinding? = null

    /**
     * DialogFragment uses this style resource for the dialog window it builds, in place of its
     * default theme.
     */
    override fun getTheme() = R.style.RightInRightOutFullScreenDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; attaching here as well would add it twice.
        binding = DialogFragmentBannerComponentBinding.inflate(inflater, container, false)
        // binding was assigned on the line above, so the !! cannot fail at this point.
        return binding?.root!!
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the reference lets the inflated views be collected once the fragment is gone;
        // any later use of binding would throw at a !!.
        binding = null
    }

    override fun onStart() {
        super.onStart()

    }

    override fun onStop() {
        super.onStop()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // run makes the binding the receiver, so every container field below is read straight from
        // it.
        binding!!.run {
            header.apply {
                headerText.text = "Banners"
                backButton.setOnClickListener { dismiss() }
            }

            // Every banner container holds children with the same ids, such as tv_desc, so the
            // lookup is made on the container rather than the root to reach that banner's own text
            // view.
            clArrowNeutral.findViewById<AppCompatTextView>(R.id.tv_desc).text = "Lorem ipsum dolor sit amet"
            clArrowSuccess.findViewById<AppCompatTextView>(R.id.tv_desc).text =
                "Lorem ipsum dolor sit amet, consectetur adipiscing elit."
            clArrowWarning.findViewById<AppCompatTextView>(R.id.tv_desc).text =
                "Lorem ipsum dolor sit amet"
            clArrowError.findViewById<AppCompatTextView>(R.id.tv_desc).text =
                "Lorem ipsum dolor sit amet, consectetur adipiscing elit."
            clArrowInfo.findViewById<AppCompatTextView>(R.id.tv_desc).text =
                "Lorem ipsum dolor sit amet"

            // The neutral row gets no setBackground call, so it keeps whatever background its
            // layout declares.
            clArrowSuccess.setBackground(BannerState.SUCCESS)
            clArrowWarning.setBackground(BannerState.WARNING)
            clArrowError.setBackground(BannerState.ERROR)
            clArrowInfo.setBackground(BannerState.INFO)

            // Titles are set only on the arrow banner and cross banner groups; the clArrow rows
            // above receive a description alone.
            clArrowBannerNeutral.findViewById<AppCompatTextView>(R.id.tv_title).text = "Input Title Here"
            clArrowBannerSuccess.findViewById<AppCompatTextView>(R.id.tv_title).text = "Input Title Here"
            clArrowBannerWarn.findViewById<AppCompatTextView>(R.id.tv_title).text = "Input Title Here"
            clArrowBannerError.findViewById<AppCompatTextView>(R.id.tv_title).text = "Input Title Here"
            clArrowBannerInfo.findViewById<AppCompatTextView>(R.id.tv_title).text = "Input Title Here"

            clArrowBannerNeutral.findViewById<AppCompatTextView>(R.id.tv_desc).text = "Lorem ipsum dolor sit amet"
            clArrowBannerSuccess.findViewById<AppCompatTextView>(R.id.tv_desc).text =
                "Lorem ipsum dolor sit amet, consectetur adipiscing elit."
            clArrowBannerWarn.findViewById<AppCompatTextView>(R.id.tv_desc).text =
                "Lorem ipsum dolor sit amet"
            clArrowBannerError.findViewById<AppCompatTextView>(R.id.tv_desc).text =
                "Lorem ipsum dolor sit amet, consectetur adipiscing elit."
            clArrowBannerInfo.findViewById<AppCompatTextView>(R.id.tv_desc).text =
                "Lorem ipsum dolor sit amet"

            clArrowBannerSuccess.setBackground(BannerState.SUCCESS)
            clArrowBannerWarn.setBackground(BannerState.WARNING)
            clArrowBannerError.setBackground(BannerState.ERROR)
            clArrowBannerInfo.setBackground(BannerState.INFO)

            clCrossBannerNeutral.findViewById<AppCompatTextView>(R.id.tv_title).text = "Input Title Here"
            clCrossBannerSuccess.findViewById<AppCompatTextView>(R.id.tv_title).text = "Input Title Here"
            clCrossBannerWarn.findViewById<AppCompatTextView>(R.id.tv_title).text = "Input Title Here"
            clCrossBannerError.findViewById<AppCompatTextView>(R.id.tv_title).text = "Input Title Here"
            clCrossBannerInfo.findViewById<AppCompatTextView>(R.id.tv_title).text = "Input Title Here"

            clCrossBannerNeutral.findViewById<AppCompatTextView>(R.id.tv_desc).text = "Lorem ipsum dolor sit amet"
            clCrossBannerSuccess.findViewById<AppCompatTextView>(R.id.tv_desc).text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit."
            clCrossBannerWarn.findViewById<AppCompatTextView>(R.id.tv_desc).text = "Lorem ipsum dolor sit amet"
            clCrossBannerError.findViewById<AppCompatTextView>(R.id.tv_desc).text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit."
            clCrossBannerInfo.findViewById<AppCompatTextView>(R.id.tv_desc).text = "Lorem ipsum dolor sit amet"

            // Within each cross banner, iv_banner_right and iv_arrow are passed with View.GONE and
            // iv_cross with View.VISIBLE; the two lists share no view, so the order of these calls
            // does not change the outcome.
            setVisibilityOnViews(View.GONE , clCrossBannerNeutral.findViewById(R.id.iv_banner_right), clCrossBannerSuccess.findViewById(R.id.iv_banner_right), clCrossBannerWarn.findViewById(R.id.iv_banner_right), clCrossBannerError.findViewById(R.id.iv_banner_right), clCrossBannerInfo.findViewById(R.id.iv_banner_right), clCrossBannerNeutral.findViewById(R.id.iv_arrow), clCrossBannerSuccess.findViewById(R.id.iv_arrow), clCrossBannerWarn.findViewById(R.id.iv_arrow), clCrossBannerError.findViewById(R.id.iv_arrow), clCrossBannerInfo.findViewById(R.id.iv_arrow))
            setVisibilityOnViews(View.VISIBLE, clCrossBannerNeutral.findViewById(R.id.iv_cross), clCrossBannerSuccess.findViewById(R.id.iv_cross), clCrossBannerWarn.findViewById(R.id.iv_cross), clCrossBannerError.findViewById(R.id.iv_cross), clCrossBannerInfo.findViewById(R.id.iv_cross))

            // As in the arrow groups, NEUTRAL is never passed here, leaving clCrossBannerNeutral
            // with its layout background.
            clCrossBannerSuccess.setBackground(BannerState.SUCCESS)
            clCrossBannerWarn.setBackground(BannerState.WARNING)
            clCrossBannerError.setBackground(BannerState.ERROR)
            clCrossBannerInfo.setBackground(BannerState.INFO)
        }
    }

}
