/*
 * Collects a visit schedule (visitor, organization, department, location, content, photos and a
 * time range) and posts it as JSON to the save endpoint. Photos picked in the gallery are uploaded
 * at once in getImagePic. The returned URLs are kept both as adapter entries and as the
 * comma-joined imageUrl that getSubmit later sends. Organization, department and location come
 * back from other activities through onActivityResult, and organizationId gates the department
 * picker. Time fields are filled through a shared TimePickerDialog whose mode follows the all-day
 * switch, and the Add button checks the times and required fields before getSubmit runs.
 */
package io.nurse.account.xapp.activity.visit;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.suke.widget.SwitchButton;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.user.UserManager;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.TimeDateUtils;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 创建日程
 */
public class AddScheduleActivity extends XCompatActivity implements View.OnClickListener {

    /**
     * Cap on pictures, passed both to the adapter and to the gallery's maxSelectNum so that the
     * grid and the picker agree.
     */
    private int maxSelectNum = 9;
    private LayoutTitle mLayoutTitle;
    private RecyclerView rvUploadPic;
    private ImageView ivVisitLocation;
    private EditText etVisitContent, etVisitLocation;
    private EditText visitor, et_visitor_phone, mechanism, department;
    private GridImageAdapter adapter;
    /**
     * Entries shown by the grid. It is reassigned to adapter.getData() on item click and refilled
     * with uploaded URLs after a successful upload.
     */
    private List<LocalMedia> selectPicture;
    /**
     * Uploaded entries kept in the same order as the URLs in imageUrl. onItemDelClick removes from
     * it by index and rebuilds imageUrl from what is left.
     */
    private List<LocalMedia> deletePicture;
    /**
     * Compressed local paths of the last selection, rebuilt on each upload.
     */
    private ArrayList<String> mPicList;
    private LinearLayout ll_department;
    private LinearLayout ll_mechanism;
    private LinearLayout select_jg;
    private LinearLayout select_ks;
    /**
     * Joined without a trailing comma, e.g. two uploads give "u1,u2". It stays null until an
     * upload succeeds or a delete rebuilds it, and getSubmit sends it as it is.
     */
    private String imageUrl;//多张图片的url
    private SwitchButton switchButton;
    private LinearLayout llStartTime;
    private TextView mStartTime;
    private TextView mEndTime;
    private LinearLayout llEndTime;
    /**
     * Visit day sent as visitDay. The all-day picker sets it to the picked date, and the timed
     * start picker sets it through TimeDateUtils.formatTime; the end picker never changes it.
     */
    private String mTime;
    /**
     * -1 means no organization has been picked yet, and select_ks refuses to open the department
     * picker until the request-500 result sets it.
     */
    private long organizationId = -1;

    @Override
    public Object getContentView() {
        return R.layout.activity_add_schedule;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("添加拜访日程");
        mLayoutTitle.setRight_txt("添加");
        mLayoutTitle.setRight_txt_color(getResources().getColor(R.color.color_008FFF));
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etVisitContent = (EditText) findViewById(R.id.et_visit_content);
        rvUploadPic = (RecyclerView) findViewById(R.id.rv_upload_pic);
        ivVisitLocation = (ImageView) findViewById(R.id.iv_visit_location);
        etVisitLocation = (EditText) findViewById(R.id.et_visit_location);
        visitor = (EditText) findViewById(R.id.et_visitor);
        et_visitor_phone = (EditText) findViewById(R.id.et_visitor_phone);
        mechanism = (EditText) findViewById(R.id.tv_mechanism);
        ll_mechanism = (LinearLayout) findViewById(R.id.ll_mechanism);
        department = (EditText) findViewById(R.id.tv_department);
        ll_department = (LinearLayout) findViewById(R.id.ll_department);
        select_ks = (LinearLayout) findViewById(R.id.select_ks);
        select_jg = (LinearLayout) findViewById(R.id.select_jg);
        switchButton = (SwitchButton) findViewById(R.id.switch_button);
        llStartTime = (LinearLayout) findViewById(R.id.ll_start_time);
        llStartTime.setOnClickListener(this);
        mStartTime = (TextView) findViewById(R.id.tv_start_time);
        mEndTime = (TextView) findViewById(R.id.tv_end_time);
        llEndTime = (LinearLayout) findViewById(R.id.ll_end_time);
        llEndTime.setOnClickListener(this);

        mPicList = new ArrayList<String>();
        selectPicture = new ArrayList<LocalMedia>();
        deletePicture = new ArrayList<LocalMedia>();


        // Three columns in a vertical grid.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rvUploadPic.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectPicture);
        adapter.setSelectMax(maxSelectNum);
        rvUploadPic.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View v) {
                // Re-reads the adapter data so that position indexes the list currently shown,
                // which setList may have replaced.
                selectPicture = adapter.getData();
                if (selectPicture.size() > 0) {
                    LocalMedia media = selectPicture.get(position);
                    String pictureType = media.getMimeType();
                    // The MIME string is mapped to a PictureConfig type to choose the preview:
                    // video, audio or image. Other types do nothing.
                    int mediaType = PictureMimeType.getMimeType(pictureType);
                    switch (mediaType) {
                        case PictureConfig.TYPE_VIDEO:
                            // 预览视频
                            PictureSelector.create(AddScheduleActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            // 预览音频
                            PictureSelector.create(AddScheduleActivity.this).externalPictureAudio(media.getPath());
                            break;
                        case PictureConfig.TYPE_IMAGE:
                            // 预览图片
                            PictureSelector.create(AddScheduleActivity.this).externalPicturePreview(position, selectPicture, 0);
                            break;
                    }
                } else {
                    ToastUtils.show("没有图片");
                }
            }

            @Override
            public void onItemDelClick(int index, View v) {
                // The bound check skips deletes whose index has no matching uploaded entry.
                if (deletePicture != null && index < deletePicture.size()) {
                    deletePicture.remove(index);
                    StringBuffer stringBuffer = new StringBuffer();
                    // Rebuilds imageUrl from the remaining paths. With [a,b,c] and index 1
                    // removed, the buffer is "a,c," and the trailing comma is cut to give "a,c".
                    // When nothing remains, imageUrl becomes "".
                    for (int i = 0; i < deletePicture.size(); i++) {
                        stringBuffer.append(deletePicture.get(i).getPath() + ",");
                    }
                    String s = stringBuffer.toString();
                    if (s != null && s.length() > 0) {
                        imageUrl = s.substring(0, s.length() - 1);
                    } else {
                        imageUrl = "";
                    }
                }
            }
        });


        ivVisitLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddScheduleActivity.this, LocationActivity.class);
                // Request code 300 sends the returned address to etVisitLocation in
                // onActivityResult.
                startActivityForResult(intent, 300);
            }
        });
        mLayoutTitle.getRight_txt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields are parsed with the yyyy-MM-dd HH:mm pattern, and a start later than
                // the end stops the submit. After that, visitor, organization and department are
                // checked in that order, and only the first empty one is reported.
                long startTimem = TimeDateUtils.getStringToDate(mStartTime.getText().toString(), "yyyy-MM-dd HH:mm");
                long endTime = TimeDateUtils.getStringToDate(mEndTime.getText().toString(), "yyyy-MM-dd HH:mm");
                if (startTimem > endTime) {
                    ToastUtils.show("开始时间不能大于结束时间!");
                    return;
                }

                if (visitor.getText().toString().length() == 0) {
                    ToastUtils.show("拜访人不能为空");
                } else if (mechanism.getText().toString().length() == 0) {
                    ToastUtils.show("机构/企业不能为空");
                } else if (department.getText().toString().length() == 0) {
                    ToastUtils.show("科室/部门不能为空");
                } else {
                    getSubmit();
                }
            }
        });

        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Switching modes clears both times, because all-day mode writes a date with a
                // half-day suffix while timed mode writes the picker text as it is.
                mStartTime.setText("");
                mEndTime.setText("");
            }
        });

        select_jg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddScheduleActivity.this, MechanismActivity.class);
                // Request code 500 returns organizationName and organizationId.
                startActivityForResult(intent, 500);
            }
        });

        select_ks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (organizationId != -1) {
                    Intent intent = new Intent(AddScheduleActivity.this, DepartmentActivity.class);
                    // The chosen organization's id is passed along to the department picker, and
                    // request 600 returns departmentName.
                    intent.putExtra("organizationId", organizationId);
                    startActivityForResult(intent, 600);
                } else {
                    ToastUtils.show("请先选择机构");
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Under RESULT_OK only the picture selection is handled. It is uploaded, and it is also
        // shown in the grid at once as local media while the upload is still running.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                getImagePic(selectList);
                adapter.setList(selectList);
                adapter.notifyDataSetChanged();
            }
        } else if (requestCode == 300) {
            // A null data clears the location field.
            if (data != null) {
                String addressLocation = data.getStringExtra("addressLocation");
                etVisitLocation.setText(addressLocation);
            } else {
                etVisitLocation.setText("");
            }
        } else if (requestCode == 500) {
            if (data != null) {
                String organizationName = data.getStringExtra("organizationName");
                // This defaults to 0 when the extra is absent; 0 differs from -1, so the
                // department picker will still open.
                organizationId = data.getLongExtra("organizationId", 0);
                mechanism.setText(organizationName);
            } else {
                mechanism.setText("");
            }
        } else if (requestCode == 600) {
            if (data != null) {
                String departmentName = data.getStringExtra("departmentName");
                department.setText(departmentName);
            } else {
                department.setText("");
            }
        }
    }


    /**
     * Collects each compressed path and wraps each file as a multipart "file" part with a UTF-8
     * URL-encoded filename, then posts them all in one call. On success, selectPicture and
     * deletePicture are refilled with one LocalMedia per returned URL and imageUrl is joined
     * again. The HUD is closed on success, on an error code and on failure.
     */
    private void getImagePic(List<LocalMedia> selectList) {
        mPicList.clear();
        for (int i = 0; i < selectList.size(); i++) {
            mPicList.add(selectList.get(i).getCompressPath());
        }
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < mPicList.size(); i++) {
            File file = new File(mPicList.get(i));
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // 文件名按 UTF-8 做 URL 编码
            MultipartBody.Part part = null;
            try {
                part = MultipartBody.Part.createFormData("file", URLEncoder.encode(file.getName(), "UTF-8"), body);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            parts.add(part);
        }
        ProgressDialogUtils.showHUD(this, "图片上传中....");
        XHttp.postNormal(ServiceAPI.class).getMultiplePic(parts).enqueue(new XCallback<List<UploadFileBean>>() {
            @Override
            public void onSuccess(List<UploadFileBean> model) {
                ProgressDialogUtils.closeHUD();
                // Both lists are cleared and refilled together so that index i in deletePicture
                // matches the i-th URL in imageUrl, which onItemDelClick relies on.
                selectPicture.clear();
                deletePicture.clear();
                StringBuffer stringBuffer = new StringBuffer();
                if (model != null) {
                    for (int i = 0; i < model.size(); i++) {
                        String url = model.get(i).getUrl();
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(url);
                        selectPicture.add(localMedia);
                        deletePicture.add(localMedia);
                        stringBuffer.append(model.get(i).getUrl() + ",");
                    }
                    String s = stringBuffer.toString();
                    // Strips the trailing comma, so "u1,u2," becomes "u1,u2". An empty reply gives
                    // "", and a null model leaves imageUrl unchanged.
                    imageUrl = s.length() > 0 ? s.substring(0, s.length() - 1) : "";
                }
                ToastUtils.show("上传图片成功");
            }

            @Override
            public void onErrCode(String code, String msg, List<UploadFileBean> model) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
            }

            @Override
            public void onFailure(String desc) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(desc);
            }
        });
    }
    /**
     * Opens a multi-select image gallery with the camera and compression enabled, with the grid's
     * current items pre-selected so that reopening keeps earlier picks. Results return to
     * onActivityResult under CHOOSE_REQUEST.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            //判断版本
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On API 23 and above, storage permission is requested with code 1 when it is not
                // granted. The gallery below opens in either case.
                int checkReadCallPhonePermission = ContextCompat.checkSelfPermission(AddScheduleActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (checkReadCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(
                            AddScheduleActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1);
                }
            }
                PictureSelector.create(AddScheduleActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(maxSelectNum)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .isCamera(true)
                        .compress(true)
                        .selectionData(adapter.getData())
                        .minimumCompressSize(100)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    /**
     * 提交
     */
    private void getSubmit() {
        // Builds the schedule as a map, serialises it with GsonUtils and posts it as
        // application/json. On success the HUD closes, the activity finishes and a toast confirms;
        // errors only show the message.
        ProgressDialogUtils.showHUD(mContext, "加载中");
        HashMap<String, Object> map = new HashMap<>();
        map.put("systemId", 6);//系统id
        map.put("type", 2);
        map.put("visitAddress", etVisitLocation.getText().toString());//拜访地理位置
        map.put("content", etVisitContent.getText().toString());//拜访内容
        map.put("img", imageUrl);//照片地址，多个用逗号分隔
        map.put("visitStartTime", mStartTime.getText().toString());//拜访开始时间
        map.put("visitEndTime", mEndTime.getText().toString());//拜访结束时间
        map.put("visitUser", visitor.getText().toString());//拜访人
        map.put("visitMobile", et_visitor_phone.getText().toString());//拜访人电话
        map.put("visitOrgnization", mechanism.getText().toString());//拜访机构
        map.put("visitDepartment", department.getText().toString());//拜访科室
        map.put("visitAddress", etVisitLocation.getText().toString());//拜访地址
        // mTime is null until a start time or an all-day date has been picked.
        map.put("visitDay", mTime);//拜访日期
        // teamId comes from the logged-in doctor held by UserManager.
        map.put("teamId", UserManager.getDoctor().teamId);//团队Id

        XHttp.postNormal(ServiceAPI.class).getSave(RequestBody.create(
                MediaType.parse("application/json"),
                GsonUtils.toString(map))).enqueue(new XCallback<SaveBean>() {
            @Override
            public void onSuccess(SaveBean model) {
                ProgressDialogUtils.closeHUD();
                finish();
                ToastUtils.show("添加成功");
            }

            @Override
            public void onErrCode(String code, String msg, SaveBean model) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
            }

            @Override
            public void onFailure(String desc) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(desc);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Both time rows share this listener. 0 stands for start and 1 for end when passed on to
        // getDayTime.
        if (v.getId() == R.id.ll_start_time) {//开始时间
            getSwitchButton(0);
        } else if (v.getId() == R.id.ll_end_time) {//结束时间
            getSwitchButton(1);
        }
    }

    /**
     * 全天或者非全天拜访
     */
    private void getSwitchButton(int typeTime) {
        // The picker instance is shared through getInstance. Its mode is set first, and then the
        // listener for the tapped row is attached.
        if (switchButton.isChecked()) {//全天
            TimePickerDialog.getInstance(this).initTimePicker();
            getAllDayTime();
        } else {
            TimePickerDialog.getInstance(this).inTimePicker();
            getDayTime(typeTime);
        }
    }

    /**
     * 全天时间
     */
    private void getAllDayTime() {
        // In all-day mode either row sets both fields: a picked day D gives start "D 上午" and end
        // "D 下午", and D also becomes the visitDay.
        TimePickerDialog.getInstance(this).setTimeClickListener(new TimePickerDialog.TimeClickListener() {
            @Override
            public void onTimeDialogClick(String time) {
                mStartTime.setText(time + " 上午");
                mEndTime.setText(time + " 下午");
                mTime = time;
            }

            @Override
            public void onPositionOptions(String time, Integer type) {

            }
        });
    }

    /**
     * 非全天时间
     */
    private void getDayTime(int typeTime) {
        TimePickerDialog.getInstance(this).setTimeClickListener(new TimePickerDialog.TimeClickListener() {
            @Override
            public void onTimeDialogClick(String time) {
                // typeTime is captured from the tap, so this listener writes only the tapped
                // field. Only a start pick updates mTime.
                if (typeTime == 0) {//开始时间
                    mStartTime.setText(time);
                    mTime = TimeDateUtils.formatTime(time);
                } else if (typeTime == 1) {//结束时间
                    mEndTime.setText(time);

                }
            }

            @Override
            public void onPositionOptions(String time, Integer type) {

            }
        });
    }


}
