package com.pellator.domain.usecases.portfolio;

import com.pellator.domain.base.usecase.MultipleSingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.repository.WalletRepository;

/**
 * Holds only the wallet repository; the execution thread goes straight to MultipleSingleUseCase
 * through the constructor.
 */
public class GetPortfolioSummaryUseCase extends MultipleSingleUseCase {

	public final WalletRepository walletRepository;

	public GetPortfolioSummaryUseCase(
			PostExecutionThread postExecutionThread,
			WalletRepository walletRepository) {
		super(postExecutionThread);
		this.walletRepository = walletRepository;
	}

}
