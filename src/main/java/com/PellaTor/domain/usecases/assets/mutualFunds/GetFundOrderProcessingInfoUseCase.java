/*
 * Fetches order processing info for one fund and one order, passing the two codes from Params to
 * the repository's getFundOrderProcessingInfo.
 */
package com.pellator.domain.usecases.assets.mutualFunds;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.repository.FundRepository;

import io.reactivex.Single;

public class GetFundOrderProcessingInfoUseCase
    extends SingleUseCase {

  public final FundRepository repository;

  public GetFundOrderProcessingInfoUseCase(PostExecutionThread postExecutionThread,
      FundRepository repository) {
    super(postExecutionThread);
    this.repository = repository;
  }

  @Override public final Single buildUseCaseSingle(Object input) {
    // A non-Params input throws ClassCastException; a null input throws NullPointerException on
    // the field reads.
    Params params = (Params) input;
    return repository.getFundOrderProcessingInfo(params.fundCode, params.orderCode);
  }

  public static final class Params {
    public final String fundCode;
    public final String orderCode;

    /**
     * Both arguments are Strings, so swapping them compiles without error but sends the codes to
     * the repository in the wrong order.
     */
    public Params(final String fundCode, final String orderCode) {
      this.fundCode = fundCode;
      this.orderCode = orderCode;
    }
  }
}
