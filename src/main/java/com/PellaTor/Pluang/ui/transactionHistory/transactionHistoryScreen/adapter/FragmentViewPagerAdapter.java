/*
 * Feeds a ViewPager from two parallel lists that addFragment appends to together, so page i shows
 * fragments.get(i) under titles.get(i). Pages must be added before the pager reads getCount.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed.
 */
package com.pellator.Pluang.ui.transactionHistory.transactionHistoryScreen.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pellator.Pluang.base.BaseAndroidFragment;

import java.util.ArrayList;

public class FragmentViewPagerAdapter extends FragmentStatePagerAdapter {

    public final ArrayList<BaseAndroidFragment> fragments=new ArrayList<>();
    public final ArrayList<String> titles=new ArrayList<>();

    public void addFragment(BaseAndroidFragment fragment,String title){
        fragments.add(fragment);
        titles.add(title);
    }

    public FragmentViewPagerAdapter(FragmentManager fm){
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * Only delegates to the state pager adapter, which saves the fragment's state as its page is
     * removed.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }



    /**
     * POSITION_NONE for every object makes each notifyDataSetChanged drop and rebuild all live
     * pages, not just new ones.
     */
    @Override
    public int getItemPosition(Object object) {
       return POSITION_NONE;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
