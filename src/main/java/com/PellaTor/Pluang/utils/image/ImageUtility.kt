package com.pellator.Pluang.utils.image

import androidx.appcompat.widget.AppCompatImageView

import com.PellaTor.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.pellator.Pluang.MainApplication
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou

/**
 * Only does anything while context is non-null. SVG URLs go through GlideToVectorYou. Every other
 * URL, including a null one, goes through plain Glide with the same placeholder and cache choice.
 */
fun AppCompatImageView.loadImage(url: String?, placeholder: Int, noCrossFade: Boolean = true, animate: Boolean = true, diskCacheAll: Boolean = true) {
    if (context != null) {
        val diskCacheStrategy = if (diskCacheAll) DiskCacheStrategy.c else DiskCacheStrategy.a

        if (url != null && ImageHelper.isSvgUrl(url)) {
            val requestBuilder = GlideToVectorYou
                .a()
                .b(MainApplication.instance)
                .a

            // The two branches differ only in the extra DrawableTransitionOptions step, which is
            // added when noCrossFade is false.
            if (noCrossFade) {
                requestBuilder
                    .f(diskCacheStrategy)
                    .M(url)
                    .h(placeholder)
                    .v(animate.not())
                    .I(null)
                    .G(this)
            } else {
                requestBuilder
                    .f(diskCacheStrategy)
                    .M(url)
                    .P(DrawableTransitionOptions.b())
                    .h(placeholder)
                    .v(animate.not())
                    .I(null)
                    .G(this)
            }
        } else {
            // Unlike the SVG branch, this one also passes the fixed R.color.graycc resource
            // besides the placeholder.
            Glide.d(MainApplication.instance)
                .q(url)
                .p(R.color.graycc)
                .v(animate.not())
                .h(placeholder)
                .f(diskCacheStrategy)
                .I(null)
                .G(this)
        }
    }
}
