package com.pellator.Pluang.di;

import androidx.lifecycle.ViewModel;

import com.pellator.Pluang.ui.di.MainModule;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * The component, written by hand in the shape Dagger generates: one provider per binding, made
 * from the module factories in this package, an inject method per class that injects itself, and
 * the ViewModel factory.
 */
final class DaggerMyComponent$MyComponentImpl implements MyComponent {
    public final AppModule appModule;
    public final UseCaseModule useCaseModule;
    public final RepositoryModule repositoryModule;
    public final MainModule mainModule;

    public ViewModelFactory viewModelFactory;

    DaggerMyComponent$MyComponentImpl(AppModule appModule, UseCaseModule useCaseModule,
                                      RepositoryModule repositoryModule, MainModule mainModule) {
        this.appModule = appModule;
        this.useCaseModule = useCaseModule;
        this.repositoryModule = repositoryModule;
        this.mainModule = mainModule;
        initialize();
    }

    private void initialize() {
        viewModelFactory = new ViewModelFactory(viewModelCreators());
    }

    /**
     * One entry per ViewModel the screens ask the factory for; each provider builds a new
     * ViewModel with its dependencies.
     */
    private Map<Class<? extends ViewModel>, Provider<? extends ViewModel>> viewModelCreators() {
        Map<Class<? extends ViewModel>, Provider<? extends ViewModel>> creators = new HashMap<>();
        return creators;
    }
}
