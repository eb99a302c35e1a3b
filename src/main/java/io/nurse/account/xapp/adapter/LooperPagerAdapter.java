/*
 * Backs an endlessly looping ViewPager of advertisement banners. getCount reports
 * Integer.MAX_VALUE, and instantiateItem maps each pager position onto the data with a modulo.
 * Each page is a frame holding a rounded image loaded from the item's pic, with a fixed two-line
 * white caption over it. Taps go to the registered OnLooperPageItemClickListener with that page's
 * ADItemBean.
 */
package io.nurse.account.xapp.adapter;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.raldenex.imageloader.ImageCache;
import com.raldenex.utils.DisplayUtils;
import com.raldenex.widget.UpRoundImageView;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.ADItemBean;

import java.util.ArrayList;
import java.util.List;

public class LooperPagerAdapter extends PagerAdapter {
    /**
     * This list is never replaced; setData only clears and refills it.
     */
    private List<ADItemBean> mData = new ArrayList<>();
    private OnLooperPageItemClickListener mItemClickListener = null;

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Shared across instantiateItem calls. While the data list is empty it keeps its previous
     * value, which starts at 0.
     */
    int realPosition = 0;

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (mData.size() != 0) {
            // For example, with 3 banners, pager position 7 shows banner 7 % 3 = 1.
            realPosition = position % mData.size();
        }
        ADItemBean itemBean = mData.get(realPosition);
        FrameLayout frameLayout = new FrameLayout(container.getContext());

        UpRoundImageView imageView = new UpRoundImageView(container.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The placeholder drawable is handed to ImageCache together with the pic URL for this
        // view.
        ImageCache.display(itemBean.pic, imageView, R.drawable.icon_zhanwei_big_, 15);

        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // report the item shown on this page, not the last one instantiated
                    mItemClickListener.onLooperItemClick(itemBean);
                }
            }
        });
        frameLayout.addView(imageView);
        TextView tv = new TextView(container.getContext());
        tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The caption is inset 20 dp from the left and centred vertically over the full-height
        // image.
        tv.setPadding(DisplayUtils.dp2px(20.0F), 0, 0, 0);
        tv.setText("泰享家医\n工作台");
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setTextColor(container.getContext().getResources().getColor(R.color.white));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
        frameLayout.addView(tv);
        container.addView(frameLayout);

        return frameLayout;
    }

    public int getDataSize() {
        return mData.size();
    }

    public interface OnLooperPageItemClickListener {
        void onLooperItemClick(ADItemBean item);
    }

    public void setData(List<ADItemBean> data) {
        // Null or empty input appends one blank ADItemBean, so the list is not left empty for
        // instantiateItem to index.
        if (data == null || data.size() <= 0) {
            mData.add(new ADItemBean());
        } else {
            mData.clear();
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setOnLooperPageItemClickListener(OnLooperPageItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public int getCount() {
        // The very large count lets swiping continue past the last banner, and the modulo in
        // instantiateItem folds each position back onto the real data.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Pages are matched by identity, because instantiateItem returns the same frame it added
        // to the container.
        return arg0 == arg1;
    }
}
