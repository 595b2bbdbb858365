/*
 * One click listener serving eight KYC actions. The constructor's type picks a branch of onClick,
 * and that branch casts first, second and third to its own types, so each caller must pass them in
 * that branch's order or the click throws a ClassCastException. Branches 0 and 5 write a picked
 * birth date into a form and close the date sheet. Branches 1 to 4 and 6 dismiss a sheet and hand
 * a request to a fragment or its view model. Branch 7 shows photo tips for a document type. Any
 * type outside 0 to 7 does nothing.
 */
package app.kyc.dialogs

import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.profile.identityVerification.verification.bank.AddBankFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.bank.SelectBankFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.basic.KycForeignerFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.basic.KycIndonesianFragment
import com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.additionalDocuments.AdditionalDocumentsFragment
import com.pellator.domain.model.assets.mutualFunds.FundDefaultBankAddRequest
import com.pellator.domain.model.userBankAccount.AccountNameValidationResponse
import com.pellator.domain.model.userProfile.UserProfileUpdateRequest
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Cases 0 to 7 of the merged app.kyc.dialogs.MultiClickListener, the ones the KYC screens construct (the date
 * pickers and bottom sheets of KycLevelOneActivity, AddBankFragment, SelectBankFragment, KycForeignerFragment,
 * KycIndonesianFragment and AdditionalDocumentsFragment); type selects the case, first, second and third hold
 * its values.
 */
class KycMultiClickListener(val first: Any?, val second: Any?, val third: Any?, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val calendar = first as Calendar
                val kycLevelOneActivity = second as KycLevelOneActivity
                val bottomSheetDialog = third as BaseBottomSheetDialog
                // SimpleDateFormat uses the device's default locale, so month names follow it; in
                // an English locale, 5 March 1990 becomes "05 Mar 1990".
                val dateString = SimpleDateFormat("dd MMM yyyy").format(calendar.time)
                // The date of birth and the adult flag are read from the activity as they stand at
                // click time; neither is derived from calendar here.
                val dateOfBirth = kycLevelOneActivity.dateOfBirth
                val isDobUpdated = kycLevelOneActivity.isAdult
                // Only the fragment now in the KYC flow frame is looked at. If it is not a
                // KycForeignerFragment, no form is filled and only the sheet closes.
                val fragment = kycLevelOneActivity.supportFragmentManager
                    .findFragmentById(R.id.activity_kyc_flow_frame)
                if (fragment is KycForeignerFragment) {
                    // The isAdded check guards the binding!! calls below, which would throw on a
                    // detached fragment whose binding is null.
                    if (fragment.isAdded) {
                        fragment.dateOfBirth = dateOfBirth
                        fragment.isDobValid = isDobUpdated
                        fragment.binding!!.dobEt.setText(dateString)
                        // After the date is filled, focus moves on to the birth place field.
                        fragment.binding!!.birthPlaceEt.requestFocus()
                    }
                }
                // The sheet is dismissed whether or not a form was updated.
                bottomSheetDialog.dismiss()
            }
            1 -> {
                val baseDialog = first as BaseTwoButtonBottomSheetDialog
                val addBankFragment = second as AddBankFragment
                val accountNameValidationResponse = third as AccountNameValidationResponse
                // The confirmation sheet closes before the account is saved. Name and number are
                // null when irisResult is null, and the bank code comes from the fragment's
                // current selection.
                baseDialog.dismiss()
                addBankFragment.createOrUpdateBankAccount(
                    accountNameValidationResponse.irisResult?.accountName,
                    accountNameValidationResponse.irisResult?.accountNo,
                    addBankFragment.selectedBankCode
                )
            }
            2 -> {
                val addBankFragment = first as AddBankFragment
                val baseDialog = second as BaseSingleButtonBottomSheetDialog
                val fundDefaultBankAddRequest = third as FundDefaultBankAddRequest
                // The activity state is reset first, then the sheet closes, then the fund bank
                // request is sent.
                addBankFragment.resetActivityState()
                baseDialog.dismiss()
                addBankFragment.viewModel.addUserFundBank(fundDefaultBankAddRequest)
            }
            3 -> {
                val selectBankFragment = first as SelectBankFragment
                val baseDialog = second as BaseSingleButtonBottomSheetDialog
                val fundDefaultBankAddRequest = third as FundDefaultBankAddRequest
                // The keyboard is hidden before the sheet closes. The safe cast below skips the
                // loader when the host activity is not a BaseAppCompatActivity.
                BaseAppCompatActivity.hideKeyboard(selectBankFragment.activity)
                baseDialog.dismiss()
                (selectBankFragment.activity as? BaseAppCompatActivity)?.showLoader()
                selectBankFragment.viewModel.addUserFundBank(fundDefaultBankAddRequest)
            }
            4 -> {
                val baseDialog = first as BaseSingleButtonBottomSheetDialog
                val kycForeignerFragment = second as KycForeignerFragment
                val updatedName = third as String
                baseDialog.dismiss()
                // The update request carries null as its first argument and the edited name as its
                // second.
                kycForeignerFragment.resetActivityState()
                kycForeignerFragment.viewModel.updateProfile(
                    UserProfileUpdateRequest(null, updatedName)
                )
            }
            5 -> {
                val calendar = first as Calendar
                val kycIndonesianFragment = second as KycIndonesianFragment
                val baseDialog = third as BaseBottomSheetDialog
                val dateString = SimpleDateFormat("dd MMM yyyy").format(calendar.time)
                // Unlike branch 0, only the visible field is set here; no date-of-birth or
                // validity state on the fragment is touched.
                if (kycIndonesianFragment.isAdded) {
                    kycIndonesianFragment.binding!!.dobEt.setText(dateString)
                }
                baseDialog.dismiss()
            }
            6 -> {
                val baseDialog = first as BaseSingleButtonBottomSheetDialog
                val kycIndonesianFragment = second as KycIndonesianFragment
                val updatedName = third as String
                baseDialog.dismiss()
                // This follows the same order as branch 4, but calls the Indonesian form's
                // kycViewModel.
                kycIndonesianFragment.resetActivityState()
                kycIndonesianFragment.kycViewModel.updateProfile(
                    UserProfileUpdateRequest(null, updatedName)
                )
            }
            7 -> {
                val familyCardType = first as String?
                val addDocumentsFragment = second as AdditionalDocumentsFragment
                val fullScreenDialog = third as BaseFullScreenDialog
                // The match ignores case, and the == true comparison sends a null type to the else
                // branch. For example, "ParentalForm" shows the parental letter tips, while null
                // or "familyCertificate" shows the family certificate tips.
                if (familyCardType?.equals("parentalForm", true) == true)
                    // The parental form tips pass an empty fourth text, where the certificate tips
                    // pass the form-validity line.
                    addDocumentsFragment.showPhotoTipsDialog(
                        addDocumentsFragment.getString(R.string.photo_should_be_readable),
                        R.drawable.ic_parental_letter,
                        addDocumentsFragment.getString(R.string.take_picture_in_good_light),
                        "",
                        "parentalForm"
                    )
                else
                    addDocumentsFragment.showPhotoTipsDialog(
                        addDocumentsFragment.getString(R.string.photo_should_be_readable),
                        R.drawable.ic_family_certificate,
                        addDocumentsFragment.getString(R.string.take_picture_in_good_light),
                        addDocumentsFragment.getString(R.string.form_must_be_valid),
                        "familyCertificate"
                    )
                // The full-screen dialog is dismissed after the tips dialog has been requested.
                fullScreenDialog.dismiss()
            }
        }
    }
}
