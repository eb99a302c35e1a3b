/*
 * Shows a bottom sheet whose WeChat and moments buttons share a page through Umeng, and whose
 * cancel button only closes the sheet. getData stores the four strings that share() reads later,
 * so it must run before a share button is tapped. onClick maps each button to a SHARE_MEDIA
 * platform and then dismisses the sheet. The Umeng listener reports success, cancel or the error
 * message as a toast.
 */
package com.valderex.circle.xapp.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.valderex.circle.xapp.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.raldenex.utils.ToastUtils;

/**
 * Bottom share sheet for a web page: WeChat friends or moments, through Umeng share (title and url
 * as text, shareImg or else img as picture). getData is called after show().
 */
public class ShareDialog extends Dialog implements View.OnClickListener {
    /**
     * Kept as an Activity because ShareAction and UMImage are both built from it, not from the
     * dialog's context.
     */
    private final Activity activity;
    /**
     * These four fields are set only by getData, are null until it runs, and are read as they
     * stand by share().
     */
    private String title;
    private String url;
    private String img;
    private String shareImg;

    public ShareDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.circle_dialog_share);
        // Gravity and a full-width, content-high layout make the window sit as a sheet along the
        // bottom edge.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.tv_share_wechat).setOnClickListener(this);
        findViewById(R.id.tv_share_circle).setOnClickListener(this);
        // Cancel has no branch in onClick, so tapping it only reaches the dismiss.
        findViewById(R.id.tv_share_cancel).setOnClickListener(this);
    }

    public void getData(String title, String url, String img, String shareImg) {
        this.title = title;
        this.url = url;
        this.img = img;
        this.shareImg = shareImg;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_share_wechat) {
            share(SHARE_MEDIA.WEIXIN);
        } else if (v.getId() == R.id.tv_share_circle) {
            share(SHARE_MEDIA.WEIXIN_CIRCLE);
        }
        // Runs after the share has been started, for every button.
        dismiss();
    }

    private void share(SHARE_MEDIA platform) {
        // shareImg wins when it is non-empty. For example, shareImg "b.png" and img "a.png" give
        // "b.png"; shareImg "" or null gives "a.png".
        String thumb = !TextUtils.isEmpty(shareImg) ? shareImg : img;
        // The text is title, a space, then url, so "T" and "U" become "T U".
        new ShareAction(activity).withText(title + " " + url).withMedia(new UMImage(activity, thumb))
                .setPlatform(platform).setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        ToastUtils.show("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        // Only the throwable's message is shown, with no platform or code.
                        ToastUtils.show(t.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        ToastUtils.show("分享已取消");
                    }
                }).share();
    }
}
