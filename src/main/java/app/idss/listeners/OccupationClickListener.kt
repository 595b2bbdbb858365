/*
 * Routes each click on the occupation form to one fragment, and the kind number fixed at
 * construction decides the action. The two NPWP branches switch the section between typing a
 * number and uploading a photo. Each shows and hides the matching views and records the choice in
 * the view model's isNpwpNumberSelected flag. The other branches hand off to fragment methods for
 * address search, submission, going back or loading countries. Branches that read binding use !!,
 * so they need the fragment's view to exist when the click arrives.
 */
package app.idss.listeners

import android.app.AlertDialog
import android.view.View
import android.widget.Toast
import com.PellaTor.R
import app.kyc.dialogs.KycPhotoOptionsListener
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.profile.identityVerification.verification.idss.OccupationModuleFragment
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.showView

/**
 * kind picks the clicked control: 0 NPWP photo, 1 number option, 2 upload option, 3 and 4 address
 * search, 5 submit, 6 back, 7 position check, and anything else loads countries.
 */
class OccupationClickListener(val fragment: OccupationModuleFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                fragment.trackEvent("upload_npwp", "npwp_upload")
                // The photo chooser needs a KycLevelOneActivity host. With any other host the
                // click is still tracked, but no dialog opens.
                val activity = fragment.activity as? KycLevelOneActivity
                if (activity != null) {
                    val options = arrayOf<CharSequence>(
                        activity.getString(R.string.take_photo),
                        activity.getString(R.string.choose_from_gallery),
                        activity.getString(R.string.cancel_text),
                    )
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle(activity.getString(R.string.select_option))
                    // The listener gets the same options array that the dialog shows, so the
                    // tapped index and the array line up.
                    builder.setItems(options, KycPhotoOptionsListener(options, activity))
                    builder.show()
                }
            }
            1 -> {
                val binding = fragment.binding!!
                val npwpNumberOption = binding.inputNpwpTv
                // Branches 1 and 2 mirror each other: each acts only while its own link is
                // visible, hides that link and shows the other one. A second tap after switching
                // therefore does nothing.
                if (npwpNumberOption.visibility == View.VISIBLE) {
                    npwpNumberOption.visibility = View.GONE
                    binding.npwpImageCl.visibility = View.GONE
                    binding.npwpNumberInputLayout.visibility = View.VISIBLE
                    binding.uploadNpwpTv.visibility = View.VISIBLE
                    fragment.viewModel.isNpwpNumberSelected = true
                    // Bring back the error text if the number field still has an error
                    val error = fragment.binding!!.npwpNumberInputLayout.error
                    if (!error.isNullOrEmpty()) {
                        fragment.binding!!.errorTv.showView()
                    }
                }
            }
            2 -> {
                val binding = fragment.binding!!
                val npwpUploadOption = binding.uploadNpwpTv
                if (npwpUploadOption.visibility == View.VISIBLE) {
                    npwpUploadOption.visibility = View.GONE
                    binding.npwpNumberInputLayout.visibility = View.GONE
                    // The error text is hidden while the upload option is showing. Branch 1 brings
                    // it back only if the input layout still holds an error.
                    fragment.binding!!.errorTv.hideView()
                    binding.inputNpwpTv.visibility = View.VISIBLE
                    binding.npwpImageCl.visibility = View.VISIBLE
                    fragment.viewModel.isNpwpNumberSelected = false
                    fragment.trackEvent("upload_npwp", "upload your NPWP")
                }
            }
            3 -> fragment.openAddressSearch(true)
            4 -> fragment.openAddressSearch(false)
            // Submission needs isFormValid first. After that, the NPWP length decides: 0
            // characters submits, 16 submits, and 15 or 17 shows the toast without submitting.
            5 -> if (fragment.isFormValid()) {
                // The NPWP number is optional, but when entered it must be 16 characters long
                val npwpNumber = fragment.binding!!.npwpNumberEt.text
                if (npwpNumber.length > 0) {
                    if (fragment.binding!!.npwpNumberEt.text.length != 16) {
                        fragment.activity?.let {
                            showCustomToast(100, it, fragment.getString(R.string.npwp_should_be_16))
                        }
                    } else {
                        fragment.submitOccupationalData()
                    }
                } else {
                    fragment.submitOccupationalData()
                }
            } else {
                // requireContext throws if the fragment is detached. The toast in branch 7 uses
                // the nullable context instead.
                Toast.makeText(
                    fragment.requireContext(),
                    fragment.getString(R.string.please_fill_all_required_data),
                    Toast.LENGTH_SHORT
                ).show()
            }

            6 -> fragment.activity?.onBackPressed()

            // Only an empty or null items list gives feedback. When items exist, this click does
            // nothing.
            7 -> if (fragment.viewModel.items.isNullOrEmpty()) {
                Toast.makeText(
                    fragment.context,
                    fragment.getString(R.string.select_position_first),
                    Toast.LENGTH_SHORT
                ).show()
            }
            else -> if(fragment.isAdded){
                // The whole block is skipped unless the fragment is added, because getString needs
                // an attached fragment. The loading flag is set and the progress bar is shown
                // before the country request starts.
                fragment.selectedCityName = fragment.getString(R.string.select_country_nationality)
                fragment.isCountryLoading = true
                fragment.progressBarLayout.showView()
                fragment.viewModel.getCountriesList()
            }
        }
    }

}
