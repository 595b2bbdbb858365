package com.pellator.Pluang.di;

import com.pellator.Pluang.base.BaseAndroidFragment;
import com.pellator.Pluang.base.BaseAppCompatActivity;

/**
 * The application component. Each class that calls component.inject(this) has its inject method
 * here; DaggerMyComponent$MyComponentImpl fills the class's @Inject members.
 */
public interface MyComponent {

    void inject(BaseAppCompatActivity activity);

    void inject(BaseAndroidFragment fragment);
}
