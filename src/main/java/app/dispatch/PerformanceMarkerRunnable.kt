package app.dispatch

import com.PellaTor.databinding.LayoutGoldAssetPerformanceBinding

/**
 * A merged runnable of the app's shrunk build, written from its callers: [kind] picks the branch,
 * [section], [activity] and [price] are what it works on. Kind 8: the gold overview's performance marker, today's
 * [price] over the seekbar's thumb, centred on it ([section] the performance section; [activity], the
 * activity, is not needed).
 */
class PerformanceMarkerRunnable(val section: Any?, val activity: Any?, val price: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            8 -> {
                val binding = section as LayoutGoldAssetPerformanceBinding
                val seekbar = binding.seekbar
                val thumbPosEnd = seekbar.width - seekbar.paddingLeft - seekbar.paddingRight
                val thumbX = (seekbar.progress * thumbPosEnd / seekbar.max) + seekbar.paddingLeft
                binding.marker.progressText.text = price as String
                val text = binding.marker.progressText
                text.x = Math.max(0, thumbX - text.width / 2).toFloat()
            }
        }
    }
}
