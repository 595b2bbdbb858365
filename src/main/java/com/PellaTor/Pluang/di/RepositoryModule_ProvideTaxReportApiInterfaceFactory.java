/*
 * Builds a tax report repository around the tax report API interface, which is taken from its
 * provider on each request.
 */
package com.pellator.Pluang.di;

import com.pellator.data.network.apiInterfaces.TaxReportApiInterface;
import com.pellator.data.repository.TaxReportRepositoryImpl;

import javax.inject.Provider;

public final class RepositoryModule_ProvideTaxReportApiInterfaceFactory implements Provider {
  public final RepositoryModule module;

  public final Provider<TaxReportApiInterface> taxReportApiInterfaceProvider;

  public RepositoryModule_ProvideTaxReportApiInterfaceFactory(RepositoryModule module,
      Provider<TaxReportApiInterface> taxReportApiInterfaceProvider) {
    this.module = module;
    this.taxReportApiInterfaceProvider = taxReportApiInterfaceProvider;
  }

  @Override
  public final Object get() {
    // Returns a new TaxReportRepositoryImpl on every call as an untyped Object. The class name
    // mentions an API interface, but the object it produces is the repository.
    return new TaxReportRepositoryImpl(taxReportApiInterfaceProvider.get());
  }
}
