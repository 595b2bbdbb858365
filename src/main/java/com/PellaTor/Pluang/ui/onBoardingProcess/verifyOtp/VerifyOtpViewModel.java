/*
 * Runs the OTP steps for sign-up, log-in, forgot-PIN and crypto withdrawal by calling domain use
 * cases. Each result is routed one of two ways: to the VerifyOtpNavigator returned by
 * getReference(), or into a MutableLiveData of UIState that the screen observes. Each public
 * method pairs an observer, either a class from this package or an inline one, with a use case's
 * execute call. The LiveData fields are state shared with those observers, which post to them
 * directly. Methods that post UIState.Loading do so before starting the request.
 */
package com.pellator.Pluang.ui.onBoardingProcess.verifyOtp;

import androidx.lifecycle.MutableLiveData;

import com.pellator.Pluang.base.BaseViewModel;
import com.pellator.Pluang.utils.error.ErrorHelper;
import com.pellator.domain.base.uiStates.UIState;
import com.pellator.domain.model.assets.crypto.cryptoWallet.WalletOtpRequest;
import com.pellator.domain.model.assets.crypto.cryptoWallet.WalletOtpResponse;
import com.pellator.domain.model.onBoarding.login.ForgetPinRequest;
import com.pellator.domain.model.onBoarding.login.LoginRequest;
import com.pellator.domain.model.onBoarding.login.LoginResponse;
import com.pellator.domain.model.onBoarding.register.RegisterRequest;
import com.pellator.domain.model.onBoarding.verifyOTP.VerifyOTPRequest;
import com.pellator.domain.usecases.assets.crypto.GetCryptoWalletUseCase;
import com.pellator.domain.usecases.onBoarding.LoginUseCase;
import com.pellator.domain.usecases.onBoarding.LoginVerifyOtpUseCase;
import com.pellator.domain.usecases.onBoarding.SignUpUseCase;
import com.pellator.domain.usecases.onBoarding.SignUpVerifyOtpUseCase;
import com.pellator.domain.usecases.pin.ForgetPinUseCase;
import com.pellator.domain.usecases.user.AppSettingsUseCase;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableSingleObserver;


public class VerifyOtpViewModel extends BaseViewModel<VerifyOtpNavigator> {

    /**
     * Receives Loading from generateOtp, then Success or Error from WalletOtpObserver.
     */
    public final MutableLiveData<UIState<WalletOtpResponse>> walletOtpState = new MutableLiveData<>();
    /**
     * Written by SecondaryWalletOtpObserver.
     */
    public final MutableLiveData<UIState<WalletOtpResponse>> secondaryWalletOtpState = new MutableLiveData<>();
    /**
     * Written by LoginResultObserver when performForgetPin is called with loginFlow true.
     */
    public final MutableLiveData<UIState<LoginResponse>> loginResultState = new MutableLiveData<>();
    /**
     * Written by verifyForgetPinOtp: Loading on every call, then Success or Error only when
     * loginFlow is true.
     */
    public final MutableLiveData<UIState<LoginResponse>> verifyOtpState = new MutableLiveData<>();

    public final SignUpUseCase signUpUseCase;
    public final SignUpVerifyOtpUseCase signUpVerifyOtpUseCase;
    public final LoginUseCase loginUseCase;
    public final LoginVerifyOtpUseCase loginVerifyOtpUseCase;
    public final ForgetPinUseCase forgetPinUseCase;
    public final GetCryptoWalletUseCase getCryptoWalletUseCase;
    public final AppSettingsUseCase appSettingsUseCase;

    /**
     * Takes all seven use cases from the caller and keeps them in final fields; nothing is
     * constructed here.
     */
    public VerifyOtpViewModel(SignUpUseCase signUpUseCase, SignUpVerifyOtpUseCase signUpVerifyOtpUseCase, LoginUseCase loginUseCase, 
                              LoginVerifyOtpUseCase loginVerifyOtpUseCase, ForgetPinUseCase forgetPinUseCase, 
                              GetCryptoWalletUseCase getCryptoWalletUseCase, AppSettingsUseCase appSettingsUseCase) {
        super();
        this.signUpUseCase=signUpUseCase;
        this.signUpVerifyOtpUseCase=signUpVerifyOtpUseCase;
        this.loginUseCase=loginUseCase;
        this.loginVerifyOtpUseCase=loginVerifyOtpUseCase;
        this.forgetPinUseCase=forgetPinUseCase;
        this.getCryptoWalletUseCase=getCryptoWalletUseCase;
        this.appSettingsUseCase=appSettingsUseCase;
    }

    /**
     * Verifies a forgot-PIN OTP. When loginFlow is true, the outcome goes to verifyOtpState; when
     * false, it goes to onLoginSucceeded or showError on the navigator. With loginFlow false,
     * verifyOtpState keeps the Loading value posted on the next line, since only the navigator
     * hears the outcome.
     */
    public final void verifyForgetPinOtp(VerifyOTPRequest request, boolean loginFlow) {
        verifyOtpState.postValue(new UIState.Loading<>());
        
        // The anonymous observer reads the captured loginFlow, plus the view model's
        // verifyOtpState and getReference(), directly.
        DisposableSingleObserver<LoginResponse> observer = new DisposableSingleObserver<LoginResponse>() {
            @Override
            public void onSuccess(@NonNull LoginResponse response) {
                if (loginFlow) {
                    verifyOtpState.postValue(new UIState.Success<>(response));
                } else if (getReference() != null) {
                    getReference().onLoginSucceeded();
                }
            }
            @Override
            public void onError(@NonNull Throwable e) {
                if (loginFlow) {
                    verifyOtpState.postValue(new UIState.Error<>(e));
                } else if (getReference() != null) {
                    getReference().showError(ErrorHelper.fromThrowable(e));
                }
            }
        };
        
        // The VerifyOTPRequest fills the first Params slot and the second is null.
        // performForgetPin uses the reverse on the same use case, with a ForgetPinRequest in the
        // second slot.
        ForgetPinUseCase.Params params = new ForgetPinUseCase.Params(request, null);
        forgetPinUseCase.execute(observer, params);
    }

    /**
     * Sign-up OTP check; the response goes to onVerifyOtpResponse.
     */
    public final void performSignUpVerifyOtp(VerifyOTPRequest request) {
        // Errors reach showError through ErrorHelper, and with no navigator attached both outcomes
        // are dropped.
        signUpVerifyOtpUseCase.execute(new VerifyOtpObserver(this), new SignUpVerifyOtpUseCase.Params(request));
    }

    /**
     * Log-in OTP check; the response goes to onVerifyOtpResponse.
     */
    public final void performLoginVerifyOtp(VerifyOTPRequest request) {
        // Same routing as performSignUpVerifyOtp, only through the log-in use case.
        loginVerifyOtpUseCase.execute(new VerifyOtpResultObserver(this), new LoginVerifyOtpUseCase.Params(request));
    }

    /**
     * Gets the app version info from the app repository and wraps it with buildSingle. Here
     * execute takes the single first and EncryptedTokenObserver second, the reverse of the
     * Params-based calls in this class.
     */
    public final void getEncryptionKey() {
        appSettingsUseCase.execute(appSettingsUseCase.buildSingle(appSettingsUseCase.getAppRepository().getAppVersionInfo()),
                new EncryptedTokenObserver(this));
    }

    /**
     * Resends the sign-up OTP; a sent OTP is reported as onOtpVerificationSucceeded.
     */
    public final void performSignUp(RegisterRequest request) {
        // No Loading state is posted, so the screen learns only the final outcome through the
        // navigator.
        signUpUseCase.execute(new RegisterObserver(this), new SignUpUseCase.Params(request));
    }

    /**
     * Resends the log-in OTP; a sent OTP is reported as onOtpVerificationSucceeded.
     */
    public final void performLogin(LoginRequest request) {
        // The LoginResponse itself is not passed on; LoginObserver reports only success or an
        // error.
        loginUseCase.execute(new LoginObserver(this), new LoginUseCase.Params(request));
    }

    /**
     * Resends the forgot-PIN OTP; loginFlow picks loginResultState or the navigator, as in
     * LoginResultObserver.
     */
    public final void performForgetPin(ForgetPinRequest request, boolean loginFlow) {
        // Unlike verifyForgetPinOtp, nothing is posted before the request starts, so
        // loginResultState has no Loading step.
        forgetPinUseCase.execute(new LoginResultObserver(this, loginFlow), new ForgetPinUseCase.Params(null, request));
    }

    /**
     * Asks for a new withdrawal OTP; the result is posted to walletOtpState.
     */
    public final void generateOtp(WalletOtpRequest request) {
        // Loading is posted first so the screen can show progress. If the result is posted before
        // the main thread runs, LiveData delivers only the latest value, and Loading may not be
        // seen.
        walletOtpState.postValue(new UIState.Loading<>());
        // requestWalletOtp(request) is called right away to obtain the source that buildSingle
        // wraps.
        getCryptoWalletUseCase.execute(getCryptoWalletUseCase.buildSingle(
                getCryptoWalletUseCase.getCryptoRepository().requestWalletOtp(request)), new WalletOtpObserver(this));
    }
}
