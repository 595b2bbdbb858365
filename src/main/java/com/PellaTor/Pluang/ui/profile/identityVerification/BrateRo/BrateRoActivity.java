/*
 * Shows a loading shimmer while a BrateRo profile is fetched, then fills one frame with a fragment
 * chosen by the result. onCreate binds the layout, injects the factory, gets BrateRoViewModel and
 * registers itself as the view model's reference before calling loadProfile. loadProfile runs the
 * use case with a BrateRoViewModel$3 observer, which calls back onProfileLoaded or onError. A
 * loaded profile leads to the result fragment, no profile leads to the selection fragment, and
 * showQuestionsFragment opens the questions fragment. The hasProfile flag set on load decides in
 * onBackPressed whether leaving the result screen closes the activity or pops the back stack.
 */
package com.pellator.Pluang.ui.profile.identityVerification.BrateRo;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.PellaTor.R;
import com.PellaTor.databinding.ActivityBrateRoBinding;
import com.pellator.Pluang.MainApplication;
import com.pellator.Pluang.base.BaseActivity;
import com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.brateRo.BrateRoQuestionsFragment;
import com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.brateRo.InvestorsProfileResultFragment;
import com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.brateRo.SelectBrateRoFragment;
import com.pellator.Pluang.utils.error.ErrorModel;
import com.pellator.domain.model.brateRo.BrateRo;
import com.pellator.domain.model.brateRo.BrateRoRequest;
import com.pellator.domain.usecases.user.GetBrateRoUseCase;
import com.facebook.shimmer.ShimmerFrameLayout;

import javax.inject.Inject;

public class BrateRoActivity extends BaseActivity<BrateRoViewModel> implements BrateRoNavigator {


    public ActivityBrateRoBinding binding;
    public BrateRoViewModel viewModel;
    public SelectBrateRoFragment selectProfileFragment;
    public BrateRoQuestionsFragment questionsFragment;
    public InvestorsProfileResultFragment resultFragment;
    /**
     * Set to true only in onProfileLoaded when a profile came back; onBackPressed reads it to
     * close the activity from the result screen instead of popping back.
     */
    public boolean hasProfile = false;
    /**
     * Holds the profile string from the last successful load and stays empty when none was
     * returned.
     */
    public String investorType = "";

    /**
     * Filled by the component's inject call in onCreate, so it is null until that call runs.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent so the root ConstraintLayout can be passed to setContentView
        // once the three required children are found.
        View view = getLayoutInflater().inflate(R.layout.activity_investor_profile, null, false);
        // id of the view reported as missing if binding fails
        int missingId = R.id.investor_profile_shimmer_layout;
        ShimmerFrameLayout loadingShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(view,
                R.id.investor_profile_shimmer_layout);
        // Each check moves missingId on to the next view to look for, so the exception names the
        // first view not found; e.g. if the shimmer exists but investor_profile_view does not, the
        // message names investor_profile_view.
        if (loadingShimmer != null) {
            missingId = R.id.investor_profile_view;
            // investor_profile_view is only checked for presence and is not kept in the binding.
            if (ViewBindings.findChildViewById(view, R.id.investor_profile_view) != null) {
                missingId = R.id.invetor_profile_frame;
                FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(view,
                        R.id.invetor_profile_frame);
                if (contentFrame != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    binding = new ActivityBrateRoBinding(root, loadingShimmer, contentFrame);

                    setContentView(root);

                    ((MainApplication) getApplicationContext()).component.inject(this);
                    // Injection has to come before this line, since the factory it passes is set
                    // only by inject.
                    viewModel = new ViewModelProvider(this, viewModelFactory).get(BrateRoViewModel.class);
                    // The activity is registered as the navigator before loadProfile so the
                    // observer finds a non-null reference when the result arrives.
                    viewModel.setReference(this);
                    loadProfile();
                    onViewsReady();
                    // Returning here skips the exception below, which is reached only when one of
                    // the three views is missing.
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void loadProfile() {
        super.loadProfile();
        // Content is hidden with INVISIBLE, which keeps its layout space, and the shimmer is shown
        // until onProfileLoaded or onError swaps them back.
        binding.loadingShimmer.startShimmer();
        binding.contentFrame.setVisibility(View.INVISIBLE);
        binding.loadingShimmer.setVisibility(View.VISIBLE);
        BrateRoViewModel model = viewModel;
        // The observer holds the view model, not the activity, and reaches the activity through
        // the view model's reference.
        BrateRoViewModel$3 observer = new BrateRoViewModel$3(model);
        GetBrateRoUseCase.Params params = GetBrateRoUseCase.Params.create();
        model.getBrateRoUseCase.execute(observer, params);
    }

    @Override
    public void finish() {
        super.finish();

    }


    @Override
    public void onError(ErrorModel errorModel) {
        binding.loadingShimmer.stopShimmer();
        binding.loadingShimmer.setVisibility(View.INVISIBLE);
        binding.contentFrame.setVisibility(View.VISIBLE);
        // A status code of 0 suppresses the toast; the shimmer is stopped and the content shown in
        // every case.
        if (errorModel.statusCode != 0) {
            Toast.makeText(this, errorModel.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onProfileLoaded(BrateRo brateRo) {
        binding.loadingShimmer.stopShimmer();
        binding.loadingShimmer.setVisibility(View.INVISIBLE);
        binding.contentFrame.setVisibility(View.VISIBLE);
        // A non-null profile means one already exists, so the result screen opens without its
        // button and with no answers.
        if (brateRo.getProfile() != null) {
            hasProfile = true;
            investorType = brateRo.getProfile();
            // The transaction is skipped if the result fragment is already in the frame, so a
            // repeated load does not stack a duplicate.
            Fragment f = getSupportFragmentManager().findFragmentById(R.id.invetor_profile_frame);
            if (!(f instanceof InvestorsProfileResultFragment)) {
                showResultFragment(false, null, investorType);
            }

        } else if (!this.isFinishing()) {
            Fragment f = getSupportFragmentManager().findFragmentById(R.id.invetor_profile_frame);
            if (!(f instanceof SelectBrateRoFragment)) {
                selectProfileFragment = new SelectBrateRoFragment();
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                Bundle arguments = new Bundle();
                arguments.putBoolean("fromAccountPage",true);
                selectProfileFragment.setArguments(arguments);
                fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, 0, 0, R.anim.exit_to_right);
                fragmentTransaction.replace(R.id.invetor_profile_frame, selectProfileFragment);
                fragmentTransaction.addToBackStack(null);
                // commitAllowingStateLoss lets the commit run even after state is saved, at the
                // cost of the change being lost if the activity is restored.
                fragmentTransaction.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Replaces the frame with the result fragment, passing the profile, the answers (null when
     * reached from a loaded profile) and whether to show its button. Any exception here is shown
     * as a generic toast and logged as an analytics event rather than thrown.
     */
    public void showResultFragment(boolean toShowButton, BrateRoRequest answerRequest, String profile) {
        try {
            if (!this.isFinishing()) {
                Fragment f = getSupportFragmentManager().findFragmentById(R.id.invetor_profile_frame);
                if (!(f instanceof InvestorsProfileResultFragment)) {
                    resultFragment = new InvestorsProfileResultFragment();
                    Bundle arguments = new Bundle();
                    arguments.putString("typeOfInvestor", profile);
                    arguments.putSerializable("answerRequest", answerRequest);
                    arguments.putBoolean("toShowButton", toShowButton);
                    arguments.putBoolean("fromAccountPage",true);
                    resultFragment.setArguments(arguments);
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, 0, 0, R.anim.exit_to_right);
                    fragmentTransaction.replace(R.id.invetor_profile_frame, resultFragment);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commitAllowingStateLoss();
                }
            }
        } catch (Exception ex) {
            Toast.makeText(this, getString(R.string.oops_message), Toast.LENGTH_SHORT).show();
            this.analyticsHelper.logEvent("exception_generic", ex.getLocalizedMessage());
        }
    }

    /**
     * Opens the questions screen for the given profile, guarded like the other transitions against
     * a finishing activity and against the same fragment already being in the frame.
     */
    public void showQuestionsFragment(String profile) {
        if (!this.isFinishing()) {
            Fragment f = getSupportFragmentManager().findFragmentById(R.id.invetor_profile_frame);
            if (!(f instanceof BrateRoQuestionsFragment)) {

                questionsFragment = new BrateRoQuestionsFragment();
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                Bundle arguments = new Bundle();
                arguments.putString("profile", profile);
                arguments.putBoolean("fromAccountPage",true);
                questionsFragment.setArguments(arguments);
                fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, 0, 0, R.anim.exit_to_right);
                fragmentTransaction.replace(R.id.invetor_profile_frame, questionsFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back depends on the fragment in the frame: the selection screen, or any other or empty
        // frame, closes the activity, while the questions screen pops back one step.
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.invetor_profile_frame);
        if (f instanceof SelectBrateRoFragment) {
            finish();
        } else if (f instanceof InvestorsProfileResultFragment) {
            // A profile from the server leaves nothing behind the result screen to return to, so
            // the activity closes; otherwise back pops one step, and with an empty back stack
            // nothing happens.
            if (hasProfile) {
                finish();
            } else {
                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    getSupportFragmentManager().popBackStack();
                    return;
                }
            }
        } else if (f instanceof BrateRoQuestionsFragment) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }

    }
}
