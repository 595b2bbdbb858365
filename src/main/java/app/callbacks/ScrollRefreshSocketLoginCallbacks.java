package app.callbacks;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.PellaTor.databinding.FragmentPortfolioOverviewBinding;
import com.pellator.Pluang.ui.portfolio.fragment.PortfolioOverViewFragment;

import com.PellaTor.databinding.ActivityOblaLixHomeActivityBinding;
import com.pellator.Pluang.utils.UtilityKt;
import com.pellator.data.models.onBoarding.login.SocialLoginResponsetNw;
import com.pellator.data.repository.OnBoardingRepositoryImpl;
import com.pellator.data.sharedpreference.SamplePreference;
import com.pellator.data.socket.SocketManager;
import com.pellator.data.utils.NdkData;
import com.pellator.domain.model.onBoarding.login.SocialLoginResponse;

import io.reactivex.functions.Function;

import java.util.Map;

/**
 * One object for several callbacks: a scroll listener, the socket's receive listener and a
 * response mapper (the portfolio refresh, kind 6, joins it with its caller). kind picks the branch; target and extra are what that branch works on and are cast to the types it expects, so a
 * mismatched pair fails with ClassCastException.
 */
public final class ScrollRefreshSocketLoginCallbacks implements NestedScrollView.OnScrollChangeListener,
        SocketManager.OnSocketReceiveDataListener, Function, SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    /**
     * kind 5: target the OblaLix home binding. kind 6: target the portfolio overview fragment, extra its binding. kind 8:
     * target the repository and extra the emitter that socket messages go to (read by SocketDataListener).
     * kind 9: target the onboarding repository, extra the social login provider.
     */
    public ScrollRefreshSocketLoginCallbacks(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * OblaLix home: scrolling down shows the compact header in place of the back arrow, and the
     * top of the page brings the arrow back.
     */
    @Override
    public final void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        ActivityOblaLixHomeActivityBinding binding = (ActivityOblaLixHomeActivityBinding) target;
        if (scrollY > oldScrollY) {
            UtilityKt.showView(binding.header.getRoot());
            UtilityKt.hideView(binding.ivBackArrow);
        }
        if (scrollY == 0) {
            UtilityKt.hideView(binding.header.getRoot());
            UtilityKt.showView(binding.ivBackArrow);
        }
    }

    /**
     * Social login: the token object carries the session's access token under "accessToken". A
     * token is stored like any login's, with the PIN session not yet verified; without one the
     * account is not registered and nothing is stored.
     */
    @Override
    public final Object apply(Object o) {
        OnBoardingRepositoryImpl repository = (OnBoardingRepositoryImpl) target;
        SocialLoginResponsetNw.ResponseData data = ((SocialLoginResponsetNw) o).getData();
        SocialLoginResponse response = new SocialLoginResponse();
        if (data == null) {
            return response;
        }
        Map tokenMap = data.getToken();
        Object accessToken = tokenMap == null ? null : tokenMap.get("accessToken");
        response.setToken(accessToken == null ? null : accessToken.toString());
        response.setUser(data.getUser());
        response.setAccount(data.getAccount());
        response.setFacebookAccount(data.getFacebookAccount());
        response.setGoogleAccount(data.getGoogleAccount());
        if (response.getToken() != null) {
            SamplePreference preference = repository.sharedPreferenceHelper.samplePreference;
            (preference.editor = preference.sharedPreferences.edit())
                    .putString(NdkData.INSTANCE.getAccessTokenKey(), response.getToken());
            preference.editor.apply();
            preference.setUserPinSessionVerified(false);
        }
        return response;
    }

    /** Portfolio overview: a pull reloads the overview and ends the spinner. */
    @Override
    public final void onRefresh() {
        FragmentPortfolioOverviewBinding binding = (FragmentPortfolioOverviewBinding) extra;
        binding.portfolioFragmentSwipeRefreshLayout.setRefreshing(false);
        ((PortfolioOverViewFragment) target).portfolioHomeViewModel.init();
    }
}
