/*
 * Routes clicks on the personal-data KYC screen to one of several actions on its fragment, chosen
 * by the integer id fixed at construction. The actions are dialing or emailing customer care,
 * opening a full-screen signature dialog, going back, submitting the form, clearing the drawn
 * signature, or finishing the activity. The listener keeps no state of its own and reads and
 * writes the fragment's fields: signature views, spinner item lists with their selected indexes,
 * the signature file and the loaded KYC data. The signature dialog gives its clear label a new
 * instance with id 5, which relies on that dialog having already set signatureView and the save
 * label.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.personalData;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.PellaTor.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.pellator.Pluang.base.BaseAppCompatActivity;
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog;
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog;
import com.pellator.Pluang.utils.ErrorLogger;
import com.pellator.Pluang.utils.webViewKit.CustomerCareUtil;
import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.model.userProfile.ImageSignature;
import com.pellator.domain.model.userProfile.PostKyc2Request;
import com.pellator.domain.model.userProfile.SpinnerModel;
import com.pellator.domain.usecases.user.UploadKycUseCase;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import listeners.ActivityObserver;

import java.io.ByteArrayOutputStream;
import java.io.File;

import kotlin.Unit;

import uk.co.senab.photoview.PhotoView;

public final class PersonalDataClickListener implements android.view.View.OnClickListener {
    /**
     * Selects the branch in onClick: ids 0 to 5 each have their own action, and any other value
     * finishes the host activity.
     */
    public final int actionId;
    /**
     * The fragment whose views, data and view model every branch reads or changes.
     */
    public final PersonalDataFragment fragment;

    public PersonalDataClickListener(PersonalDataFragment personalDataFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = personalDataFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ImageSignature imageSignature;
        String encodeToString;
        int i = this.actionId;
        PersonalDataFragment personalDataFragment = this.fragment;
        switch (i) {
            case 0: {
                int defaultIndex = PersonalDataFragment.defaultIndex;
                personalDataFragment.getClass();
                try {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user must
                    // still place the call. If no app handles the intent, startActivity throws and
                    // the catch below runs.
                    personalDataFragment.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + CustomerCareUtil.customerCarePhone(personalDataFragment.remoteConfigHelper))));
                    return;
                } catch (Exception e) {
                    ErrorLogger.Companion.getInstance().logException(e);
                    Toast.makeText(personalDataFragment.getContext(), personalDataFragment.getString(R.string.no_app_for_this_function), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            case 1: {
                int defaultIndex = PersonalDataFragment.defaultIndex;
                personalDataFragment.getClass();
                try {
                    // SENDTO with a mailto URI narrows the choice to email apps, with the customer
                    // care address as the recipient.
                    Intent intent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", CustomerCareUtil.customerCareEmail(personalDataFragment.remoteConfigHelper), null));
                    // Subject and body are passed as empty strings, so the user's mail app opens a
                    // blank draft.
                    intent.putExtra("android.intent.extra.SUBJECT", "");
                    intent.putExtra("android.intent.extra.TEXT", "");
                    // Wrapping the intent in a chooser lets the user choose among email apps, with
                    // a localized title.
                    personalDataFragment.startActivity(Intent.createChooser(intent, personalDataFragment.getResources().getString(R.string.send_email_using)));
                    return;
                } catch (Exception e2) {
                    ErrorLogger.Companion.getInstance().logException(e2);
                    Toast.makeText(personalDataFragment.getContext(), personalDataFragment.getString(R.string.no_app_for_this_function), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            case 2: {
                int defaultIndex = PersonalDataFragment.defaultIndex;
                // The dialog opens only when the host activity's canProceed(1) check passes, a
                // context exists and KYC data has been loaded; otherwise the click does nothing.
                // The cast assumes the host activity is a BaseAppCompatActivity.
                if (((BaseAppCompatActivity) personalDataFragment.getActivity()).canProceed(1) && personalDataFragment.getContext() != null && personalDataFragment.userKyc2 != null) {
                    BaseFullScreenDialog fullScreenDialog = new BaseFullScreenDialog(personalDataFragment.getContext(), R.layout.dialog_for_signature, null);
                    // Not cancelable, so back presses and outside taps do not close the dialog;
                    // only the handlers wired below can act on it.
                    fullScreenDialog.setCancelable(false);
                    // Looks up the dialog's views and stores them on the fragment, so that the
                    // clear branch (id 5) and the dialog's handlers can reach the same instances
                    // later.
                    personalDataFragment.signatureLayout = (LinearLayout) fullScreenDialog.findViewById(R.id.signature);
                    personalDataFragment.signaturePreview = (PhotoView) fullScreenDialog.findViewById(R.id.image_id_card);
                    personalDataFragment.setErrorSignatureMessage = (AppCompatTextView) fullScreenDialog.findViewById(R.id.save_tv);
                    personalDataFragment.mLayoutDescription = (AppCompatTextView) fullScreenDialog.findViewById(R.id.clear_tv);
                    personalDataFragment.statusIcon = (AppCompatImageView) fullScreenDialog.findViewById(R.id.cross_iv);
                    // A fresh drawing view is built for each dialog opening, so strokes from an
                    // earlier opening are not carried over.
                    personalDataFragment.signatureView = personalDataFragment.new Signature(personalDataFragment.getContext());
                    // The save label (save_tv) starts disabled, and the clear branch disables it
                    // again.
                    personalDataFragment.setErrorSignatureMessage.setEnabled(false);
                    // Both width and height match the parent, so the drawing canvas fills
                    // the signature area.
                    personalDataFragment.signatureLayout.addView(personalDataFragment.signatureView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    // The signature container is also stored as signatureCanvasLayout, so both
                    // fragment fields point to the same layout.
                    personalDataFragment.signatureCanvasLayout = personalDataFragment.signatureLayout;
                    ProgressBar progressBar = (ProgressBar) fullScreenDialog.findViewById(R.id.progressbar_item);
                    // The progress bar is shown before loading starts and is handed to the Glide
                    // listener. When there is no ID card picture, no load starts and the bar stays
                    // visible.
                    progressBar.setVisibility(View.VISIBLE);
                    // Loads the ID card picture as a bitmap into the zoomable preview, with a grey
                    // placeholder until it arrives.
                    if (!TextUtils.isEmpty(personalDataFragment.userKyc2.getIdCardPicture())) {
                        ((RequestBuilder) Glide.with(personalDataFragment.getContext()).asBitmap().load(personalDataFragment.userKyc2.getIdCardPicture()).listener(new PersonalDataFragment$1(progressBar)).placeholder(R.color.graycc)).into(personalDataFragment.signaturePreview);
                    }
                    // The clear label (clear_tv) gets an instance with id 5, which wipes the
                    // strokes drawn so far.
                    personalDataFragment.mLayoutDescription.setOnClickListener(new PersonalDataClickListener(personalDataFragment, 5));
                    // The cross icon and the save label get ActivityObserver handlers with ids 0
                    // and 1, each given the fragment and this dialog.
                    personalDataFragment.statusIcon.setOnClickListener(new ActivityObserver(personalDataFragment, fullScreenDialog, 0));
                    personalDataFragment.setErrorSignatureMessage.setOnClickListener(new ActivityObserver(personalDataFragment, fullScreenDialog, 1));
                    fullScreenDialog.show();
                    return;
                }
                return;
            }
            case 3: {
                int defaultIndex = PersonalDataFragment.defaultIndex;
                // isAdded guards getActivity, which can be null once the fragment is detached.
                if (personalDataFragment.isAdded()) {
                    personalDataFragment.getActivity().onBackPressed();
                    return;
                }
                return;
            }
            case 4: {
                int defaultIndex = PersonalDataFragment.defaultIndex;
                if (personalDataFragment.isAdded()) {
                    // The submit button's state is refreshed first, so the isActivated check below
                    // sees the current fields rather than a stale value.
                    personalDataFragment.updateSubmitButtonState();
                    if (personalDataFragment.binding.youwrapbutton.isActivated()) {
                        PostKyc2Request postKyc2Request = new PostKyc2Request();
                        File file = personalDataFragment.signatureFile;
                        if (file != null) {
                            String absolutePath = file.getAbsolutePath();
                            // A signature is encoded only when its file exists and is not empty;
                            // in every other case encodeToString stays null and no signature is
                            // sent.
                            if (new File(absolutePath).exists() && new File(absolutePath).length() > 0) {
                                Bitmap decodeFile = BitmapFactoryInstrumentation.decodeFile(file.getAbsolutePath());
                                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                // The signature is re-encoded as PNG, matching its label. Base64.DEFAULT
                                // inserts a line break every 76 characters.
                                decodeFile.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                                encodeToString = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
                            } else {
                                Unit unit = Unit.INSTANCE;
                                encodeToString = null;
                            }
                        } else {
                            encodeToString = null;
                        }
                        // The signature is attached only when it was encoded and the loaded KYC
                        // data asks for one (isShowSignature); otherwise the request's signature
                        // is null.
                        if (encodeToString != null && personalDataFragment.userKyc2 != null && personalDataFragment.userKyc2.isShowSignature()) {
                            imageSignature = new ImageSignature(encodeToString, "image/png");
                        } else {
                            imageSignature = null;
                        }
                        postKyc2Request.setSignature(imageSignature);
                        // Each field takes the value of the item at that spinner's stored index,
                        // so every index must be a valid position in its list. For example, an
                        // educationBackgroundIndex of 2 sends the value of the third education
                        // item.
                        postKyc2Request.setEducationBackground(personalDataFragment.educationBackgroundItems.get(personalDataFragment.educationBackgroundIndex).getValue());
                        postKyc2Request.setIncomeLevel(personalDataFragment.incomeLevelItems.get(personalDataFragment.incomeLevelIndex).getValue());
                        postKyc2Request.setReasonAndPurposeOfInvestment(personalDataFragment.investmentObjectiveItems.get(personalDataFragment.investmentObjectiveIndex).getValue());
                        postKyc2Request.setSourceOfFund(personalDataFragment.sourceOfFundItems.get(personalDataFragment.sourceOfFundIndex).getValue());
                        postKyc2Request.setOccupation(personalDataFragment.occupationItems.get(personalDataFragment.occupationIndex).getValue());
                        postKyc2Request.setGender(personalDataFragment.genderItems.get(personalDataFragment.genderIndex).getValue());
                        postKyc2Request.setMaritalStatus(personalDataFragment.maritalStatusItems.get(personalDataFragment.maritalStatusIndex).getValue());
                        postKyc2Request.setReligion(personalDataFragment.religionItems.get(personalDataFragment.religionIndex).getValue());
                        // The fragment's activity state is reset before the upload starts.
                        personalDataFragment.resetActivityState();
                        PersonalDataViewModel personalDataViewModel = personalDataFragment.viewModel;
                        SingleUseCase singleUseCase = personalDataViewModel.uploadKycUseCase;
                        // When the use case is null, nothing is uploaded and the click ends
                        // silently.
                        if (singleUseCase != null) {
                            // Sends the request under the "KYC2" label; PostDataObserver receives
                            // the result through the view model.
                            singleUseCase.execute(new PostDataObserver(personalDataViewModel), new UploadKycUseCase.Params(null, postKyc2Request, "KYC2", false));
                            return;
                        }
                        return;
                    }
                    // Reached when the submit button is not activated after the refresh: a bottom
                    // sheet asks the user to complete all relevant fields and nothing is sent.
                    Context context = personalDataFragment.getContext();
                    String string = personalDataFragment.getString(R.string.uhoh);
                    String string2 = personalDataFragment.getString(R.string.please_complete_all_relevant_field);
                    new BaseSingleButtonBottomSheetDialog(context, string, string2, "").show();
                    return;
                }
                return;
            }
            case 5: {
                PersonalDataFragment.Signature signature = personalDataFragment.signatureView;
                // Resetting the stroke path and invalidating redraws an empty canvas. This assumes
                // the signature dialog has already been opened, because signatureView is set
                // there.
                signature.strokePath.reset();
                signature.invalidate();
                // With the drawing cleared, the save label is disabled again.
                personalDataFragment.setErrorSignatureMessage.setEnabled(false);
                return;
            }
            default: {
                int defaultIndex = PersonalDataFragment.defaultIndex;
                // Both checks are needed: the fragment must be attached, and getActivity must be
                // non-null, before finishing.
                if (personalDataFragment.isAdded() && personalDataFragment.getActivity() != null) {
                    personalDataFragment.getActivity().finish();
                    return;
                }
                return;
            }
        }
    }
}
