/*
 * Shows one appointment order, fetched by id, and lets the user either present a write-off code or
 * choose, upload and submit images as a service report. handleData reads the order id from the
 * "data" bundle extra and requests the detail. getData fills the text views, chooses visibility
 * and background from queryStatus, stores serviceSn and userServicePackOrderId, and installs the
 * button's click handler. Picked images come back through onActivityResult and are uploaded by
 * getImagePic; the returned URLs are joined into imageUrl, which is kept as the single entry of
 * mPngList and sent as JSON by getUploadSubmit. A successful submit and the write-off dialog's
 * itemClick both post AgentListRefreshEvent and close the screen.
 */
package io.nurse.account.xapp.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.imageloader.ImageCache;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.PicAdapter;
import io.nurse.account.xapp.bean.AgentListRefreshEvent;
import io.nurse.account.xapp.bean.AgentOrderResponseBean;
import com.raldenex.net.api.UploadFileBean;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.pic.GlideEngine;
import io.nurse.account.xapp.pic.GridImageAdapter;
import io.nurse.account.xapp.pic.ShowPhotoDialog;
import io.nurse.account.xapp.util.FullyGridLayoutManager;
import io.nurse.account.xapp.util.WriteOffDialog;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

// 预约详情
public class AppointmentDetailsActivity extends XCompatActivity implements View.OnClickListener {

    private LayoutTitle mLayoutTitle;
    private TextView showWriteOff, state, project, name, title, hospital, appointmentPerson, contactInformation;
    private TextView companyName, companyAddress, serviceName, appointmentDate, writeOffTime;
    private RoundedImageView avatar;
    /**
     * Comma-joined image paths, e.g. "u1,u2". It is rebuilt after each successful upload and after
     * each delete, and is then copied into mPngList.
     */
    private String imageUrl;
    private RelativeLayout rl_top;
    private LinearLayout llServiceReport;
    /**
     * mPicList holds the compressed file paths of the latest pick. mPngList holds at most one
     * string, the joined imageUrl, and is the payload of the submit. mImgList mirrors the rows of
     * rvPngDetails so that a tapped position maps to its URL.
     */
    private List<String> mPicList, mPngList, mImgList;
    private RecyclerView rvPng, rvPngDetails;
    private ConstraintLayout clTop;
    /**
     * Write-off code taken from the latest response. While it is empty, taps on the button do
     * nothing, for both the write-off path and the upload path.
     */
    private String serviceSn;
    /**
     * Order id taken from the latest response. knowClick uses it to reload the detail, and
     * getUploadSubmit uses it to submit the report.
     */
    private String userServicePackOrderId;
    /**
     * One dialog instance is created in bindViews and reused for every tap; isAdded stops it from
     * being shown twice.
     */
    private WriteOffDialog writeOffDialog;
    /**
     * Adapter for the read-only list of documents that the server returns for a finished report.
     */
    private WrapperRcAdapter mAdapter;
    private ShowPhotoDialog mShowPhotoDialog;

    @Override
    public Object getContentView() {
        // Layout resource id that the base activity inflates for this screen.
        return R.layout.activity_appointment_details;
    }

    @Override
    public void bindViews() {
        //初始化头布局
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("预约详情");
        mLayoutTitle.setLeft_res(R.drawable.icon_back)
                .setLeft_resOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //返回键
                        finish();
                    }
                });

        showWriteOff = findViewById(R.id.show_write_off);
        // 点击事件
        showWriteOff.setOnClickListener(this);
        state = findViewById(R.id.tv_state);
        project = findViewById(R.id.tv_project);
        avatar = findViewById(R.id.riv_avatar);
        name = findViewById(R.id.tv_name);
        title = findViewById(R.id.tv_title);
        hospital = findViewById(R.id.tv_hospital);
        appointmentPerson = findViewById(R.id.tv_appointment_person);
        contactInformation = findViewById(R.id.tv_contact_information);
        companyName = findViewById(R.id.tv_company_name);
        companyAddress = findViewById(R.id.tv_company_address);
        serviceName = findViewById(R.id.tv_service_name);
        appointmentDate = findViewById(R.id.tv_appointment_date);
        writeOffTime = findViewById(R.id.write_off_time);
        llServiceReport = findViewById(R.id.ll_service_report);
        rl_top = findViewById(R.id.rl_top);
        rvPng = findViewById(R.id.rv_png);
        clTop = findViewById(R.id.cl_top);
        mPngList = new ArrayList<>();
        // selectPicture and deletePicture are declared in the picture section at the bottom; they
        // are created here before any callback can touch them.
        selectPicture = new ArrayList<>();
        deletePicture = new ArrayList<>();
        mPicList = new ArrayList<>();

        // Three-column vertical grid for the images picked for upload.
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rvPng.setLayoutManager(gridLayoutManager);
        // onAddPicClickListener is a field initializer, so it already exists here. setSelectMax
        // uses the same maxSelectNum of 5 that the picker is opened with.
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setSelectMax(maxSelectNum);
        rvPng.setAdapter(adapter);

        // 查看
        rvPngDetails = findViewById(R.id.rv_png_details);
        mImgList = new ArrayList<>();
        //创建布局管理
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvPngDetails.setLayoutManager(linearLayoutManager);
        PicAdapter picAdapter = new PicAdapter();
        // createViewHolder returns the one PicAdapter instance for every view type, so the click
        // listener set on picAdapter below covers every item.
        mAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder createViewHolder(int viewType) {
                return picAdapter;
            }
        };
        //设置适配器
        rvPngDetails.setAdapter(mAdapter);

        mShowPhotoDialog = new ShowPhotoDialog();
        picAdapter.setOnItemClickListener(new PicAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // The isAdded check stops the same fragment from being shown twice on quick taps.
                // The "pic" argument is the URL at the tapped position in mImgList, which getData
                // fills in the same order as mAdapter.
                if (!mShowPhotoDialog.isAdded()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("pic", mImgList.get(position));
                    mShowPhotoDialog.setArguments(bundle);
                    mShowPhotoDialog.show(getSupportFragmentManager(), "mShowPhotoDialog");
                }
            }
        });


        writeOffDialog = WriteOffDialog.newInstance();
        /**
         * 图片
         */
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // 预览
                selectPicture = adapter.getData();
                if (selectPicture.size() > 0) {
                    LocalMedia media = selectPicture.get(position);
                    String pictureType = media.getMimeType();
                    switch (PictureMimeType.getMimeType(pictureType)) {
                        case PictureConfig.TYPE_VIDEO:
                            // 预览视频
                            PictureSelector.create(AppointmentDetailsActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            // 预览音频
                            PictureSelector.create(AppointmentDetailsActivity.this).externalPictureAudio(media.getPath());
                            break;
                        case PictureConfig.TYPE_IMAGE:
                            // 预览图片
                            PictureSelector.create(AppointmentDetailsActivity.this).externalPicturePreview(position,
                                    selectPicture, 0);
                            break;
                    }
                } else {
                    ToastUtils.show("没有图片");
                }
            }

            @Override
            public void onItemDelClick(int position, View v) {
                // deletePicture holds only entries from a successful upload. If nothing has been
                // uploaded yet, or the position is past its end, the tap changes nothing here.
                // Example: paths u1,u2,u3 with position 1 deleted give the buffer "u1,u3,", then
                // imageUrl "u1,u3" and mPngList ["u1,u3"]. Deleting the last entry gives imageUrl
                // "" and mPngList [""].
                if (deletePicture != null && position < deletePicture.size()) {
                    deletePicture.remove(position);
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < deletePicture.size(); i++) {
                        stringBuffer.append(deletePicture.get(i).getPath() + ",");
                    }
                    String input = stringBuffer.toString();
                    if (input != null && input.length() > 0) {
                        imageUrl = input.substring(0, input.length() - 1);
                    } else {
                        imageUrl = "";
                    }
                    mPngList.clear();
                    mPngList.add(imageUrl);
                }
            }
        });


    }

    @Override
    public void onResume() {
        // Runs on every resume, so dark status-bar text is set again after returning from the
        // picker or a preview.
        super.onResume();
        //状态栏字体黑色
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();
        // The order id is read from the "userServicePackOrderId" key of the "data" bundle. Without
        // that bundle no request is made, and the views keep their layout defaults.
        Bundle bundle = getIntent().getBundleExtra("data");
        if (bundle != null) {
            //获取订单id
            String userServicePackOrderId = bundle.getString("userServicePackOrderId");
            getOrderRecordsDetail(userServicePackOrderId);
        }
    }

    /**
     * 订单详情
     */
    private void getOrderRecordsDetail(String orderId) {
        // Asynchronous request. Each outcome closes the progress HUD. A non-null body is rendered
        // by getData, and errors are shown as a toast. knowClick sends this request again to
        // refresh the screen.
        XHttp.postNormal(ServiceAPI.class)
                .getOrderRecordsDetail(orderId)
                .enqueue(new XCallback<AgentOrderResponseBean>() {
                    @Override
                    public void onSuccess(AgentOrderResponseBean responseBean) {
                        ProgressDialogUtils.closeHUD();
                        if (responseBean != null) {
                            getData(responseBean);
                        }
                    }

                    @Override
                    public void onErrCode(String code, String message, AgentOrderResponseBean responseBean) {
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

    private void getData(AgentOrderResponseBean responseBean) {
        // A value of 1 hides the doctor block (clTop). Any other value shows it.
        if (responseBean.getIsNoneDoctor().intValue() == 1) {
            clTop.setVisibility(View.GONE);
        } else {
            clTop.setVisibility(View.VISIBLE);
        }
        // Each optional text falls back to "" when empty. The hospital line joins organization and
        // department with spaces.
        name.setText((TextUtils.isEmpty(responseBean.getDoctorName())) ? "" : responseBean.getDoctorName());
        title.setText((TextUtils.isEmpty(responseBean.getTitle())) ? "" : responseBean.getTitle());
        hospital.setText(responseBean.getOrganizationName() + "     " + responseBean.getDeptName());
        state.setText(responseBean.getStatusDesc());
        appointmentPerson.setText((TextUtils.isEmpty(responseBean.getUserName())) ? "" : responseBean.getUserName());
        contactInformation.setText((TextUtils.isEmpty(responseBean.getMobile())) ? "" : responseBean.getMobile());
        companyName.setText((TextUtils.isEmpty(responseBean.getCompany())) ? "" : responseBean.getCompany());
        companyAddress.setText((TextUtils.isEmpty(responseBean.getAddress())) ? "" : responseBean.getAddress());
        project.setText((TextUtils.isEmpty(responseBean.getServiceName())) ? "" : responseBean.getServiceName());
        // The service name goes into both the project label and the service-name field.
        serviceName.setText((TextUtils.isEmpty(responseBean.getServiceName())) ? "" : responseBean.getServiceName());
        appointmentDate.setText((TextUtils.isEmpty(responseBean.getServiceApplyDate())) ? "" : responseBean.getServiceApplyDate());
        writeOffTime.setText((!TextUtils.isEmpty(responseBean.getServiceDate())) ? responseBean.getServiceDate() : "");

        //头像
        if (!TextUtils.isEmpty(responseBean.getImg())) {
            ImageCache.display(responseBean.getImg(), avatar, R.drawable.ic_default_avatar);
        }

        //按钮状态
        if (responseBean.getQueryStatus().intValue() == 1) {
            showWriteOff.setVisibility(View.GONE);
            llServiceReport.setVisibility(View.GONE);
        } else if (responseBean.getQueryStatus().intValue() == 2) {
            showWriteOff.setVisibility(View.VISIBLE);
            llServiceReport.setVisibility(View.GONE);
            showWriteOff.setText("出示核销码");
        } else if (responseBean.getQueryStatus().intValue() == 3 && responseBean.getPhysicalDocumentsArray() == null) {
            showWriteOff.setVisibility(View.VISIBLE);
            llServiceReport.setVisibility(View.VISIBLE);
            showWriteOff.setText("上传服务报告");
            // 查看
            rvPngDetails.setVisibility(View.GONE);
            rvPng.setVisibility(View.VISIBLE);
        } else if (responseBean.getQueryStatus().intValue() != 3 && responseBean.getPhysicalDocumentsArray() == null) {
            showWriteOff.setVisibility(View.GONE);
            if (responseBean.getPhysicalDocumentsArray() != null) {
                llServiceReport.setVisibility(View.VISIBLE);
                // 查看
                rvPng.setVisibility(View.GONE);
                rvPngDetails.setVisibility(View.VISIBLE);
                mImgList.clear();
                mAdapter.clear();
                mImgList.addAll(responseBean.getPhysicalDocumentsArray());
                mAdapter.addAll(responseBean.getPhysicalDocumentsArray());
                mAdapter.notifyDataSetChanged();
            } else {
                // With no documents returned, the report section stays hidden.
                llServiceReport.setVisibility(View.GONE);
            }
        } else {
            // Reached only when documents are present and the status is neither 1 nor 2. Both
            // lists are cleared before being refilled, so a reload from knowClick does not
            // duplicate the images.
            showWriteOff.setVisibility(View.GONE);
            llServiceReport.setVisibility(View.VISIBLE);
            // 查看
            rvPng.setVisibility(View.GONE);
            rvPngDetails.setVisibility(View.VISIBLE);
            mImgList.clear();
            mAdapter.clear();
            mImgList.addAll(responseBean.getPhysicalDocumentsArray());
            mAdapter.addAll(responseBean.getPhysicalDocumentsArray());
            mAdapter.notifyDataSetChanged();
        }
        //处于不同的状态展示不同的背景
        if (responseBean.getQueryStatus().intValue() == 1) {
            rl_top.setBackground(mContext.getResources().getDrawable(R.drawable.shape_background_feb907));
        } else if (responseBean.getQueryStatus().intValue() == 3 || responseBean.getQueryStatus().intValue() == 4) {
            rl_top.setBackground(mContext.getResources().getDrawable(R.drawable.shape_background_6b7b9b));
        } else {
            rl_top.setBackground(mContext.getResources().getDrawable(R.drawable.shape_status_progress));
        }
        //获取核销码
        serviceSn = responseBean.getServiceSn();
        // Overwrites the field with the id from the response; later reloads and submits use this
        // value.
        userServicePackOrderId = responseBean.getUserServicePackOrderId();

        //按钮点击
        showWriteOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //核销码
                if (TextUtils.isEmpty(serviceSn)) {
                    return;
                }

                if (responseBean.getQueryStatus().intValue() == 1 || responseBean.getQueryStatus().intValue() == 2) {
                    //出示核销码
                    if (writeOffDialog != null && !writeOffDialog.isAdded()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("serviceSn", serviceSn);
                        writeOffDialog.setArguments(bundle);
                        writeOffDialog.show(getSupportFragmentManager(), "writeOffDialog");
                        // The listener is attached right after show, on the same shared dialog
                        // instance, so each showing gets a fresh handler.
                        getWriteOffDialog();
                    }
                } else {
                    //上传服务报告
                    getUploadSubmit();
                }
            }
        });

    }

    private void getWriteOffDialog() {
        // itemClick tells the list screens to refresh and closes this one. knowClick reloads the
        // detail, which runs getData again and can change the layout and the button's action.
        writeOffDialog.setOnItemClickListener(new WriteOffDialog.OnItemClickListener() {
            @Override
            public void itemClick() {
                EventBus.getDefault().post(new AgentListRefreshEvent());
                finish();
            }

            @Override
            public void knowClick() {
                getOrderRecordsDetail(userServicePackOrderId);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed pick with CHOOSE_REQUEST is handled. A cancelled pick leaves the grid
        // and the uploaded state unchanged.
        if (resultCode == RESULT_OK) {
            //图片、视频、音频选择结果回调
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // The upload starts first and runs asynchronously. The grid shows the local
                    // selection at once, while the upload callback later replaces selectPicture
                    // and deletePicture with server URLs.
                    getImagePic(selectList);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * 上传图片
     */
    private void getImagePic(List<LocalMedia> selectList) {
        // Uses the compressed paths, since the picker is opened with compress(true). Each call
        // rebuilds the list from the current selection only.
        mPicList.clear();
        for (int i = 0; i < selectList.size(); i++) {
            mPicList.add(selectList.get(i).getCompressPath());
        }
        List<MultipartBody.Part> fileList = new ArrayList<>();
        for (int i = 0; i < mPicList.size(); i++) {
            File file = new File(mPicList.get(i));
            // Each file is sent as a multipart/form-data body in a part named "file". Its file
            // name is URL-encoded as UTF-8, a charset every Java runtime must support.
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part file2Part = null;
            try {
                file2Part = MultipartBody.Part.createFormData("file", URLEncoder.encode(file.getName(), "UTF-8"),
                        fileBody);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            fileList.add(file2Part);
        }
        // The HUD stays open until one of the three callbacks below closes it.
        ProgressDialogUtils.showHUD(AppointmentDetailsActivity.this, "图片上传中....");
        XHttp.postNormal(ServiceAPI.class)
                .getMultiplePic(fileList)
                .enqueue(new XCallback<List<UploadFileBean>>() {
                    @Override
                    public void onSuccess(List<UploadFileBean> uploadBeans) {
                        ProgressDialogUtils.closeHUD();
                        // Example: two results u1 and u2 give the buffer "u1,u2,", then imageUrl
                        // "u1,u2" and mPngList ["u1,u2"]. The same LocalMedia object goes into
                        // both lists.
                        selectPicture.clear();
                        deletePicture.clear();
                        // Server URLs replace the entries in selectPicture and in deletePicture,
                        // which the delete handler rebuilds imageUrl from.
                        StringBuffer stringBuffer = new StringBuffer();
                        if (uploadBeans != null) {
                            for (int i = 0; i < uploadBeans.size(); i++) {
                                String url = uploadBeans.get(i).getUrl();
                                LocalMedia localMedia = new LocalMedia();
                                localMedia.setPath(url);
                                localMedia.setCompressPath(url);
                                selectPicture.add(localMedia);

                                deletePicture.add(localMedia);
                                stringBuffer.append(uploadBeans.get(i).getUrl() + ",");
                            }
                            String input = stringBuffer.toString();
                            imageUrl = input.substring(0, input.length() - 1);
                            mPngList.clear();
                            mPngList.add(imageUrl);
                        }
                        ToastUtils.show("上传图片成功");
                    }

                    @Override
                    public void onErrCode(String code, String message, List<UploadFileBean> uploadBeans) {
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
     * 上传服务报告
     */
    private void getUploadSubmit() {
        // The body is mPngList serialized as JSON, e.g. ["u1,u2"], sent together with the stored
        // order id. On success the list screens are told to refresh and this screen closes. On
        // failure the screen stays open with the current selection.
        XHttp.postNormal(ServiceAPI.class)
                .getUploadSubmit(userServicePackOrderId, RequestBody.create(MediaType.parse("application/json"),
                        GsonUtils.toString(mPngList)))
                .enqueue(new XCallback<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        ProgressDialogUtils.closeHUD();
                        EventBus.getDefault().post(new AgentListRefreshEvent());
                        finish();
                    }

                    @Override
                    public void onErrCode(String code, String message, Object o) {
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


    //图片=======================================================================================
    private int maxSelectNum = 5;
    /**
     * selectPicture backs the grid preview. deletePicture holds the uploaded entries from which
     * imageUrl is rebuilt after a delete.
     */
    private List<LocalMedia> selectPicture;
    private List<LocalMedia> deletePicture;
    private GridImageAdapter adapter;
    /**
     * Opens the image picker with the grid's current items as its preselection. The result returns
     * to onActivityResult under CHOOSE_REQUEST.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Storage permission is asked only on Android 6.0 and newer; the picker opens on all.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(AppointmentDetailsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(AppointmentDetailsActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            }
                // 进入相册
                PictureSelector.create(AppointmentDetailsActivity.this)
                        .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                        .maxSelectNum(maxSelectNum)      //能够选择的最大数目
                        .selectionMode(PictureConfig.MULTIPLE)  // 多选
                        .minSelectNum(1)                    // 最小选择数量
                        .imageSpanCount(4)                  // 每行显示个数
                        .previewImage(true)                 // 是否可预览图片
                        .isCamera(true)                     // 是否显示拍照按钮
                        .compress(true)                     // 是否压缩
                        .minimumCompressSize(100)           // 小于100kb的图片不压缩
                        .selectionData(adapter.getData())// 是否传入已选图片
                        .selectionMode(PictureConfig.MULTIPLE)
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }
    };
    //图片=======================================================================================

    @Override
    public void onClick(View view) {
        // Only show_write_off is listed, and its case does nothing. Taps are handled by the
        // listener that getData installs.
        switch (view.getId()) {
            case R.id.show_write_off:
                break;
        }
    }
}
