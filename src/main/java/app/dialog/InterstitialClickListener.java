/*
 * Handles clicks for an in-app native interstitial fragment, with the kind set at construction
 * choosing between two actions on the same fragment. Kind 0 calls g1 with null, calls a on the GIF
 * view when one exists, then finishes the host activity; any other kind calls z1 or y1 depending
 * on the fragment's w flag.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;

import com.clevertap.android.sdk.gif.GifImageView;
import com.clevertap.android.sdk.inapp.CTInAppNativeInterstitialFragment;

public final class InterstitialClickListener implements View.OnClickListener {
    public final int kind;
    public final CTInAppNativeInterstitialFragment fragment;

    public InterstitialClickListener(CTInAppNativeInterstitialFragment cTInAppNativeInterstitialFragment, int i) {
        this.kind = i;
        this.fragment = cTInAppNativeInterstitialFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        CTInAppNativeInterstitialFragment cTInAppNativeInterstitialFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = CTInAppNativeInterstitialFragment.I;
                cTInAppNativeInterstitialFragment.g1(null);
                GifImageView gifImageView = cTInAppNativeInterstitialFragment.z;
                if (gifImageView != null) {
                    gifImageView.a();
                }
                // getActivity returns null once the fragment is detached, so finishing is skipped
                // then instead of failing.
                Activity activity = cTInAppNativeInterstitialFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    break;
                }
                break;
            default:
                if (!cTInAppNativeInterstitialFragment.w) {
                    cTInAppNativeInterstitialFragment.z1();
                    break;
                } else {
                    cTInAppNativeInterstitialFragment.y1();
                    break;
                }
        }
    }
}
