/*
 * Keeps two maps keyed by the fragment object. instantiateItem records each page's data and
 * position, destroyItem forgets them, and getItemPosition compares them with the current data. A
 * page therefore survives notifyDataSetChanged only when its item sits at the same position and
 * dataEquals holds.
 */
package io.nurse.account.xapp.util;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * FragmentStatePagerAdapter whose pages follow their data: after notifyDataSetChanged a page keeps
 * its fragment while its item is still in the list at the same position (getDataPosition), and is
 * rebuilt otherwise.
 */
public abstract class FragmentStatePagerAdapterEx<T> extends FragmentStatePagerAdapter {
    private final Map<Object, T> pageData = new HashMap<>();
    private final Map<Object, Integer> pagePosition = new HashMap<>();

    public FragmentStatePagerAdapterEx(FragmentManager fm) {
        super(fm);
    }

    public abstract T getItemData(int position);

    public abstract boolean dataEquals(T oldData, T newData);

    /**
     * Returns the current index of the given data, or a negative value when it is gone.
     */
    public abstract int getDataPosition(T data);

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object fragment = super.instantiateItem(container, position);
        pageData.put(fragment, getItemData(position));
        pagePosition.put(fragment, position);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        pageData.remove(object);
        pagePosition.remove(object);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        T data = pageData.get(object);
        // Example: if the data recorded at position 2 now reports position 3, the positions
        // differ, so POSITION_NONE is returned and the pager destroys and rebuilds that page.
        int position = getDataPosition(data);
        if (position >= 0 && Integer.valueOf(position).equals(pagePosition.get(object))
                && dataEquals(data, getItemData(position))) {
            return position;
        }
        return POSITION_NONE;
    }
}
