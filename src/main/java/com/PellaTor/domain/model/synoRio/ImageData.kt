/*
 * Describes one image by URL, label and tag, plus a nullable flag marking animation. Every field
 * may be null.
 */
package com.pellator.domain.model.synoRio

data class ImageData(
    val label: String?,
    val isAnim: Boolean?,
    val imageUrl: String?,
    val tag: String?
) {
    override fun toString(): String {
        return "ImageData(label=$label, isAnim=$isAnim, imageUrl=$imageUrl, tag=$tag)"
    }
}
