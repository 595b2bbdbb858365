/*
 * Counts down two seconds, loading the pro or lite splash animations, then dismisses the dialog.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoHome

import android.os.CountDownTimer
import com.airbnb.lottie.LottieAnimationView
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog

class CryptoHomeSplashTimer(
  private val isPro: Boolean,
  private val backgroundView: LottieAnimationView?,
  private val logoView: LottieAnimationView?,
  private val dialog: BaseFullScreenDialog,
) : CountDownTimer(2000, 2000) {

  override fun onFinish() {
    dialog.dismiss()
  }

  /**
   * The interval equals the total duration, so ticks are sparse.
   */
  override fun onTick(millisUntilFinished: Long) {
    // isPro picks the pro asset pair, otherwise the lite pair. A null view is skipped.
    if (isPro) {
      backgroundView?.setAnimation("splash_crypto_pro_background.json")
      logoView?.setAnimation("splash_crypto_pro_logo.json")
    } else {
      backgroundView?.setAnimation("splash_crypto_lite_background.json")
      logoView?.setAnimation("splash_crypto_lite_logo.json")
    }
  }
}
