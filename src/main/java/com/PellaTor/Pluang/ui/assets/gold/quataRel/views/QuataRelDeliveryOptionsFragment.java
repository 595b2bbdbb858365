/*
 * Shows the delivery choices held in the hosting QuataRelActivity's deliveryOptions list as a
 * vertical RecyclerView under a shipping-method header. ChooseDeliveryAdapter displays the rows,
 * and this fragment is passed to it as the item-click callback. The view binding is created in
 * onCreateView and set back to null in onDestroyView, so it holds a value only between those two
 * calls.
 */
package com.pellator.Pluang.ui.assets.gold.quataRel.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.PellaTor.R;
import com.PellaTor.databinding.FragmentQuataRelDeliveryMethodsBinding;
import com.pellator.Pluang.base.BaseAndroidFragment;
import com.pellator.Pluang.ui.assets.gold.quataRel.QuataRelActivity;
import com.pellator.Pluang.ui.assets.gold.quataRel.adapters.ChooseDeliveryAdapter;
import com.pellator.Pluang.ui.assets.gold.quataRel.model.ChooseDeliveryModel;

import java.util.List;

/**
 * Lists the delivery options held by the hosting QuataRelActivity, so it must be attached to
 * that activity.
 */
public class QuataRelDeliveryOptionsFragment extends BaseAndroidFragment implements ChooseDeliveryAdapter.onItemClick {

    public interface Communicator {
    }

    public FragmentQuataRelDeliveryMethodsBinding binding;

    public Communicator communicator;

    public ChooseDeliveryAdapter adapter;
    public List<ChooseDeliveryModel> deliveryMethods;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentQuataRelDeliveryMethodsBinding.inflate(getLayoutInflater(), container, false);

        // When the fragment is not attached, the bare inflated layout is returned with no header
        // text and no list, and the cast to QuataRelActivity below is never reached.
        if (getActivity() == null || !isAdded()) {
            return binding.getRoot();
        }
        binding.headerSection.headerText.setText(getString(R.string.shipping_method));
        // The field refers to the activity's own list object. If that list is null, the
        // RecyclerView gets no layout manager or adapter and stays empty.
        deliveryMethods = ((QuataRelActivity)getActivity()).deliveryOptions;
        if (deliveryMethods != null) {
            RecyclerView.LayoutManager categoryLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            binding.methodList.setLayoutManager(categoryLayoutManager);
            binding.methodList.setItemAnimator(new DefaultItemAnimator());
            adapter = new ChooseDeliveryAdapter(getActivity(), this.deliveryMethods, this);
            binding.methodList.setAdapter(adapter);
        }

        binding.continueButton.setOnClickListener(v -> {

        });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped here so the fragment does not keep the destroyed view hierarchy. Any use of
        // binding after this point sees null until onCreateView runs again.
        binding = null;
    }
}
