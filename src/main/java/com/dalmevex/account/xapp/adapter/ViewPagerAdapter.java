/*
 * Supplies one pager page for each TabColumnBean, titled with the entry's name. In mode 0 each
 * page is an ExchangeCodeFragment given its tab index under "state", which the fragment turns into
 * a request status. The tab list is read for the count, the titles and lookups, and setTabList
 * swaps it and tells the pager. getItemData, dataEquals and getDataPosition map pages to tab
 * entries and back for the base adapter, with bounds and null checks.
 */
package com.dalmevex.account.xapp.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import io.nurse.account.xapp.bean.TabColumnBean;
import com.dalmevex.account.xapp.fragment.ExchangeCodeFragment;
import io.nurse.account.xapp.util.FragmentStatePagerAdapterEx;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

public class ViewPagerAdapter extends FragmentStatePagerAdapterEx<TabColumnBean> {
    /**
     * Replaced by setTabList; count, titles and lookups all read whichever list is current.
     */
    List<TabColumnBean> TabColumnBeans;
    /**
     * Only mode 0 builds pages; any other value makes getItem return null.
     */
    int mMode;
    private HashMap<Integer, Object> cacheHashMap = new HashMap<>();   // 缓存

    public ViewPagerAdapter(FragmentManager fm, List<TabColumnBean> list, int mode) {
        super(fm);
        TabColumnBeans = list;
        mMode = mode;
        cacheHashMap.clear();
    }

    @Override
    public int getCount() {
        return TabColumnBeans.size();
    }

    @Override
    public Fragment getItem(int position) {
        if (mMode == 0) {
            Bundle bundle = new Bundle();
            // Example: the third tab gets state 2, which ExchangeCodeFragment sends as status 4.
            bundle.putInt("state", position);
            ExchangeCodeFragment exchangeCodeFragment = ExchangeCodeFragment.newInstance(bundle);
            return exchangeCodeFragment;
        } else {
            return null;
        }
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return TabColumnBeans.get(position).name;
    }


    public TabColumnBean getItemData(int position) {
        // Out-of-range positions, negative ones included, give null instead of throwing.
        if (position < 0 || position >= TabColumnBeans.size()) {
            return null;
        }
        return TabColumnBeans.get(position);
    }


    public boolean dataEquals(TabColumnBean dataOld, TabColumnBean dataNew) {
        // Two nulls count as equal; otherwise TabColumnBean.equals decides.
        if (dataOld == null) {
            return dataNew == null;
        } else {
            return dataOld.equals(dataNew);
        }
    }

    @Override
    public int getDataPosition(TabColumnBean data) {
        if (TabColumnBeans != null) {
            // indexOf gives -1 when the entry is no longer in the list, and a null list gives 0.
            return TabColumnBeans.indexOf(data);
        }
        return 0;

    }

    public void setTabList(List<TabColumnBean> list) {
        TabColumnBeans = list;
        // notifyDataSetChanged makes the pager ask again for the count and positions of the new
        // list.
        notifyDataSetChanged();
    }

    private Object getFragmentByTag(int position, String tag) {
        //用类名tag反射创建Fragment
        if (tag == null || tag.length() <= 0) {
            return null;
        }

        if (cacheHashMap.containsKey(position)) {
            return cacheHashMap.get(position);
        } else {
            try {
                Class<?> clazz = Class.forName(tag);
                Method method = clazz.getMethod("newInstance");
                Object object = method.invoke(null);
                cacheHashMap.put(position, object);
                return object;
            } catch (Exception ignored) {
            }
        }
        return null;
    }

}
