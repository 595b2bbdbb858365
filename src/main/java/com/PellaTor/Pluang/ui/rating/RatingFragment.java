/*
 * Bottom-sheet dialog that asks the user for an app rating and an optional message. Arguments
 * supply the dialog source, which is logged when the sheet attaches. Star changes go to
 * RatingChangeListener, which calls updateRatingUi to switch between the plain view and the
 * message input. The buttons use RatingClickListener, which reads this fragment's public fields.
 * RatingViewModel holds this fragment as its navigator and reports back through onRatingSubmitted
 * or onError.
 */
package com.pellator.Pluang.ui.rating;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.PellaTor.R;
import com.PellaTor.databinding.BottomDialogFragmentRatingBinding;
import com.pellator.Pluang.MainApplication;
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialogFragment;
import com.pellator.Pluang.utils.UtilityKt;
import com.pellator.Pluang.utils.error.ErrorModel;
import com.pellator.Pluang.utils.events.EventTracker;

import app.rating.listener.RatingChangeListener;

import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class RatingFragment extends BaseBottomSheetDialogFragment implements RatingNavigator {

    public static final int NO_REQUEST_CODE = 0;

    /**
     * Created in onCreate. RatingClickListener calls it directly to send ratings.
     */
    public RatingViewModel viewModel;

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    public BottomDialogFragmentRatingBinding binding;

    /**
     * Read from the "dialogSource" argument. It may stay null when no arguments are given, and it
     * is then sent along as null.
     */
    public String dialogSource;

    /**
     * Filled by the application component in onCreate. It must be set before the ViewModelProvider
     * below uses it.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Override
    public final void onError(ErrorModel errorModel) {
        // Errors whose statusCode is 0 show no toast.
        if (getActivity() != null && isAdded() && errorModel.statusCode != 0) {
            Toast.makeText(getActivity(), errorModel.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * When isShow is true, the rating is shown and the text is chosen by exact whole values 1 to
     * 5. Any other value, such as 2.5 or 0, falls back to app_is_ok. The message views are then
     * shown and the image hidden. When isShow is false, the message views are hidden and the image
     * shown. Only the true branch checks attachment.
     */
    public final void updateRatingUi(final float rating, final Boolean isShow) {
        if (isShow) {
            if (isAdded() && getActivity() != null) {
                binding.ratingBar.setRating(rating);
                String auxiliaryMessage = (rating == 1) ?
                        getString(R.string.dont_like_app) :
                        (rating == 2) ? getString(R.string.app_is_ok) :
                                (rating == 3) ? getString(R.string.app_is_usefull) :
                                        (rating == 4) ? getString(R.string.app_is_great) :
                                                (rating == 5) ? getString(R.string.love_the_app) : getString(R.string.app_is_ok);
                binding.secondTextView.setText(auxiliaryMessage);
                // Adds 16dp of space below the stars, converted to pixels, once the input field
                // appears beneath them.
                binding.ratingBar.setPadding(0, 0, 0, UtilityKt.dpToPxApp(16.0F));
                // Posting the focus request lets it run after the views made visible below are
                // laid out.
                binding.inputEditText.post(()->binding.inputEditText.requestFocus());
                binding.secondImageView.setVisibility(View.GONE);
                UtilityKt.setVisibilityOnViews(View.VISIBLE, binding.inputLayout, binding.inputEditText,
                        binding.firstTextView, binding.containerLayout, binding.button);
            }
        } else {
            UtilityKt.setVisibilityOnViews(View.GONE, binding.inputLayout, binding.inputEditText,
                    binding.firstTextView, binding.containerLayout, binding.button);
            binding.secondImageView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The source is read here so the "dialog shown" event, logged as soon as the fragment
        // attaches, already carries it.
        if (getArguments() != null) {
            dialogSource = getArguments().getString("dialogSource");
        }
        HashMap<String, Object> properties = new HashMap<>();
        Bundle bundle = new Bundle();
        properties.put(EventTracker.keySource, dialogSource);
        bundle.putString(EventTracker.keySource, dialogSource);
        eventHelper.trackEventWithParamsAndBundle("app_rating_dialog_shown", properties, bundle);
    }

    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment is attached to an activity whose application context is
        // MainApplication. Injection must happen before the factory is used.
        MainApplication application = (MainApplication) getActivity().getApplicationContext();
        application.component.inject(this);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(RatingViewModel.class);
        // Registers this fragment as the navigator, so results of callClientRating reach
        // onRatingSubmitted and onError.
        viewModel.setReference(this);

        if (getArguments() != null) {
            dialogSource = getArguments().getString("dialogSource");
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        binding = BottomDialogFragmentRatingBinding.inflate(inflater, container, false);
        String title = null;
        String sharedKey = sharedPreferenceHelper.samplePreference.getLanguage();
        try {
            // Expects JSON shaped like {"title": {"<language>": "<text>"}}. The stored language
            // string selects the entry. A missing key or bad JSON ends in the catch.
            String remoteConfigValue = (remoteConfigHelper.remoteConfig.getString("APP_RATING_DIALOG_TEXT"));
            title = new JSONObject(remoteConfigValue)
                    .getJSONObject("title")
                    .getString(sharedKey);
        } catch (JSONException e) {
            binding.secondTextView.setText(getString(R.string.your_rating_experience_title));
            e.printStackTrace();
        }
        binding.secondTextView.setText(title);

        binding.inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
                // not needed
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                // The button is enabled only while the field has at least one character.
                binding.button.setEnabled(s.length() >= 1);
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // not needed
            }
        });

        // Mode 0 makes the close icon dismiss the sheet.
        binding.imageView.setOnClickListener(new RatingClickListener(this, 0));

        // This text is set after the remote-config title, so it is what the view first shows.
        binding.secondTextView.setText(getString(R.string.love_the_app));
        binding.ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
        // Any nonzero mode makes the button take the submit path.
        binding.button.setOnClickListener(new RatingClickListener(this, 1));
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clears the stored flag whenever the view is destroyed, whether by dismissal or
        // otherwise.
        sharedPreferenceHelper.samplePreference.setBooleanValue("is_show_rating_dialog", false);
        // Code that reads binding, including the click listeners and updateRatingUi, must not run
        // after this point.
        binding = null;
    }

    @Override
    public final void show(final FragmentManager fragmentManager, final String s) {
        // commitAllowingStateLoss lets the sheet be added even after the activity has saved its
        // state.
        try {
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(this, s);
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException ignored) {
        }
    }

    /**
     * Called from the view model's onSuccess. A rating above three starts the in-app review
     * request before dismissing. Other ratings dismiss and then show a thank-you toast.
     */
    @Override
    public final void onRatingSubmitted(final boolean isAboveThree) {
        if (getActivity() != null && isAdded()) {
            if (isAboveThree) {
                // RequestReview
                RatingDialog.requestReview(getActivity(), eventHelper, sharedPreferenceHelper);
                this.dismiss();
            } else {
                this.dismiss();
                Toast.makeText(getActivity(), getString(R.string.review_success), Toast.LENGTH_SHORT).show();
            }
        }
    }

}
