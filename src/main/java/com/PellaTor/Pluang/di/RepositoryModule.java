/*
 * Holds no state; the repository factories in this package keep an instance as their module field.
 */
package com.pellator.Pluang.di;

public class RepositoryModule {
}
