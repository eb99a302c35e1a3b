/*
 * Lets a team member invite others with a QR-code poster. bindViews reads teamId and doctorId from
 * the "data" bundle and wires three buttons. handleData then requests the QR URL for that doctor
 * and team and draws it as a QR image inside llBitmap. The two share buttons send llBitmap's
 * drawing cache as an image to WeChat chat or Moments through Umeng share. The download button
 * renders the same layout to a bitmap and writes it to external storage, going through a runtime
 * permission request on API 23 and above.
 */
package com.dalmevex.account.xapp.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.dalmevex.account.R;
import com.dalmevex.account.xapp.bean.PosterAndQrUrlBean;
import com.dalmevex.account.xapp.network.api.AccountAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareInvitationActivity extends XCompatActivity {
    private TextView wxShape;
    private TextView pyqShape;
    private TextView tvDownload;
    /**
     * teamId and doctorId stay 0 when the "data" bundle is absent, and are sent as they are to
     * getPosterAndQrUrl.
     */
    private int teamId;
    private long doctorId;
    private LinearLayout llBitmap;
    private ImageView qrcodeIv;
    private LayoutTitle mLayoutTitle;
    /**
     * The poster bitmap written by saveToLocal. It is kept in a field because the permission
     * callback arrives later and needs it.
     */
    private Bitmap mBitmap;
    /**
     * Ties the storage-permission result in onRequestPermissionsResult to the request made in
     * requestPermissions.
     */
    private static final int REQUEST_STATE_CODE = 1010;

    @Override
    public Object getContentView() {
        return R.layout.activity_share_invitation;
    }

    @Override
    public void bindViews() {

        if (getIntent().getBundleExtra("data") != null) {
            teamId = getIntent().getBundleExtra("data").getInt("teamId");
            doctorId = getIntent().getBundleExtra("data").getLong("doctorId");
        }

        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("邀请成员");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        wxShape = findViewById(R.id.tv_wx_shape);
        pyqShape = findViewById(R.id.tv_pyq_shape);
        tvDownload = findViewById(R.id.tv_download);
        llBitmap = findViewById(R.id.ll_bitmap);
        qrcodeIv = findViewById(R.id.qrcode_iv);
        // Enabled here so the share buttons can read getDrawingCache without calling savePoster
        // first.
        llBitmap.setDrawingCacheEnabled(true);

        wxShape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared image is llBitmap as currently drawn, so until the QR request
                // succeeds it has no code in it.
                UMImage image = new UMImage(ShareInvitationActivity.this, llBitmap.getDrawingCache());
                new ShareAction(ShareInvitationActivity.this).withMedia(image)
                        .setPlatform(SHARE_MEDIA.WEIXIN).share();
                // All three buttons log the same event id and differ only by label.
                MobclickAgent.onEvent(ShareInvitationActivity.this, "personalCenter_inviteMembers_shareWeChat",
                        "wxShape");

            }
        });

        pyqShape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMImage image = new UMImage(ShareInvitationActivity.this, llBitmap.getDrawingCache());
                new ShareAction(ShareInvitationActivity.this).withMedia(image)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
                MobclickAgent.onEvent(ShareInvitationActivity.this, "personalCenter_inviteMembers_shareWeChat",
                        "pyqShape");
            }
        });

        tvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePoster();
                MobclickAgent.onEvent(ShareInvitationActivity.this, "personalCenter_inviteMembers_shareWeChat",
                        "download");

            }
        });

        MobclickAgent.onEvent(this, "personalCenter_myGroup_invite");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();

        getAgentTeamData();

    }

    private void getAgentTeamData() {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        // Each outcome closes the HUD opened above; errors only show the message and leave the QR
        // image empty.
        XHttp.postNormal(AccountAPI.class).getPosterAndQrUrl(doctorId, teamId).enqueue(new XCallback<PosterAndQrUrlBean>() {
            @Override
            public void onSuccess(PosterAndQrUrlBean posterAndQrUrlBean) {
                ProgressDialogUtils.closeHUD();

                // Only the QR URL is used from the response.
                setData(posterAndQrUrlBean.getQrUrl());


            }

            @Override
            public void onErrCode(String errCode, String msg, PosterAndQrUrlBean posterAndQrUrlBean) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
            }

            @Override
            public void onFailure(String msg) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
            }
        });
    }

    public void setData(String content) {
        // Encodes content as a 400x400 QR code with the launcher icon passed as its logo. This
        // local bitmap is separate from the mBitmap field.
        Bitmap mBitmap = CodeUtils.createImage(content, 400, 400, BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_launcher));
        qrcodeIv.setImageBitmap(mBitmap);
    }

    /*保存图片到本地*/
    private void savePoster() {
        llBitmap.setDrawingCacheEnabled(true);
        // Measures with unspecified specs so the view reports its full natural size before the
        // drawing cache is read.
        llBitmap.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        mBitmap = llBitmap.getDrawingCache();
        // A null cache ends the save with no message.
        if (mBitmap != null) {
            // Below API 23, storage permission is granted at install, so the file is written at
            // once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions();
            } else {
                saveToLocal(mBitmap);
            }
        }
    }

    private void requestPermissions() {
        // When permission is not yet granted, the save resumes in onRequestPermissionsResult under
        // request code 1010; when it is granted, the save runs now.
        if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED)) {
            // 申请权限
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, REQUEST_STATE_CODE);
        } else {
            saveToLocal(mBitmap);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_STATE_CODE:
                // An empty grantResults means the request was interrupted, and it is treated as a
                // denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveToLocal(mBitmap);
                } else {
                    Toast.makeText(this, "权限授予失败，请重新授予",
                            Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    private void saveToLocal(Bitmap bmp) {
        try {
            // Files go into a Poster folder at the external storage root; mkdir creates only that
            // one level.
            File appDir = new File(Environment.getExternalStorageDirectory(), "Poster");
            if (!appDir.exists()) {
                appDir.mkdir();
            }

            // 保存图片
            String fileName = "view_" + System.currentTimeMillis() + ".jpg";
            File file = new File(appDir, fileName);

            try (FileOutputStream fos = new FileOutputStream(file)) {
                // Bitmap.compress ignores the quality value for PNG, so 90 has no effect. A false
                // result shows no toast and sends no scan.
                boolean success = bmp.compress(Bitmap.CompressFormat.PNG, 90, fos);
                if (success) {
                    fos.flush();
                    fos.close();

                    // 通知图库更新
                    Uri uri = Uri.fromFile(file);
                    // Asks the media scanner to index the new file so it shows in the gallery.
                    Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                    sendBroadcast(scannerIntent);
                    Toast.makeText(this, "保存图片到相册成功", Toast.LENGTH_SHORT).show();

                }
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "保存图片失败", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "保存图片失败", Toast.LENGTH_SHORT).show();
        }
    }
}
