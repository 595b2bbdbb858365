/*
 * Waits 50 milliseconds, then scrolls the fragment's scroll view back to the top.
 */
package com.pellator.Pluang.ui.synoRio

import com.PellaTor.databinding.FragmentSynoRioBinding
import kotlinx.coroutines.delay

private suspend fun scrollToTopAfterDelay(binding: FragmentSynoRioBinding) {
    delay(50L)
    binding.scrollView.scrollTo(0, 0)
}
