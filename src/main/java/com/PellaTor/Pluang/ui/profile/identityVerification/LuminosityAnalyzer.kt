package com.pellator.Pluang.ui.profile.identityVerification

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import java.nio.ByteBuffer
import java.util.ArrayDeque

/**
 * Our custom image analysis class.
 *
 * <p>All we need to do is override the function `analyze` with our desired operations. Here,
 * we compute the average luminosity of the image by looking at the Y plane of the YUV frame.
 */
class LuminosityAnalyzer(listener: ((num: Double) -> Unit)) : ImageAnalysis.Analyzer {
        /**
         * The loop below trims the deque whenever it reaches this size, so it holds at most 7
         * timestamps.
         */
        private val frameRateWindow = 8
        private val frameTimestamps = ArrayDeque<Long>(5)
        private val listeners = ArrayList<((luma: Double) -> Unit)>().apply { listener?.let { add(it) } }
        private var lastAnalyzedTimestamp = 0L
        var framesPerSecond: Double = -1.0
                private set

        /**
         * Helper extension function used to extract a byte array from an image plane buffer
         */
        private fun ByteBuffer.toByteArray(): ByteArray {
                rewind()    // Rewind the buffer to zero
                val data = ByteArray(remaining())
                get(data)   // Copy the buffer into a byte array
                return data // Return the byte array
        }

        override fun analyze(image: ImageProxy) {

                // If there are no listeners attached, we don't need to perform analysis
                if (listeners.isEmpty()) {
                        // Every path closes the image, because CameraX delivers no further frames
                        // until the current one is closed.
                        image.close()
                        return
                }

                // Keep track of frames analyzed
                val currentTime = System.currentTimeMillis()
                // push adds at the head, so the first entry is the newest and the last is the
                // oldest.
                frameTimestamps.push(currentTime)

                // Compute the FPS using a moving average
                while (frameTimestamps.size >= frameRateWindow) frameTimestamps.removeLast()
                val timestampFirst = frameTimestamps.peekFirst() ?: currentTime
                val timestampLast = frameTimestamps.peekLast() ?: currentTime
                // FPS is 1000 divided by the span over the count. Seven stamps spanning 600 ms
                // give 600/7 ≈ 85.7 ms, about 11.7 fps. A single stamp gives a span of 0 and the
                // result is Infinity.
                framesPerSecond = 1.0 / ((timestampFirst - timestampLast) /
                        frameTimestamps.size.coerceAtLeast(1).toDouble()) * 1000.0

                // Holds the newest timestamp.
                lastAnalyzedTimestamp = frameTimestamps.first

                // Since format in ImageAnalysis is YUV, image.planes[0] contains the luminance plane
                val buffer = image.planes[0].buffer

                // Extract image data from callback object
                val data = buffer.toByteArray()

                // Convert the data into an array of pixel values ranging 0-255
                val pixels = data.map { it.toInt() and 0xFF }

                // Compute average luminance for the image
                val luma = pixels.average()

                // Call all listeners with new value
                listeners.forEach { it(luma) }
                image.close()
        }

}
