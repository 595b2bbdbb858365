/*
 * Dismisses the dialog after three seconds unless the calling coroutine is cancelled first.
 */
package com.pellator.Pluang.ui.synoRio

import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import kotlinx.coroutines.delay

internal suspend fun BaseFullScreenDialog.dismissSplashAfterDelay() {
    delay(3000L)
    dismiss()
}
