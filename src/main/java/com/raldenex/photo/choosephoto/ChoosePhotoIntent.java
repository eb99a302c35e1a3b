package com.raldenex.photo.choosephoto;

import android.app.Activity;
import android.content.Intent;

/**
 * Builds the request for ChoosePhotoActivity, which lets the user pick photos (and videos) with
 * Android's own picker or take one with the camera. The caller's onActivityResult gets the chosen
 * files' paths under "choose_images" and "choose_videos" (ArrayList&lt;String&gt;).
 */
public class ChoosePhotoIntent {

    private final Intent intent;

    public ChoosePhotoIntent(Activity activity) {
        intent = new Intent(activity, ChoosePhotoActivity.class);
    }

    /**
     * FileProvider authority for the camera's output file.
     */
    public ChoosePhotoIntent setCameraAuthority(String authority) {
        intent.putExtra(ChoosePhotoActivity.EXTRA_AUTHORITY, authority);
        return this;
    }

    /**
     * Most files in all.
     */
    public ChoosePhotoIntent setMaxSize(int maxSize) {
        intent.putExtra(ChoosePhotoActivity.EXTRA_MAX_SIZE, maxSize);
        return this;
    }

    public ChoosePhotoIntent setMaxImageSize(int maxImageSize) {
        intent.putExtra(ChoosePhotoActivity.EXTRA_MAX_IMAGE, maxImageSize);
        return this;
    }

    public ChoosePhotoIntent setMaxVideoSize(int maxVideoSize) {
        intent.putExtra(ChoosePhotoActivity.EXTRA_MAX_VIDEO, maxVideoSize);
        return this;
    }

    public ChoosePhotoIntent setShowVideo(boolean showVideo) {
        intent.putExtra(ChoosePhotoActivity.EXTRA_SHOW_VIDEO, showVideo);
        return this;
    }

    /**
     * One file only, else several.
     */
    public ChoosePhotoIntent setSingle(boolean single) {
        intent.putExtra(ChoosePhotoActivity.EXTRA_SINGLE, single);
        return this;
    }

    public ChoosePhotoIntent setShowGif(boolean showGif) {
        intent.putExtra(ChoosePhotoActivity.EXTRA_SHOW_GIF, showGif);
        return this;
    }

    /**
     * Offers the camera beside the picker (needs the camera authority).
     */
    public ChoosePhotoIntent setShowCamera(boolean showCamera) {
        intent.putExtra(ChoosePhotoActivity.EXTRA_SHOW_CAMERA, showCamera);
        return this;
    }

    public void startActivity(Activity activity, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
