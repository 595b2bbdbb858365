/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.pellator.Pluang.ui.di;

public class MainModule {
}
