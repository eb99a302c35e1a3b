/*
 * Collects an agent's certification material (avatar, ID card front and back, qualification
 * pictures and an electronic signature) and submits the resulting URLs as one JSON request. Each
 * picture is uploaded as soon as it is picked: onActivityResult hands it to its slot, uploadFile
 * compresses and posts it, and the success callback posts an UploadPicEvent whose tag
 * onMessageEvent uses to store the returned URL in the matching field. On load, getMyCertification
 * fetches saved values and updateUserByCertification fills those fields and slots. Submission
 * needs an avatar, a signature and a nonzero agreedState, which is set when a PdfWebViewEven
 * arrives.
 */
package com.dalmevex.account.xapp.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalmevex.account.R;
import com.dalmevex.account.xapp.adapter.ElectronicHolderView;
import com.dalmevex.account.xapp.bean.PdfWebViewEven;
import com.dalmevex.account.xapp.bean.UploadPicEvent;
import com.dalmevex.account.xapp.network.api.AccountAPI;
import com.dalmevex.account.xapp.presenter.IPersonalPresenter;
import io.nurse.account.xapp.util.ColorListItemDecoration;
import com.umeng.analytics.MobclickAgent;
import com.raldenex.base.activity.ImagePreviewActivity;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.net.api.BaseAPI;
import com.raldenex.net.api.UploadFileBean;
import com.raldenex.net.base.UploadFileCallback;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XConfig;
import com.raldenex.net.base.XHttp;
import com.raldenex.net.base.XResponse;
import com.raldenex.superrecyclerview.ry.XRecyclerViewUtils;
import com.raldenex.user.AgreementBean;
import com.raldenex.user.Doctor;
import com.raldenex.user.User;
import com.raldenex.user.UserManager;
import com.raldenex.utils.Luban;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;
import com.raldenex.widget.nine.CameraData;
import com.raldenex.widget.nine.PostNineUtils;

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

/**
 * @className: AgentCertificationActivity
 * @classDescription: 经纪人认证 Activity
 */
public class AgentCertificationActivity extends XCompatActivity {
    private static final String TAG = AgentCertificationActivity.class.getSimpleName();
    /**
     * The upload tags set in onActivityResult pair with these codes in the same order: 101 with
     * 1001, 102 with 1002, 103 with 1003, 105 with 1005 and 106 with 1006, and onMessageEvent
     * switches on those tags.
     */
    public static final int REQUESTCODE_IDCARD_FRONT = 101;
    public static final int REQUESTCODE_IDCARD_BACK = 102;
    public static final int REQUESTCODE_QUALIFICATION = 103;
    public static final int REQUESTCODE_LICAENCE = 104;
    /**
     * ElectronicActivity must return this same value as its result code, not RESULT_OK, for the
     * signature branch in onActivityResult to run.
     */
    public static final int REQUESTCODE_ELECTRONIC = 105;  //电子签名
    public static final int REQUESTCODE_AVATAR=106;
    private IPersonalPresenter mPersonalPresenter;
    private LayoutTitle mLayoutTitle;
    public RecyclerView ryIdCardBack, ryIdCardFront,ryAvatar;
    /**
     * Remote URLs of the uploaded pictures, filled by onMessageEvent or updateUserByCertification.
     * They start empty, so isUrlsOk's TextUtils.isEmpty checks fail until an upload or a saved
     * value arrives. submitCertification sends them as they stand.
     */
    public String idcardFrontUrl = "", idcardBackUrl = "", qualificationUrl = "", licaenceUrl = "", avatarUrl = "", electronicUrl = "";
    public PostNineUtils electronicUtils, idCardFrontUtils, idCardBackUtils, qualificationUtils, professionalUtils,avatarUtils;
    public SimpleRcAdapter<CameraData> idCardFrontAdapter, idCardBackAdapter,licenceAdapter, qualificationAdapter, professionalAdapter,avatarAdapter,electronicAdapter;
    public XRecyclerViewUtils srt_utils;
    public Doctor currentUser;
    public RecyclerView ryQualification, ryElectronic;
    List<String> teamList = new ArrayList<>();
    public Button btnSubmit;
    private TextView protocolDescription;
    private WrapperRcAdapter mteamAdapter;
    /**
     * Becomes nonzero once a PdfWebViewEven reports a state. isUrlsOk refuses to submit while it
     * is 0, and formatMessage's click handler passes the current value on to the PDF viewer.
     */
    private int agreedState = 0;
    private ElectronicHolderView electronicHolderView;
    /**
     * Mirrors electronicAdapter's items one for one. The click and close handlers index this list
     * with adapter positions, so every add or remove must be done on both.
     */
    private List<CameraData> electronicList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Object getContentView() {
        return R.layout.activity_agent_certification;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("资质认证");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        protocolDescription = (TextView) findViewById(R.id.tv_protocol_description);
        ryIdCardBack = (RecyclerView) findViewById(R.id.ry_idcard_back);
        ryIdCardFront = (RecyclerView) findViewById(R.id.ry_idcard_front);
        ryQualification = (RecyclerView) findViewById(R.id.ry_qualification);
        ryAvatar=(RecyclerView) findViewById(R.id.ry_avatar);
        ryElectronic = (RecyclerView) findViewById(R.id.ry_electronic);
        // Only the signature slot is laid out here, as a three-column grid. The other slots are
        // handed to PostNineUtils in handleData.
        ryElectronic.addItemDecoration(new ColorListItemDecoration(mContext, LinearLayoutManager.VERTICAL, 1.0F, 10));
        GridLayoutManager glm = new GridLayoutManager(mContext, 3);
        ryElectronic.setLayoutManager(glm);
        btnSubmit = (Button) findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the avatar, the signature and the agreement state are checked, so empty ID
                // card or qualification URLs are submitted as empty strings.
                boolean result = isUrlsOk();
                if (result) {
                    submitCertification();
                }
            }
        });
        //埋点
        MobclickAgent.onEvent(this, "personalCenter_qualificationCertification","agent");
    }

    @Override
    public void onResume() {
        super.onResume();
        //设置状态栏字体颜色
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();
        currentUser = UserManager.getDoctor();
        // The certification request starts before the slot helpers below are built.
        // updateUserByCertification uses those helpers, so it relies on the response being handled
        // after handleData returns.
        getMyCertification();
        // 身份证正面
        idCardFrontAdapter = new SimpleRcAdapter<CameraData>((Class<? extends IBaseViewHolder>) (Class) CameraData.class) {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return new PostNineUtils.CardViewHolder(idCardFrontUtils);
            }
        };
        // The adapter's view holder factory reads idCardFrontUtils, which is only assigned here,
        // after the adapter exists. This works because holders are only requested once rows are
        // bound, by which time the field is set. The same pattern repeats for every slot below.
        idCardFrontUtils = new PostNineUtils(this, ryIdCardFront, idCardFrontAdapter, idCardFrontAdapter.getItems(), 1, 1
                , new PostNineUtils.Callback() {
            @Override
            public void dataChanged() {

            }
        });
        idCardFrontUtils.setResLayout(R.layout.base_upload_one_item_pic);
        // The request code ties the picker result back to this slot in onActivityResult.
        idCardFrontUtils.setRequestCode(REQUESTCODE_IDCARD_FRONT);
        idCardFrontUtils.setResAddCameraDefault(R.drawable.icon_idcard_front);
        idCardFrontAdapter.notifyDataSetChanged();
        // 身份证反面
        idCardBackAdapter = new SimpleRcAdapter<CameraData>((Class<? extends IBaseViewHolder>) (Class) CameraData.class) {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return new PostNineUtils.CardViewHolder(idCardBackUtils);
            }
        };
        idCardBackUtils = new PostNineUtils(this, ryIdCardBack, idCardBackAdapter, idCardBackAdapter.getItems(), 1, 1
                , new PostNineUtils.Callback() {
            @Override
            public void dataChanged() {

            }
        });
        idCardBackUtils.setResLayout(R.layout.base_upload_one_item_pic);
        idCardBackUtils.setRequestCode(REQUESTCODE_IDCARD_BACK);
        idCardBackUtils.setResAddCameraDefault(R.drawable.icon_idcard_back);

        idCardBackAdapter.notifyDataSetChanged();

        // 资质证明
        qualificationAdapter = new SimpleRcAdapter<CameraData>((Class<? extends IBaseViewHolder>) (Class) CameraData.class) {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return new PostNineUtils.CardViewHolder(qualificationUtils);
            }
        };
        qualificationUtils = new PostNineUtils(this, ryQualification, qualificationAdapter, qualificationAdapter.getItems(), 1, 3
                , new PostNineUtils.Callback() {
            @Override
            public void dataChanged() {

            }
        });
        // The qualification slot uses the multi-picture item layout, while both ID card slots use
        // the single-picture layout.
        qualificationUtils.setResLayout(R.layout.base_nine_item_pic);
        qualificationUtils.setRequestCode(REQUESTCODE_QUALIFICATION);
        qualificationUtils.setResAddCameraDefault(R.drawable.ic_electronic_protocol);

        qualificationAdapter.notifyDataSetChanged();
        // 头像
        avatarAdapter = new SimpleRcAdapter<CameraData>((Class<? extends IBaseViewHolder>) (Class) CameraData.class) {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return new PostNineUtils.CardViewHolder(avatarUtils);
            }
        };
        avatarUtils = new PostNineUtils(this, ryAvatar, avatarAdapter, avatarAdapter.getItems(), 1, 3
            , new PostNineUtils.Callback() {
        @Override
        public void dataChanged() {
        }
    });
        avatarUtils.setResLayout(R.layout.base_nine_item_pic);
        avatarUtils.setRequestCode(REQUESTCODE_AVATAR);
        avatarUtils.setResAddCameraDefault(R.drawable.base_nine_add_camera_default);
        avatarAdapter.notifyDataSetChanged();
        // 电子签名
        electronicList = new ArrayList<>();
        // bridge_createViewHolder hands out this one holder instance on every call. The holder is
        // constructed with electronicList, the same list this activity edits.
        electronicHolderView = new ElectronicHolderView(electronicList);
        electronicAdapter = new SimpleRcAdapter<CameraData>((Class<? extends IBaseViewHolder>) (Class) CameraData.class) {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return electronicHolderView;
            }
        };
        ryElectronic.setAdapter(electronicAdapter);
        electronicHolderView.setOnItemClickListener(new ElectronicHolderView.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // A tapped item with a URL is shown full screen. An item without one opens
                // ElectronicActivity to draw a new signature, and that result comes back under
                // REQUESTCODE_ELECTRONIC.
                if (electronicList != null && electronicList.size() > 0) {
                    if(electronicList.get(position).getUrl()!=null){
                        Intent intent = new Intent(AgentCertificationActivity.this, ImagePreviewActivity.class);
                        String url = electronicList.get(position).getUrl();
                        ArrayList<String> imgUrls = new ArrayList<>();
                        imgUrls.add(url);
                        intent.putStringArrayListExtra("imgUrls", imgUrls);
                        intent.putExtra("position", position);
                        startActivity(intent);
                    }else {
                        Intent i=new Intent(AgentCertificationActivity.this, ElectronicActivity.class);
                        startActivityForResult(i, REQUESTCODE_ELECTRONIC);
                    }
                }
            }

            @Override
            public void itemClose(int position) {
                if (electronicList != null && electronicList.size() > 0) {
                    // Removing an item that carries a URL clears electronicUrl, so isUrlsOk blocks
                    // submission until a new signature is uploaded.
                    if (electronicList.get(position).getUrl() != null) {
                        electronicUrl = "";
                    }
                    electronicList.remove(position);
                    electronicAdapter.remove(position);
                    // After the removal, an empty CameraData is appended to both lists whenever
                    // the holder reports the last item is not a camera entry. This keeps an item
                    // without a URL, which a tap turns into a new signature request.
                    if(!electronicHolderView.lastIsCamera()){
                        electronicAdapter.add(new CameraData());
                        electronicList.add(new CameraData());
                    }
                    electronicAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    /**
     * Runs on the main thread for each UploadPicEvent, including those uploadFile posts after a
     * successful upload. The tag picks which URL field receives filePath, and tags not listed are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UploadPicEvent event) {
        if (event != null) {
            switch (event.tag) {
                case 1001:
                    idcardFrontUrl = event.filePath;
                    break;
                case 1002:
                    idcardBackUrl = event.filePath;
                    break;
                case 1003:
                    qualificationUrl = event.filePath;
                    break;
                case 1005:
                    electronicUrl = event.filePath;
                    break;
                case 1006:
                    avatarUrl = event.filePath;
                    break;
            }
        }
    }

    /**
     * Stores the agreement state reported by the PDF viewer; any nonzero value satisfies isUrlsOk.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPdfWebViewEvent(PdfWebViewEven event) {
        if (event != null) {
            agreedState = event.getState();
        }
    }

    /**
     *@methodsName: isUrlsOk
     *@description: 数据判断
     */
    private boolean isUrlsOk() {
        // Checks run in the order avatar, signature, agreement, so only the first missing item is
        // toasted.
        if(TextUtils.isEmpty(avatarUrl)){
            ToastUtils.show("请先上传头像");
            return false;
        }
        if(TextUtils.isEmpty(electronicUrl)){
            ToastUtils.show("请上传电子签名");
            return false;
        }
        if(agreedState==0){
            ToastUtils.show("请阅读电子协议");
            return false;
        }
        return true;
    }

    /**
     *@methodsName: uploadFile
     *@description: 上传图片
     */
    private boolean uploadFile(SimpleRcAdapter simpleRcAdapter, UploadPicEvent event) {
        // The progress dialog opened here stays up until compression fails, no local file is
        // found, or one of the upload callbacks runs.
        ProgressDialogUtils.show(this, "正在上传中", false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        // Placeholder that the loop replaces with the compressed file when it finds a local
        // picture.
        String strFile = "";
        File strfile = new File(strFile);
        // Callers in onActivityResult ignore the return value, which is true only when the adapter
        // has no item list. Upload results arrive through the callbacks instead.
        List<CameraData> saveData = simpleRcAdapter.getItems();
        if (saveData == null) {
            return true;
        }
        for (int i = 0; i < saveData.size(); i++) {
            CameraData cameraData = saveData.get(i);
            String url = cameraData.getUrl();
            // A URL starting with "htt" counts as already uploaded and is skipped. A path such as
            // /sdcard/a.jpg gives indexOf -1 and is compressed. The loop stops at the first such
            // item, so each call sends at most one file.
            if (url != null && !url.equals("") && url.indexOf("htt") != 0) {
                //图片压缩
                File file = new File(url);
                // Luban writes the compressed copy into the app cache directory. A null or missing
                // result stops the upload and closes the progress dialog.
                strfile = new Luban().Compress(file, getCacheDir().getPath(), null);
                if (strfile == null || !strfile.exists()) {
                    Log.e(TAG, "uploadFile:图片压缩失败 " );
                    ProgressDialogUtils.closeHUD();
                    return false;
                }
                Log.i(TAG, "压缩后图片地址为:" + strfile.getPath());
                break;
            }
        }
        // No local picture in the slot: nothing to upload.
        if (!strfile.exists()) {
            ProgressDialogUtils.closeHUD();
            return false;
        }
        // Captured for the callback so the compressed copy in the cache directory can be deleted
        // once the server has accepted it.
        final File tempFile = strfile;
        RequestBody uriBody = RequestBody.create(MediaType.parse("image/jpg"), strfile);
        // Sent as a single multipart part named "file", carrying the compressed file's name.
        MultipartBody.Part imgBody = MultipartBody.Part.createFormData("file", strfile.getName(), uriBody);
        XHttp.postNormal(BaseAPI.class).uploadSingleImg(imgBody).enqueue(new UploadFileCallback<XResponse<UploadFileBean>>() {
            @Override
            public void onSuccess(XResponse<UploadFileBean> response) {
                Log.i(TAG, "onSuccess: " + response);
                ProgressDialogUtils.closeHUD();
                UploadFileBean uploadData = response.getDatas();
                // The server's URL replaces filePath and the same event is posted, so
                // onMessageEvent stores it in the field chosen by event.tag.
                event.filePath = uploadData.getUrl();
                EventBus.getDefault().post(event);
                if (tempFile.exists()) {
                    tempFile.delete();
                }
                // For the signature, both lists are rebuilt around one item holding the remote
                // URL, dropping the local-path entry added in onActivityResult. That item then
                // previews on tap and clears electronicUrl when closed.
                if(event.tag==1005){
                    electronicAdapter.clear();
                    electronicList.clear();
                    CameraData camera=new CameraData();
                    camera.setUrl(uploadData.getUrl());
                    electronicAdapter.add(camera);
                    electronicList.add(camera);
                    electronicAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onErrCode(String errCode, String message, XResponse<UploadFileBean> response) {
                // On an error code or a failure the URL field is not updated, so isUrlsOk still
                // sees its previous value.
                Log.i(TAG, "onErrCode: " + message);
                ToastUtils.show("图片上传失败!");
                ProgressDialogUtils.closeHUD();
            }

            @Override
            public void onFailure(String error) {
                Log.i(TAG, "onFailure: " + error);
                ToastUtils.show("图片上传失败!");
                ProgressDialogUtils.closeHUD();
            }
        });
        return false;
    }

    private void submitCertification() {
        // The body is a flat JSON object of the URL fields, with the qualification pictures under
        // "agreement". Fields never filled are sent as empty strings.
        Map<String, String> map = new HashMap<>();
        // 经济人上传
        map.put("headImgUrl", avatarUrl);// 头像url
        map.put("cardFrontImage", idcardFrontUrl);// 医生身份证头像面
        map.put("cardBackImage", idcardBackUrl);//医生证件背面
        map.put("electronicSignature", electronicUrl);//电子签名
        map.put("agreement", qualificationUrl);// 医生资格证
        Log.i(TAG, "submitCertification param" + GsonUtils.toString(map));
        long id = UserManager.getDoctor() != null ? UserManager.getDoctor().id : 0;
        XHttp.postNormal(AccountAPI.class).submitCertification(id,
                RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(map))).enqueue(
                new XCallback<XResponse>() {

                    @Override
                    public void onSuccess(XResponse response) {
                        Log.d(TAG, "onSuccess: submitCertification" + response);
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show("提交成功");
                        // After success the activity closes and a blank Doctor is posted on
                        // EventBus, reaching any subscriber to that type.
                        finish();
                        EventBus.getDefault().post(new Doctor());
                    }

                    @Override
                    public void onErrCode(String errCode, String message, XResponse response) {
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
     * Fills the form from the server's saved certification. Each non-empty value overwrites both
     * currentUser and the URL field used by isUrlsOk and submitCertification; empty values leave
     * both as they are.
     */
    public void updateUserByCertification(User user) {
        if (!TextUtils.isEmpty(user.cardBackImage)) {
            currentUser.cardBackImage = user.cardBackImage;
            idcardBackUrl = user.cardBackImage;
        }
        if (!TextUtils.isEmpty(user.cardFrontImage)) {
            currentUser.cardFrontImage = user.cardFrontImage;
            idcardFrontUrl = user.cardFrontImage;
        }
        if (!TextUtils.isEmpty(user.agreement)) {
            currentUser.agreement = user.agreement;
            qualificationUrl = user.agreement;
        }
        if (!TextUtils.isEmpty(user.agreementTemplate)) {
            //电子协议
            List<AgreementBean> list= new Gson().fromJson(user.agreementTemplate, new TypeToken<List<AgreementBean>>(){}.getType());
            SpannableString spannableString = AgentCertificationActivity.this.formatMessage(this,list,"",0,0,0);
            protocolDescription.setText(spannableString);
            protocolDescription.setTextColor(getResources().getColor(R.color.black50));
            protocolDescription.setMovementMethod(LinkMovementMethod.getInstance());
        }else{
            protocolDescription.setText("");
        }
        if (!TextUtils.isEmpty(user.headImgUrl)) {
            currentUser.headImgUrl = user.headImgUrl;
            avatarUrl = user.headImgUrl;
        }
        if (!TextUtils.isEmpty(user.electronicSignature)) {
            currentUser.electronicSignature = user.electronicSignature;
            electronicUrl = user.electronicSignature;
        }
        // Each slot receives exactly one CameraData: with the saved URL when there is one, and
        // without a URL otherwise.
        CameraData cameraData1 = new CameraData();
        if (!TextUtils.isEmpty(currentUser.cardFrontImage))
            cameraData1.setUrl(currentUser.cardFrontImage);
        idCardFrontUtils.list.add(cameraData1);
        idCardFrontAdapter.notifyDataSetChanged();

        CameraData cameraData2 = new CameraData();
        if (!TextUtils.isEmpty(currentUser.cardBackImage))
            cameraData2.setUrl(currentUser.cardBackImage);
        idCardBackUtils.list.add(cameraData2);
        idCardBackAdapter.notifyDataSetChanged();

        CameraData cameraData3 = new CameraData();
        if (!TextUtils.isEmpty(currentUser.agreement))
            cameraData3.setUrl(currentUser.agreement);
        qualificationUtils.list.add(cameraData3);
        qualificationAdapter.notifyDataSetChanged();

        CameraData cameraData5 = new CameraData();
        if (!TextUtils.isEmpty(currentUser.headImgUrl))
            cameraData5.setUrl(currentUser.headImgUrl);
        avatarUtils.list.add(cameraData5);
        avatarAdapter.notifyDataSetChanged();

        CameraData cameraData6 = new CameraData();
        if (!TextUtils.isEmpty(currentUser.electronicSignature))
            cameraData6.setUrl(currentUser.electronicSignature);
        // Added to both lists so that positions in electronicList match the adapter's.
        electronicAdapter.add(cameraData6);
        electronicList.add(cameraData6);
        electronicAdapter.notifyDataSetChanged();
        //设置为不可编辑
        if (currentUser.authStatus == 2) {
            // authStatus 2 makes the form read-only. The submit button is hidden, and every slot,
            // the signature included, is switched out of edit mode and redrawn.
            btnSubmit.setVisibility(View.GONE);
            idCardBackUtils.setEdit(false);
            idCardBackAdapter.notifyDataSetChanged();
            idCardFrontUtils.setEdit(false);
            idCardFrontAdapter.notifyDataSetChanged();
            qualificationUtils.setEdit(false);
            qualificationAdapter.notifyDataSetChanged();
            avatarUtils.setEdit(false);
            avatarAdapter.notifyDataSetChanged();
            electronicHolderView.setEdit(false);
            electronicAdapter.notifyDataSetChanged();
        }
    }

    /**
     *@methodsName: getMyCertification
     */
    private void getMyCertification() {
        // Uses the logged-in doctor's id, or 0 when there is none. A null body skips prefilling,
        // and errors only toast the message, leaving the form empty and editable.
        ProgressDialogUtils.showHUD(this, "加载中");
        long id= UserManager.getDoctor()!=null?UserManager.getDoctor().id:0;
        XHttp.postNormal(AccountAPI.class).getMyCertification(id).enqueue(new XCallback<User>() {

            @Override
            public void onSuccess(User user) {
                Log.d(TAG, "onSuccess: getMyCertification" + user);
                ProgressDialogUtils.closeHUD();
                if (user != null)
                    updateUserByCertification(user);
            }

            @Override
            public void onErrCode(String errCode, String message, User response) {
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
     * Each image slot first lets its PostNineUtils handle the picker result, so that happens
     * before uploadFile scans the adapter for a local path. Results other than RESULT_OK are
     * dropped for those slots.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUESTCODE_IDCARD_FRONT && resultCode == RESULT_OK) {
            idCardFrontUtils.onActivityResult(requestCode, resultCode, data);
            UploadPicEvent event = new UploadPicEvent();
            event.tag = 1001;
            uploadFile(idCardFrontAdapter, event);
        } else if (requestCode == REQUESTCODE_IDCARD_BACK && resultCode == RESULT_OK) {
            idCardBackUtils.onActivityResult(requestCode, resultCode, data);
            UploadPicEvent event = new UploadPicEvent();
            event.tag = 1002;
            uploadFile(idCardBackAdapter, event);

        } else if (requestCode == REQUESTCODE_QUALIFICATION && resultCode == RESULT_OK) {
            qualificationUtils.onActivityResult(requestCode, resultCode, data);
            UploadPicEvent event = new UploadPicEvent();
            event.tag = 1003;
            uploadFile(qualificationAdapter, event);

        } else if(requestCode==REQUESTCODE_ELECTRONIC&&resultCode==REQUESTCODE_ELECTRONIC&&null!=data){
            // ElectronicActivity returns a local file path under "path". It is appended to both
            // lists as a local item so uploadFile finds and uploads it, and the success callback
            // later replaces it with the remote URL.
            String filePath=data.getStringExtra("path");
            CameraData camera=new CameraData();
            UploadPicEvent event = new UploadPicEvent();
            camera.setUrl(filePath);
            event.tag = 1005;
            electronicAdapter.add(camera);
            electronicList.add(camera);
            uploadFile(electronicAdapter, event);
        }else if (requestCode == REQUESTCODE_AVATAR && resultCode == RESULT_OK) {
            avatarUtils.onActivityResult(requestCode, resultCode, data);
            UploadPicEvent event = new UploadPicEvent();
            event.tag = 1006;
            uploadFile(avatarAdapter, event);
        }
    }

    /**
     * 设置字体颜色带有点击事件的字体
     *
     * @param context
     * @param agreementBeans
     * @return
     */
    public SpannableString formatMessage(Context context, List<AgreementBean> agreementBeans, String url, int state, int type, int timeLong) {
        // Builds "请阅读" followed by every agreement name in 《》 and makes each title clickable.
        // Example: names A and B give "请阅读《A》《B》", 9 characters; for "《B》" indexOf gives 6, so
        // that span covers 6 to 9. An empty list returns null. If two agreements share a name,
        // indexOf finds the first occurrence for both.
        final SpannableString[] spanString = {null};
        String title= "请阅读";
        if (agreementBeans.size() > 0) {
            for (int i=0;i<agreementBeans.size();i++) {
                String str = "《"+agreementBeans.get(i).name+"》";
                title=title+str;
            }
            spanString[0] = new SpannableString(title);
            for (int j=0;j<agreementBeans.size();j++) {
                String str = "《"+agreementBeans.get(j).name+"》";
                int textOneLenth = title.indexOf(str);
                int textOneLast = textOneLenth + str.length();
                // The index is copied into a final local so each click handler opens the agreement
                // it was built for.
                final int finalJ = j;
                spanString[0].setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Opens the PDF viewer with the agreement's name, its URL, the current
                        // agreedState, and a viewer address built from the configured base URL
                        // plus the agreement URL as a query parameter.
                        Intent intent = new Intent(AgentCertificationActivity.this, PDFWebViewActivity.class);
                        intent.putExtra("title", agreementBeans.get(finalJ).name);
                        intent.putExtra("shareUrl", agreementBeans.get(finalJ).url);
                        intent.putExtra("state", agreedState);
                        intent.putExtra("h5", XConfig.getBaseURL() + "/online-consultation/view/pdf?url=" + agreementBeans.get(finalJ).url);
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Because super is not called, the default link styling (link colour and
                        // underline) is not applied. Only this colour is set, and any shadow is
                        // cleared.
                        ds.setColor(context.getResources().getColor(R.color.blue_1cc8c9));
                        ds.clearShadowLayer();
                    }
                }, textOneLenth, textOneLast, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spanString[0];
    }
}
