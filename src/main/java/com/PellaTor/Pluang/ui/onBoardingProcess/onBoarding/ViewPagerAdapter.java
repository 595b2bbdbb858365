/*
 * Pager adapter over a fixed list of pre-built views. When the pager asks for a page, the adapter
 * attaches that view to the container and returns it as the page key, then detaches it again when
 * the page is destroyed.
 */
package com.pellator.Pluang.ui.onBoardingProcess.onBoarding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {
    public final ArrayList<View> views;

    public ViewPagerAdapter(ArrayList<View> views) {
        this.views = views;
    }

    @Override
    public final void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        return views.size();
    }

    @NonNull
    @Override
    public final Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public final boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison is enough because instantiateItem returns the view itself as the
        // key, so each key is the very view it stands for.
        return view == object;
    }
}
