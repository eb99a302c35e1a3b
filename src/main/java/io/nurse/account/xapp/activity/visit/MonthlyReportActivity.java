/*
 * Builds a monthly work report: the user writes the month's work and other matters, chooses who
 * receives it and attaches up to nine images, then submits everything as one JSON request. On
 * load, handleData asks the server for reporters of the doctor's team and pre-fills the first one;
 * picking recipients in ReportObjectActivity (request 200) replaces that choice. Each gallery pick
 * is uploaded at once in getImagePic, and the returned URLs are joined into imageUrl and mirrored
 * in deletePicture, which the delete callback trims. getSubmit then sends toUser, imageUrl and the
 * two texts, and closes the screen on success.
 */
package io.nurse.account.xapp.activity.visit;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.analytics.MobclickAgent;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.user.UserManager;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.visit.ReporterTeamBean;
import io.nurse.account.xapp.bean.visit.SaveBean;
import com.raldenex.net.api.UploadFileBean;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.pic.GlideEngine;
import io.nurse.account.xapp.pic.GridImageAdapter;
import io.nurse.account.xapp.util.FullyGridLayoutManager;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * @des 月报
 */
public class MonthlyReportActivity extends XCompatActivity {
    private static final String TAG = "MonthlyReportActivity";
    private RecyclerView rvUploadPic;
    /**
     * 获取图片路径
     */
    private ArrayList<String> mPicList;
    /**
     * 允许上传最大图片数量
     */
    private int maxSelectNum = 9;

    /**
     * 图片适配器
     */
    private GridImageAdapter adapter;
    /**
     * requestMyPermissions checks only the first four entries, but all five are requested together
     * under code 321; onRequestPermissionsResult then looks only at the first result, the storage
     * write permission.
     */
    private String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS};
    private LayoutTitle mLayoutTitle;
    private TextView reportObject;
    private LinearLayout llReportObject;
    private EditText monthlyWork;
    private EditText otherMatters;
    private RelativeLayout rlBottom;
    /**
     * Recipient user ids sent as toUser: a single id from the default reporter, or a comma-joined
     * list such as "3,7" from ReportObjectActivity.
     */
    private String toUser;
    /**
     * Comma-joined URLs of the uploaded images; null before an upload finishes and after one
     * fails, and "" once deletes remove every uploaded image.
     */
    private String imageUrl;
    /**
     * Uploaded images in server order; its index has to line up with the adapter position given to
     * onItemDelClick, because deletion removes by that position.
     */
    private List<LocalMedia> deletePicture;
    /**
     * List first handed to the adapter; the item click reassigns it to adapter.getData(), and the
     * upload callback refills it with server URLs.
     */
    private List<LocalMedia> selectPicture;

    @Override
    public Object getContentView() {
        return R.layout.activity_monthly_report;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt(getResources().getString(R.string.visit_monthly));
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        monthlyWork = (EditText) findViewById(R.id.et_monthly_work);
        otherMatters = (EditText) findViewById(R.id.et_other_matters);
        rvUploadPic = (RecyclerView) findViewById(R.id.rv_upload_pic);
        reportObject = (TextView) findViewById(R.id.tv_report_object);
        llReportObject = (LinearLayout) findViewById(R.id.ll_report_object);
        // Request code 200 routes the chosen recipients back to onActivityResult.
        llReportObject.setOnClickListener(v -> startActivityForResult(new Intent(this, ReportObjectActivity.class), 200));
        rlBottom = (RelativeLayout) findViewById(R.id.rl_bottom);

        mPicList = new ArrayList<>();
        selectPicture = new ArrayList<>();
        deletePicture = new ArrayList<>();

        FullyGridLayoutManager manager = new FullyGridLayoutManager(MonthlyReportActivity.this, 3, GridLayoutManager.VERTICAL, false);
        rvUploadPic.setLayoutManager(manager);
        // Tapping the add tile runs onAddPicClickListener, which opens the picker with the
        // adapter's current data preselected.
        adapter = new GridImageAdapter(MonthlyReportActivity.this, onAddPicClickListener);

        adapter.setList(selectPicture);
        adapter.setSelectMax(maxSelectNum);
        rvUploadPic.setAdapter(adapter);

        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {

                // Takes the adapter's current data, so the preview matches what is shown; from
                // here on selectPicture refers to that list.
                selectPicture = adapter.getData();
                if (selectPicture.size() > 0) {
                    LocalMedia media = selectPicture.get(position);
                    String pictureType = media.getMimeType();
                    int mediaType = PictureMimeType.getMimeType(pictureType);
                    // Chooses the preview by mime type; any other type falls through the switch
                    // and does nothing.
                    switch (mediaType) {
                        case PictureConfig.TYPE_IMAGE:
                            // 预览图片
                            PictureSelector.create(MonthlyReportActivity.this).externalPicturePreview(position, selectPicture, 0);
                            break;
                        case PictureConfig.TYPE_VIDEO:
                            // 预览视频
                            PictureSelector.create(MonthlyReportActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            // 预览音频
                            PictureSelector.create(MonthlyReportActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                } else {
                    ToastUtils.show("没有图片");
                }
            }

            @Override
            public void onItemDelClick(int position, View v) {
                // Nothing changes until an upload has filled deletePicture. The entry at the
                // position is removed and the rest are joined again, e.g. URLs a,b,c with position
                // 1 deleted give imageUrl "a,c"; deleting the last one gives "".
                if (deletePicture != null && deletePicture.size() > 0) {
                    deletePicture.remove(position);

                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < deletePicture.size(); i++) {
                        sb.append(deletePicture.get(i).getPath() + ",");
                    }
                    String s = sb.toString();

                    // Drops the trailing comma that the loop leaves.
                    if (s != null && s.length() > 0) {
                        imageUrl = s.substring(0, s.length() - 1);
                    } else {
                        imageUrl = "";
                    }
                }
            }
        });

        // 保存并提交
        rlBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the work text and the recipient names are required; other matters and
                // images may be empty.
                if (!TextUtils.isEmpty(monthlyWork.getText().toString()) && !TextUtils.isEmpty(reportObject.getText().toString())) {
                    getSubmit();
                } else {
                    ToastUtils.show("请输入完整信息");
                }
            }
        });
        //月报
        MobclickAgent.onEvent(this,"workbench_monthReport");
    }

    /**
     * 动态申请权限
     */
    private void requestMyPermissions() {
        // Below Android M nothing happens at all. On M and above, if any of the first four
        // permissions is missing, all five are requested with code 321 and the album opens later
        // from onRequestPermissionsResult; otherwise it opens now.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int writeExternal = ContextCompat.checkSelfPermission(getApplicationContext(), permissions[0]);
            int readVoice = ContextCompat.checkSelfPermission(getApplicationContext(), permissions[1]);
            int locationFine = ContextCompat.checkSelfPermission(getApplicationContext(), permissions[2]);
            int locationCoarse = ContextCompat.checkSelfPermission(getApplicationContext(), permissions[3]);

            if (writeExternal != PackageManager.PERMISSION_GRANTED
                    || readVoice != PackageManager.PERMISSION_GRANTED
                    || locationFine != PackageManager.PERMISSION_GRANTED
                    || locationCoarse != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        permissions,
                        321);
            } else {
                showAlbum();
            }

        }
    }

    /**
     * 照片选择权限
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {

        @Override
        public void onAddPicClick() {

            // On M and above a missing storage write permission is requested with code 1, which
            // onRequestPermissionsResult does not handle, and the gallery opens right away without
            // waiting for the answer. Below M, showAlbum opens the same picker.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //写入权限
                if (ContextCompat.checkSelfPermission(MonthlyReportActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MonthlyReportActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }

                // 进入相册
                PictureSelector.create(MonthlyReportActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                        .maxSelectNum(maxSelectNum)// 设置最大选中数量
                        .selectionMode(PictureConfig.MULTIPLE)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .previewImage(true)
                        .isCamera(true)
                        .compress(true)
                        .minimumCompressSize(100)
                        .selectionData(adapter.getData())// 传入已选图片
                        .selectionMode(PictureConfig.MULTIPLE)
                        .forResult(PictureConfig.CHOOSE_REQUEST);

            } else {
                showAlbum();
            }
        }
    };

    /**
     * 显示相册
     */
    private void showAlbum() {
        // 进入相册
        PictureSelector.create(MonthlyReportActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .minSelectNum(1)
                .imageSpanCount(4)
                .maxSelectNum(maxSelectNum)// 设置最大选中数量
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .compress(true)
                .selectionData(adapter.getData())// 传入已选图片
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();
        getTeamIdAndUserId();
    }

    /**
     * 获取id
     */
    private void getTeamIdAndUserId() {

        ProgressDialogUtils.showHUD(mContext, "加载中");
        // Asks for reporters of the signed-in doctor's team, with the fixed second argument 1; the
        // first entry becomes the default recipient, and an empty or null list leaves toUser
        // unset.
        XHttp.postNormal(ServiceAPI.class).getReporter(UserManager.getDoctor().teamId, 1).enqueue(new XCallback<List<ReporterTeamBean>>() {
            @Override
            public void onSuccess(List<ReporterTeamBean> data) {
                ProgressDialogUtils.closeHUD();
                if (data != null && data.size() > 0) {
                    toUser = String.valueOf(data.get(0).getUserId());
                    // Appending "" turns the name into a String; a null name shows as "null".
                    reportObject.setText(data.get(0).getDoctorName() + "" );
                }

            }

            @Override
            public void onErrCode(String code, String msg, List<ReporterTeamBean> data) {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A finished pick is uploaded first and then shown: the adapter gets the local media while
        // the upload runs, and the upload callback later puts server URLs into selectPicture and
        // deletePicture.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> pictureList = PictureSelector.obtainMultipleResult(data);
            getImagePic(pictureList);
            adapter.setList(pictureList);
            adapter.notifyDataSetChanged();
        }
        // The recipient result is read whenever data comes back under request code 200, whatever
        // the result code. Names and ids arrive as parallel lists and are each joined with commas,
        // e.g. names ["A ", "B"] and ids [3, 7] show "A,B" and set toUser to "3,7"; the substring
        // drops the trailing comma.
        if (requestCode == 200 && data != null && !data.getStringArrayListExtra("list").isEmpty()) {
            ArrayList<String> stringList = data.getStringArrayListExtra("list");
            ArrayList<Integer> userId = data.getIntegerArrayListExtra("listId");

            StringBuffer mstringBuffer = new StringBuffer();
            for (int i = 0; i < stringList.size(); i++) {
                mstringBuffer.append(stringList.get(i).trim() + ",");
            }
            String mrecipients = mstringBuffer.toString();
            reportObject.setText(mrecipients.substring(0, mrecipients.length() - 1));

            StringBuffer mstringBuffer1 = new StringBuffer();
            for (int i = 0; i < userId.size(); i++) {
                mstringBuffer1.append(userId.get(i) + ",");
            }
            String muserId = mstringBuffer1.toString();
            toUser = muserId.substring(0, muserId.length() - 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 321 is handled, and only grantResults[0], the storage write result, decides
        // whether the album opens.
        switch (requestCode) {
            case 321:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        Toast tastyToast = Toast.makeText(this, "请开启权限", Toast.LENGTH_LONG);
                        tastyToast.setGravity(Gravity.CENTER, 0, 0);
                        tastyToast.show();
                    } else {
                        showAlbum();
                    }
                }

        }
    }

    private void getImagePic(List<LocalMedia> pictureList) {
        // Each pick resets the upload state: earlier URLs are dropped and imageUrl stays null
        // until this upload succeeds. Images are therefore not added across picks; the whole new
        // selection, which the picker receives preselected, replaces them.
        mPicList.clear();
        deletePicture.clear();
        imageUrl = null;
        for (int i = 0; i < pictureList.size(); i++) {
            // The compressed copy's path is uploaded, not the original path.
            mPicList.add(pictureList.get(i).getCompressPath());
        }
        List<MultipartBody.Part> parts = new ArrayList<>();
        // 创建 RequestBody，用于封装 请求RequestBody(图片路径)
        for (int i = 0; i < mPicList.size(); i++) {
            File file = new File(mPicList.get(i));
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part picture = null;
            try {
                // Every image goes under the same form field "file", with its file name
                // URL-encoded as UTF-8.
                picture = MultipartBody.Part.createFormData("file", URLEncoder.encode(file.getName(), "UTF-8"), requestFile);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            parts.add(picture);
        }

        // The HUD stays up until one of the three callbacks closes it.
        ProgressDialogUtils.showHUD(MonthlyReportActivity.this, "图片上传中....");
        XHttp.postNormal(ServiceAPI.class).getMultiplePic(parts).enqueue(new XCallback<List<UploadFileBean>>() {
            @Override
            public void onSuccess(List<UploadFileBean> data) {
                ProgressDialogUtils.closeHUD();
                // The server URLs replace the picked media and deletePicture.
                // imageUrl becomes all URLs from this upload, comma-joined. On error or failure,
                // imageUrl stays null and no earlier URLs are kept.
                selectPicture.clear();
                deletePicture.clear();
                StringBuffer sbFolder = new StringBuffer();
                if (data != null) {
                    for (int i = 0; i < data.size(); i++) {
                        String url = data.get(i).getUrl();
                        LocalMedia media = new LocalMedia();
                        media.setPath(url);
                        selectPicture.add(media);
                        deletePicture.add(media);
                        sbFolder.append(data.get(i).getUrl() + ",");
                    }
                    String url = sbFolder.toString();
                    imageUrl = url.length() > 0 ? url.substring(0, url.length() - 1) : "";

                }
                ToastUtils.show("上传图片成功");
            }

            @Override
            public void onErrCode(String code, String msg, List<UploadFileBean> data) {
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

    /**
     * 保存并提交
     */
    private void getSubmit() {

        ProgressDialogUtils.showHUD(mContext, "加载中");
        // systemId 6 and type 4 are fixed values sent with every report; toUser and img may be
        // null if no recipient was loaded or no upload succeeded.
        HashMap<String, Object> map = new HashMap<>();
        map.put("systemId", 6);
        map.put("type", 4);
        map.put("others", otherMatters.getText().toString());
        map.put("content", monthlyWork.getText().toString());
        map.put("toUserName", reportObject.getText().toString());
        map.put("toUser", toUser);
        map.put("img", imageUrl);
        map.put("teamId", UserManager.getDoctor().teamId);

        // The map is serialised to JSON and sent as the raw body; on success the screen closes
        // without setting a result.
        XHttp.postNormal(ServiceAPI.class).getSave(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(map))).enqueue(new XCallback<SaveBean>() {
            @Override
            public void onSuccess(SaveBean data) {
                ProgressDialogUtils.closeHUD();
                finish();
            }

            @Override
            public void onErrCode(String code, String msg, SaveBean data) {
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
}
