/*
 * Shows a fee-and-taxes screen. onCreate injects the view-model factory, inflates the binding,
 * starts a fetch on the view model and collects its state flow. Loading shows a shimmer. Success
 * fills the RecyclerView with a BrivaBexAdapter built from the response's fees. Error hides both
 * and may show a toast. Tapping a row opens a bottom sheet filled from that item, whose chip
 * appears either as an animated label or as a plain chip.
 */
package com.pellator.Pluang.ui.community.fee

import brivabex.FeeAndTaxesClickListener
import brivabex.FeeInfoClickListener
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.PellaTor.R
import com.PellaTor.databinding.ActivityBrivaBexBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.isDarkMode
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.uiUtils.UiComponents.bindChipDetails
import com.pellator.domain.base.uiStates.NetworkUIState
import com.pellator.domain.model.influnencer.BrivaBexResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class FeeAndTaxesActivity : BaseActivity<FeeAndTaxesViewModel>() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var feeAndTaxesViewModel: FeeAndTaxesViewModel
    lateinit var binding: ActivityBrivaBexBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (this.applicationContext as MainApplication).component.inject(this@FeeAndTaxesActivity)
        binding = ActivityBrivaBexBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The provider is scoped to this activity, so the same view model instance is returned
        // across configuration changes.
        feeAndTaxesViewModel =
            ViewModelProvider(this, viewModelFactory)[FeeAndTaxesViewModel::class.java]

        binding.header.headerText.text = getString(R.string.fee_and_taxes)

        val isDarkMode = isDarkMode()

        // Only the dark or light wording differs. Both variants get the same click listener, built
        // with argument 0 and this activity.
        binding.tvBottom.apply {
            if (isDarkMode) {
                setHtmlText(this, getString(R.string.cant_find_what_you_are_looking_dark))
            } else {
                setHtmlText(this, getString(R.string.cant_find_what_you_are_looking))
            }
            setOnClickListener(FeeAndTaxesClickListener(0, this@FeeAndTaxesActivity))
        }


        // The fetch runs in lifecycleScope, so it is cancelled when the activity is destroyed. It
        // runs apart from the collector launched below.
        lifecycleScope.launch {
            feeAndTaxesViewModel.getFeeAndTaxes()
        }

        // Going through the dispatcher runs any registered back callbacks, the same as a system
        // back press.
        binding.header.backButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        lifecycleScope.launch {
            // collectLatest cancels handling of an older state when a newer one arrives. Loading
            // shows only the shimmer, Success shows only the list, and Error hides both.
            feeAndTaxesViewModel.feeAndTaxesState.collectLatest {
                when (it) {
                    is NetworkUIState.Loading -> {
                        showView(binding.shimmerLayout)
                        hideView(binding.rv)
                    }
                    is NetworkUIState.Success -> {
                        hideView(binding.shimmerLayout)
                        showView(binding.rv)
                        // The data is cast as a nullable BrivaBexResponse, so a null payload
                        // passes null fees to the adapter.
                        val adapter = BrivaBexAdapter(
                            (it.data as BrivaBexResponse?)?.fees
                        ) { item ->
                            val dialog = BaseBottomSheetDialog(
                                this@FeeAndTaxesActivity,
                                R.layout.bottom_dialog_fee_taxes
                            )
                            // findViewById on the dialog returns null when the inflated layout
                            // lacks that id, which is why every lookup is used through ?. or let.
                            val titleTextView = dialog.findViewById<AppCompatTextView>(R.id.tv_title)
                            titleTextView?.text = item.title

                            val description = dialog.findViewById<AppCompatTextView>(R.id.tv_description)
                            description?.text = item.feeDescription

                            val subDescription =
                                dialog.findViewById<AppCompatTextView>(R.id.tv_sub_desc)
                            // Unlike the title and fee description, the item's description is
                            // rendered as HTML.
                            subDescription?.let { setHtmlText(it, item.description) }

                            val infoButton =
                                dialog.findViewById<AppCompatButton>(R.id.btn_learn_more)
                            val oblaLixChip =
                                dialog.findViewById<AppCompatTextView>(R.id.tv_pluang_plus_chip)
                            val tag = dialog.findViewById<View>(R.id.tag)
                            val oblaLixLabelIV =
                                dialog.findViewById<AppCompatImageView>(R.id.iv_pluang_plus_label)
                            val oblaLixLabelTV =
                                dialog.findViewById<AppCompatTextView>(R.id.tv_pluang_plus_label)
                            val anim = dialog.findViewById<LottieAnimationView>(R.id.anim)

                            // A null link leaves the button with null text. The listener receives
                            // the whole item, not just the link.
                            infoButton?.let {
                                infoButton.text = item.link?.text
                                infoButton.setOnClickListener(FeeInfoClickListener(0, item, this@FeeAndTaxesActivity))
                            }

                            val chip = item.chipDetails
                            // There are three cases. A chip with an animation shows the tag, hides
                            // the plain chip and fills the label text, animation and image. A chip
                            // without an animation hides the tag and shows the bound plain chip.
                            // No chip hides both.
                            if (chip != null) {
                                if (chip.animation != null) {
                                    tag?.let { showView(it) }
                                    oblaLixChip?.let { hideView(it) }
                                    oblaLixLabelTV?.text = chip.text
                                    chip.animation?.let { animationUrl ->
                                        anim?.let { view ->
                                            try {
                                                // A failure while loading or playing the animation
                                                // is reported to eventTracker under
                                                // "exception_generic" with its message, and the
                                                // sheet is still shown.
                                                view.setAnimationFromUrl(animationUrl)
                                                view.playAnimation()
                                            } catch (e: Exception) {
                                                eventTracker.trackContentDescription(
                                                    "exception_generic",
                                                    e.message
                                                )
                                                e.printStackTrace()
                                            }
                                        }
                                    }
                                    // The image is loaded into the label ImageView from chip.url,
                                    // with R.color.grayA0A4AB passed as the colour argument.
                                    ImageHelper.loadImage(
                                        this@FeeAndTaxesActivity,
                                        chip.url,
                                        oblaLixLabelIV,
                                        R.color.grayA0A4AB
                                    )
                                } else {
                                    tag?.let { hideView(it) }
                                    oblaLixChip?.let { showView(it) }
                                    oblaLixChip?.let { it.bindChipDetails(chip) }
                                }
                            } else {
                                tag?.let { hideView(it) }
                                oblaLixChip?.let { hideView(it) }
                            }

                            // The sheet is shown only after all its views are filled, so it never
                            // appears half-populated.
                            dialog.show()
                        }
                        // Each Success emission builds a new adapter and a new vertical
                        // LinearLayoutManager that replace the previous ones.
                        binding.rv.adapter = adapter
                        binding.rv.layoutManager = LinearLayoutManager(
                            this@FeeAndTaxesActivity,
                            LinearLayoutManager.VERTICAL,
                            false
                        )
                    }
                    is NetworkUIState.Error -> {
                        hideView(binding.shimmerLayout)
                        hideView(binding.rv)
                        // A mapped status code of 0 suppresses the toast, leaving the screen with
                        // both the shimmer and the list hidden and no message.
                        val errorData = ErrorHelper.fromCoroutinesError(it.error)
                        if (errorData.statusCode != 0){
                            Toast.makeText(this@FeeAndTaxesActivity, errorData.message, Toast.LENGTH_SHORT).show()
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    companion object
}
