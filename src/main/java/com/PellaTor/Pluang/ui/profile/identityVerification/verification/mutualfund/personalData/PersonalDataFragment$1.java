package com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.personalData;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Loading of the ID card picture the signature dialog shows: its progress bar goes once the
 * picture has loaded or failed to.
 */
final class PersonalDataFragment$1 implements RequestListener<Bitmap> {
    public final ProgressBar progressBar;

    public PersonalDataFragment$1(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        progressBar.setVisibility(View.GONE);
        return false;
    }

    @Override
    public final boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        progressBar.setVisibility(View.GONE);
        return false;
    }
}
