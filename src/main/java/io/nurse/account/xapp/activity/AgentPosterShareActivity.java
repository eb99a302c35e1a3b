/*
 * Builds a shareable poster from the "url" image, the logged-in doctor's avatar, name, phone and
 * organization, and a QR code, all laid out inside bitmapLl, whose drawing cache then serves as
 * the poster image. handleData chooses the QR source: when the "code" extra is "1" the QR content
 * is fetched from the server, otherwise it is built locally from wxShareUrl plus user parameters.
 * The WeChat chat and moments buttons pass the cached bitmap to the share SDK, and when a share
 * starts getShapeSuccess reports it with the type set by the clicked button. The download button
 * saves the same bitmap as a PNG in a Poster folder, asking for storage write permission first on
 * Android 6.0 and later.
 */
package io.nurse.account.xapp.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.imageloader.ImageCache;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.net.base.XResponse;
import com.raldenex.user.Doctor;
import com.raldenex.user.UserManager;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;
import com.raldenex.widget.spi.ShapeImageView;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.GetQRcodeResponse;
import io.nurse.account.xapp.custom.ConfigureDialog;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.UIUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AgentPosterShareActivity extends XCompatActivity {

    private LayoutTitle mLayoutTitle;

    /**
     * configureInformation opens the field visibility dialog, download saves the poster, wxLl and
     * circleLl start shares, and bitmapLl is the layout captured as the poster image.
     */
    private LinearLayout configureInformation, sinaLl, qqLl, wxLl, circleLl, download;
    private RelativeLayout bitmapLl;
    /**
     * appId, code and wxShareUrl come from the intent; type is written by whichever share button
     * was clicked last and read later by getShapeSuccess.
     */
    private String appId,type,code,wxShareUrl;
    private Context context;
    /**
     * Holds the last captured poster so onRequestPermissionsResult can still save it after the
     * user answers the permission prompt.
     */
    private Bitmap mBitmap;
    private TextView titleTv, name, phone, company;
    private ImageView shopIv, qrcodeIv, left_res;
    private ConfigureDialog configureDialog;
    private ShapeImageView avatar;
    private ShareAction shareAction;
    /**
     * Read from the intent with a default of 0 and sent only in the share report.
     */
    private int posterId;

    /**
     * Matched in onRequestPermissionsResult to pick out the answer to the storage permission
     * request.
     */
    private static final int REQUEST_STATE_CODE = 1010;

    @Override
    public Object getContentView() {
        return R.layout.activity_agent_poster_share;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt(getString(R.string.poster));
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // refreshView must run before initEvent, because initEvent attaches listeners to wxLl,
        // circleLl and left_res, which are only looked up in refreshView and would still be null
        // otherwise.
        refreshView();
        initEvent();
        MobclickAgent.onEvent(this, "workbench_noticeDetail_shareWeChat");
    }

    private void refreshView() {
        bitmapLl = findViewById(R.id.lnl_bmp);
        // Turning on the drawing cache here lets the share buttons call getDrawingCache on the
        // poster layout without first going through savePoster.
        bitmapLl.setDrawingCacheEnabled(true);
        wxLl = findViewById(R.id.wx_ll);
        circleLl = findViewById(R.id.circle_ll);
        titleTv = findViewById(R.id.title_tv);
        shopIv = findViewById(R.id.shop_img_url);
        qrcodeIv = findViewById(R.id.qrcode_iv);
        left_res = findViewById(R.id.left_res);
        avatar = findViewById(R.id.iv_avatar);
        name = findViewById(R.id.tv_name);
        phone = findViewById(R.id.tv_phone);
        company = findViewById(R.id.tv_company);
        download = findViewById(R.id.ll_download);
        configureInformation = findViewById(R.id.ll_configure_information);
        String url = getIntent().getStringExtra("url");
        appId = getIntent().getStringExtra("appId");
        code  = getIntent().getStringExtra("code");
        wxShareUrl = getIntent().getStringExtra("wxShareUrl");
        posterId = getIntent().getIntExtra("posterId",0);
        // The poster image and its sizing are applied only for a non-empty url; otherwise shopIv
        // keeps the size and content it has in the layout.
        if (!TextUtils.isEmpty(url)) {
            getUrl(url);
        }
        titleTv.setText(getIntent().getStringExtra("title"));
        Doctor doctor = UserManager.getDoctor();

        // Profile fields are filled only when a doctor is logged in, and the avatar is replaced
        // only when a head image URL exists, with default_avatar as the placeholder during
        // loading.
        if (doctor != null) {
            if (!TextUtils.isEmpty(doctor.headImgUrl)) {
                ImageCache.display(doctor.headImgUrl, avatar, R.drawable.default_avatar);
            }
            name.setText(doctor.doctorName);
            phone.setText(doctor.mobile);
            company.setText(doctor.levelOneOrganizationName);
        }
        // One dialog instance is created per screen and reused on every tap of the configure
        // button.
        configureDialog = new ConfigureDialog(this);

        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePoster();
            }
        });

        configureInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                configureDialog.show();
                // The item listener is registered again after every show; the dialog's four flags
                // then switch the matching poster fields on or off.
                getConfigureDialogShow();
            }
        });
    }

    private void getUrl(String url) {
        // Sizes the poster image to the screen width minus 15dp on each side, with a fixed
        // taller-than-wide ratio; for example a 1080px screen at density 3 gives padding 90, width
        // 990 and height 990 / 0.7368421, about 1343.
        int padding = (int) (UIUtil.dp2px(this, 15) * 2.0f);
        int size = UIUtil.getScreenWidth(this) - padding;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, (int) (size / 0.7368421f));
        shopIv.setLayoutParams(layoutParams);
        ImageCache.display(url, shopIv, R.drawable.bg_package_default);
    }

    private void getConfigureDialogShow() {
        configureDialog.setOnItemClickListener(new ConfigureDialog.OnItemClickListener() {
            @Override
            public void onItem(boolean isttName, boolean isttAvatar, boolean isttPhone, boolean isttCompany) {

                // INVISIBLE rather than GONE keeps each hidden field's space, so the remaining
                // parts of the poster stay in place.
                if (isttName) {
                    name.setVisibility(View.VISIBLE);
                } else {
                    name.setVisibility(View.INVISIBLE);
                }
                if (isttAvatar) {
                    avatar.setVisibility(View.VISIBLE);
                } else {
                    avatar.setVisibility(View.INVISIBLE);
                }
                if (isttPhone) {
                    phone.setVisibility(View.VISIBLE);
                } else {
                    phone.setVisibility(View.INVISIBLE);
                }
                if (isttCompany) {
                    company.setVisibility(View.VISIBLE);
                } else {
                    company.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();
        // A "code" extra of "1" selects the server-made QR code; any other value builds the QR
        // code locally from wxShareUrl.
        if (code.equals("1")){
            getTemporaryQRCode();
        }else {
            // Uses "?" when wxShareUrl has no query yet and "&" otherwise; for example
            // "share/page" becomes "share/page?userSign=abc@2@7&doctorType=2" for userSign abc,
            // doctorType 2 and teamId 7, drawn at 400x400 px with the launcher icon as the center
            // logo.
            if (!wxShareUrl.contains("?")) {
                Bitmap bitmap = CodeUtils.createImage(wxShareUrl + "?userSign=" + UserManager.getUser().userSign
                                + "@" + UserManager.getDoctor().doctorType+ "@" +
                                UserManager.getDoctor().getTeamId() + "&doctorType=" +UserManager.getDoctor().doctorType
                        , 400, 400, BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher));
                qrcodeIv.setImageBitmap(bitmap);
            }else {
                Bitmap bitmap = CodeUtils.createImage(wxShareUrl + "&userSign=" + UserManager.getUser().userSign
                                + "@" + UserManager.getDoctor().doctorType+ "@" +
                                UserManager.getDoctor().getTeamId() + "&doctorType=" +UserManager.getDoctor().doctorType
                        , 400, 400, BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher));
                qrcodeIv.setImageBitmap(bitmap);
            }

        }
    }

    private void savePoster(){
        // Enables the cache again and measures with UNSPECIFIED specs, so the layout reports its
        // full unconstrained size before the drawing cache is read.
        bitmapLl.setDrawingCacheEnabled(true);
        bitmapLl.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        mBitmap = bitmapLl.getDrawingCache();
        // When the layout yields no cache bitmap, the tap does nothing and gives no message.
        if (mBitmap != null){
            //保存图片
            //判断安卓版本是不是6.0以上
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On Android 6.0 and later the save goes through the runtime permission check;
                // older versions grant storage access at install, so the poster is saved directly.
                requestPermissions();
            }else {
                saveToLocal(mBitmap);
            }
        }
    }

    private void getTemporaryQRCode(){
        // JSON body with appId, the user's userSign as shareCode, and a fixed systemId of 6.
        HashMap<String, Object> map = new HashMap<>();
        map.put("appId", appId);
        map.put("shareCode", UserManager.getUser().userSign);
        map.put("systemId", 6);
        // The progress indicator opened here is closed in all three callbacks, so a finished
        // request never leaves it on screen.
        ProgressDialogUtils.showHUD(mContext, "生成中...");
        XHttp.postNormal(ServiceAPI.class).getTemporaryQRCode(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(map))).enqueue(new XCallback<GetQRcodeResponse>() {
            @Override
            public void onSuccess(GetQRcodeResponse data) {
                ProgressDialogUtils.closeHUD();
                // With a null response the QR image stays empty and no message is shown.
                if (data != null){
                    Bitmap bitmap = CodeUtils.createImage(data.url
                            ,400,400,BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher));
                    qrcodeIv.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onErrCode(String errCode, String errMsg, GetQRcodeResponse response) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(errMsg);
            }

            @Override
            public void onFailure(String errorMsg) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(errorMsg);
            }
        });
    }

    private void initEvent() {
        wxLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "WXSceneSession";
                // The share image is the poster layout's drawing cache, so fields hidden through
                // the configure dialog are left out of the shared picture as well.
                UMImage thumb = new UMImage(mContext, bitmapLl.getDrawingCache());
                thumb.compressFormat = Bitmap.CompressFormat.PNG;
                // The image also serves as its own thumbnail; the moments share below sets no
                // thumbnail.
                thumb.setThumb(thumb);

                shareAction = new ShareAction((Activity) mContext)
                        .withMedia(thumb)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                                // The share is reported when it starts, not when it finishes; the
                                // result, error and cancel callbacks do nothing, so a cancelled
                                // share is still counted.
                                getShapeSuccess();

                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {

                            }
                        });
                shareAction.share();
            }
        });

        circleLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type is read by getShapeSuccess when the share starts, so the report carries
                // this value for the moments share.
                type = "WXSceneTimeline";
                UMImage thumb = new UMImage(mContext, bitmapLl.getDrawingCache());
                thumb.compressFormat = Bitmap.CompressFormat.PNG;
                ShareAction action = new ShareAction((Activity) mContext)
                        .withMedia(thumb)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(new UMShareListener() {
                                         @Override
                                         public void onStart(SHARE_MEDIA share_media) {
                                             getShapeSuccess();
                                         }

                                         @Override
                                         public void onResult(SHARE_MEDIA share_media) {

                                         }

                                         @Override
                                         public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                         }

                                         @Override
                                         public void onCancel(SHARE_MEDIA share_media) {

                                         }
                                     }
                        );
                action.share();
            }
        });

        left_res.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share SDK, which needs them to finish the share flow it
        // opened and fire the listener callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Posts a JSON share report with the user's userSign, systemId 4, the share type from the last
     * clicked button, a fixed source and channel, and the doctor id, poster id and team id; errors
     * are shown as toasts and success only closes the progress indicator.
     */
    public void getShapeSuccess(){
        ProgressDialogUtils.showHUD(mContext,"加载中");
        HashMap<String, Object> params = new HashMap<>();
        params.put("userSign", UserManager.getUser().userSign);
        params.put("systemId", 4);
        params.put("type",type);
        params.put("source","txjk_app_poster");
        params.put("doctorId",UserManager.getDoctor().id);
        params.put("posterId",posterId);
        params.put("channel","android");
        params.put("teamId",UserManager.getDoctor().teamId);
        XHttp.postJson(ServiceAPI.class).getShape(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(params))).enqueue(new XCallback<XResponse>() {
            @Override
            public void onSuccess(XResponse data) {
                ProgressDialogUtils.closeHUD();
            }

            @Override
            public void onErrCode(String errCode, String errMsg, XResponse data) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(errMsg);
            }

            @Override
            public void onFailure(String thr) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(thr);
            }
        });
    }

    /**
     * 权限申请
     */
    private void requestPermissions() {
        // With permission already granted the poster is saved at once; otherwise saving waits for
        // onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //申请 WRITE_EXTERNAL_STORAGE 权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STATE_CODE);
        }else {
            //有权限，
            saveToLocal(mBitmap);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_STATE_CODE) {
            // An empty grantResults array, which the platform returns when the request is
            // interrupted, is handled as a denial and shows the retry toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveToLocal(mBitmap);
            } else {
                //权限不给，提示
                Toast.makeText(this,"权限授予失败，请重新授予",Toast.LENGTH_LONG).show();
            }
        }
    }

    private void saveToLocal(Bitmap bitmap){
        try{
            // Writes to a Poster folder at the root of external storage, created on first use,
            // with a timestamped name such as view_<millis>.png so each save makes a new file.
            File posterDirectory = new File(Environment.getExternalStorageDirectory(), "Poster");
                                if (!posterDirectory.exists()) {
                                    posterDirectory.mkdir();
                                }
                                File file = new File(posterDirectory, "view_" + System.currentTimeMillis() + ".png");
                                try {
                                    FileOutputStream fos = new FileOutputStream(file);
                                    // The quality value 90 has no effect for PNG, which is
                                    // lossless; the stream is flushed and closed, and the success
                                    // toast shown, only when compress returns true.
                                    if (bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos)) {
                                        fos.flush();
                                        fos.close();

                                        Uri uri = Uri.fromFile(file);
                                        // The media scanner broadcast makes the new file show up
                                        // in the gallery apps.
                                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

                                        Toast.makeText(AgentPosterShareActivity.this, "保存图片到相册成功", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    Toast.makeText(AgentPosterShareActivity.this, "保存图片失败", Toast.LENGTH_SHORT).show();
                                }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
