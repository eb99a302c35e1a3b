/*
 * Collects a home-visit record from a form, uploads the chosen photos, and submits the record as
 * JSON. On start, handleData fetches the reporter for the logged-in doctor's team into toUser.
 * Picking photos through PictureSelector returns to onActivityResult, which shows the selection in
 * the grid and uploads the compressed files at once through getImagePic. The returned URLs become
 * imageUrl and fill deletePicture, and deleting a thumbnail rebuilds imageUrl from that list.
 * Tapping the bottom bar runs isUrlsOk and, if every check passes, getSubmit sends the form
 * fields, imageUrl and toUser, then opens the service log screen.
 */
package io.nurse.account.xapp.activity.visit;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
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
import io.nurse.account.xapp.location.LocationActivity;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.pic.GlideEngine;
import io.nurse.account.xapp.pic.GridImageAdapter;
import io.nurse.account.xapp.util.FullyGridLayoutManager;
import io.nurse.account.xapp.util.TimePickerDialog;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DoctorVisitActivity extends XCompatActivity {

    private LayoutTitle mLayoutTitle;

    private EditText visitor, etVisitLocation, etVisitContent, etVisitResult, etOtherMatters, et_unit;
    private TextView visitDate;
    private RecyclerView rvUploadPic;
    private GridImageAdapter adapter;
    /**
     * selectPicture is reassigned to the adapter's own list when a thumbnail is tapped.
     * deletePicture mirrors the uploaded URLs in upload order, so an adapter position can index it
     * directly.
     */
    private List<LocalMedia> selectPicture, deletePicture;
    private int maxSelectNum = 9; // 选择照片最大数量
    /**
     * Comma-joined uploaded URLs that are sent as "img". It is reset to null whenever a new
     * selection arrives, and is set again only by a successful upload or a deletion.
     */
    private String imageUrl;
    private long organizationId;
    private LinearLayout llDate;
    private ImageView ivVisitLocation;
    private RelativeLayout rlBottom;
    /**
     * Compressed local paths of the latest picker selection. It is rebuilt on every selection and
     * used only to build the upload parts.
     */
    private List<String> mPicList;
    /**
     * User ID of the first reporter returned for the doctor's team. While it is empty, isUrlsOk
     * refuses to submit.
     */
    private String toUser;

    @Override
    public Object getContentView() {
        return R.layout.activity_doctor_visit;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("上门回访");
        mLayoutTitle.setRight_txt("服务记录");
        mLayoutTitle.setRight_txt_color(Color.parseColor("#1CC8C9"));
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
        mLayoutTitle.setRight_txtOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(DoctorVisitActivity.this, ServiceLogActivity.class));
            }
        });
        visitor = findViewById(R.id.et_visitor);
        et_unit = findViewById(R.id.et_unit);
        visitDate = findViewById(R.id.tv_visit_date);
        llDate = findViewById(R.id.ll_date);
        etVisitLocation = findViewById(R.id.et_visit_location);
        etVisitContent = findViewById(R.id.et_visit_content);
        etVisitResult = findViewById(R.id.et_visit_result);
        etOtherMatters = findViewById(R.id.et_other_matters);
        rvUploadPic = findViewById(R.id.rv_upload_pic);
        ivVisitLocation = findViewById(R.id.iv_visit_location);
        rlBottom = findViewById(R.id.rl_bottom);

        selectPicture = new ArrayList<>();
        deletePicture = new ArrayList<>();
        mPicList = new ArrayList<>();

        // Three columns per row in the photo grid.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rvUploadPic.setLayoutManager(manager);
        // The adapter calls onAddPicClickListener when its add cell is tapped, which opens the
        // gallery picker.
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setSelectMax(maxSelectNum);
        rvUploadPic.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                //点击
                selectPicture = adapter.getData();
                if (selectPicture.size() > 0) {
                    LocalMedia media = selectPicture.get(position);
                    int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                    switch (mimeType) {
                        case PictureConfig.TYPE_IMAGE:
                            // 预览图片
                            PictureSelector.create(DoctorVisitActivity.this).externalPicturePreview(position, selectPicture, 0);
                            break;
                        case PictureConfig.TYPE_VIDEO:
                            // 预览视频
                            PictureSelector.create(DoctorVisitActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            // 预览音频
                            PictureSelector.create(DoctorVisitActivity.this).externalPictureAudio(media.getPath());
                            break;
                        default:
                            break;
                    }
                } else {
                    ToastUtils.show("没有图片");
                }
            }

            @Override
            public void onItemDelClick(int position, View v) {

                //删除
                if (deletePicture != null && position >= 0 && position < deletePicture.size()) {
                    deletePicture.remove(position);
                    StringBuffer buffer = new StringBuffer();
                    // The remaining paths are joined with a trailing comma, and the last character
                    // is then cut off. For example, with a,b,c and position 1 removed, the buffer
                    // holds "a,c," and imageUrl becomes "a,c". An empty list gives "".
                    for (int i = 0; i < deletePicture.size(); i++) {
                        buffer.append(deletePicture.get(i).getPath() + ",");
                    }
                    String images = buffer.toString();
                    if (images != null && images.length() > 0) {
                        imageUrl = images.substring(0, images.length() - 1);
                    } else {
                        imageUrl = "";
                    }
                }

            }
        });
        rlBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation runs first, and the request is sent only when every required field is
                // filled.
                if (isUrlsOk()) {
                    getSubmit();
                }
            }
        });
        ivVisitLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DoctorVisitActivity.this, LocationActivity.class);
                // 0X12C is the request code that onActivityResult matches for the location
                // picker's reply.
                startActivityForResult(intent, 0X12C);

            }
        });
        llDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The shared picker is set up before the listener is attached in getTimePicker.
                // The chosen time then reaches visitDate through that listener.
                TimePickerDialog.getInstance(DoctorVisitActivity.this).initTimePicker();
                getTimePicker();


            }
        });

    }

    //服务日期控件接口
    private void getTimePicker() {
        // Only the time callback is used, and it writes the picked string into visitDate as it is.
        // The option callback is left empty.
        TimePickerDialog.getInstance(this).setTimeClickListener(new TimePickerDialog.TimeClickListener() {
            @Override
            public void onTimeDialogClick(String time) {
                visitDate.setText(time);
            }

            @Override
            public void onPositionOptions(String options, Integer option1) {

            }

        });

    }

    //验证
    private boolean isUrlsOk() {
        //对象
        if (TextUtils.isEmpty(visitor.getText().toString().trim())) {
            ToastUtils.show("请输入对象");
            return false;
        } else if (TextUtils.isEmpty(visitDate.getText().toString().trim())) {
            ToastUtils.show("请输入日期");

            return false;
        } else if (TextUtils.isEmpty(etVisitLocation.getText().toString().trim())) {
            ToastUtils.show("请输入服务地点");
            return false;
        } else if (TextUtils.isEmpty(etVisitContent.getText().toString().trim())) {
            ToastUtils.show("请输入服务内容");
            return false;
        } else if (TextUtils.isEmpty(etVisitResult.getText().toString().trim())) {
            ToastUtils.show("请输入服务结果");
            return false;
        } else if (TextUtils.isEmpty(etOtherMatters.getText().toString().trim())) {
            ToastUtils.show("请输入其他事项");
            return false;
        } else if (TextUtils.isEmpty(toUser)) {
            ToastUtils.show("未获取到汇报对象");
            return false;
        }
        return true;
    }


    @Override
    public void handleData() {
        super.handleData();
        // Runs once on load, so toUser is set before the user can normally submit.
        getTeamIdAndUserId();
    }

    private void getTeamIdAndUserId() {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        // Asks for reporters of the logged-in doctor's team, passing a fixed second argument of 1.
        XHttp.postNormal(ServiceAPI.class).getReporter(UserManager.getDoctor().teamId, 1).enqueue(new XCallback<List<ReporterTeamBean>>() {
            @Override
            public void onSuccess(List<ReporterTeamBean> data) {
                ProgressDialogUtils.closeHUD();
                // Only the first entry is used. A null or empty list leaves toUser null, and
                // submission then stops with the reporter message.
                if (data != null && data.size() > 0) {
                    toUser = String.valueOf(data.get(0).getUserId());
                }
            }

            @Override
            public void onErrCode(String status, String message, List<ReporterTeamBean> data) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(message);
            }

            @Override
            public void onFailure(String message) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Clearing imageUrl and deletePicture before the upload starts means a failed
                    // upload sends img as null and allows no deletions, instead of keeping URLs
                    // from an earlier batch.
                    imageUrl = null;
                    deletePicture.clear();
                    // The upload is started before the grid is refreshed. The grid shows the local
                    // selection right away, while the server URLs arrive later in the callback.
                    getImagePic(selectList);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;

            }
        } else if (requestCode == 0X12C) {
            if (data != null) {

                String addressLocation = data.getStringExtra("addressLocation");
                etVisitLocation.setText(addressLocation);
            } else {
                etVisitLocation.setText("");
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // On Android 6.0 (API 23) and newer, the storage permission is requested at runtime.
            // The gallery is opened right after the request either way.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(DoctorVisitActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(DoctorVisitActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1);
                }
            }

                // 进入相册
                PictureSelector.create(DoctorVisitActivity.this)
                        .openGallery(PictureMimeType.ofImage())// 仅图片
                        .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                        .maxSelectNum(maxSelectNum)// 选择图片视频总数
                        .selectionMode(PictureConfig.MULTIPLE)// 单选或多选
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(4)// 每行显示个数
                        .previewImage(true)// 是否可预览图片
                        .isCamera(true)// 是否显示拍照按钮
                        .compress(true)// 是否压缩
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .selectionData(adapter.getData())// 是否传入已选图片
                        .selectionMode(PictureConfig.MULTIPLE)
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code

        }
    };

    //把图片转成file类型
    private void getImagePic(List<LocalMedia> mList) {
        //通过循环，拿到所有图片，压缩后在进行上传
        mPicList.clear();
        for (int i = 0; i < mList.size(); i++) {
            mPicList.add(mList.get(i).getCompressPath());
        }

        List<MultipartBody.Part> parts = new ArrayList<>();

        for (int i = 0; i < mPicList.size(); i++) {
            File file = new File(mPicList.get(i));
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"),
                    file);
            MultipartBody.Part part = null;
            try {
                // Every part uses the form field name "file". The file name is URL-encoded as
                // UTF-8 so that non-ASCII names survive in the multipart header.
                part = MultipartBody.Part.createFormData("file",
                        URLEncoder.encode(file.getName(), "UTF-8"), requestBody);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            parts.add(part);
        }
        // The progress dialog stays up until one of the three callbacks closes it.
        ProgressDialogUtils.showHUD(this, "图片上传中....");
        XHttp.postNormal(ServiceAPI.class).getMultiplePic(parts).enqueue(new XCallback<List<UploadFileBean>>() {
            @Override
            public void onSuccess(List<UploadFileBean> uploadBeans) {
                ProgressDialogUtils.closeHUD();
                // The local entries are replaced by remote URLs, in selectPicture and deletePicture.
                selectPicture.clear();
                deletePicture.clear();
                // The grid is not refreshed here. It keeps showing the local items, while
                // selectPicture and deletePicture now hold the server URLs in the order the server
                // returned them.
                StringBuffer buffer = new StringBuffer();

                if (uploadBeans != null) {
                    for (int i = 0; i < uploadBeans.size(); i++) {
                        String url = uploadBeans.get(i).getUrl();
                        LocalMedia media = new LocalMedia();
                        media.setPath(url);
                        media.setCompressPath(url);
                        selectPicture.add(media);
                        deletePicture.add(media);
                        buffer.append(uploadBeans.get(i).getUrl() + ",");
                    }
                    String images = buffer.toString();
                    // The trailing comma is trimmed as in the delete handler. For example, URLs u1
                    // and u2 give "u1,u2,", and imageUrl becomes "u1,u2". A null response leaves
                    // imageUrl null from the earlier reset.
                    if (images.length() > 0) {
                        imageUrl = images.substring(0, images.length() - 1);
                    } else {
                        imageUrl = "";
                    }
                }
                ToastUtils.show("上传图片成功");
            }

            @Override
            public void onErrCode(String status, String message, List<UploadFileBean> uploadBeans) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(message);
            }

            @Override
            public void onFailure(String message) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(message);
            }
        });
    }

    /**
     * Sends the form as a JSON body. systemId and type are fixed values; imageUrl is null when
     * nothing was uploaded or the latest upload failed.
     */
    private void getSubmit() {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        // The values are sent untrimmed, even though validation checked the trimmed text.
        Map<String, Object> map = new HashMap<>();
        map.put("systemId", 6);
        map.put("type", 5);
        map.put("visitUser", visitor.getText().toString());
        map.put("visitOrgnization", et_unit.getText().toString());
        map.put("visitDay", visitDate.getText().toString());
        map.put("visitAddress", etVisitLocation.getText().toString());
        map.put("content", etVisitContent.getText().toString());
        map.put("visitResult", etVisitResult.getText().toString());
        map.put("others", etOtherMatters.getText().toString());
        map.put("img", imageUrl);
        map.put("toUser", toUser);
        //登录的当前用户
        map.put("teamId", UserManager.getDoctor().teamId);

        XHttp.postNormal(ServiceAPI.class)
                .getSave(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(map)))
                .enqueue(new XCallback<SaveBean>() {
                    @Override
                    public void onSuccess(SaveBean data) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show("提交成功");
                        // The service log is opened on top of this screen. This form is not
                        // finished, so its fields keep their values.
                        startActivity(new Intent(DoctorVisitActivity.this, ServiceLogActivity.class));
                    }

                    @Override
                    public void onErrCode(String status, String message, SaveBean data) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(message);
                    }

                    @Override
                    public void onFailure(String message) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(message);
                    }
                });
    }
}
