/*
 * Shows the details of one service product, fetched by its id, and lets a doctor either share it
 * or send it into a chat. handleData reads the launch extras, picks which of the two action
 * buttons is visible and starts the detail request. The success callback fills the views through
 * setUserServicePackDto and keeps the result in userServicePackDto. onClick later reads that
 * stored bean, so both actions depend on the request having succeeded. The send path posts a
 * ChatService event on the default EventBus and then closes the screen.
 */
package io.nurse.account.xapp.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.imageloader.ImageCache;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.user.ChatService;
import com.raldenex.user.UserManager;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.DrugsServicePic;
import io.nurse.account.xapp.bean.DrugsServiceBean;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.widget.ShareDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class DoctorDrugsServiceActivity extends XCompatActivity implements View.OnClickListener {

    private LayoutTitle mLayoutTitle;
    private ImageView ivCover;
    private TextView tvName,tvTotal,tvPrice,tvBuyNum;
    private TextView share,send;
    private RecyclerView rvPic;
    /**
     * A value of 1 shows only the send button; any other value, including the default 0 when the
     * extra is missing, shows only the share button.
     */
    private int type;
    /**
     * Null until the detail request succeeds with a non-null body; onClick checks it before
     * building share data or a chat event.
     */
    private DrugsServiceBean userServicePackDto;
    private String servicePackId;
    private ShareDialog shareDialog;
    /**
     * Picture URLs split from the comma-separated albumPics field and handed to the list adapter.
     */
    private List<String> mPic;
    private  WrapperRcAdapter adapter;


    @Override
    public Object getContentView() {
        return R.layout.activity_drugs_service;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt(mContext.getResources().getString(R.string.service_pack_title));
        mLayoutTitle.setLeft_res(R.drawable.icon_back)
                .setLeft_resOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        ivCover = findViewById(R.id.iv_cover);
        tvName = findViewById(R.id.tv_name);
        tvTotal = findViewById(R.id.tv_total);
        tvPrice = findViewById(R.id.tv_price);
        tvBuyNum = findViewById(R.id.tv_buy_num);
        share = findViewById(R.id.tv_share_to_paient);
        share.setOnClickListener(this);
        rvPic = findViewById(R.id.rv_pic);
        send = findViewById(R.id.tv_send);
        send.setOnClickListener(this);

        mPic = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
        rvPic.setLayoutManager(manager);
        adapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return new DrugsServicePic();
            }
        };
        rvPic.setAdapter(adapter);

        shareDialog = new ShareDialog(this);
        // Records an analytics event with the Umeng SDK each time the views are bound.
        MobclickAgent.onEvent(this,"workbench_productDetails");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();
        type = getIntent().getIntExtra("type",0);
        servicePackId = getIntent().getStringExtra("servicePackId");
        if (type == 1){
            send.setVisibility(View.VISIBLE);
            share.setVisibility(View.GONE);
        }else {
            send.setVisibility(View.GONE);
            share.setVisibility(View.VISIBLE);
        }
        getServicePackageDetail();
    }
    private void getServicePackageDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("productId", servicePackId);
        String jsonObject = GsonUtils.toString(map);
        ProgressDialogUtils.showHUD(mContext, "加载中……");
        // Posts the id as a JSON body such as {"productId":"42"}. Every callback closes the
        // loading HUD shown just before, and both error paths show the server or transport message
        // as a toast.
        XHttp.postNormal(ServiceAPI.class).drugsServiceDetail(RequestBody.create(MediaType.parse("application/json"), jsonObject)).enqueue(new XCallback<DrugsServiceBean>() {
            @Override
            public void onSuccess(DrugsServiceBean data) {
                ProgressDialogUtils.closeHUD();
                // A null body leaves the views as laid out and userServicePackDto still null.
                if (data != null){
                    setUserServicePackDto(data);
                    userServicePackDto = data;
                }
            }

            @Override
            public void onErrCode(String errcode, String errmsg, DrugsServiceBean data) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(errmsg);
            }

            @Override
            public void onFailure(String msg) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
            }
        });
    }


    /**
     * Fills the views from the fetched bean. tvPrice gets a yen prefix while tvTotal shows the
     * bare price. An empty sale count is shown as 0 rather than left blank. The cover keeps its
     * layout image when img is empty.
     */
    private void setUserServicePackDto(DrugsServiceBean userServicePackDto) {
        tvName.setText(userServicePackDto.getName());
        tvPrice.setText("¥"+ userServicePackDto.getPrice());
        if (!TextUtils.isEmpty(userServicePackDto.getSale())){
            tvBuyNum.setText("销量 " + userServicePackDto.getSale());
        }else {
            tvBuyNum.setText("销量 0");
        }

        if (!TextUtils.isEmpty(userServicePackDto.getImg())) {
            ImageCache.display(userServicePackDto.getImg(), ivCover, R.drawable.bg_package_default);
        }
        tvTotal.setText(String.valueOf(userServicePackDto.getPrice()) );

        if (!TextUtils.isEmpty(userServicePackDto.getAlbumPics())){
            // albumPics is a comma list: "a.jpg,b.jpg" gives two rows in rvPic. Each piece is kept
            // as is, so "a,,b" also adds an empty entry between the two URLs.
            String[] split = userServicePackDto.getAlbumPics().split("\\,");
            for (int i=0;i<split.length; i++){
                mPic.add(split[i]);
            }
            adapter.addAll(mPic);
            adapter.notifyDataSetChanged();
        }

    }


    @Override
    public void onClick(View view) {
        // Sharing requires authStatus 2 and a non-empty teamName; otherwise a toast explains which
        // condition failed. The dialog opens even before details are loaded, but it only receives
        // data once they are.
        if (view.getId() == R.id.tv_share_to_paient){
            if (UserManager.getDoctor().authStatus == 2){
                if (!TextUtils.isEmpty(UserManager.getDoctor().teamName)){
                    shareDialog.show();
                    if(userServicePackDto !=null){
                        // The link appends userSign, doctorType and teamId joined by @ as a single
                        // userSign value, for example url&userSign=abc@1@7. The leading & means
                        // skipUrl is expected to already carry a query string.
                        shareDialog.setData(userServicePackDto.getImg(),userServicePackDto.getName(),""+userServicePackDto.getPrice(),userServicePackDto.getSkipUrl()+"&userSign="+UserManager.getUser().userSign+"@"+UserManager.getDoctor().doctorType+"@"+UserManager.getDoctor().getTeamId());
                    }
                }else {
                    ToastUtils.show("请到个人中心 切换身份页面添加团队");
                }
            }else {
                ToastUtils.show("未认证通过，请联系相关人员认证");
            }
        }else if (view.getId() == R.id.tv_send){
            // Details not loaded yet
            if (userServicePackDto == null) {
                return;
            }
            // Builds the same link as the share path and packs it with name, image, yen-prefixed
            // price, product id and type vaccine. It is posted to any subscriber on the default
            // EventBus, and then the screen finishes.
            ChatService info = new ChatService();
            info.setName(userServicePackDto.getName());
            info.setPath(userServicePackDto.getSkipUrl()+"&userSign="+UserManager.getUser().userSign+"@"+UserManager.getDoctor().doctorType+"@"+UserManager.getDoctor().getTeamId());
            info.setImage(userServicePackDto.getImg());
            info.setServicePackPrice(String.valueOf("¥"+userServicePackDto.getPrice()));
            info.setPackageId(servicePackId);//产品id
            info.setType("vaccine");
            EventBus.getDefault().post(info);
            finish();
        }
    }
}
