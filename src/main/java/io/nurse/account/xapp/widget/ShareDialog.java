/*
 * Full-screen share sheet that renders an item card (image, name, optional price, QR code) and
 * shares a snapshot of that card to one of four platforms. onCreate inflates the layout,
 * refreshView configures the window and finds the views, and initEvent wires the buttons. setData
 * fills the card through those views, so it must be called after the dialog has been shown. Each
 * share button reads the card's drawing cache at click time, so the shared image is the card as
 * currently drawn.
 */
package io.nurse.account.xapp.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.raldenex.imageloader.ImageCache;

import io.nurse.account.R;

public class ShareDialog extends Dialog {

    /**
     * This is held apart from getContext() because the click handlers cast it to Activity for
     * ShareAction, so the dialog must be built with an Activity.
     */
    private Context context;
    private LinearLayout wxLl;
    private LinearLayout circleLl;
    private LinearLayout qqLl;
    private LinearLayout sinaLl;
    private TextView cancelTv;

    private TextView titleTv;

    private CardView bitmapLl;
    private TextView priceTv;
    private ImageView shopIv;
    private ImageView qrcodeIv;

    public ShareDialog(Context context) {
        super(context, R.style.custom_dialog2);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        setCanceledOnTouchOutside(false);
        refreshView();
        initEvent();
    }

    private void refreshView() {
        Window window = getWindow();
        // Zero decor padding plus MATCH_PARENT in both directions lets the layout cover the whole
        // screen, while the gravity keeps its content at the bottom.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setAttributes(layoutParams);

        bitmapLl = findViewById(R.id.bitmap_ll);
        // Enabling the drawing cache is what lets getDrawingCache in the click handlers return a
        // bitmap of the card.
        bitmapLl.setDrawingCacheEnabled(true);
        wxLl = findViewById(R.id.wx_ll);
        circleLl = findViewById(R.id.circle_ll);
        qqLl = findViewById(R.id.qq_ll);
        sinaLl = findViewById(R.id.sina_ll);
        cancelTv = findViewById(R.id.cancel_tv);
        titleTv = findViewById(R.id.title_tv);
        priceTv = findViewById(R.id.price_tv);
        shopIv = findViewById(R.id.shop_img_url);
        qrcodeIv = findViewById(R.id.qrcode_iv);
    }

    /**
     * The four-argument form shows the price as "¥" followed by money exactly as given, with no
     * number formatting.
     */
    public void setData(String shopImgUrl, String shopName, String money, String content) {
        ImageCache.display(shopImgUrl, shopIv, R.drawable.bg_package_default);
        // Encodes content into a 400×400 bitmap, with the launcher icon passed as the logo.
        Bitmap bitmap = CodeUtils.createImage(content, 400, 400, BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher));
        qrcodeIv.setImageBitmap(bitmap);
        titleTv.setText(shopName);
        priceTv.setText("¥" + money);
    }


    /**
     * The three-argument form is for items without a price: it hides the price text instead of
     * filling it.
     */
    public void setData(String shopImgUrl, String shopName, String qrCodeContent) {
        ImageCache.display(shopImgUrl, shopIv, R.drawable.bg_package_default);
        Bitmap bitmap = CodeUtils.createImage(qrCodeContent, 400, 400, BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher));
        qrcodeIv.setImageBitmap(bitmap);
        titleTv.setText(shopName);
        priceTv.setVisibility(View.GONE);
    }

    private void initEvent() {
        wxLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The snapshot is taken at click time. UMImage wraps it for ShareAction, which is
                // built on the Activity held in context.
                UMImage image = new UMImage(getContext(), bitmapLl.getDrawingCache());
                new ShareAction((Activity) context).withMedia(image).setPlatform(SHARE_MEDIA.WEIXIN).share();
                // Only the two WEIXIN targets log an analytics event, and the label names the
                // button pressed; the QQ and SINA handlers log nothing.
                MobclickAgent.onEvent(getContext(), "workbench_servicePackDetail_share", "wxLl");
            }
        });

        circleLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMImage image = new UMImage(getContext(), bitmapLl.getDrawingCache());
                new ShareAction((Activity) context).withMedia(image).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
                MobclickAgent.onEvent(getContext(), "workbench_servicePackDetail_share", "circleLl");
            }
        });

        qqLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMImage image = new UMImage(getContext(), bitmapLl.getDrawingCache());
                new ShareAction((Activity) context).withMedia(image).setPlatform(SHARE_MEDIA.QQ).share();
            }
        });

        sinaLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMImage image = new UMImage(getContext(), bitmapLl.getDrawingCache());
                new ShareAction((Activity) context).withMedia(image).setPlatform(SHARE_MEDIA.SINA).share();
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only cancel dismisses; sharing leaves the sheet open.
                dismiss();
            }
        });
    }
}
