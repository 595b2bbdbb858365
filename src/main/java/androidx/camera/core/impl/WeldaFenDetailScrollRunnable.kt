package androidx.camera.core.impl

import com.PellaTor.databinding.ActivityWeldaFenDetailBinding

/**
 * Kind 4 of the merged androidx.camera.core.impl.g_2 (the crypto earn page scrolls to its yield
 * section before the simulator coach mark shows), lines unchanged, taken out so that the page does
 * not wait for the screens of g_2's other kinds.
 */
class WeldaFenDetailScrollRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            4 -> {
                val activityWeldaFenDetailBinding = target as ActivityWeldaFenDetailBinding
                activityWeldaFenDetailBinding.scrollView.smoothScrollTo(0, activityWeldaFenDetailBinding.yieldSectionLayout.getBottom())
            }
        }
    }
}
