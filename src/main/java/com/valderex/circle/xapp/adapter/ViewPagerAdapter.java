/*
 * Builds pager pages from a list of tab entries. The list sets the page count and titles. getItem
 * creates a fresh fragment on every call, chosen by the mode. getItemData, dataEquals and
 * getDataPosition map between positions and tab entries for the base class. setTabList swaps in a
 * new list and notifies the pager. getFragmentByTag keeps its own cache of instances created by
 * reflection, keyed by position.
 */
package com.valderex.circle.xapp.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import io.nurse.account.xapp.bean.TabColumnBean;
import com.valderex.circle.xapp.fragment.AcadmicExchangeFragment;
import com.valderex.circle.xapp.fragment.HotspotTrackingFragment;
import com.valderex.circle.xapp.fragment.LectureFragment;
import com.valderex.circle.xapp.fragment.PlatformFragment;
import com.valderex.circle.xapp.fragment.QualityFragment;
import io.nurse.account.xapp.util.FragmentStatePagerAdapterEx;

import java.util.HashMap;
import java.util.List;

/**
 * The mode picks the fragment type of the pages (mode 0 by position). The tab list sets the page
 * count and titles, and in mode 4 also each page's id.
 */
public class ViewPagerAdapter extends FragmentStatePagerAdapterEx<TabColumnBean> {
    List<TabColumnBean> TabColumnBeans;
    /**
     * Read and written only by getFragmentByTag.
     */
    private HashMap<Integer,Object> cacheHashMap = new HashMap<>();
    int mMode;

    public ViewPagerAdapter(FragmentManager fm, List<TabColumnBean> TabColumnBeans, int mode) {
        super(fm);
        this.TabColumnBeans = TabColumnBeans;
        mMode = mode;
        cacheHashMap.clear();
    }

    @Override
    public int getCount() {
        // The tab list must be non-null here, unlike in getDataPosition, which allows null.
        return TabColumnBeans.size();
    }
    @Override
    public Fragment getItem(int position) {
        // Mode 0 (the collection tabs) picks the fragment by position: 0 hotspot, 1 exchange,
        // 2 quality, 3 lecture. Modes 1 to 3 give every page the same class. An unknown mode falls
        // back to hotspot tracking.
        int mode = mMode == 0 && position < 4 ? position : mMode;
        if (mode == 0) { // 热点追踪
            return HotspotTrackingFragment.newInstance();
        } else if (mode == 1) { // 学术交流
            return AcadmicExchangeFragment.newInstance();
        } else if (mode == 2) { // 学术质量
            return QualityFragment.newInstance();
        } else if(mode == 3){//直播讲座
            return LectureFragment.newInstance();
        }else if(mMode==4) {
            //赋值给fragment
            Bundle bundle = new Bundle();
            // In mode 4, the tab's code is passed to the page under the key "id". The position
            // must be within the tab list.
            bundle.putString("id", TabColumnBeans.get(position).getCode());
            PlatformFragment platformFragment = PlatformFragment.newInstance();
            platformFragment.setArguments(bundle);
            return platformFragment;
        }

        //默认返回热点追踪
        return HotspotTrackingFragment.newInstance();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TabColumnBeans.get(position).name;
    }

    @Override
    public TabColumnBean getItemData(int position) {
        // An out-of-range position returns null instead of throwing.
        if (position >= 0 && position < TabColumnBeans.size()) {
            return TabColumnBeans.get(position);
        }
        return null;
    }

    @Override
    public boolean dataEquals(TabColumnBean o1, TabColumnBean o2) {
        // Two nulls count as equal. Otherwise equality is left to TabColumnBean.equals.
        if (o1 == null) {
            return o2 == null;
        }
        return o1.equals(o2);
    }

    @Override
    public int getDataPosition(TabColumnBean data) {
        // Returns -1 when the entry is not in the list, and 0 when the list is null.
        return TabColumnBeans == null ? 0 : TabColumnBeans.indexOf(data);
    }

    public void setTabList(List<TabColumnBean> tabList) {
        this.TabColumnBeans = tabList;
        notifyDataSetChanged();
    }

    private Object getFragmentByTag(int position, String tag) {
        // A null or empty tag gives null, and nothing is cached.
        if (tag == null || tag.length() <= 0) {
            return null;
        }
        // 首先从缓存中去获取指定的 Fragment, 并根据不同的列表进行找寻不同的 Fragment
        if (cacheHashMap.containsKey(position)) {
            return cacheHashMap.get(position);
        }

        try {
            // The tag must be a full class name that has a static no-argument newInstance method,
            // which is invoked with a null receiver. Any failure is ignored and gives null.
            // Nothing is cached then, so the next call tries again.
            Class<?> fragmentClass = Class.forName(tag);
            Object fragment = fragmentClass.getMethod("newInstance").invoke(null);
            cacheHashMap.put(position, fragment);
            return fragment;
        } catch (Exception e) {
        }

        return null;
    }

}
