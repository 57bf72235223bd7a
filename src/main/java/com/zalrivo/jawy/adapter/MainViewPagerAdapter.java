package com.zalrivo.jawy.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.zalrivo.jawy.staff.adapter.CommonFragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the main screen, one fragment per tab.
 */
public class MainViewPagerAdapter extends CommonFragmentPagerAdapter {

    public MainViewPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm, list);
    }
}
