/*
 * Backs a GridView with a list of GridBean items and draws each cell as a single TextView, with
 * the icon as its top compound drawable and the title as its text.
 */
package io.nurse.account.xapp.fragment.newfragment.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import io.nurse.account.xapp.fragment.newfragment.entity.GridBean;

/**
 * Menu cells of a GridView: the icon above its title.
 */
public class GridAdapter extends BaseAdapter {
    private final Context context;
    private final List<GridBean> list;

    public GridAdapter(Context context, List<GridBean> list) {
        this.context = context;
        // The list is kept by reference, so changes to it appear after notifyDataSetChanged is
        // called.
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are only the TextViews this method creates, so the cast holds, and their
        // padding is set once at creation.
        TextView cell = (TextView) convertView;
        if (cell == null) {
            cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            // Converts 8 dp to pixels; on density 3.0 that gives 24 px of padding, and half of
            // that, 12 px, between icon and title.
            int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
            cell.setPadding(pad, pad, pad, pad);
            cell.setCompoundDrawablePadding(pad / 2);
        }
        GridBean bean = list.get(position);
        cell.setText(bean.getTitle());
        // The icon is set on every bind because a recycled cell still shows the drawable of its
        // previous item.
        cell.setCompoundDrawablesWithIntrinsicBounds(0, bean.getIconRes(), 0, 0);
        return cell;
    }
}
