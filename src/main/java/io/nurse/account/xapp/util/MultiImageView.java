/*
 * Lays out pictures from a list of URLs in rows of three fixed 100 dp square cells, each loaded
 * through Glide with centre crop. setList rebuilds every row on each call, and each cell reads the
 * listener field when tapped, so the listener may be set before or after the list.
 */
package io.nurse.account.xapp.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Pictures from URLs in rows of three square cells. A tap on a picture reports the view and its
 * position in the list.
 */
public class MultiImageView extends LinearLayout {
    private static final int COLUMNS = 3;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setList(List<String> list) {
        // Clears old rows first, so a new list replaces the old one instead of adding to it; a
        // null list leaves the view empty.
        removeAllViews();
        if (list == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (100 * density);
        int margin = (int) (4 * density);
        LinearLayout row = null;
        for (int i = 0; i < list.size(); i++) {
            // A row starts at indices 0, 3, 6 and so on, so five URLs give rows of three and two;
            // index 0 always creates the first row before any cell is added.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row);
            }
            final int position = i;
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(margin, margin, margin, margin);
            row.addView(image, lp);
            Glide.with(getContext()).load(list.get(i)).into(image);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, a tap does nothing.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
        }
    }
}
