/*
 * Loads an image URL into an AppCompatImageView with Glide, and does nothing when the view has no
 * context. URLs that ImageHelper.isSvgUrl accepts go through the GlideToVectorYou request builder,
 * which adds a cross-fade only when noCrossFade is false. All other URLs, null included, go
 * through plain Glide and show a gray color on error. Both paths share the disk-cache choice, skip
 * the memory cache when animate is false, and are requested through MainApplication.instance
 * rather than the view's context.
 */
package com.pellator.Pluang.utils.image

import androidx.appcompat.widget.AppCompatImageView

import com.PellaTor.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.pellator.Pluang.MainApplication
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou

fun AppCompatImageView.loadImage(url: String?, placeholder: Int, noCrossFade: Boolean = true, animate: Boolean = true, diskCacheAll: Boolean = true) {
    if (context != null) {
        // With diskCacheAll false nothing is written to or read from the disk cache, so each load
        // goes back to the source.
        val diskCacheStrategy = if (diskCacheAll) DiskCacheStrategy.ALL else DiskCacheStrategy.NONE

        if (url != null && ImageHelper.isSvgUrl(url)) {
            val requestBuilder = GlideToVectorYou
                .init()
                .with(MainApplication.instance)
                .requestBuilder

            if (noCrossFade) {
                requestBuilder
                    .diskCacheStrategy(diskCacheStrategy)
                    .load(url)
                    .placeholder(placeholder)
                    .skipMemoryCache(animate.not())
                    .listener(null)
                    .into(this)
            } else {
                requestBuilder
                    .diskCacheStrategy(diskCacheStrategy)
                    .load(url)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(placeholder)
                    .skipMemoryCache(animate.not())
                    .listener(null)
                    .into(this)
            }
        } else {
            Glide.with(MainApplication.instance)
                .load(url)
                .error(R.color.graycc)
                .skipMemoryCache(animate.not())
                .placeholder(placeholder)
                .diskCacheStrategy(diskCacheStrategy)
                .listener(null)
                .into(this)
        }
    }
}
