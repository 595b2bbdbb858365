package com.pellator.Pluang.utils.dalmedex;

import android.view.View;

/**
 * Told when a guide closes, with the target view the guide pointed at (null when none was set).
 */
public interface GuideListener {
    void onDismiss(View view);

    /** The guide's tour was skipped; listeners that run a tour stop it here. */
    default void onSkip() {
    }

    /** The guide's tour has ended; listeners that run a tour mark it as seen here. */
    default void onGuideFinished() {
    }

    /** The guide has been put on screen; listeners that wait for it react here. */
    default void onGuideShown() {
    }
}
