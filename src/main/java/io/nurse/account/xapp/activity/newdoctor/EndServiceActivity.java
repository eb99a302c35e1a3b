/*
 * Records the completion of a service order. The screen shows the order's details and collects a
 * phone-contact time from a picker, a note of up to 200 characters and up to nine images, then
 * submits them. handleData loads the order through getClientDetail, and getDetailsData writes the
 * result into the header views. Picked images come back through onActivityResult to getImagePic,
 * which uploads them at once and keeps the returned URLs as the comma-joined imageUrl that
 * getEndServicePackOrder later sends. A successful submit posts an EndServiceEven on EventBus and
 * closes the screen.
 */
package io.nurse.account.xapp.activity.newdoctor;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.m7.imkfsdk.view.RoundImageView;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.imageloader.ImageCache;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.net.base.XResponse;
import com.raldenex.utils.CopyButtonLibrary;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.PicAdapter;
import io.nurse.account.xapp.bean.newdoctor.ClientDetailBean;
import io.nurse.account.xapp.bean.newdoctor.EndServiceEven;
import com.raldenex.net.api.UploadFileBean;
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

import org.greenrobot.eventbus.EventBus;

/**
 * Registers the screen under this ARouter path so it can be opened by route as well as by class.
 */
@Route(path = "/endService/EndServiceActivity")
public class EndServiceActivity  extends XCompatActivity implements View.OnClickListener {
    private LayoutTitle mLayoutTitle;
    private static final String TAG = "EndServiceActivity";
    private WrapperRcAdapter mAdapter;
    private TextView orderNumber;
    private TextView amount;
    private TextView detailsPhone;
    private TextView nameAge;
    private TextView tvCommunicationTime;
    private EditText etCommunication;
    private TextView tvCommunication;
    private TextView  finish;
    private LinearLayout communicationTime;
    //九宫格
    private RecyclerView rvPictureRecord;
    private PicAdapter picAdapter;
    private RoundImageView rivPicture;
    private ImageView iv_speed;

    /**
     * Compressed local file paths of the latest selection; getImagePic rebuilds this list before
     * each upload.
     */
    private List<String> mPicList;
    private GridImageAdapter adapter;
    /**
     * Preview list: onItemClick replaces it with the adapter's data, and a successful upload
     * refills it with media built from the returned URLs.
     */
    private List<LocalMedia> selectPicture;
    /**
     * Uploaded media in server order, kept so onItemDelClick can remove an entry by grid position
     * and rebuild imageUrl; any failed upload clears it.
     */
    private List<LocalMedia> deletePicture;
    private String orderId;
    private String type;
    /**
     * Comma-joined uploaded URLs sent as nursingRecordsImg. It stays null until an upload
     * succeeds, goes back to null when an upload fails, and becomes empty once every uploaded
     * image is removed.
     */
    private String imageUrl;
    /**
     * One cap shared by the grid adapter and the picker.
     */
    private int maxSelectNum = 9;

    /**
     * Selection bounds and the latest text, captured by the note watcher for its length check.
     */
    private int selectionStat;
    private int selectionEnd;
    private CharSequence wordNumber;
    /**
     * Maximum note length in characters; the note watcher trims input beyond it.
     */
    private int num = 200;

    @Override
    public Object getContentView() {
        return R.layout.activity_end_service;
    }

    @Override
    public void bindViews() {
        //标题栏
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("添加服务完成记录");
        mLayoutTitle.setLeft_res(R.drawable.icon_back)
                .setLeft_resOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        orderNumber = (TextView) findViewById(R.id.tv_order_number);
        orderNumber.setOnClickListener(this);
        rivPicture = (RoundImageView) findViewById(R.id.riv_picture);
        iv_speed =  (ImageView) findViewById(R.id.iv_speed);
        amount = (TextView) findViewById(R.id.tv_amount);
        detailsPhone = (TextView) findViewById(R.id.tv_details_phone);
        nameAge = (TextView) findViewById(R.id.tv_name_age);

        tvCommunicationTime = (TextView) findViewById(R.id.tv_communication_time);
        etCommunication = (EditText) findViewById(R.id.et_communication);
        tvCommunication = (TextView) findViewById(R.id.tv_communication);
        finish = (TextView) findViewById(R.id.tv_finish);
        finish.setOnClickListener(this);

        communicationTime = (LinearLayout) findViewById(R.id.ll_communication_time);
        communicationTime.setOnClickListener(this);
        rvPictureRecord = (RecyclerView) findViewById(R.id.rv_picture_record);
        selectPicture = new ArrayList<>();
        deletePicture = new ArrayList<>();
        mPicList = new ArrayList<>();
        // Three-column vertical grid for the selected images.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(EndServiceActivity.this,
                3, GridLayoutManager.VERTICAL, false);
        rvPictureRecord.setLayoutManager(manager);

        // onAddPicClickListener is a field initialised when the instance is built, so it is
        // already set when it is passed here.
        adapter = new GridImageAdapter(EndServiceActivity.this, onAddPicClickListener);
        adapter.setSelectMax(maxSelectNum);
        rvPictureRecord.setAdapter(adapter);
        // getStringExtra gives null for a missing extra, and these values are sent unchanged as
        // orderId, queryType and userServicePackOrderId.
        orderId = getIntent().getStringExtra("orderId");
        type = getIntent().getStringExtra("type");
        /**
         * 点击预览图片
         */
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Re-reads the adapter's list so that position indexes the grid as it is now.
                selectPicture = adapter.getData();
                if (selectPicture.size() > 0) {
                    LocalMedia media = selectPicture.get(position);
                    // The preview mode depends on the media kind. Images open the gallery preview
                    // at the tapped index, video and audio open their players by path, and any
                    // other kind does nothing.
                    int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                    switch (mimeType) {
                        case PictureConfig.TYPE_IMAGE:
                            // 预览图片
                            PictureSelector.create(EndServiceActivity.this)
                                    .externalPicturePreview(position, selectPicture, 0);
                            break;
                        case PictureConfig.TYPE_VIDEO:
                            //视频
                            PictureSelector.create(EndServiceActivity.this)
                                    .externalPictureVideo(media.getPath());
                            break;
                        case PictureConfig.TYPE_AUDIO:
                            //音频
                            PictureSelector.create(EndServiceActivity.this)
                                    .externalPictureAudio(media.getPath());
                            break;
                    }
                }else {
                    ToastUtils.show("没有图片");
                }
            }
            /**
             * 删除图片
             * @param position
             * @param v
             */
            @Override
            public void onItemDelClick(int position, View v) {
                // The bounds check keeps an out-of-range position from throwing. When the uploaded
                // list is empty, or was cleared by a failed upload, nothing changes.
                if (null!=deletePicture&& position<deletePicture.size()){
                    deletePicture.remove(position);
                    // Rebuilds imageUrl from the remaining paths and cuts the trailing comma:
                    // paths a and b give "a,b," and then "a,b"; with none left, imageUrl becomes
                    // empty.
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i =0 ;i<deletePicture.size();i++){
                        stringBuffer.append(deletePicture.get(i).getPath()+",");
                    }
                    String pic = stringBuffer.toString();
                    if (null != pic && pic.length() > 0) {
                        int lastIndex = pic.length();
                        imageUrl = pic.substring(0, lastIndex - 1);
                    } else {
                        imageUrl = "";
                    }
                }
            }
        });
        etCommunication.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Keeps the text for afterTextChanged and shows the hint view only while the note
                // is empty.
                wordNumber = charSequence;
                if (TextUtils.isEmpty(charSequence.toString())){
                    tvCommunication.setVisibility(View.VISIBLE);
                }else {
                    tvCommunication.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Once the text passes num, the character just before the cursor is deleted. For
                // example, a 201st character typed with the cursor at 201 removes index 200. The
                // setText call runs this watcher again, but the text is then within num, so
                // nothing more is trimmed.
                selectionStat= etCommunication.getSelectionStart();
                selectionEnd = etCommunication.getSelectionEnd();
                if (wordNumber.length()>num){
                    editable.delete(selectionStat-1, selectionEnd);
                    int tempSelection = selectionEnd;
                    etCommunication.setText(editable);
                    etCommunication.setSelection(tempSelection);
                    ToastUtils.show("最多可输入"+num);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so the light status-bar styling is applied again whenever the
        // screen comes back to the front.
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();
        // Fetches the order details each time the base class calls handleData.
        getClientDetail();
    }

    /**
     * 获取客户订单详情
     */
    private void getClientDetail() {
        // Every callback branch closes the HUD opened here.
        ProgressDialogUtils.showHUD(mContext,"加载中");
        Map<String,Object>map = new HashMap<>();
        // Sends the type extra as queryType together with the order id, serialised as a JSON body.
        map.put("queryType",type);
        map.put("orderId",orderId);
        XHttp.postNormal(ServiceAPI.class)
                .getClientDetail(RequestBody.create(MediaType.parse("application/json"),
                        GsonUtils.toString(map)))
                .enqueue(new XCallback<ClientDetailBean>() {
                    @Override
                    public void onSuccess(ClientDetailBean result) {
                        Log.d(TAG, "onSuccess: getSignDetail" + result);
                        ProgressDialogUtils.closeHUD();
                        // A null body closes the HUD but leaves the views as they are.
                        if (null != result){
                            getDetailsData(result);
                        }
                    }
                    @Override
                    public void onErrCode(String code, String message, ClientDetailBean response) {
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
    private void getDetailsData(ClientDetailBean result){
            detailsPhone.setText(result.getConsultTitle());
            ImageCache.display(result.getCoverImg(), rivPicture, R.drawable.ic_default_unscramble);
            orderNumber.setText("订单编号：" + result.getOrderSn());
            // Concatenating with an empty string turns the price into text whatever its type, so
            // setText never treats it as a resource id.
            amount.setText(result.getOrderPrice()+"");
            nameAge.setText(result.getUserName() + "   " + result.getUserSex() + "   " + result.getUserAge() + "岁");
        // consultType 5 shows the ic_speed badge, 4 shows the ic_free badge, and any other value
        // hides the badge.
        if (result.getConsultType()==5){
            iv_speed.setVisibility(View.VISIBLE);
            iv_speed.setImageDrawable(getResources().getDrawable(R.drawable.ic_speed));
        }else if (result.getConsultType()==4){
            iv_speed.setVisibility(View.VISIBLE);
            iv_speed.setImageDrawable(getResources().getDrawable(R.drawable.ic_free));
        }else {
            iv_speed.setVisibility(View.GONE);
        }
    }
    //图片的回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results for the picker request are handled; after a cancel, the grid and
        // imageUrl stay as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    // The upload starts before the grid shows the new list. On success, it
                    // replaces the previous upload's URLs rather than adding to them.
                    getImagePic(list);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * 添加图片点击事件
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // On API 23 and above, storage permission is requested with request code 1 when it is
            // not yet granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(EndServiceActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(EndServiceActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            }
                // Opens a multi-select image picker with camera and compression, capped at
                // maxSelectNum and seeded with the grid's current items. The result comes back to
                // onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(EndServiceActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(maxSelectNum)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .previewImage(true)
                        .isCamera(true)
                        .compress(true)
                        .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                        .minimumCompressSize(100)
                        .selectionData(adapter.getData())
                        .selectionMode(PictureConfig.MULTIPLE)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };
    /**
     * Uploads the compressed file of each picked image in one multipart request, each as a part
     * named file with its URL-encoded file name. On success, it rebuilds selectPicture,
     * deletePicture and imageUrl from the returned URLs in server order.
     */
    private void getImagePic(List<LocalMedia> list) {
        mPicList.clear();
        for (int i = 0; i < list.size(); i++) {
            mPicList.add(list.get(i).getCompressPath());
        }
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < mPicList.size(); i++) {
            File file = new File(mPicList.get(i));
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = null;
            try {
                // Every Java platform must support UTF-8, so this encode call does not throw in
                // practice.
                part = MultipartBody.Part.createFormData("file", URLEncoder.encode(file.getName(), "UTF-8"), requestBody);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            parts.add(part);
        }
        ProgressDialogUtils.showHUD(this, "图片上传中....");
        XHttp.postNormal(ServiceAPI.class)
                .getMultiplePic(parts)
                .enqueue(new XCallback<List<UploadFileBean>>() {
                    @Override
                    public void onSuccess(List<UploadFileBean> result) {
                        ProgressDialogUtils.closeHUD();
                        // Both lists are cleared before refilling, so only the latest upload is
                        // kept.
                        selectPicture.clear();
                        deletePicture.clear();
                        StringBuffer stringBuffer = new StringBuffer();
                            if (null!=result) {
                                for (int i= 0;i<result.size();i++){
                                    String url = result.get(i).getUrl();
                                    LocalMedia media = new LocalMedia();
                                    media.setPath(url);
                                    media.setCompressPath(url);
                                    selectPicture.add(media);
                                    deletePicture.add(media);
                                    stringBuffer.append(result.get(i).getUrl()+",");

                                }
                                String pic = stringBuffer.toString();
                                // Cuts the trailing comma: URLs u1 and u2 build "u1,u2," and give
                                // "u1,u2". With an empty or null result, imageUrl keeps its
                                // previous value.
                                if (pic.length() > 0) {
                                    int lastIndex = pic.length();
                                    imageUrl = pic.substring(0, lastIndex - 1);
                                }
                            }
                        ToastUtils.show("上传图片成功");
                    }

                    @Override
                    public void onErrCode(String code, String message, List<UploadFileBean> response) {
                        ProgressDialogUtils.closeHUD();
                        // A failed upload resets the uploaded list and imageUrl, so a later submit
                        // sends nursingRecordsImg as null while the grid still shows the picked
                        // images.
                        deletePicture.clear();
                        imageUrl = null;
                        ToastUtils.show(message);
                    }

                    @Override
                    public void onFailure(String message) {
                        ProgressDialogUtils.closeHUD();
                        deletePicture.clear();
                        imageUrl = null;
                        ToastUtils.show(message);
                    }
                });

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_communication_time){
            // Shows the shared time picker, then registers the listener that writes the chosen
            // text into tvCommunicationTime.
            TimePickerDialog.getInstance(this).inTimePicker();
             getTimePicker();
        }else if (v.getId() == R.id.tv_finish){
            // Only a contact time is required to submit; the note and images may be empty.
            if (!TextUtils.isEmpty(tvCommunicationTime.getText().toString().trim())){
                getEndServicePackOrder();
            }else {
                ToastUtils.show("请选择电话沟通时间");
            }
        }else if (v.getId() == R.id.tv_order_number){
            CopyButtonLibrary copyButtonLibrary = new CopyButtonLibrary(EndServiceActivity.this, orderNumber);
            copyButtonLibrary.init();
        }
    }

    private void  getTimePicker(){
        TimePickerDialog.getInstance(this).setTimeClickListener(new TimePickerDialog.TimeClickListener() {
            @Override
            public void onTimeDialogClick(String date) {
                tvCommunicationTime.setText(date);
            }
            @Override
            public void onPositionOptions(String des, Integer id) {

            }
        });
    }
    /**
     * 提交服务完成记录
     */
    private void getEndServicePackOrder() {
        ProgressDialogUtils.showHUD(mContext,"加载中");
        Map<String,Object> map = new HashMap<>();
        map.put("userServicePackOrderId",orderId);
        // Appends seconds to the picker text, so a value ending in "14:30" is sent ending in
        // "14:30:00".
        map.put("finishTime",tvCommunicationTime.getText().toString() + ":" + "00");
        map.put("nursingRecords",etCommunication.getText().toString());
        // Comma-joined uploaded URLs. It is null if nothing was uploaded or the latest upload failed.
        map.put("nursingRecordsImg" ,imageUrl);
        XHttp.postNormal(ServiceAPI.class)
                .getEndServicePackOrder(RequestBody.create(MediaType.parse("application/json"),
                        GsonUtils.toString(map)))
                .enqueue(new XCallback<XResponse>() {
                    @Override
                    public void onSuccess(XResponse result) {
                        Log.d(TAG, "onSuccess: getSignDetail" + result);
                        ProgressDialogUtils.closeHUD();
                        // Notifies EventBus subscribers with an EndServiceEven before the screen
                        // closes.
                        EventBus.getDefault().post(new EndServiceEven());
                        EndServiceActivity.this.finish();
                        ToastUtils.show("提交成功") ;
                    }
                    @Override
                    public void onErrCode(String code, String message, XResponse response) {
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
