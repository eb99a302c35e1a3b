/*
 * Shows one signing record's details and lets a reviewer approve it with uploaded photos or reject
 * it with a reason. handleData reads the "state" and "signId" extras, requests the record,
 * switches views by state and builds the photo grid. Pressing pass compresses and uploads each
 * picked photo in turn on a worker thread, collects the returned URLs in uploadImage and posts
 * progress to a main-thread Handler, then sends signCheck with status 2. A SignCheckEvent sends
 * signCheck with status 3 and its reason, and a successful check posts SignCheckRefreshListEvent
 * and closes the screen.
 */
package io.nurse.account.xapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldenex.base.activity.ImagePreviewActivity;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.net.api.BaseAPI;
import com.raldenex.net.api.UploadFileBean;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.net.base.XResponse;
import com.raldenex.photo.utils.BaseUtils;
import com.raldenex.utils.Luban;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;
import com.raldenex.widget.dialog.WaveProgressDialogUtils;
import com.raldenex.widget.nine.CameraData;
import com.raldenex.widget.nine.NineUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.SignBean;
import io.nurse.account.xapp.bean.SignCheckEvent;
import io.nurse.account.xapp.bean.SignCheckRefreshListEvent;
import io.nurse.account.xapp.bean.TabColumnBean;
import io.nurse.account.xapp.custom.InputTextMsgDialog;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.MultiImageView;
import io.nurse.account.xapp.widget.TextFlowLayout;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * 签约详情
 */
public class SignDetailActivity extends XCompatActivity implements TextFlowLayout.OnFlowTextItemClickListener, MultiImageView.OnItemClickListener, View.OnClickListener {
    private static final String TAG = SignDetailActivity.class.getSimpleName();
    private LayoutTitle mLayoutTitle;
    private Button btnPass;

    private TextView tvName;
    private TextView tvAge;
    private TextView tvIdCard;
    private TextView tvPhone;
    private TextView tvAddress;
    private TextView tvSignOrg;
    private TextView tvSignCycle;
    private TextView tvSignTeam;
    private TextFlowLayout tvSignGroup;
    public TextView tvSignTip;
    private TextView tvSignData;
    public MultiImageView multiImageView;
    /**
     * URLs parsed from signBean.signImag, shown in multiImageView and handed to the preview screen
     * by onItemClick.
     */
    private ArrayList<String> images = new ArrayList<>();

    public RecyclerView rySignUpload;
    /**
     * Server URLs returned by uploadFile during patchUpload; cleared at the start of each
     * patchUpload, filled from the worker thread, and joined by BaseUtils.listToString into the
     * "signImag" field of signCheck.
     */
    private List<String> uploadImage = new ArrayList<>();

    public EditText rejectReason;

    public LinearLayout lnlCheckBtns;

    private TextView tvSignRejectTilte;

    private TextView tvSignDataTip;

    private Button btnReject;
    /**
     * From the "signId" intent extra (0 if absent); used both to fetch the detail and as "id" in
     * the check request.
     */
    private long signId;

    /**
     * 1：待审核
     * 2：通过
     * 3：驳回
     */
    public int mState;
    /**
     * Assigned only when the detail request succeeds with non-null data; setSignDetail reads it
     * and needs it set.
     */
    private SignBean signBean;
    public  SimpleRcAdapter<CameraData> adapter;
    private int index = 0;

    /**
     * Cleared on the error paths of signCheck and on upload failure in patchUpload.
     */
    protected boolean isUploading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    public Object getContentView() {
        return R.layout.activity_sign_detail;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt(mContext.getResources().getString(R.string.sign_detail_title));
        // The back arrow only finishes the screen; nothing is saved.
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnPass = (Button) findViewById(R.id.btn_pass);
        btnPass.setOnClickListener(this);

        tvName = (TextView) findViewById(R.id.tv_name);
        tvAge = (TextView) findViewById(R.id.tv_age);
        tvIdCard = (TextView) findViewById(R.id.tv_idcard);
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        tvSignOrg = (TextView) findViewById(R.id.tv_sign_org);
        tvSignCycle = (TextView) findViewById(R.id.tv_sign_period);
        tvSignTeam = (TextView) findViewById(R.id.tv_sign_team);
        tvSignGroup = (TextFlowLayout) findViewById(R.id.tv_sign_group);
        tvSignGroup.setOnFlowTextItemClickListener(this);
        rySignUpload = (RecyclerView) findViewById(R.id.ry_sign_upload);
        tvSignTip = (TextView) findViewById(R.id.tv_sign_tip);
        tvSignData = (TextView) findViewById(R.id.tv_sign_data_txt);
        tvSignRejectTilte = (TextView) findViewById(R.id.tv_sign_reject_txt);
        multiImageView = (MultiImageView) findViewById(R.id.multiImageView);
        rejectReason = (EditText) findViewById(R.id.reject_reason);
        lnlCheckBtns = (LinearLayout) findViewById(R.id.lnlCheckButton);
        tvSignDataTip = (TextView) findViewById(R.id.tv_sign_data_tip_txt);
        btnReject = (Button) findViewById(R.id.btn_reject);

        multiImageView.setOnItemClickListener(this);
        // Reject opens the text dialog, while pass goes through onClick.
        btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReplyDialog();
            }
        });
    }

    /**
     * Asynchronous: the loading HUD is closed in all three callbacks, and a success with null data
     * leaves every view untouched.
     */
    private void getSignDetail() {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        XHttp.postNormal(ServiceAPI.class).getSignDetail(signId).enqueue(new XCallback<SignBean>() {
            @Override
            public void onSuccess(SignBean data) {
                Log.d(TAG, "onSuccess: getSignDetail" + data);
                ProgressDialogUtils.closeHUD();
                if (data != null) {
                    signBean = data;
                    //填充数据
                    setSignDetail();
                }
            }

            @Override
            public void onErrCode(String returnCode, String errorMsg, SignBean resp) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(errorMsg);
            }

            @Override
            public void onFailure(String message) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(message);
            }
        });
    }

    /**
     * Runs after the response, so its visibility changes to multiImageView and tvSignData are
     * applied after those made by switchViewByState and can override them, for example showing
     * images in state 1. An empty signImag hides both image views; a non-empty one that parses to
     * no URLs leaves visibility as it was. Age and cycle get the suffixes 岁 and 年, so 65 shows as
     * "65岁".
     */
    private void setSignDetail() {
        tvName.setText(signBean.memberName);
        tvIdCard.setText(signBean.idCard);
        tvAge.setText(signBean.memberAge + "岁");
        tvPhone.setText(signBean.mobile);
        tvAddress.setText(signBean.address);
        tvSignTeam.setText(signBean.teamName);
        tvSignCycle.setText(signBean.signCycle + "年");
        tvSignOrg.setText(signBean.organizationName);
        rejectReason.setText(TextUtils.isEmpty(signBean.reasons) ? "" : signBean.reasons);
        if (!TextUtils.isEmpty(signBean.signImag)) {
            images = BaseUtils.handlerString(signBean.signImag);
            if (images != null && images.size() > 0) {
                multiImageView.setVisibility(View.VISIBLE);
                multiImageView.setList(images);
            }
        } else {
            multiImageView.setVisibility(View.GONE);
            tvSignData.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(signBean.lableName)) {
            tvSignGroup.setTextList(handlerList(signBean.lableName));
        } else {
            tvSignGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Splits the comma-separated labels into unselected chips: "A,B" gives two beans, "A" gives
     * one. String.split drops trailing empties, so "A,B," also gives two, while "A,,B" gives
     * three, the middle one with an empty name.
     */
    private ArrayList<TabColumnBean> handlerList(String tag) {
        ArrayList<TabColumnBean> beanList = new ArrayList<>();
        if (tag.contains(",")) {
            String[] group = tag.split(",");
            for (int i = 0; i < group.length; i++) {
                TabColumnBean bean = new TabColumnBean();
                bean.name = group[i];
                bean.isChoose = false;
                beanList.add(bean);
            }
        } else {
            TabColumnBean bean = new TabColumnBean();
            bean.name = tag;
            bean.isChoose = false;
            beanList.add(bean);
        }
        return beanList;
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Pending (1) shows the upload grid, tips and check buttons and hides existing images; passed
     * (2) shows the images and their label; rejected (3) shows the reason field and its title and
     * hides both image areas. Any other value keeps the layout defaults.
     */
    public void switchViewByState() {
        if (mState == 1) {
            tvSignTip.setVisibility(View.VISIBLE);
            rySignUpload.setVisibility(View.VISIBLE);
            multiImageView.setVisibility(View.GONE);
            tvSignDataTip.setVisibility(View.VISIBLE);
            lnlCheckBtns.setVisibility(View.VISIBLE);
        } else if (mState == 2) {
            multiImageView.setVisibility(View.VISIBLE);
            tvSignData.setVisibility(View.VISIBLE);
        } else if (mState == 3) {
            rejectReason.setVisibility(View.VISIBLE);
            multiImageView.setVisibility(View.GONE);
            rySignUpload.setVisibility(View.GONE);
            tvSignRejectTilte.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends id, status, reason and the joined uploaded URLs as a JSON body. Status 2 comes from
     * patchUpload with an empty reason, status 3 from onMessageEvent. On success it posts
     * SignCheckRefreshListEvent so a list can refresh, then finishes.
     */
    private void signCheck(int status, String desc) {
        Log.i(TAG, "signCheck: signImag.size" + uploadImage.size());
        Map<String, Object> map = new HashMap<>();
        map.put("id", signId);
        map.put("status", status);
        map.put("reasons", desc);
        map.put("signImag", BaseUtils.listToString(uploadImage));
        XHttp.postJson(ServiceAPI.class).signCheck(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(map))).enqueue(new XCallback<XResponse>() {
            @Override
            public void onSuccess(XResponse data) {
                WaveProgressDialogUtils.closeHUD();
                ToastUtils.show("审核成功");
                EventBus.getDefault().post(new SignCheckRefreshListEvent());
                finish();
            }

            @Override
            public void onErrCode(String returnCode, String errorMsg, XResponse resp) {
                WaveProgressDialogUtils.closeHUD();
                isUploading = false;
                ToastUtils.show(errorMsg);
            }

            @Override
            public void onFailure(String message) {
                WaveProgressDialogUtils.closeHUD();
                isUploading = false;
                ToastUtils.show(message);
            }
        });
    }

    /**
     * Built lazily on the first reject tap and reused afterwards, so hint, the 200-character limit
     * and the listener are set once.
     */
    InputTextMsgDialog dialog_reply;

    protected void showReplyDialog() {
        if (dialog_reply == null) {
            dialog_reply = new InputTextMsgDialog(mContext, R.style.inputDialog);
            dialog_reply.setHint(getResources().getString(R.string.sign_input_reject));
            dialog_reply.setMaxNumber(200);
            dialog_reply.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {

                }

                @Override
                public void dismiss() {

                }
            });
        }
        dialog_reply.show();
    }

    /**
     * Blocking: execute() runs the request on the calling thread, so this must be called off the
     * main thread, as patchUpload does. The file is first compressed into the cache directory.
     * Returns "" for an empty path or when compression yields no file, throws on a non-200 HTTP
     * code or a non-zero resp_code, and otherwise returns the URL from the response data.
     */
    private String uploadFile(String filePath) throws Exception {
        if (TextUtils.isEmpty(filePath)) {
            return "";
        }
        File inFile = new File(filePath);
        Luban lubanUtils = new Luban();
        File outFile = lubanUtils.Compress(inFile, getCacheDir().getPath(), null);
        if (outFile != null && outFile.exists()) {
            Log.i(TAG, "压缩后图片地址为:" + outFile.getPath());
            RequestBody rq = RequestBody.create(MediaType.parse("image/jpg"), outFile);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", outFile.getName(), rq);
            Response response = XHttp.postNormal(BaseAPI.class).uploadImgIterable(part).execute();
            if (response.code() == 200) {
                XResponse result = (XResponse) response.body();
                if (result != null && result.getResp_code() == 0) {
                    UploadFileBean bean = (UploadFileBean) result.getDatas();
                    return bean.getUrl();
                } else {
                    throw new Exception("Failed!" + (result != null ? result.getMsg() : ""));
                }
            } else {
                throw new Exception("error code " + response.code() + " , " + response.message());
            }
        } else {
            Log.e(TAG, "uploadFile:图片压缩失败 ");
            return "";
        }
    }

    //////////////////////////////表单提交////////////////////////////
    int uploadIndex = 1;

    /**
     * Bound to the main looper so the progress dialog is updated on the UI thread; what 0 carries
     * the percentage as a Float.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //更新进度条
            if (msg.what == 0) {
                WaveProgressDialogUtils.setProgress((Float) msg.obj);
            }
        }
    };

    /**
     * The detail request is only queued here, so switchViewByState applies first and setSignDetail
     * applies later when the response arrives.
     */
    @Override
    public void handleData() {
        super.handleData();
        mState = getIntent().getIntExtra("state", 0);
        signId = getIntent().getLongExtra("signId", 0);
        getSignDetail();
        switchViewByState();
        /*******************************九宫格上传图片****************************/
        adapter = new SimpleRcAdapter<CameraData>((Class<? extends IBaseViewHolder>) (Class) CameraData.class) {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return new NineUtils.CardViewHolder(postNineUtils);
            }
        };
        postNineUtils = new NineUtils(this, rySignUpload, adapter, adapter.getItems(), 9, 3, new NineUtils.Callback() {
            @Override
            public void dataChanged() {

            }
        });
        postNineUtils.setResLayout(R.layout.base_nine_item_pic);
        // Request code 100 ties the grid's picker result to onActivityResult.
        postNineUtils.setRequestCode(100);
        postNineUtils.setResAddCameraDefault(R.drawable.base_nine_add_camera_default);
        // Seeds the grid with one empty CameraData before the first refresh.
        postNineUtils.list.add(new CameraData());
        adapter.notifyDataSetChanged();
    }

    /*******************************九宫格上传图片****************************/
    public NineUtils postNineUtils;

    /**
     * Both branches forward identically, so every result, whatever its code, reaches
     * postNineUtils.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            postNineUtils.onActivityResult(requestCode, resultCode, data);
        } else {
            postNineUtils.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Resets the counter and URL list, shows the progress dialog at 0, and keeps only grid items
     * with a non-empty URL. With none it goes straight to signCheck, and the dialog is closed by
     * its callback.
     */
    private void patchUpload() {
        uploadIndex = 1;
        uploadImage.clear();
        WaveProgressDialogUtils.show(mContext, "提交中");
        WaveProgressDialogUtils.setProgress(0.0F);
        List<CameraData> lsValues = new ArrayList<>();
        for (CameraData cameraData : adapter.getItems()) {
            if (!TextUtils.isEmpty(cameraData.getUrl())) {
                lsValues.add(cameraData);
            }
        }
        if (lsValues.size() > 0) {
            // Float division, so with 3 images each step is 33.3 and progress reaches 100.
            float diviver = 100f / lsValues.size();
            // map runs item by item on one new thread, so uploads are sequential; uploadFile's
            // exceptions end the stream in onError, and no check is sent.
            Observable.fromIterable(lsValues).observeOn(Schedulers.newThread()).map(new Function<CameraData, String>() {
                @Override
                public String apply(CameraData cameraData) throws Exception {
                    String imgPath = "";
                    // Only type 2 items are uploaded; others return "" and do not advance
                    // progress, so with 4 items of which 3 are images the step is 25 and progress
                    // stops at 75.
                    if (cameraData.getType() == 2) {//图片
                        if (!TextUtils.isEmpty(cameraData.getUrl())) {
                            imgPath = uploadFile(cameraData.getUrl());
                            Log.i(TAG, "图片上传成功后地址: " + imgPath);
                            if (!TextUtils.isEmpty(imgPath)) {
                                uploadImage.add(imgPath);
                                Message msg = new Message();
                                msg.what = 0;
                                msg.obj = diviver * uploadIndex;
                                handler.sendMessage(msg);
                                uploadIndex++;
                            }
                        }
                    }
                    return imgPath;
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(String info) {
                }

                @Override
                public void onError(Throwable e) {
                    // Closes the dialog but keeps uploadImage as it is; the next patchUpload
                    // clears it.
                    e.printStackTrace();
                    ToastUtils.show(e.getMessage());
                    WaveProgressDialogUtils.closeHUD();
                    isUploading = false;
                }

                @Override
                public void onComplete() {
                    signCheck(2, "");
                }
            });
        } else {
            signCheck(2, "");
        }

    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(view.getContext(), ImagePreviewActivity.class);
        intent.putStringArrayListExtra("imgUrls", images);
        intent.putExtra("position", position);
        view.getContext().startActivity(intent);
    }

    /**
     * Delivered on the main thread; sends a rejection carrying the event's reason and no new
     * uploads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SignCheckEvent event) {
        if (event != null) {
            signCheck(3, event.rejectReason);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_pass) {
            patchUpload();
        }
    }

    @Override
    public void onFlowItemClick(TabColumnBean group) {

    }
}
