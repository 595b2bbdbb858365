package com.pellator.domain.usecases.portfolio;

import com.pellator.domain.base.usecase.MultipleSingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.repository.WalletRepository;
import io.reactivex.Single;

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

	/** The portfolio overview; the caller applies the schedulers. */
	public final Single fetchWalletSummaryData() {
		return walletRepository.getPortfolioSummary();
	}

	/** The whole position history for a null date, else the history since that date (yyyy-MM-dd). */
	public final Single fetchPortfolioGraph(String date) {
		return walletRepository.getPortfolioGraph(date);
	}
}
