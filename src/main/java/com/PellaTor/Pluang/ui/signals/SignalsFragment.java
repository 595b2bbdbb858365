package com.pellator.Pluang.ui.signals;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.paging.PagingDataAdapter;
import androidx.paging.rxjava2.PagingRx;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.PellaTor.R;
import com.PellaTor.databinding.FragmentSignalsBinding;
import com.google.android.material.tabs.TabLayout;
import com.pellator.Pluang.base.BaseAndroidFragment;
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoHomeActivity;
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockHomeActivity;
import com.pellator.Pluang.ui.signals.adapter.SignalsFilterAdapter;
import com.pellator.Pluang.ui.signals.adapter.SignalsPagingAdapter;
import com.pellator.Pluang.ui.signals.adapter.SignalsSortByAdapter;
import com.pellator.Pluang.utils.UtilityKt;
import com.pellator.Pluang.utils.error.ErrorHelper;
import com.pellator.Pluang.utils.error.ErrorModel;
import com.pellator.Pluang.utils.events.EventHelper;
import com.pellator.data.sharedpreference.SamplePreference;
import com.pellator.domain.model.assets.stock.globalStock.InfoDetails;
import com.pellator.domain.model.signals.AnalystSignalPriceInfo;
import com.pellator.domain.model.signals.BottomSheetInfoResponse;
import com.pellator.domain.model.signals.GssSignalsData;
import com.pellator.domain.model.signals.ButtonState;
import com.pellator.domain.model.signals.SortFilters;
import com.pellator.domain.model.signals.TechnicalSignalInfo;
import com.pellator.domain.model.wallet.transactionHistory.FilterItem;
import com.pellator.domain.model.wallet.transactionHistory.SignalsFilterList;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * The signals screen's content, hosted by SignalsActivity: two tabs, the technical signals (tab 0,
 * with the filter chips: a single-choice asset class and a multi-choice strategy) and the
 * analysts' top picks (tab 1, with the sort options the server sends). Each list pages through
 * SignalsListPagingSource; the listeners, callbacks and observers of this package drive it through
 * the members below. Written in Java so that its state reads both as properties and through the
 * get/set methods its callers use.
 */
public class SignalsFragment extends BaseAndroidFragment
        implements SignalsSortByAdapter.ChooseClickListener, SignalsPagingAdapter.onPlaceOrderClick {

    public FragmentSignalsBinding binding;
    public SignalsViewModel viewModel;
    public SamplePreference samplePreference;

    /** The tab shown: 0 the technical signals, 1 the analysts' top picks. */
    public int signalsType;
    public SignalsPagingAdapter signalsAdapter;
    /** The running subscription to the shown tab's pages. */
    private Disposable signalsDisposable;

    // Filters of the technical signals
    public SignalsFilterList filterList;
    private SignalsFilterAdapter filterAdapter;
    /** The filters' own titles, as loaded; a chip shows its chosen value's title instead. */
    public final ArrayList<String> chipsList = SignalsChipsListFactory.INSTANCE.invoke();
    public final MutableLiveData<ArrayList<String>> filterTitles = new MutableLiveData<>(chipsList);
    private final ArrayList<String> selectedItems = new ArrayList<>();
    /** The chosen value of the single-choice filter (the asset class), sent as the strategy. */
    private String pendingSignalType;
    /** The chosen values of the multi-choice filter, sent as the symbols. */
    private final ArrayList<String> pendingItems = new ArrayList<>();
    private List<Integer> selectedIndices = new ArrayList<>();
    /** The chip whose sheet is open. */
    private int selectedSortIndex = -1;
    /** The row chosen in the single-choice sheet, -1 for none. */
    private int selectedFilterIndex = -1;
    private boolean analystSelected;

    // Sorting of the analysts' top picks
    public AnalystSignalPriceInfo analystSignalPriceInfo;
    public List<SortFilters> defaultSortFilters;
    private List<SortFilters> sortFilterList;
    public TechnicalSignalInfo technicalSignalInfo;
    public SignalsSortByAdapter sortByAdapter;
    public AppCompatButton btnResetGrey;
    public AppCompatButton btnResetRed;
    public String selectedSortBy;
    public String selectedSortOrder;
    public String selectedSortText;
    public int selectedSortPosition = -1;
    private boolean sortSelected;
    public ButtonState selectedSortState = ButtonState.INITIAL;

    // The signal whose order is being placed (SignalsObserver's place-order branches read these)
    public GssSignalsData gssSignalsData;
    public String assetCategory;
    public String assetSymbol;
    public String selectedSymbol;
    public String assetName;
    public long stockId;
    /** The error code of a price that changed since the signal (SignalsObserver handler 6). */
    public String clientId;
    public boolean isGlobalStock;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentSignalsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host's ViewModel, made by the host's factory.
        viewModel = new ViewModelProvider(requireActivity(),
                ((SignalsActivity) requireActivity()).viewModelFactory).get(SignalsViewModel.class);
        samplePreference = sharedPreferenceHelper.samplePreference;

        viewModel.getSignalsFilterResult().observe(getViewLifecycleOwner(), new SignalsObserver(this, 7));
        viewModel.getTopPicksState().observe(getViewLifecycleOwner(), new SignalsObserver(this, 1));
        viewModel.getTechnicalSignalInfo().observe(getViewLifecycleOwner(), new SignalsObserver(this, 2));

        binding.ivCross.setOnClickListener(new app.filter.SignalsClickListener(this, 0));
        binding.ivBack.setOnClickListener(new app.filter.SignalsClickListener(this, 1));
        binding.ivLearnMore.setOnClickListener(new app.filter.SignalsClickListener(this, 2));
        binding.clSort.setOnClickListener(new app.filter.SignalsClickListener(this, 3));
        binding.refreshLayout.setOnRefreshListener(new app.filter.SignalsPagingListener(this, 0));

        viewModel.getTransactionPlaceOrderResult().observe(getViewLifecycleOwner(), new SignalsObserver(this, 0));
        viewModel.getAnalystPlaceOrderResult().observe(getViewLifecycleOwner(), new SignalsObserver(this, 3));
        viewModel.getCryptoBuyRequirements().observe(getViewLifecycleOwner(), new SignalsObserver(this, 4));
        viewModel.getSignalValidateResult().observe(getViewLifecycleOwner(), new SignalsObserver(this, 5));

        viewModel.getSignalsFilter();

        // The analysts' tab opens first when the technical signals are not enabled for the user or
        // the screen was opened for the analysts' signals.
        Bundle args = getArguments();
        boolean technicalEnabled = args != null && args.getBoolean("isTechnicalSignalsEnabled", false);
        String type = args != null ? args.getString("SignalType") : null;
        int firstTab = technicalEnabled && !"analyst".equalsIgnoreCase(type) ? 0 : 1;
        TabLayout tabLayout = binding.tabLayout;
        tabLayout.addOnTabSelectedListener(new SignalsTabListener(binding.tabLayout, this));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.technical_signals), firstTab == 0);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.analyst_top_picks_text), firstTab == 1);
    }

    /** A new list adapter for the tab shown: the technical signals bind as live signals. */
    public void setupRecyclerView() {
        signalsAdapter = new SignalsPagingAdapter(requireContext(), this, this, signalsType == 0);
        binding.rvSignals.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.rvSignals.setAdapter(signalsAdapter);
    }

    @SuppressWarnings("unchecked")
    public PagingDataAdapter<Object, RecyclerView.ViewHolder> signalsAdapter() {
        return (PagingDataAdapter<Object, RecyclerView.ViewHolder>) (PagingDataAdapter) signalsAdapter;
    }

    public void submitData(PagingData<Object> pagingData) {
        signalsAdapter().submitData(getLifecycle(), pagingData);
    }

    /** Pages the technical signals of the given asset class and strategies. */
    public void callTechnicalSignalsApi(String signalType, List<String> items) {
        disposeSignals();
        signalsDisposable = LoadTechnicalSignalsKt.loadTechnicalSignals(this, signalType, items != null ? items : new ArrayList<>());
    }

    /** Pages the analysts' top picks in the chosen order. */
    public void loadTopPicks() {
        Pager<Integer, Object> pager = new Pager<>(new PagingConfig(20),
                new SignalsTopPicksFactory(viewModel, selectedSortOrder, selectedSortBy));
        disposeSignals();
        signalsDisposable = PagingRx.cachedIn(PagingRx.getObservable(pager), ViewModelKt.getViewModelScope(viewModel))
                .subscribe(new app.filter.SignalsPagingListener(this, 1));
    }

    private void disposeSignals() {
        if (signalsDisposable != null) {
            signalsDisposable.dispose();
            signalsDisposable = null;
        }
    }

    @Override
    public void onDestroyView() {
        disposeSignals();
        super.onDestroyView();
    }

    /** Loads the tab shown again (after the sort changed). */
    public void reloadSignals() {
        if (signalsType == 0) {
            callTechnicalSignalsApi(pendingSignalType, pendingItems);
        } else {
            loadTopPicks();
        }
    }

    public void applyFilters(String key, List<String> values) {
        callTechnicalSignalsApi(key, values);
        updateCrossVisibility();
    }

    /** The cross that clears the filters shows while a filter is chosen on the technical tab. */
    public void updateCrossVisibility() {
        boolean anyChosen = (pendingSignalType != null && !pendingSignalType.isEmpty()) || !pendingItems.isEmpty();
        binding.ivCross.setVisibility(signalsType == 0 && anyChosen ? View.VISIBLE : View.GONE);
    }

    /** With no chip chosen any more, the filter row goes back to its start and the cross away. */
    public void resetFilterLayoutIfNone() {
        if (filterList != null && filterList.getFilters() != null) {
            for (FilterItem item : filterList.getFilters()) {
                if (item.isSelected()) return;
            }
        }
        binding.rvFilter.scrollToPosition(0);
        binding.ivCross.setVisibility(View.GONE);
    }

    public void onFiltersCleared() {
        binding.ivCross.setVisibility(View.GONE);
    }

    public void setFilterVisible(boolean visible) {
        binding.rvFilter.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (!visible) binding.ivCross.setVisibility(View.GONE);
    }

    public void updateSortLabel(String text, boolean isSortSelected) {
        binding.tvSort.setText(text != null ? text : getString(R.string.signals_sory_by));
        binding.tvSort.setSelected(isSortSelected);
    }

    /**
     * Puts the stored sort choice on the options the server sent (matched by sortBy) and shows it.
     */
    public void updateSortState() {
        List<SortFilters> saved = samplePreference != null ? samplePreference.getSortFilters() : null;
        if (saved == null || sortFilterList == null) return;
        for (SortFilters option : sortFilterList) {
            for (SortFilters stored : saved) {
                if (option.getSortBy() != null && option.getSortBy().equals(stored.getSortBy())) {
                    option.setSelected(stored.isSelected());
                    option.setButtonStates(stored.getButtonStates());
                    if (stored.isSelected() && stored.getButtonStates() != ButtonState.INITIAL) {
                        selectedSortBy = option.getSortBy();
                        selectedSortOrder = stored.getButtonStates() == ButtonState.ASCENDING ? "asc" : "desc";
                        selectedSortText = stored.getButtonStates() == ButtonState.ASCENDING ? option.getAscText() : option.getDscText();
                    }
                }
            }
        }
        updateSortLabel(selectedSortText, selectedSortBy != null);
    }

    @Override
    public void onSortSelected(boolean isAsc, @Nullable ButtonState sortState, int itemPosition) {
        selectedSortPosition = itemPosition;
        selectedSortState = sortState != null ? sortState : ButtonState.INITIAL;
        sortSelected = selectedSortState != ButtonState.INITIAL;
        if (btnResetRed != null && btnResetGrey != null) {
            btnResetRed.setVisibility(View.VISIBLE);
            btnResetGrey.setVisibility(View.GONE);
        }
    }

    // A row's taps

    @Override
    public void onSymbolClicked(@Nullable String name, @Nullable Integer assetId, @Nullable String symbol,
                                @Nullable String assetCategory, @Nullable String analystSignalId, int position) {
        if (getActivity() == null) return;
        if (assetCategory != null && assetCategory.contains("crypto")) {
            startActivity(CryptoHomeActivity.Companion.createIntent(getActivity(), symbol, name, null, null));
        } else {
            startActivity(GlobalStockHomeActivity.Companion.createSignalIntent(getActivity(), symbol,
                    assetId != null ? assetId : 0, signalsType == 0 ? "technical" : "analyst", null));
        }
    }

    /**
     * A row's "place order": the signal is validated by the server (SignalsObserver then opens the
     * buy screen): a crypto signal's validation, then the coin's buy requirements (handlers 5, 4);
     * a US stock's with its description and order types, the technical signals' (handler 0) or
     * the analysts' (handler 3).
     */
    @Override
    public void onPlaceOrder(@Nullable String assetCategory, @Nullable String symbol, @Nullable String name,
                             int assetId, int position, @Nullable String signalId, @Nullable String analystSignalId,
                             double stopPrice, double limitPrice, double takeProfit, double stopLoss) {
        this.assetCategory = assetCategory;
        assetSymbol = symbol;
        selectedSymbol = symbol;
        assetName = name;
        stockId = assetId;
        gssSignalsData = new GssSignalsData(stopLoss, takeProfit, limitPrice, stopPrice, "", signalId, analystSignalId);
        if (assetCategory != null && assetCategory.contains("crypto")) {
            viewModel.validateTechnicalsPlaceOrder(signalId);
        } else if (signalsType == 0) {
            viewModel.getCombinedPlaceOrder(stockId, signalId);
        } else {
            viewModel.getAnalystPlaceOrder(stockId, analystSignalId);
        }
    }

    public void handleError(Throwable error) {
        ErrorModel model = ErrorHelper.fromThrowable(error);
        if (model.statusCode != 0 && getActivity() != null) {
            UtilityKt.showCustomToast(100, getActivity(), model.getErrorMessage());
        }
    }

    public void openGlobalStockHome(long stockId, String name, String symbol) {
        if (getActivity() == null) return;
        startActivity(GlobalStockHomeActivity.Companion.createSignalIntent(getActivity(), symbol, (int) stockId,
                signalsType == 0 ? "technical" : "analyst", null));
    }

    public void openCryptoHome(long stockId, String name, String symbol) {
        if (getActivity() == null) return;
        startActivity(CryptoHomeActivity.Companion.createIntent(getActivity(), symbol, name, null, null));
    }

    @Override
    public void onBottomSheetInfo(@Nullable BottomSheetInfoResponse info) {
        if (getActivity() == null) return;
        SignalsHelper.INSTANCE.showBottomSheetInfo(info, requireContext(), requireActivity());
    }

    @Override
    public void onInfoClicked(@Nullable InfoDetails info) {
        if (info == null) return;
        SignalsHelper.INSTANCE.showInformationSheet(getActivity(), getContext(),
                info.getTitle() != null ? info.getTitle() : "",
                info.getDescription() != null ? info.getDescription() : "",
                info.getUrl() != null ? info.getUrl() : "");
    }

    /** A tapped figure opens its explanation, from the info the list's first page sent. */
    @Override
    public void onItemAction(@NonNull String action, int position, @Nullable String symbol, @Nullable String assetCategory) {
        BottomSheetInfoResponse info = null;
        if (signalsType == 0 && technicalSignalInfo != null) {
            switch (action) {
                case "onCurrentPriceClick": info = technicalSignalInfo.getEntryPrice(); break;
                case "onTargetPriceClick": info = technicalSignalInfo.getTakeProfit(); break;
                case "onUpsideClick": info = technicalSignalInfo.getStopLoss(); break;
                case "onWinRateClick": info = technicalSignalInfo.getWinRate(); break;
                case "onSignalUpsideClick": info = technicalSignalInfo.getUpSide(); break;
                case "onMaxDdClick": info = technicalSignalInfo.getMaxDd(); break;
            }
        } else if (analystSignalPriceInfo != null) {
            switch (action) {
                case "onCurrentPriceClick": info = analystSignalPriceInfo.getCurrentPrice(); break;
                case "onTargetPriceClick": info = analystSignalPriceInfo.getTargetPrice(); break;
                case "onUpsideClick": info = analystSignalPriceInfo.getUpSide(); break;
            }
        }
        onBottomSheetInfo(info);
    }

    // State, under the names its callers use

    public EventHelper getEventHelper() {
        return eventHelper;
    }

    public int getSignalType() {
        return signalsType;
    }

    public SignalsFilterAdapter getFilterAdapter() {
        return filterAdapter;
    }

    public void setFilterAdapter(SignalsFilterAdapter filterAdapter) {
        this.filterAdapter = filterAdapter;
    }

    public SignalsFilterList getSignalsFilterList() {
        return filterList;
    }

    public ArrayList<String> getSelectedItems() {
        return selectedItems;
    }

    public String getPendingSignalType() {
        return pendingSignalType;
    }

    public void setPendingSignalType(String pendingSignalType) {
        this.pendingSignalType = pendingSignalType;
    }

    public String getSelectedFilterKey() {
        return pendingSignalType;
    }

    public void setSelectedFilterKey(String key) {
        this.pendingSignalType = key;
    }

    public ArrayList<String> getPendingItems() {
        return pendingItems;
    }

    public ArrayList<String> getSelectedFilterValues() {
        return pendingItems;
    }

    public List<Integer> getSelectedIndices() {
        return selectedIndices;
    }

    public void setSelectedIndices(List<Integer> selectedIndices) {
        this.selectedIndices = selectedIndices;
    }

    public List<Integer> getSelectedFilterItems() {
        return selectedIndices;
    }

    public int getSelectedSortIndex() {
        return selectedSortIndex;
    }

    public void setSelectedSortIndex(int selectedSortIndex) {
        this.selectedSortIndex = selectedSortIndex;
    }

    public int getSelectedFilterIndex() {
        return selectedFilterIndex;
    }

    public void setSelectedFilterIndex(int selectedFilterIndex) {
        this.selectedFilterIndex = selectedFilterIndex;
    }

    public int getSelectedFilterPosition() {
        return selectedFilterIndex;
    }

    public void setSelectedFilterPosition(int position) {
        this.selectedFilterIndex = position;
    }

    public boolean isAnalystSelected() {
        return analystSelected;
    }

    public void setAnalystSelected(boolean analystSelected) {
        this.analystSelected = analystSelected;
    }

    public List<SortFilters> getSortFilterList() {
        return sortFilterList;
    }

    public void setSortFilterList(List<SortFilters> sortFilterList) {
        this.sortFilterList = sortFilterList;
    }

    public List<SortFilters> getSortFilters() {
        return sortFilterList;
    }

    public boolean isSortSelected() {
        return sortSelected;
    }
}
