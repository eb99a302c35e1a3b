/*
 * Edits the document record of one service pack order: free text plus up to five images in a grid
 * managed by NineUtils. handleData reads the order id from the intent, builds the grid, and loads
 * any saved record to fill the text box and images. Tapping Save passes a 5-second throttle and a
 * non-empty text check, then calls patchUpload. patchUpload uploads local images one at a time on
 * a background thread and sends progress to the main thread through handler. When it finishes,
 * saveDocument posts the text and the collected image URLs as JSON, and a successful save closes
 * the screen.
 */
package io.nurse.account.xapp.activity;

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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.net.base.XResponse;
import com.raldenex.photo.utils.BaseUtils;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;
import com.raldenex.widget.dialog.WaveProgressDialogUtils;
import com.raldenex.widget.nine.CameraData;
import com.raldenex.widget.nine.NineUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.ALiUploadManager;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 文书记录页面
 */

public class DocumentActivity extends XCompatActivity implements View.OnClickListener {
    private static final String TAG = "DocumentActivity";
    /**
     * Reset to false when an image upload fails.
     */
    protected boolean isUploading = false;
    /**
     * Order id from the intent (0 if the extra is missing). It is the key for both loading and
     * saving the record.
     */
    public long mUserServicePackOrderId;
    private LayoutTitle mLayoutTitle;
    public RecyclerView ryDocumentUpload;
    public EditText mEdtRecord;
    public Button btnSave;

    public NineUtils postNineUtils;
    public SimpleRcAdapter<CameraData> adapter;
    public DocumentRecord documentRecord;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Object getContentView() {
        return R.layout.activity_document;
    }

    @Override
    public void bindViews() {
        (mLayoutTitle = new LayoutTitle(this)).setCenter_txt(mContext.getResources().getString(R.string.document_title));
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ryDocumentUpload = (RecyclerView) findViewById(R.id.ry_document_upload);
        mEdtRecord = (EditText) findViewById(R.id.edt_document);
        btnSave = (Button) findViewById(R.id.btn_save);
        btnSave.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();
        mUserServicePackOrderId = getIntent().getLongExtra("userServicePackOrderId", 0);
         // The adapter is created before postNineUtils, but the holder factory reads postNineUtils
         // only when a holder is created, and by then the field is assigned.
         adapter = new SimpleRcAdapter<CameraData>((Class<? extends IBaseViewHolder>) (Class) CameraData.class) {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return new NineUtils.CardViewHolder(postNineUtils);
            }
        };
        // The grid is given the adapter and its item list. Items appended later through
        // postNineUtils.list appear after notifyDataSetChanged.
        postNineUtils = new NineUtils(this, ryDocumentUpload, adapter, adapter.getItems(), 5, 3, new NineUtils.Callback() {
            @Override
            public void dataChanged() {

            }
        });
        postNineUtils.setResLayout(R.layout.base_nine_item_pic);
        // Picker request code for the grid. onActivityResult passes picker results back to
        // postNineUtils.
        postNineUtils.setRequestCode(100);
        postNineUtils.setResAddCameraDefault(R.drawable.base_nine_add_camera_default);

        // Loading runs last because its callbacks append items to postNineUtils.list.
        getDocumentRecord();

    }


    /**
     * Static, so the throttle timestamp is shared by all instances of this screen and outlives any
     * one of them.
     */
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 5000;

    /**
     * Returns true only if at least 5000 ms have passed since the previous call, and updates the
     * timestamp on every call, even a rejected one. Example: calls at t and t+3000 return true
     * then false, and the next accepted call must come at t+8000 or later.
     */
    public static boolean isFastClick() {
        boolean flag = false;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = currentClickTime;
        return flag;
    }


    /**
     * 提交后立马把图片上传阿里云
     */
    private void patchUpload() {
        // Resets the per-submission state. uploadIndex starts at 1 so the first progress message
        // is diviver × 1.
        uploadIndex = 1;
        uploadImage.clear();
        WaveProgressDialogUtils.show(mContext, "提交中");
        WaveProgressDialogUtils.setProgress(0);
        List<CameraData> networkList = new ArrayList<>();
        // Sorts grid items into three groups. Items without a URL, such as the blank add slot, are
        // skipped. URLs containing "aliyuncs" are kept as they are. All other URLs are queued for
        // upload.
        for (CameraData item :
                adapter.getItems()) {
            if (!TextUtils.isEmpty(item.getUrl())) {
                if (item.getUrl().contains("aliyuncs")) {
                    uploadImage.add(item.getUrl());
                } else {
                    networkList.add(item);
                }
            }
        }
        // With nothing to upload, the save runs at once, and saveDocument's callbacks close the
        // wave dialog shown above.
        if (networkList.size() == 0) {
            saveDocument();
        } else {
            // Float division, so with 3 uploads the step is 33.3 and progress reaches 100.
            float diviver = 100f / networkList.size();
            // observeOn(newThread) runs the map on one background thread, so uploads happen one
            // after another. Each upload adds its URL to uploadImage and sends a progress message.
            // Example: with 2 uploads, progress goes to 50 and then 100.
            Observable.fromIterable(networkList)
                    .observeOn(Schedulers.newThread())
                    .map(new Function<CameraData, String>() {
                        @Override
                        public String apply(CameraData stringMap) throws Exception {
                            String url = "";
                            if (!TextUtils.isEmpty(stringMap.getUrl())) {
                                url = ALiUploadManager.getInstance().uploadFile(DocumentActivity.this, stringMap.getUrl());
                                Log.i(TAG, "图片上传成功后地址: " + url);
                                // Existing stored URLs were added first and uploaded ones are
                                // appended here, so the saved order can differ from the grid
                                // order.
                                uploadImage.add(url);
                                Message message = new Message();
                                message.what = 0;
                                // Progress is computed before uploadIndex is incremented, so the
                                // n-th upload reports diviver × n.
                                message.obj = diviver * uploadIndex;
                                handler.sendMessage(message);
                                uploadIndex++;
                            }
                            return url;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(String value) {


                }

                // If any upload throws, the stream stops. Remaining images are not uploaded and
                // saveDocument is not called.
                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    ToastUtils.show(e.getMessage());
                    WaveProgressDialogUtils.closeHUD();
                    isUploading = false;
                }

                @Override
                public void onComplete() {
                    WaveProgressDialogUtils.closeHUD();
                    saveDocument();
                }
            });
        }
    }


    /**
     * Both fields are written on the upload thread and read on the main thread once the stream
     * completes.
     */
    int uploadIndex = 1;
    private List<String> uploadImage = new ArrayList<>();

    /**
     * Bound to the main looper, so progress messages sent from the upload thread update the dialog
     * on the UI thread. Message what 0 carries a Float percentage.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    WaveProgressDialogUtils.setProgress((float) msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.btn_save){
            // The throttle is checked before the text. A tap with empty text still uses up the
            // 5-second window.
            if (isFastClick()){
                if(TextUtils.isEmpty(mEdtRecord.getText().toString())){
                    ToastUtils.show("请先填写文书记录");
                    return;
                }
                patchUpload();
            }else {
                ToastUtils.show("请勿重复操作");
            }

        }
    }


    /**
     * Shows a loading HUD and fetches the saved record. A null result leaves the text empty and
     * adds only the blank add slot.
     */
    private void getDocumentRecord() {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        XHttp.postNormal(ServiceAPI.class).getDocumentRecord(mUserServicePackOrderId)
                .enqueue(new XCallback<DocumentRecord>() {

                    @Override
                    public void onSuccess(DocumentRecord data) {
                        Log.d(TAG, "onSuccess: getDocumentRecord" + data);
                        ProgressDialogUtils.closeHUD();
                        if (data != null) {
                            documentRecord = data;
                            setValueToDocument(data);
                        } else {
                            postNineUtils.list.add(new CameraData());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(message);
                    }

                    @Override
                    public void onErrCode(String code, String msg, DocumentRecord data) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }
                });
    }

    /**
     * Fills the text box and splits the stored image string into entries. Non-empty entries are
     * added as type-2 grid items. A blank add slot is added only when fewer than 5 items exist, so
     * a record with 5 images gets none.
     */
    private void setValueToDocument(DocumentRecord data) {
        mEdtRecord.setText(data.clericalRecordContent);
        for (String item :
                BaseUtils.handlerString(data.clericalRecordImg)) {
            CameraData cameraData = new CameraData();
            if (!TextUtils.isEmpty(item)) {
                cameraData.setType(2);
                cameraData.setUrl(item);
                postNineUtils.list.add(cameraData);
                adapter.notifyDataSetChanged();
            }
        }
        if (postNineUtils.list.size() < 5) {
            postNineUtils.list.add(new CameraData());
            adapter.notifyDataSetChanged();
        }
    }

    private void saveDocument() {
        // The text is read again because this runs after the asynchronous uploads, not straight
        // from the click.
        String sign = mEdtRecord.getText().toString();
        if (TextUtils.isEmpty(sign)) {
            ToastUtils.show("请先填写文书记录");
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("clericalRecordContent", sign);
        // Existing and newly uploaded URLs are joined into one string for the clericalRecordImg
        // field.
        param.put("clericalRecordImg", BaseUtils.listToString(uploadImage));
        Log.i(TAG, "orderAction: param" + GsonUtils.toString(param));
        // The order id goes as a separate argument, and the content and image string go as a JSON
        // body.
        XHttp.postNormal(ServiceAPI.class).saveDocumentRecord(mUserServicePackOrderId, RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(param)))
                .enqueue(new XCallback<XResponse>() {

                    @Override
                    public void onSuccess(XResponse data) {
                        Log.d(TAG, "onSuccess: saveDocumentRecord" + data);
                        WaveProgressDialogUtils.closeHUD();
                        ToastUtils.show("保存成功");
                        // The screen closes only on a successful save. Errors close the dialog and
                        // show a toast, leaving the user on the page.
                        finish();
                    }

                    @Override
                    public void onFailure(String message) {
                        WaveProgressDialogUtils.closeHUD();
                        ToastUtils.show(message);
                    }

                    @Override
                    public void onErrCode(String code, String msg, XResponse data) {
                        WaveProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            postNineUtils.onActivityResult(requestCode, resultCode, data);
        } else {
            postNineUtils.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Static, so Gson can build it from the response. Its two public fields carry the record text
     * and the stored image string.
     */
    public static class DocumentRecord {
        public String clericalRecordContent;
        public String clericalRecordImg;
    }
}
