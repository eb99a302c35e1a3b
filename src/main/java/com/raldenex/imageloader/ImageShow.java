package com.raldenex.imageloader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.raldenex.library.base.R;

/**
 * Shows drawables, local files and round avatars through Glide.
 */
public class ImageShow {

    public static void display(int resId, ImageView imageView) {
        Glide.with(imageView.getContext()).load(resId).into(imageView);
    }

    /**
     * A round avatar; the default picture when the url is empty or fails.
     */
    public static void displayHead(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).placeholder(R.drawable.base_default)
                .error(R.drawable.base_default).circleCrop().into(imageView);
    }

    /**
     * A local path, or a picture's address (file://, content:// or http), as Glide reads them.
     */
    public static void displayLocale(String localPath, ImageView imageView) {
        Glide.with(imageView.getContext()).load(localPath).placeholder(R.drawable.base_default)
                .into(imageView);
    }
}
