/*
 * Shows a poster with two QR codes for the logged-in user and lets the user share it to WeChat
 * chat, share it to Moments, or save it to external storage. bindViews reads the "data" bundle. It
 * picks the header image and analytics event from the "image" flag, builds both QR bitmaps, and
 * then wires the buttons through initEvent. Sharing and saving both take the poster image from the
 * drawing cache of bitmapLl. Saving runs savePoster, then requestPermissions, then
 * onRequestPermissionsResult when a prompt is needed, and finally saveToLocal. mBitmap holds the
 * captured image while the permission dialog is open.
 */
package io.nurse.account.xapp.activity.newdoctor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.net.base.XConfig;
import com.raldenex.user.UserManager;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.spi.ShapeImageView;

import io.nurse.account.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MedicineOnlineActivity extends XCompatActivity {
    private LayoutTitle mLayoutTitle;

    /**
     * The three action buttons: share to chat, share to Moments, and save to storage.
     */
    private LinearLayout wxLl, circleLl, download;

    /**
     * Poster container; its drawing cache is the image that is shared and saved.
     */
    private RelativeLayout bitmapLl;

    private ShapeImageView qrcodeIv, qrcodeIv2;

    /**
     * urls and urls2 are the QR contents. image holds the bundle flag, and "1" selects the first
     * header and event name; the click handlers read it again to pick their analytics event.
     */
    private String urls, urls2, image;

    /**
     * Only the chat handler keeps its action in this field; the Moments handler uses a local
     * variable.
     */
    private ShareAction shareAction;

    /**
     * Matched in onRequestPermissionsResult to recognise the reply to the storage permission
     * request.
     */
    private static final int REQUEST_STATE_CODE = 1010;
    // 需要保存的图片
    private Bitmap mBitmap;
    private RoundedImageView rivImage;
    private TextView tvTitle;
    /**
     * Set to the WeChat scene name by each share handler.
     */
    private String type;

    @Override
    public Object getContentView() {
        return R.layout.activity_medicine_online;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);

        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MedicineOnlineActivity.this.finish();
            }
        });

        wxLl = findViewById(R.id.wx_ll);
        circleLl = findViewById(R.id.circle_ll);
        download = findViewById(R.id.ll_download);
        bitmapLl = findViewById(R.id.lnl_bmp);
        // With the cache enabled here, the share handlers can call getDrawingCache on the poster
        // directly.
        bitmapLl.setDrawingCacheEnabled(true);
        qrcodeIv = findViewById(R.id.shop_img_url);
        qrcodeIv2 = findViewById(R.id.shop_img_url2);
        rivImage = findViewById(R.id.riv_image);
        tvTitle = findViewById(R.id.tv_title);

        // Without the "data" bundle, no header image, QR code or analytics event is set, but the
        // buttons are still wired below.
        Bundle mBundle = getIntent().getBundleExtra("data");
        if (mBundle != null) {
            String title = mBundle.getString("title");
            image = mBundle.getString("image");
            String url = mBundle.getString("url");
            mLayoutTitle.setCenter_txt("泰享健康");
            // "1" selects the first header image and event name, and any other value selects the
            // second; the title text is the same in both branches.
            if (image.equals("1")) {
                rivImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_medicine_online));
                tvTitle.setText("泰享健康");
                MobclickAgent.onEvent(this, "workbench_homeOnline");
            } else {
                rivImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_enjoy_health));
                tvTitle.setText("泰享健康");
                MobclickAgent.onEvent(this, "workbench_taixiangHealth");
            }

            // The two links differ only in systemId, 57 here and 58 below. Both end with the
            // current user's userSign, so each code is tied to that user.
            urls = XConfig.getBaseURL() + "/api-keep-service/v1/ignore-token/weixin-user-share-link?senseType=keep-wx-user-share-link-params&systemId=" + 57 + "&userSign=" + UserManager.getUser().userSign;
            // Encodes the URL as a 400×400 QR bitmap with the launcher icon as the centre logo.
            Bitmap qrcode = CodeUtils.createImage(urls, 400, 400, BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher));

            qrcodeIv.setImageBitmap(qrcode);

            urls2 = XConfig.getBaseURL() + "/api-keep-service/v1/ignore-token/weixin-user-share-link?senseType=keep-wx-user-share-link-params&systemId=" + 58 + "&userSign=" + UserManager.getUser().userSign;
            Bitmap qrcode2 = CodeUtils.createImage(urls2, 400, 400, BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher));

            qrcodeIv2.setImageBitmap(qrcode2);

        }
        // Runs whether or not the bundle was present.
        initEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume so the status bar stays in light mode after returning from
        // another screen.
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Each handler logs an analytics event whose name follows the image flag, with the button name
     * as the label.
     */
    private void initEvent() {
        wxLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "WXSceneSession";
                // Shares the poster's current drawing cache as a PNG image.
                UMImage image = new UMImage(mContext, bitmapLl.getDrawingCache());
                image.compressFormat = Bitmap.CompressFormat.PNG;
                shareAction = new ShareAction((Activity) mContext).withMedia(image);
                // All four callbacks are empty, so no feedback appears on start, success, error or
                // cancel.
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN).setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {

                    }
                });
                shareAction.share();

                // The constant is the receiver of equals, so this check cannot throw when the flag
                // was never set.
                if ("1".equals(MedicineOnlineActivity.this.image)) {
                    MobclickAgent.onEvent(MedicineOnlineActivity.this, "workbench_homeOnline_share", "wxLl");
                } else {
                    MobclickAgent.onEvent(MedicineOnlineActivity.this, "workbench_taixiangHealth_share", "wxLl");
                }
            }
        });

        circleLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the chat handler, but the target is WEIXIN_CIRCLE, which is
                // Moments.
                type = "WXSceneTimeline";
                UMImage image = new UMImage(mContext, bitmapLl.getDrawingCache());
                image.compressFormat = Bitmap.CompressFormat.PNG;
                ShareAction shareAction = new ShareAction((Activity) mContext).withMedia(image);
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {

                    }
                });
                shareAction.share();
                if ("1".equals(MedicineOnlineActivity.this.image)) {
                    MobclickAgent.onEvent(MedicineOnlineActivity.this, "workbench_homeOnline_share", "circleLl");
                } else {
                    MobclickAgent.onEvent(MedicineOnlineActivity.this, "workbench_taixiangHealth_share", "circleLl");
                }
            }
        });

        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event is logged as soon as savePoster returns, before any permission dialog
                // is answered, so it counts taps rather than completed saves.
                savePoster();
                if ("1".equals(image)) {
                    MobclickAgent.onEvent(MedicineOnlineActivity.this, "workbench_homeOnline_share", "download");
                } else {
                    MobclickAgent.onEvent(MedicineOnlineActivity.this, "workbench_taixiangHealth_share", "download");
                }
            }
        });
    }

    /**
     * 保存海报
     */
    private void savePoster() {
        // Measures with UNSPECIFIED specs, which lets the view report its natural size, before the
        // cache is read.
        bitmapLl.setDrawingCacheEnabled(true);
        bitmapLl.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        mBitmap = bitmapLl.getDrawingCache();

        // If the cache is null, nothing is saved and no message is shown.
        if (mBitmap != null) {
            // 检查是否有权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On Android 6.0 (API 23) and later, storage access needs a runtime permission
                // check first.
                requestPermissions();
            } else {
                // 6.0以下。直接保存
                saveToLocal(mBitmap);
            }
        }
    }

    /**
     * 动态申请外部存储权限
     */
    private void requestPermissions() {
        // When the permission is missing, the system dialog opens and saving continues in
        // onRequestPermissionsResult; otherwise the image is saved immediately.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_STATE_CODE);
        } else {
            // 有权限
            saveToLocal(mBitmap);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_STATE_CODE) {
            // Only the first result is checked because exactly one permission was requested; an
            // empty array counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 同意了
                saveToLocal(mBitmap);
            } else {
                Toast.makeText(this, "权限授予失败，请重新授予", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * 保存到本地
     *
     * @param bitmap bitmap
     */
    private void saveToLocal(Bitmap bitmap) {
        try {
            // Saved images go into a "Poster" folder at the root of external storage. If the
            // folder cannot be created, opening the stream throws, and the finally block reports
            // the failure.
            File file = new File(Environment.getExternalStorageDirectory(), "Poster");
            if (!file.exists()) {
                file.mkdir();
            }

            // The millisecond timestamp gives each save a distinct name of the form
            // view_<millis>.jpg.
            File posterImage = new File(file, "view_" + System.currentTimeMillis() + ".jpg");
            FileOutputStream os = null;
            boolean saved = false;
            try {
                os = new FileOutputStream(posterImage);
                // PNG is lossless, so the quality value 90 has no effect on the output.
                if (bitmap.compress(Bitmap.CompressFormat.PNG, 90, os)) {
                    os.flush();
                    os.close();
                    // saved becomes true only after compress succeeds and the stream closes; the
                    // finally block checks it to decide on cleanup.
                    saved = true;
                    // 刷新相册视图
                    Uri uri = Uri.fromFile(posterImage);
                    // The media scanner broadcast makes the new file appear in the gallery.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                    Toast.makeText(this, "保存图片到相册成功", Toast.LENGTH_SHORT).show();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // On any failure, whether compress returns false or an IOException is thrown, the
                // stream is closed quietly, the partial file is deleted and a failure toast is
                // shown.
                if (!saved) {
                    if (os != null) {
                        try {
                            os.close();
                        } catch (IOException ignored) {
                        }
                    }
                    posterImage.delete();
                    Toast.makeText(this, "保存图片失败", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            // Any other exception is only logged, with no message to the user.
            e.printStackTrace();
        }
    }
}
