/*
 * Shows a bottom sheet whose card holds a title and a QR code, and shares a picture of that card.
 * onCreate sets up the window and views and wires the WeChat, Moments and cancel buttons. getData
 * fills the card, and share captures the card from its drawing cache and hands it to the share SDK
 * with the chosen platform. The views exist only after onCreate, which the Dialog runs on its
 * first show.
 */
package com.dalmevex.account.xapp.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmevex.account.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * Bottom share sheet for an agreement page: a card with the title and a QR code of the link,
 * shared as a picture to WeChat or Moments.
 */
public class ShareDialog extends Dialog {

    private final Activity activity;
    private LinearLayout cardLl;
    private TextView titleTv;
    private ImageView qrcodeIv;

    public ShareDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, otherwise requesting the window feature fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share_agreement);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // The sheet spans the full width, takes the height of its content and sits at the bottom.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cardLl = findViewById(R.id.share_card_ll);
        // Lets getDrawingCache in share return a bitmap of the card as it is currently drawn.
        cardLl.setDrawingCacheEnabled(true);
        titleTv = findViewById(R.id.share_title_tv);
        qrcodeIv = findViewById(R.id.share_qrcode_iv);
        findViewById(R.id.share_wx_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SHARE_MEDIA.WEIXIN);
            }
        });
        findViewById(R.id.share_circle_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        findViewById(R.id.share_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void share(SHARE_MEDIA platform) {
        // The picture is the card as drawn at tap time, so getData should have run and the card
        // should have been laid out before a share button is tapped.
        UMImage image = new UMImage(activity, cardLl.getDrawingCache());
        new ShareAction(activity).withMedia(image).setPlatform(platform).share();
    }

    /**
     * Fills the card; call it after show(), once the views exist.
     */
    public void getData(String title, String url) {
        titleTv.setText(title);
        // Builds a 400 by 400 pixel QR image of url, with the launcher icon bitmap passed to
        // CodeUtils as its logo.
        Bitmap bitmap = CodeUtils.createImage(url, 400, 400, BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_launcher));
        qrcodeIv.setImageBitmap(bitmap);
    }
}
