/*
 * Holds the application Context that several factories in this package read directly as
 * appModule.context.
 */
package com.pellator.Pluang.di;

import android.content.Context;

public class AppModule {
    public final Context context;

    public AppModule(Context context) {
        this.context = context;
    }
}
