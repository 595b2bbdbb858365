/*
 * Hosts a wallet screen with two tabs: WalletBalanceFragment under the cash title and
 * CryptoWalletTabFragment under the crypto title, plus two header icons. onCreate injects
 * dependencies and gets the WalletViewModel first, onCreateView then builds the binding, tabs and
 * icon listeners, and onViewCreated attaches two VoucherTopUpObserver instances to view model
 * state. The icons click through WalletClickListener, which reads and writes the public voucher
 * fields here and calls the view model, so those fields are state shared by both classes. onResume
 * refreshes the view model every time the screen returns.
 */
package com.pellator.Pluang.ui.wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.PellaTor.R;
import com.PellaTor.databinding.FragmentMasterWalletBinding;
import com.pellator.Pluang.MainApplication;
import com.pellator.Pluang.base.BaseFragment;
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog;
import com.pellator.Pluang.ui.transactionHistory.transactionHistoryScreen.adapter.FragmentViewPagerAdapter;
import com.pellator.Pluang.ui.wallet.crypto.CryptoWalletTabFragment;
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomTabLayout;
import com.pellator.data.sharedpreference.SharedPreferenceHelper;
import com.google.android.material.tabs.TabLayout;

import javax.inject.Inject;

import app.wallet.listeners.VoucherTopUpObserver;

public class MasterWalletFragment extends BaseFragment {

  public FragmentMasterWalletBinding binding;
  public WalletViewModel viewModel;
  /**
   * Filled from the "mode" argument in onCreate and left as "" when that is absent; only a
   * case-insensitive "Crypto" preselects the second tab.
   */
  public String mode = "";

  //--------------------------------------------------------------------------------------------
  // voucher top up
  public BaseBottomSheetDialog voucherDialog;
  public AppCompatEditText voucherCodeEditText;
  public AppCompatButton okButton;
  /**
   * Action code shared by WalletClickListener and VoucherTopUpObserver: 0 and 1 choose different
   * behaviours, and in the listener any other code submits a voucher.
   */
  public static final int DEFAULT_CODE = 0;

  /**
   * Compared with whole minutes elapsed since the stored block time; voucher entry stays disabled
   * while that count is at or below this value.
   */
  public final long voucherBlockMinutes = 60;

  @Inject public ViewModelProvider.Factory viewModelFactory;
  @Inject public SharedPreferenceHelper sharedPreferenceHelper2;
  //--------------------------------------------------------------------------------------------

  public MasterWalletFragment() {
    // Required empty public constructor
  }

  @Override public final void onDataRefresh() {
    viewModel.refresh();
  }

  @Override public final ViewModel createViewModel() {
    // Returns whatever the field holds, which is null if asked before onCreate assigns it.
    return viewModel;
  }

  @Override public final void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((MainApplication) getActivity().getApplicationContext()).component.inject(this);
    viewModel =
        new ViewModelProvider(this, viewModelFactory).get(WalletViewModel.class);
    // A missing bundle or missing key leaves mode at its initial "".
    if (getArguments() != null && getArguments().getString("mode") != null) {
      mode = getArguments().getString("mode");
    }
  }

  @Nullable
  @Override public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = getLayoutInflater().inflate(R.layout.fragment_master_wallet, container, false);
    // Every required view must be present; otherwise the id of the first missing one is reported
    int missingId = R.id.header_iv;
    AppCompatImageView headerIcon = ViewBindings.findChildViewById(view, R.id.header_iv);
    if (headerIcon != null) {
      missingId = R.id.header_layout;
      if (ViewBindings.findChildViewById(view, R.id.header_layout) != null) {
        // Once sliding_tabs is found, each later check sets its own id in its else branch; for
        // example, a missing voucher_iv ends with missingId set to voucher_iv.
        missingId = R.id.sliding_tabs;
        if (ViewBindings.findChildViewById(view, R.id.sliding_tabs) != null) {
          if (ViewBindings.findChildViewById(view, R.id.view_line) != null) {
            AppCompatImageView voucherIcon = ViewBindings.findChildViewById(view, R.id.voucher_iv);
            if (voucherIcon != null) {
              if (ViewBindings.findChildViewById(view, R.id.wallet_fragment_vp) != null) {
                ConstraintLayout rootLayout = (ConstraintLayout) view;
                // The binding keeps only the root and the two icons, so the pager and tab layout
                // are looked up directly from the root below.
                binding = new FragmentMasterWalletBinding(rootLayout, headerIcon, voucherIcon);
                // Tabs are set up only while attached to an activity, but the icon listeners after
                // this block are set either way.
                if (isAdded() && getActivity() != null) {
                  ViewPager middleViewPagerWithTab = rootLayout.findViewById(R.id.wallet_fragment_vp);
                  final CustomTabLayout slidingTabs = rootLayout.findViewById(R.id.sliding_tabs);
                  FragmentViewPagerAdapter pagerAdapter =
                      new FragmentViewPagerAdapter(getChildFragmentManager());
                  pagerAdapter.addFragment(new WalletBalanceFragment(), getString(R.string.cash_text));
                  pagerAdapter.addFragment(new CryptoWalletTabFragment(), getString(R.string.crypto_text));
                  middleViewPagerWithTab.setAdapter(pagerAdapter);
                  slidingTabs.setupWithViewPager(middleViewPagerWithTab);

                  // Tab positions follow addFragment order, so index 0 is the cash tab and index 1
                  // the crypto tab.
                  TabLayout.Tab firstTab = slidingTabs.getTabAt(0);
                  TabLayout.Tab secondTab = slidingTabs.getTabAt(1);

                  // The selection listener is added afterwards, so it would not style the already
                  // selected first tab; fonts for the starting state are set by hand.
                  if (firstTab != null) slidingTabs.setMediumFont(firstTab);
                  if (secondTab != null) slidingTabs.setRegularFont(secondTab);

                  slidingTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override public void onTabSelected(TabLayout.Tab tab) {
                      slidingTabs.setMediumFont(tab);
                    }

                    @Override public void onTabUnselected(TabLayout.Tab tab) {
                      slidingTabs.setRegularFont(tab);
                    }

                    @Override public void onTabReselected(TabLayout.Tab tab) {
                    }
                  });

                  // For example, "crypto" selects tab 1, while "Cash" or "" leaves tab 0 selected.
                  boolean isCrypto = mode != null && !mode.isEmpty() && mode.equalsIgnoreCase("Crypto");
                  if(isCrypto){
                    slidingTabs.selectTab(slidingTabs.getTabAt(1));
                  }

                }
                // Code 0 opens transaction history and code 1 opens the voucher dialog, as handled
                // in WalletClickListener.
                binding.iconFirst.setOnClickListener(new WalletClickListener(this, DEFAULT_CODE));
                binding.iconSecond.setOnClickListener(new WalletClickListener(this, 1));

                return binding.rootLayout;
              }
              missingId = R.id.wallet_fragment_vp;
            } else {
              missingId = R.id.voucher_iv;
            }
          } else {
            missingId = R.id.view_line;
          }
        }
      }
    }
    // Reached only when a required view is missing, and it turns the recorded id into its resource
    // name for the exception message.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // Releases the old view hierarchy; the next onCreateView builds a new binding.
    binding = null;
  }

  @Override public final void onResume() {
    super.onResume();
    // Runs on each resume, including the first showing, so the data reloads whenever the screen
    // becomes visible again.
    onDataRefresh();
  }

  @Override
  public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (isAdded() && getActivity() != null) {
      // Both observers are tied to the view lifecycle, so they detach on onDestroyView and are
      // added again for each new view.
      viewModel.getUserState()
          .observe(getViewLifecycleOwner(), new VoucherTopUpObserver(this, DEFAULT_CODE));
      viewModel.getVoucherTopUpState()
          .observe(getViewLifecycleOwner(), new VoucherTopUpObserver(this, 1));
    }
  }
}
