/*
 * Screen where the logged-in user views and uploads qualification pictures: both ID card sides,
 * qualification certificate, licence, professional title certificate and avatar. handleData starts
 * loading the saved certification from the server and builds one picture slot per category, each a
 * SimpleRcAdapter paired with a PostNineUtils and its own request code. A picked picture returns
 * through onActivityResult, is compressed and uploaded by uploadFile, and the returned URL travels
 * over EventBus, tagged 1001 to 1006, to onMessageEvent, which stores it in the matching URL
 * field. The submit button checks the URL fields with isUrlsOk and sends all six as JSON in
 * submitCertification.
 */
package com.dalmevex.account.xapp.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevex.account.R;
import com.dalmevex.account.xapp.bean.UploadPicEvent;
import com.dalmevex.account.xapp.network.api.AccountAPI;
import com.dalmevex.account.xapp.presenter.IPersonalPresenter;
import com.umeng.analytics.MobclickAgent;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.net.api.BaseAPI;
import com.raldenex.net.api.UploadFileBean;
import com.raldenex.net.base.UploadFileCallback;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.net.base.XResponse;
import com.raldenex.superrecyclerview.ry.XRecyclerViewUtils;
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyIntelligenceActivity extends XCompatActivity {
    private static final String TAG = MyIntelligenceActivity.class.getSimpleName();

    private LayoutTitle mLayoutTitle;

    public XRecyclerViewUtils srt_utils;
    public RecyclerView ryIdCardFront;
    public RecyclerView ryIdCardBack;
    public RecyclerView ryQualification;
    public RecyclerView ryLicence;
    public RecyclerView ryProfessional;
    public RecyclerView ryAvatar;
    public Button btnSubmit;

    private IPersonalPresenter mPersonalPresenter;
    private WrapperRcAdapter mteamAdapter;

    /**
     * 选择照片requestCode
     */
    public static final int REQUESTCODE_IDCARD_FRONT = 101;
    public static final int REQUESTCODE_IDCARD_BACK = 102;
    public static final int REQUESTCODE_QUALIFICATION = 103;
    public static final int REQUESTCODE_LICAENCE = 104;
    public static final int REQUESTCODE_PROFESSIONAL = 105;
    public static final int REQUESTCODE_AVATAR = 106;

    /**
     * Each category pairs an adapter with a PostNineUtils that drives its RecyclerView. The utils
     * receives the adapter's own getItems() list, so pictures it adds are the same items that
     * uploadFile later reads back from the adapter.
     */
    public SimpleRcAdapter<CameraData> idCardFrontAdapter;
    public PostNineUtils idCardFrontUtils;

    public SimpleRcAdapter<CameraData> idCardBackAdapter;
    public PostNineUtils idCardBackUtils;

    public SimpleRcAdapter<CameraData> qualificationAdapter;
    public PostNineUtils qualificationUtils;

    public SimpleRcAdapter<CameraData> licenceAdapter;
    public PostNineUtils licenceUtils;

    public SimpleRcAdapter<CameraData> professionalAdapter;
    public PostNineUtils professionalUtils;

    public SimpleRcAdapter<CameraData> avatarAdapter;
    public PostNineUtils avatarUtils;

    /**
     * Server-side URLs of each category's picture. They stay empty until onMessageEvent stores an
     * upload result or updateUserByCertification copies a saved value. isUrlsOk treats empty as
     * not uploaded, and submitCertification sends them exactly as they are.
     */
    public String idcardFrontUrl = "";
    public String idcardBackUrl = "";
    public String qualificationUrl = "";
    public String licaenceUrl = "";
    public String professionalUrl = "";
    public String avatarUrl = "";

    List<String> teamList = new ArrayList<>();

    public Doctor currentUser;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Object getContentView() {
        return R.layout.activity_my_intelligence;
    }


    @Override
    public void bindViews() {
        //标题
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("资质认证");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyIntelligenceActivity.this.finish();
            }
        });

        ryIdCardBack = findViewById(R.id.ry_idcard_back);
        ryIdCardFront = findViewById(R.id.ry_idcard_front);
        ryQualification = findViewById(R.id.ry_qualification);
        ryLicence = findViewById(R.id.ry_licence);
        ryProfessional = findViewById(R.id.ry_professional);

        ryAvatar = findViewById(R.id.ry_avatar);

        btnSubmit = findViewById(R.id.btn_submit);

        // Submission goes ahead only when isUrlsOk finds the required URLs set; otherwise isUrlsOk
        // has already shown a toast naming the missing picture.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isUrlsOk()) {
                    submitCertification();
                }
            }
        });

        // Analytics event whose label is "doctor" when doctorType is 1 and "nurse" for any other
        // value.
        if(UserManager.getDoctor().doctorType == 1){
            MobclickAgent.onEvent(this, "personalCenter_qualificationCertification", "doctor");
        }else{
            MobclickAgent.onEvent(this, "personalCenter_qualificationCertification", "nurse");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();

        // The certification request is started before the slots below are built. Its success
        // handler, updateUserByCertification, writes into the utils' lists and adapters, so those
        // objects have to exist by the time the response is applied.
        currentUser = UserManager.getDoctor();
        //调用接口请求数据
        getMyCertification();


        // The anonymous adapter refers to idCardFrontUtils, which is assigned on the next
        // statement. This works because view holders are created only when the list is laid out,
        // and by then the field is set. The same pattern repeats for each slot below.
        idCardFrontAdapter = new SimpleRcAdapter<CameraData>((Class<? extends IBaseViewHolder>) (Class) CameraData.class) {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return new PostNineUtils.CardViewHolder(idCardFrontUtils);
            }
        };
        // The dataChanged callback is left empty, so changes in this slot trigger nothing else in
        // the activity. The two numeric arguments here, 1 and 1, differ from the certificate slots
        // below.
        idCardFrontUtils = new PostNineUtils(this, ryIdCardFront, idCardFrontAdapter
                , idCardFrontAdapter.getItems(), 1, 1, new PostNineUtils.Callback() {
            @Override
            public void dataChanged() {

            }
        });

        // ID card slots use the single-picture item layout with their own placeholder image. The
        // request code is what onActivityResult uses to route the picked picture back to this
        // slot.
        idCardFrontUtils.setResLayout(R.layout.base_upload_one_item_pic);
        idCardFrontUtils.setRequestCode(REQUESTCODE_IDCARD_FRONT);
        idCardFrontUtils.setResAddCameraDefault(R.drawable.icon_idcard_front);
        idCardFrontAdapter.notifyDataSetChanged();


        idCardBackAdapter = new SimpleRcAdapter<CameraData>((Class<? extends IBaseViewHolder>) (Class) CameraData.class) {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return new PostNineUtils.CardViewHolder(idCardBackUtils);
            }
        };
        idCardBackUtils = new PostNineUtils(this, ryIdCardBack, idCardBackAdapter
                , idCardBackAdapter.getItems(), 1, 1, new PostNineUtils.Callback() {
            @Override
            public void dataChanged() {

            }
        });
        idCardBackUtils.setResLayout(R.layout.base_upload_one_item_pic);
        idCardBackUtils.setRequestCode(REQUESTCODE_IDCARD_BACK);
        idCardBackUtils.setResAddCameraDefault(R.drawable.icon_idcard_back);
        idCardBackAdapter.notifyDataSetChanged();

        // The certificate and avatar slots share the nine-grid item layout and the default
        // add-camera placeholder. Their last numeric constructor argument is 3 instead of 1.
        qualificationAdapter = new SimpleRcAdapter<CameraData>((Class<? extends IBaseViewHolder>) (Class) CameraData.class) {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return new PostNineUtils.CardViewHolder(qualificationUtils);
            }
        };
        qualificationUtils = new PostNineUtils(this, ryQualification, qualificationAdapter
                , qualificationAdapter.getItems(), 1, 3, new PostNineUtils.Callback() {
            @Override
            public void dataChanged() {

            }
        });

        qualificationUtils.setResLayout(R.layout.base_nine_item_pic);
        qualificationUtils.setRequestCode(REQUESTCODE_QUALIFICATION);
        qualificationUtils.setResAddCameraDefault(R.drawable.base_nine_add_camera_default);
        qualificationAdapter.notifyDataSetChanged();

        licenceAdapter = new SimpleRcAdapter<CameraData>((Class<? extends IBaseViewHolder>) (Class) CameraData.class) {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return new PostNineUtils.CardViewHolder(licenceUtils);
            }
        };
        licenceUtils = new PostNineUtils(this, ryLicence, licenceAdapter
                , licenceAdapter.getItems(), 1, 3, new PostNineUtils.Callback() {
            @Override
            public void dataChanged() {

            }
        });

        licenceUtils.setResLayout(R.layout.base_nine_item_pic);
        licenceUtils.setRequestCode(REQUESTCODE_LICAENCE);
        licenceUtils.setResAddCameraDefault(R.drawable.base_nine_add_camera_default);
        licenceAdapter.notifyDataSetChanged();


        professionalAdapter = new SimpleRcAdapter<CameraData>((Class<? extends IBaseViewHolder>) (Class) CameraData.class) {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return new PostNineUtils.CardViewHolder(professionalUtils);
            }
        };
        professionalUtils = new PostNineUtils(this, ryProfessional, professionalAdapter
                , professionalAdapter.getItems(), 1, 3, new PostNineUtils.Callback() {
            @Override
            public void dataChanged() {

            }
        });

        professionalUtils.setResLayout(R.layout.base_nine_item_pic);
        professionalUtils.setRequestCode(REQUESTCODE_PROFESSIONAL);
        professionalUtils.setResAddCameraDefault(R.drawable.base_nine_add_camera_default);
        professionalAdapter.notifyDataSetChanged();

        avatarAdapter = new SimpleRcAdapter<CameraData>((Class<? extends IBaseViewHolder>) (Class) CameraData.class) {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return new PostNineUtils.CardViewHolder(avatarUtils);
            }
        };
        avatarUtils = new PostNineUtils(this, ryAvatar, avatarAdapter
                , avatarAdapter.getItems(), 1, 3, new PostNineUtils.Callback() {
            @Override
            public void dataChanged() {

            }
        });

        avatarUtils.setResLayout(R.layout.base_nine_item_pic);
        avatarUtils.setRequestCode(REQUESTCODE_AVATAR);
        avatarUtils.setResAddCameraDefault(R.drawable.base_nine_add_camera_default);
        avatarAdapter.notifyDataSetChanged();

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
     * Results are handled only for the six picture request codes and only with RESULT_OK, so a
     * cancelled pick leaves the slot and its URL unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUESTCODE_IDCARD_FRONT && resultCode == RESULT_OK) {
            // The utils must process the result first so the new picture is in the adapter's item
            // list; uploadFile then reads that same list to find the local file.
            idCardFrontUtils.onActivityResult(requestCode, resultCode, data);
            UploadPicEvent event = new UploadPicEvent();
            // Each tag identifies the slot whose URL onMessageEvent will fill: 1001 front ID, 1002
            // back ID, 1003 qualification, 1004 licence, 1005 professional, 1006 avatar.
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
        } else if (requestCode == REQUESTCODE_LICAENCE && resultCode == RESULT_OK) {
            licenceUtils.onActivityResult(requestCode, resultCode, data);
            UploadPicEvent event = new UploadPicEvent();
            event.tag = 1004;
            uploadFile(licenceAdapter, event);
        } else if (requestCode == REQUESTCODE_PROFESSIONAL && resultCode == RESULT_OK) {
            professionalUtils.onActivityResult(requestCode, resultCode, data);
            UploadPicEvent event = new UploadPicEvent();
            event.tag = 1005;
            uploadFile(professionalAdapter, event);
        } else if (requestCode == REQUESTCODE_AVATAR && resultCode == RESULT_OK) {
            avatarUtils.onActivityResult(requestCode, resultCode, data);
            UploadPicEvent event = new UploadPicEvent();
            event.tag = 1006;
            uploadFile(avatarAdapter, event);
        }
    }

    /**
     * Receives, on the main thread, the event uploadFile posts after a successful upload, with
     * filePath already replaced by the server URL. An event with any tag outside 1001 to 1006
     * changes nothing.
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
                case 1004:
                    licaenceUrl = event.filePath;
                    break;
                case 1005:
                    professionalUrl = event.filePath;
                    break;
                case 1006:
                    avatarUrl = event.filePath;
                    break;

            }
        }
    }


    /**
     * Checks qualification, licence and professional URLs in that order and stops at the first
     * empty one, showing its message. The ID card and avatar URLs are not checked here, so
     * submission can go ahead without them.
     */
    private boolean isUrlsOk() {
        if (TextUtils.isEmpty(qualificationUrl)) {
            ToastUtils.show(getResources().getString(R.string.upload_qualification));
            return false;
        } else if (TextUtils.isEmpty(licaenceUrl)) {
            ToastUtils.show(getResources().getString(R.string.upload_licence));
            return false;
        } else if (TextUtils.isEmpty(professionalUrl)) {
            ToastUtils.show(getResources().getString(R.string.upload_professional));
            return false;
        }
        return true;
    }


    /**
     * Uploads one picture from the given adapter and reports the result asynchronously through the
     * event. The tag set by the caller decides which URL field receives it.
     */
    private boolean uploadFile(SimpleRcAdapter photoAdapter, UploadPicEvent event) {
        ProgressDialogUtils.show(this, "正在上传中", false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

            }
        });
        //读取要上传的文件地址
        File file = new File("");
        // A null item list is treated as nothing to upload and returns immediately.
        List<CameraData> list = photoAdapter.getItems();
        if (list == null) {
            return true;
        }
        for (int i = 0; i < list.size(); i++) {

            String filePath = list.get(i).getUrl();
            if (filePath != null && !filePath.equals("") && filePath.indexOf("htt") != 0) {
                // Luban().Compress writes its output under the app cache directory; a null or
                // missing result is treated as a failed compression and ends the upload with the
                // progress dialog closed.
                file = new Luban().Compress(new File(filePath), getCacheDir().getPath(), null);
                if (file != null && file.exists()) {
                    Log.i(TAG, "压缩后图片地址为:" + file.getPath());
                } else {
                    Log.e(TAG, "uploadFile:图片压缩失败 ");
                    ProgressDialogUtils.closeHUD();
                    return false;
                }
                break;

            }
        }
        // No local picture in the slot: nothing to upload.
        if (!file.exists()) {
            ProgressDialogUtils.closeHUD();
            return false;
        }
        //为文件创建RequestBody
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);


        // Effectively final copy of file so the anonymous callback can delete the compressed cache
        // copy later.
        File finalFile = file;
        XHttp.postNormal(BaseAPI.class)
                .uploadSingleImg(filePart)
                .enqueue(new UploadFileCallback<XResponse<UploadFileBean>>() {
                    @Override
                    public void onSuccess(XResponse<UploadFileBean> response) {
                        Log.i(TAG, "onSuccess: " + response);
                        ProgressDialogUtils.closeHUD();
                        UploadFileBean data = response.getDatas();
                        // Overwrites the local path with the server URL before posting;
                        // onMessageEvent stores this value.
                        event.filePath = data.getUrl();
                        EventBus.getDefault().post(event);
                        // Only the compressed copy in the cache directory is deleted; the user's
                        // original picture is left in place.
                        if (finalFile.exists()){
                            finalFile.delete();
                        }

                    }


                    @Override
                    public void onErrCode(String errCode, String errMsg, XResponse<UploadFileBean> response) {
                        Log.i(TAG, "onErrCode: " + errMsg);

                        // On an error code or a network failure the slot's URL keeps its previous
                        // value, so a failed upload is not counted by isUrlsOk.
                        ToastUtils.show("图片上传失败!");
                        ProgressDialogUtils.closeHUD();
                    }

                    @Override
                    public void onFailure(String msg) {
                        Log.i(TAG, "onFailure: " + msg);

                        ToastUtils.show("图片上传失败!");
                        ProgressDialogUtils.closeHUD();
                    }
                });
        // This value is returned before the upload completes, so it says nothing about whether the
        // upload succeeded; that outcome arrives only through the callbacks.
        return false;
    }


    /**
     * Sends all six URLs as a JSON body. Unset ones go as empty strings, because the fields start
     * as "" and are only replaced by non-empty values.
     */
    private void submitCertification() {
        HashMap<String, String> param = new HashMap<>();
        param.put("headImgUrl", avatarUrl);
        param.put("cardFrontImage", idcardFrontUrl);
        param.put("cardBackImage", idcardBackUrl);
        param.put("doctorQualificationCertificate", qualificationUrl);
        param.put("doctorLicense", licaenceUrl);
        param.put("doctorTitleCertificate", professionalUrl);

        Log.i(TAG, "submitCertification param" + GsonUtils.toString(param));
        // Falls back to user id 0 when UserManager has no doctor.
        long userId = 0;
        if (UserManager.getDoctor() != null) {
            userId = UserManager.getDoctor().id;
        }
        XHttp.postNormal(AccountAPI.class)
                .submitCertification(userId, RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(param)))
                .enqueue(new XCallback<XResponse>() {
                    @Override
                    public void onSuccess(XResponse response) {
                        Log.d(TAG, "onSuccess: submitCertification" + response);
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show("提交成功");
                        // After a success the screen closes and a new, empty Doctor is posted on
                        // EventBus.
                        finish();
                        Doctor doctor = new Doctor();
                        EventBus.getDefault().post(doctor);
                    }

                    @Override
                    public void onErrCode(String errCode, String errMsg, XResponse response) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errMsg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }
                });
    }

    /**
     * Applies the server's saved certification. Each non-empty field is copied into currentUser
     * and into the matching URL field, so pictures uploaded earlier already count as present for
     * isUrlsOk. Empty fields leave both untouched.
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
        if (!TextUtils.isEmpty(user.doctorQualificationCertificate)) {
            currentUser.doctorQualificationCertificate = user.doctorQualificationCertificate;
            qualificationUrl = user.doctorQualificationCertificate;
        }
        if (!TextUtils.isEmpty(user.doctorLicense)) {
            currentUser.doctorLicense = user.doctorLicense;
            licaenceUrl = user.doctorLicense;
        }
        if (!TextUtils.isEmpty(user.doctorTitleCertificate)) {
            currentUser.doctorTitleCertificate = user.doctorTitleCertificate;
            professionalUrl = user.doctorTitleCertificate;
        }
        if (!TextUtils.isEmpty(user.headImgUrl)) {
            currentUser.headImgUrl = user.headImgUrl;
            avatarUrl = user.headImgUrl;
        }
        // Each slot gets exactly one new item appended, carrying the saved URL when there is one
        // and no URL otherwise. A saved URL starts with "htt" when it is an http or https address,
        // and uploadFile skips items like that.
        CameraData cameraData1 = new CameraData();
        if (!TextUtils.isEmpty(currentUser.cardFrontImage)) {
            cameraData1.setUrl(currentUser.cardFrontImage);
        }
        idCardFrontUtils.list.add(cameraData1);
        idCardFrontAdapter.notifyDataSetChanged();

        CameraData cameraData2 = new CameraData();
        if (!TextUtils.isEmpty(currentUser.cardBackImage)) {
            cameraData2.setUrl(currentUser.cardBackImage);
        }
        idCardBackUtils.list.add(cameraData2);
        idCardBackAdapter.notifyDataSetChanged();

        CameraData cameraData3 = new CameraData();
        if (!TextUtils.isEmpty(currentUser.doctorQualificationCertificate)) {
            cameraData3.setUrl(currentUser.doctorQualificationCertificate);
        }
        qualificationUtils.list.add(cameraData3);
        qualificationAdapter.notifyDataSetChanged();

        CameraData cameraData4 = new CameraData();
        if (!TextUtils.isEmpty(currentUser.doctorLicense)) {
            cameraData4.setUrl(currentUser.doctorLicense);
        }
        licenceUtils.list.add(cameraData4);
        licenceAdapter.notifyDataSetChanged();

        CameraData cameraData5 = new CameraData();
        if (!TextUtils.isEmpty(currentUser.doctorTitleCertificate)) {
            cameraData5.setUrl(currentUser.doctorTitleCertificate);
        }
        professionalUtils.list.add(cameraData5);
        professionalAdapter.notifyDataSetChanged();

        CameraData cameraData6 = new CameraData();
        if (!TextUtils.isEmpty(currentUser.headImgUrl)) {
            cameraData6.setUrl(currentUser.headImgUrl);
        }
        avatarUtils.list.add(cameraData6);
        avatarAdapter.notifyDataSetChanged();

        // The form turns read-only, with the submit button hidden and editing off in all six
        // slots, when authStatus is 2, or when it is 1 and a front ID image exists.
        if (currentUser.authStatus == 2 || (!TextUtils.isEmpty(currentUser.cardFrontImage) && currentUser.authStatus == 1)) {
            btnSubmit.setVisibility(View.GONE);
            idCardBackUtils.setEdit(false);
            idCardBackAdapter.notifyDataSetChanged();
            licenceUtils.setEdit(false);
            licenceAdapter.notifyDataSetChanged();
            idCardFrontUtils.setEdit(false);
            idCardFrontAdapter.notifyDataSetChanged();
            qualificationUtils.setEdit(false);
            qualificationAdapter.notifyDataSetChanged();
            professionalUtils.setEdit(false);
            professionalAdapter.notifyDataSetChanged();
            avatarUtils.setEdit(false);
            avatarAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Shows a loading dialog and requests the saved certification for the current doctor's id, or
     * 0 if there is none. Every outcome closes the dialog.
     */
    private void getMyCertification() {
        ProgressDialogUtils.showHUD(this, "加载中");
        long userId = 0;
        if (UserManager.getDoctor() != null) {
            userId = UserManager.getDoctor().id;
        }
        XHttp.postNormal(AccountAPI.class)
                .getMyCertification(userId)
                .enqueue(new XCallback<User>() {
                    @Override
                    public void onSuccess(User user) {
                        Log.d(TAG, "onSuccess: getMyCertification" + user);
                        ProgressDialogUtils.closeHUD();
                        // A null user leaves the slots as handleData built them, with no items
                        // added.
                        if (user != null) {
                            updateUserByCertification(user);
                        }
                    }

                    @Override
                    public void onErrCode(String errCode, String errMsg, User user) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errMsg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }
                });
    }

}
