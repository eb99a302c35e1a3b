/*
 * Lets the user record waste delivery for one service-pack order: pick a disposal organization
 * from a picker filled by getWasteOrgList, pick delivered items in WasteDeliverActivity (results
 * come back through onMessageEvent), and attach photos in a NineUtils grid. Pressing save passes
 * through isFastClick, then patchUpload uploads each photo through ALiUploadManager on a
 * background thread and collects the returned addresses in uploadImage. When the uploads complete,
 * orderAction posts the organization, items, remark and addresses as JSON to saveWaste.
 * mUserServicePackOrderId, read from the launching intent, ties both the item picker and the save
 * request to the same order.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.net.base.XResponse;
import com.raldenex.photo.utils.BaseUtils;
import com.raldenex.user.Organization;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.ToolItemView;
import com.raldenex.widget.dialog.ProgressDialogUtils;
import com.raldenex.widget.dialog.WaveProgressDialogUtils;
import com.raldenex.widget.nine.CameraData;
import com.raldenex.widget.nine.NineUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.RefreshOrderDetailEvent;
import io.nurse.account.xapp.bean.WasteBean;
import io.nurse.account.xapp.bean.WasteEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MedicalWasteActivity extends XCompatActivity  implements View.OnClickListener {

    /**
     * Filled by getWasteOrgList; picker row indexes are used directly as indexes into this list.
     */
    private ArrayList<Organization> wasteOrgList = new ArrayList<>();
    /**
     * Stays null until the organization list loads with at least one entry, which is why the place
     * row checks it before calling show.
     */
    public OptionsPickerView pvCustomOptions;
    /**
     * Set only by the picker's select callback and sent as garbageDisposalOrganization in
     * orderAction.
     */
    public Organization mSelectOrg;
    public Button btnSave;
    public ToolItemView viewPlace;
    public ToolItemView viewWaste;
    private static final String TAG = MedicalWasteActivity.class.getSimpleName();

    public NineUtils postNineUtils;
    public SimpleRcAdapter<CameraData> adapter;
    public RecyclerView ryWasteUpload;
    /**
     * Comes from WasteDeliverActivity through a WasteEvent with tag 1; orderAction refuses to
     * submit while this is null or empty.
     */
    public List<WasteBean> mSelectWastes;
    public  String inputWaste;

    //上次的点击时间
    private static long lastClickTime;
    //最快的点击间隔
    private static final int MIN_CLICK_DELAY_TIME = 5000;


    private LayoutTitle mLayoutTitle;
    public long mUserServicePackOrderId;
    protected boolean isUploading = false;
    /**
     * Counts finished uploads starting at 1, so AddNum * uploadIndex is the running percent;
     * patchUpload resets it before each run.
     */
    int uploadIndex = 1;

    /**
     * Cleared at the start of each patchUpload, filled from the upload thread in upload order,
     * then joined by BaseUtils.listToString for livePhotos.
     */
    private List<String> uploadImage = new ArrayList<>(); //已经上传图片返回地址


    /**
     * Bound to the main looper so progress posted from the upload thread reaches the dialog on the
     * UI thread; what 0 carries the running percent as a Float in obj.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                WaveProgressDialogUtils.setProgress((float) msg.obj);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //投递物选择结果回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WasteEvent event) {
        // ThreadMode.MAIN delivers this on the UI thread. Tag 1 carries the delivered-items result
        // (label, selected items, remark). Tag 0 only changes the place label and leaves
        // mSelectOrg as it was.
        if (event != null){
            if (event.tag == 1){
                viewWaste.setRightText(event.name);
                mSelectWastes = event.selectedWasteBeans;
                inputWaste = event.inputWaste;
            }else if (event.tag == 0){
                viewPlace.setRightText(event.name);
            }
        }

    }
  /**
   * Opts this screen into the base activity's EventBus handling, which onMessageEvent relies on to
   * receive WasteEvent.
   */
  @Override
  public boolean isUseEventBus(){
    return  true;
  }


    /**
     * Must run after wasteOrgList is filled, because the labels are copied into the picker once,
     * at the end of this method.
     */
    private void initCustomOptionPicker() {

        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                // options1 is the row index in the single-column picker, e.g. choosing the third
                // row picks wasteOrgList.get(2).
                mSelectOrg = wasteOrgList.get(options1);
                String text = mSelectOrg.organizationName;
                viewPlace.setRightText(text);

            }


        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView tvAdd = (TextView) v.findViewById(R.id.tv_add);
                        final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the current selection to the select listener
                                // above, which sets mSelectOrg and the label before the picker
                                // closes.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();

                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .isDialog(false)
                .setOutSideCancelable(false)
                .build();

        // Null entries are skipped here, so the labels line up with wasteOrgList only when the
        // server list contains no nulls.
        List<String> items = new ArrayList<>();
        for (Organization bean : wasteOrgList) {
            if (bean != null) {
                items.add(bean.organizationName);
            }
        }
        pvCustomOptions.setPicker(items);

    }

    /**
     * Shows a loading HUD that each of the three callbacks closes; only a non-empty result creates
     * the picker.
     */
    private void getWasteOrgList() {

        ProgressDialogUtils.showHUD(mContext, "加载中");
        XHttp.postNormal(ServiceAPI.class).getWasteOrgList()
                .enqueue(new XCallback<List<Organization>>() {
                    @Override
                    public void onSuccess(List<Organization> data) {
                        Log.d(TAG, "onSuccess: getWasteOrgList" + data);
                        ProgressDialogUtils.closeHUD();
                        if (data != null && data.size() > 0) {
                            // addAll appends, so calling this method again would duplicate
                            // entries; here it runs once, from bindViews.
                            wasteOrgList.addAll(data);
                            initCustomOptionPicker();
                        }
                    }

                    @Override
                    public void onErrCode(String errCode, String errMsg, List<Organization> data) {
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

    @Override
    public Object getContentView() {
        return R.layout.activity_medical_waste;
    }

    /**
     * Wires the title, the save button and the two selector rows, then starts the organization
     * request; the photo grid is set up in handleData.
     */
    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt(mContext.getResources().getString(R.string.waste_title));
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btnSave = (Button) findViewById(R.id.btn_save);

        btnSave.setOnClickListener(this);

        viewPlace = (ToolItemView) findViewById(R.id.view_place);
        viewPlace.getIconImg().setVisibility(View.GONE);
        viewPlace.setLeftText(getResources().getString(R.string.view_place));
        viewPlace.setRightText(getResources().getString(R.string.please_choose));
        viewPlace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 机构列表尚未加载时选择器还未创建
                if (pvCustomOptions != null) {
                    pvCustomOptions.show();
                }
            }
        });

        viewWaste = (ToolItemView) findViewById(R.id.view_waste);
        viewWaste.getIconImg().setVisibility(View.GONE);
        viewWaste.setLeftText(getResources().getString(R.string.view_waste));
        viewWaste.setRightText(getResources().getString(R.string.please_choose));
        viewWaste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The order id is read when the row is clicked, so it carries the value handleData
                // stored from the launching intent.
                Intent intent = new Intent(MedicalWasteActivity.this, WasteDeliverActivity.class);
                intent.putExtra("userServicePackOrderId", mUserServicePackOrderId);
                startActivity(intent);
            }
        });


        // Only looked up here; handleData attaches the adapter and NineUtils to it.
        ryWasteUpload = (RecyclerView) findViewById(R.id.ry_waste_upload);

        getWasteOrgList();

    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);//状态栏黑色字体
    }

    @Override

    public void handleData() {

        super.handleData();
        // The holder factory reads postNineUtils only when RecyclerView asks for a holder during a
        // later layout pass, so assigning it on the next statement is in time.
        adapter = new SimpleRcAdapter<CameraData>(CameraData.class) {

            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return new NineUtils.CardViewHolder(postNineUtils);
            }
        };
        // NineUtils receives the adapter's own item list, so the cells it adds or removes are
        // exactly what the adapter shows and what patchUpload later scans.
        postNineUtils = new NineUtils(this, ryWasteUpload, adapter, adapter.getItems(), 5, 3, new NineUtils.Callback() {
            @Override
            public void dataChanged() {

            }
        });
        postNineUtils.setResLayout(R.layout.base_nine_item_pic);
        // This is the request code that onActivityResult checks before passing results back to
        // NineUtils.
        postNineUtils.setRequestCode(100);
        postNineUtils.setResAddCameraDefault(R.drawable.base_nine_add_camera_default);

        //添加一个添加
        postNineUtils.list.add(new CameraData());
        // The placeholder cell added above has no url, so patchUpload never counts it as a photo.
        adapter.notifyDataSetChanged();

        Intent intent = getIntent();
        // Defaults to 0 when the launcher passed no id; this value is used by both the item picker
        // and saveWaste.
        mUserServicePackOrderId = intent.getLongExtra("userServicePackOrderId", 0);

    }


    //提交投递物图片上传ali
    private void patchUpload() {

        // Only cells with a non-empty url count, which leaves the empty add-cell out of the
        // upload.
        List<CameraData> list = new ArrayList<>();
        for (CameraData item : adapter.getItems()) {

            if (!TextUtils.isEmpty(item.getUrl())) {//检测对应url
                list.add(item);
            }


        }
        if (list.size() == 0) {
            ToastUtils.show("请先选择图片");
            return;
        }
        // Reset for each run so that a retry after an error starts its progress and address list
        // from scratch.
        uploadIndex = 1;
        uploadImage.clear();
        WaveProgressDialogUtils.setProgress(0);
        WaveProgressDialogUtils.show(mContext, "提交中");

        // Percent per counted photo, e.g. 4 photos give 25, so after the second upload the dialog
        // shows 25 * 2 = 50.
        float AddNum = 100f / list.size();
        //图片上传ali完成
        Observable.fromIterable(list)
                .observeOn(Schedulers.newThread())
                .map(new Function<CameraData, String>() {

                    // observeOn uses a single worker, so the photos are mapped one after another
                    // on that thread, and uploadImage and uploadIndex are only touched there.
                    @Override
                    public String apply(CameraData item) throws Exception {
                        String resultUrl = "";
                        // Only type 2 cells are uploaded; any other cell yields an empty string
                        // and does not advance the progress.
                        if (item.getType() == 2 && !TextUtils.isEmpty(item.getUrl())) {
                            // uploadFile returns the address directly, so it waits for the upload
                            // to finish, which is why this runs off the main thread.
                            resultUrl = ALiUploadManager.getInstance().uploadFile(MedicalWasteActivity.this, item.getUrl());
                            Log.i(TAG, "图片上传成功后地址: " + resultUrl);

                            uploadImage.add(resultUrl);


                            // Progress goes through handler because this code is running on the
                            // upload thread.
                            Message msg = new Message();
                            msg.what = 0;
                            msg.obj = AddNum * uploadIndex;
                            handler.sendMessage(msg);
                            uploadIndex++;

                        }
                        return resultUrl;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {

                    }

                    // Any exception thrown by an upload ends the whole chain here, so orderAction
                    // is not called; the addresses gathered so far remain in uploadImage until the
                    // next run clears them.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils.show(e.getMessage());
                        WaveProgressDialogUtils.closeHUD();
                        isUploading = false;
                    }

                    // Runs once, after every photo has been mapped, so submitting here guarantees
                    // uploadImage holds all the returned addresses.
                    @Override
                    public void onComplete() {
                        WaveProgressDialogUtils.closeHUD();
                        orderAction();


                    }
                });


    }

    /**
     * Written into the consumables field of the save request: the free-text remark plus the chosen
     * items.
     */
    public class Consumables {

        public String remark;
        public List<WasteBean> orderConsumablesList;
    }


    //投递物提交
    private void orderAction() {
        // Runs after the photos are already uploaded; an empty item selection stops here with a
        // toast before any request is sent.
        if (mSelectWastes == null || mSelectWastes.size() == 0) {
            ToastUtils.show("请先选择投递物");
            return;
        }
        Consumables consumables = new Consumables();
        consumables.remark = inputWaste;
        consumables.orderConsumablesList = mSelectWastes;

        ProgressDialogUtils.showHUD(mContext, "提交中");
        Map<String, Object> params = new HashMap<>();
        params.put("garbageDisposalOrganization", mSelectOrg);
        params.put("consumables", consumables);
        // The collected photo addresses are joined into a single string by BaseUtils.listToString.
        params.put("livePhotos", BaseUtils.listToString(uploadImage));

        Log.i(TAG, "orderAction: param" + GsonUtils.toString(params));

        MediaType mediaType = MediaType.parse("application/json");

        // 创建 RequestBody 实例，用来将请求体封装成流以提交到服务器
        RequestBody body = RequestBody.create(mediaType, GsonUtils.toString(params));

        // The order id is passed as a separate call argument, while the JSON body carries
        // everything else.
        XHttp.postNormal(ServiceAPI.class).saveWaste(mUserServicePackOrderId, body)
                .enqueue(new XCallback<XResponse>() {
                    @Override
                    public void onSuccess(XResponse data) {
                        Log.d(TAG, "onSuccess: saveWaste" + data);
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show("保存成功");
                        // After closing, RefreshOrderDetailEvent lets subscribers that show this
                        // order reload it.
                        finish();
                        EventBus.getDefault().post(new RefreshOrderDetailEvent());
                    }

                    @Override
                    public void onErrCode(String errCode, String errMsg, XResponse data) {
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
     * Both branches forward the result, so every result, not just request 100, reaches
     * postNineUtils.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            postNineUtils.onActivityResult(requestCode, resultCode, data);
        } else
            postNineUtils.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {

        // Save starts the upload only when isFastClick allows it; otherwise a repeated-action
        // toast is shown.
        switch (v.getId()) {
            case R.id.btn_save:
                if (isFastClick() == true) {
                    patchUpload();
                } else {
                    ToastUtils.show("请勿重复操作");
                }
                break;
            default:
                break;

        }
    }


    /**
     * Returns true only when at least MIN_CLICK_DELAY_TIME (5000 ms) has passed since the previous
     * call. The timestamp is updated on every call, so a rejected tap restarts the wait: taps at
     * t, t+3000 and t+7000 ms give true, false, false, because 7000 − 3000 = 4000 < 5000. The
     * field is static, so this window is shared by every instance.
     */
    public static boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = curClickTime;
        return flag;
    }

}
