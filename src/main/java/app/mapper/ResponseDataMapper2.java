/*
 * Unwraps the data payload from a BaseResponseNw envelope for one of many response kinds, as an
 * RxJava Function whose branch is chosen by an int fixed at construction. Most branches return
 * getData() unchanged after a cast that checks the payload type. Cases 12, 15 and 22 instead wrap
 * the payload in a new domain object, and case 27 copies one field into a new one. Several numbers
 * share identical handling, for example 6, 18 and 28, so the number mainly decides which payload
 * type is expected. Any number without its own case, including negatives, falls to default.
 */
package app.mapper;

import com.pellator.domain.model.BaseResponseNw;
import com.pellator.domain.model.accountBalance.AccountBalanceResponse;
import com.pellator.domain.model.assets.stock.QuestionsResponse;
import com.pellator.domain.model.assets.stock.StockNewsResponse;
import com.pellator.domain.model.assets.stock.StockProfileResponse;
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockAssetPerformance;
import com.pellator.domain.model.assets.stock.globalStock.GlobalStocksPositionResponse;
import com.pellator.domain.model.assets.stock.globalStock.LeverageBalanceResponse;
import com.pellator.domain.model.userBankAccount.CreateUserBankAccountResponse;
import com.pellator.domain.model.userBankAccount.DeleteUserBankResponse;
import com.pellator.domain.model.userBankAccount.UserBank;
import com.pellator.domain.model.userBankAccount.UserBankAccountResponse;
import com.pellator.domain.model.userBankAccount.UserCreatedTicketResponse;
import com.pellator.domain.model.wallet.cashout.CashOutReviewResponse;
import com.pellator.domain.model.wallet.cashout.RequestCashoutResponse;
import com.pellator.domain.model.wallet.crypto.SpotAccountDetailResponse;
import com.pellator.domain.model.wallet.topUp.danaTopUp.DanaTopUpResponseData;
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GoPayTokenizationDataResponse;
import com.pellator.domain.model.wallet.topUp.virtualAccount.BcaTopupDetailResponse;
import com.pellator.domain.model.wallet.transactionHistory.BalanceMovementResponse;
import com.pellator.domain.model.wallet.transactionHistory.LocalProductsTransactionDetailResponse;
import com.pellator.domain.model.wallet.transactionHistory.TransactionsResponseData;
import com.pellator.domain.model.wallet.usd.CalculateForexPriceResponse;
import com.pellator.domain.model.wallet.usd.yield.UsdYieldOnBoardingResponse;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Holds no state besides the selector and changes nothing outside its argument, so one instance
 * can map any number of emissions.
 */
public final class ResponseDataMapper2 implements Function {
    /**
     * Selects the branch: 0 to 28 have their own cases, and every other value uses default.
     */
    public final int type;

    public ResponseDataMapper2(int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object obj) {
        // The cast of obj only checks that it is a BaseResponseNw, since type arguments are
        // erased; the cast applied to getData() is what checks the payload, throwing
        // ClassCastException on a mismatch, for example a StockNewsResponse payload sent through
        // case 2.
        switch (this.type) {
            case 0:
                BaseResponseNw<List<?>> baseResponseList = (BaseResponseNw<List<?>>) obj;
                // Lists pass through with no check on their element type; cases 0 and 11 behave
                // the same.
                return (List<?>) baseResponseList.getData();
            case 1:
                BaseResponseNw<GlobalStocksPositionResponse> baseResponseGlobalList = (BaseResponseNw<GlobalStocksPositionResponse>) obj;
                return baseResponseGlobalList.getData();
            case 2:
                BaseResponseNw<StockProfileResponse> baseResponseStock = (BaseResponseNw<StockProfileResponse>) obj;
                // A null payload passes the cast and is returned as null, which RxJava 2's map
                // does not accept and turns into an error.
                return (StockProfileResponse) baseResponseStock.getData();
            case 3:
                BaseResponseNw<GlobalStockAssetPerformance> baseResponseGlobalStock = (BaseResponseNw<GlobalStockAssetPerformance>) obj;
                return (GlobalStockAssetPerformance) baseResponseGlobalStock.getData();
            case 4:
                BaseResponseNw<StockNewsResponse> baseResponseStockNews = (BaseResponseNw<StockNewsResponse>) obj;
                return (StockNewsResponse) baseResponseStockNews.getData();
            case 5:
                BaseResponseNw<QuestionsResponse> baseresponseQuestion = (BaseResponseNw<QuestionsResponse>) obj;
                return (QuestionsResponse) baseresponseQuestion.getData();
            case 6:
                BaseResponseNw<TransactionsResponseData> baseresponseTrans = (BaseResponseNw<TransactionsResponseData>) obj;
                // Cases 6, 18 and 28 unwrap the same transaction type in the same way.
                return (TransactionsResponseData) baseresponseTrans.getData();
            case 7:
                BaseResponseNw<BalanceMovementResponse> baseresponseBalance = (BaseResponseNw<BalanceMovementResponse>) obj;
                return (BalanceMovementResponse) baseresponseBalance.getData();
            case 8:
                BaseResponseNw<LocalProductsTransactionDetailResponse> baseresponseLocalList = (BaseResponseNw<LocalProductsTransactionDetailResponse>) obj;
                // Cases 8, 20, 21 and default all return this same payload type.
                return (LocalProductsTransactionDetailResponse) baseresponseLocalList.getData();
            case 9:
                BaseResponseNw<UserCreatedTicketResponse> baseResponseUser = (BaseResponseNw<UserCreatedTicketResponse>) obj;
                return (UserCreatedTicketResponse) baseResponseUser.getData();
            case 10:
                BaseResponseNw<GoPayTokenizationDataResponse> baseResponseGoPay = (BaseResponseNw<GoPayTokenizationDataResponse>) obj;
                return (GoPayTokenizationDataResponse) baseResponseGoPay.getData();
            case 11:
                BaseResponseNw<List<?>> baseResponseGoPayList = (BaseResponseNw<List<?>>) obj;
                return (List<?>) baseResponseGoPayList.getData();
            case 12:
                BaseResponseNw<UserBank> baseResponseUserBank = (BaseResponseNw<UserBank>) obj;
                // Wraps the bank account payload in a new creation response rather than returning
                // it bare; case 15 does the same.
                return new CreateUserBankAccountResponse(baseResponseUserBank.getData());
            case 13:
                BaseResponseNw<AccountBalanceResponse> baseResponseAccountResponse = (BaseResponseNw<AccountBalanceResponse>) obj;
                return (AccountBalanceResponse) baseResponseAccountResponse.getData();
            case 14:
                BaseResponseNw<BcaTopupDetailResponse> baseResponseBcaTopUp = (BaseResponseNw<BcaTopupDetailResponse>) obj;
                return (BcaTopupDetailResponse) baseResponseBcaTopUp.getData();
            case 15:
                BaseResponseNw<UserBank> baseResponseUserBank1 = (BaseResponseNw<UserBank>) obj;
                return new CreateUserBankAccountResponse(baseResponseUserBank1.getData());
            case 16:
                BaseResponseNw<LeverageBalanceResponse> baseResponseLeverageBal = (BaseResponseNw<LeverageBalanceResponse>) obj;
                return (LeverageBalanceResponse) baseResponseLeverageBal.getData();
            case 17:
                BaseResponseNw<UsdYieldOnBoardingResponse> baseResponseUsdYield = (BaseResponseNw<UsdYieldOnBoardingResponse>) obj;
                return (UsdYieldOnBoardingResponse) baseResponseUsdYield.getData();
            case 18:
                BaseResponseNw<TransactionsResponseData> baseResponseTransData = (BaseResponseNw<TransactionsResponseData>) obj;
                return (TransactionsResponseData) baseResponseTransData.getData();
            case 19:
                BaseResponseNw<CashOutReviewResponse> baseResponseCashOutReview = (BaseResponseNw<CashOutReviewResponse>) obj;
                return (CashOutReviewResponse) baseResponseCashOutReview.getData();
            case 20:
                BaseResponseNw<LocalProductsTransactionDetailResponse> baseResponseLocalPro = (BaseResponseNw<LocalProductsTransactionDetailResponse>) obj;
                return (LocalProductsTransactionDetailResponse) baseResponseLocalPro.getData();
            case 21:
                BaseResponseNw<LocalProductsTransactionDetailResponse> baseResponseLocalPro2 = (BaseResponseNw<LocalProductsTransactionDetailResponse>) obj;
                return (LocalProductsTransactionDetailResponse) baseResponseLocalPro2.getData();
            case 22:
                BaseResponseNw<List<UserBank>> userBankListResponseBaseResponse = (BaseResponseNw<List<UserBank>>) obj;
                // Wraps the whole list in a new account list response; the list's element type is
                // not checked here.
                return new UserBankAccountResponse(userBankListResponseBaseResponse.getData());
            case 23:
                BaseResponseNw<SpotAccountDetailResponse> baseResponseSpotAccount = (BaseResponseNw<SpotAccountDetailResponse>) obj;
                return (SpotAccountDetailResponse) baseResponseSpotAccount.getData();
            case 24:
                BaseResponseNw<RequestCashoutResponse> baseResponseRequestResponse = (BaseResponseNw<RequestCashoutResponse>) obj;
                return (RequestCashoutResponse) baseResponseRequestResponse.getData();
            case 25:
                BaseResponseNw<CalculateForexPriceResponse> baseResponseCalcForex = (BaseResponseNw<CalculateForexPriceResponse>) obj;
                return (CalculateForexPriceResponse) baseResponseCalcForex.getData();
            case 26:
                BaseResponseNw<DanaTopUpResponseData> baseResponseDanaTopUp = (BaseResponseNw<DanaTopUpResponseData>) obj;
                return (DanaTopUpResponseData) baseResponseDanaTopUp.getData();
            case 27:
                BaseResponseNw<DeleteUserBankResponse> deleteUserBankResponseBaseResponse = (BaseResponseNw<DeleteUserBankResponse>) obj;
                // Builds a new delete response from only the success value of the server payload,
                // so other fields are not carried over; a null data body throws
                // NullPointerException on getSuccess.
                return new DeleteUserBankResponse(deleteUserBankResponseBaseResponse.getData().getSuccess());
            case 28:
                BaseResponseNw<TransactionsResponseData> baseResponseTransactionResponse = (BaseResponseNw<TransactionsResponseData>) obj;
                return (TransactionsResponseData) baseResponseTransactionResponse.getData();
            default:
                BaseResponseNw<LocalProductsTransactionDetailResponse> baseResponseLocalProduct = (BaseResponseNw<LocalProductsTransactionDetailResponse>) obj;
                // Reached for any selector outside 0 to 28.
                return (LocalProductsTransactionDetailResponse) baseResponseLocalProduct.getData();
        }
    }
}
