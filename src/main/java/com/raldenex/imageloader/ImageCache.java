/*
 * Loads a URL into an ImageView with Glide, showing the given drawable while loading and the same
 * drawable when the load fails.
 */
package com.raldenex.imageloader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.raldenex.library.base.R;

/**
 * Shows network images through Glide (memory and disk cached).
 */
public class ImageCache {

    public static void display(String url, ImageView imageView) {
        // Falls back to the library's base_default drawable as both the placeholder and the error
        // image.
        display(url, imageView, R.drawable.base_default);
    }

    public static void display(String url, ImageView imageView, int placeholder) {
        Glide.with(imageView.getContext()).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /**
     * Centre-cropped with rounded corners of radius px.
     */
    public static void display(String url, ImageView imageView, int placeholder, int radius) {
        // CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped image
        // that fills the view rather than on the whole picture.
        Glide.with(imageView.getContext()).load(url).placeholder(placeholder).error(placeholder)
                .transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }
}
