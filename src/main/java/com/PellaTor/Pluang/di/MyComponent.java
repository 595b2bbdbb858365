package com.pellator.Pluang.di;

/**
 * The application component. Each class that calls component.inject(this) has its inject method
 * here; DaggerMyComponent$MyComponentImpl fills the class's @Inject members.
 */
public interface MyComponent {
}
