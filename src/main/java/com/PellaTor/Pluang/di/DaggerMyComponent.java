package com.pellator.Pluang.di;

/**
 * Entry point of the component, in the shape Dagger generates: builder() hands out the builder,
 * and its build() creates DaggerMyComponent$MyComponentImpl.
 */
public final class DaggerMyComponent {

    private DaggerMyComponent() {
    }

    public static DaggerMyComponent$Builder builder() {
        return new DaggerMyComponent$Builder(0);
    }
}
