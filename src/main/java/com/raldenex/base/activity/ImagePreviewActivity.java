/*
 * Shows a list of image URLs as swipeable full-screen pages. handleIntent reads the URL list and
 * the start index. getContentView builds the black ViewPager in code, and the base activity runs
 * it before handleIntent. bindViews attaches an adapter that creates one ImageView per page on
 * demand, loads it with Glide, and removes it when the pager drops the page.
 */
package com.raldenex.base.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Full-screen pager over the "imgUrls" extra, opened at "position". Tapping an image closes it.
 */
public class ImagePreviewActivity extends XCompatActivity {

    private ArrayList<String> imgUrls;
    private int position;
    private ViewPager viewPager;

    @Override
    public void handleIntent() {
        imgUrls = getIntent().getStringArrayListExtra("imgUrls");
        if (imgUrls == null) {
            // An absent extra gives an empty list, so the pager shows no pages instead of failing
            // on size().
            imgUrls = new ArrayList<>();
        }
        position = getIntent().getIntExtra("position", 0);
    }

    @Override
    public Object getContentView() {
        viewPager = new ViewPager(this);
        viewPager.setBackgroundColor(Color.BLACK);
        return viewPager;
    }

    @Override
    public void bindViews() {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so a page matches
                // only its own view.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int pos) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // Glide is tied to this activity, so its loads stop when the activity is
                // destroyed.
                Glide.with(ImagePreviewActivity.this).load(imgUrls.get(pos)).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int pos, Object object) {
                container.removeView((View) object);
            }
        });
        // Set after the adapter, because the pager needs a page count before it can move to the
        // start index.
        viewPager.setCurrentItem(position);
    }
}
