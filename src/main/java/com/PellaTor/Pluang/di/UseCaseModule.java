/*
 * Holds no state; its instances are only stored by the use case factories.
 */
package com.pellator.Pluang.di;

public class UseCaseModule {
}
