/*
 * Shows one service package's details. handleData reads the product id from the launching intent
 * and posts it as JSON to the detail endpoint. The reply fills the name, price, sales count, cover
 * image and a vertical list of album pictures. The reply bean is kept in userServicePackDto so the
 * share button can build the share card from it; until the request succeeds that field is null,
 * and the share dialog opens without data. Sharing needs authStatus equal to 2 and a non-empty
 * team name; otherwise a toast says what is missing.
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

public class DrugsServiceActivity extends XCompatActivity implements View.OnClickListener {
    private LayoutTitle mLayoutTitle;
    private ImageView ivCover;
    private TextView tvName,tvTotal,tvPrice, tvBuyNum,share;
    private RecyclerView rvPic;

    /**
     * Receives the album picture URLs through addAll, and each row is bound by a DrugsServicePic
     * holder.
     */
    private WrapperRcAdapter adapter;
    private ShareDialog shareDialog;
    /**
     * Holds the last successful detail reply; it stays null until onSuccess runs and is read by
     * onClick when building the share card.
     */
    private DrugsServiceBean userServicePackDto;
    private String id;
    /**
     * Holds the album picture URLs split from albumPics, and is only appended to in
     * setUserServicePackDto.
     */
    private List<String> mPic;


    @Override
    public Object getContentView() {
        return R.layout.activity_drugs_service;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt(mContext.getResources().getString(R.string.service_pack_title));
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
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
        mPic = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        rvPic.setLayoutManager(layoutManager);
        adapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder createViewHolder(int viewType) {
                return new DrugsServicePic();
            }
        };
        rvPic.setAdapter(adapter);
        shareDialog = new ShareDialog(this);
        // Reports a product-detail analytics event each time this screen binds its views.
        MobclickAgent.onEvent(this, "workbench_productDetails");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, not only once at creation.
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();
        // Passed to the request as-is, even when the caller sent no id.
        id = getIntent().getStringExtra("id");
        getServicePackageDetail();
    }

    private void getServicePackageDetail() {
        // The body is a one-field JSON object, so id "42" gives {"productId":"42"}.
        Map<String, String> map = new HashMap<>();
        map.put("productId", id);
        String param = GsonUtils.toString(map);
        // The HUD opened here is closed by whichever of the three callbacks runs.
        ProgressDialogUtils.showHUD(mContext, "加载中……");
        XHttp.postNormal(ServiceAPI.class).drugsServiceDetail(RequestBody.create(MediaType.parse("application/json"), param))
                .enqueue(new XCallback<DrugsServiceBean>() {
                    @Override
                    public void onSuccess(DrugsServiceBean data) {
                        ProgressDialogUtils.closeHUD();
                        // A null body only closes the HUD; the views keep their layout defaults
                        // and userServicePackDto stays unchanged.
                        if (data != null) {
                            setUserServicePackDto(data);
                            userServicePackDto = data;

                        }
                    }

                    @Override
                    public void onErrCode(String code, String errMsg, DrugsServiceBean data) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errMsg);

                    }

                    @Override
                    public void onFailure(String errMsg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errMsg);
                    }
                });
    }

    private void setUserServicePackDto(DrugsServiceBean userServicePackDto) {

        tvName.setText(userServicePackDto.getName());
        tvPrice.setText("¥" + userServicePackDto.getPrice());
        // An empty or null sale value shows 0 instead, so the label never reads as the bare
        // prefix.
        if (!TextUtils.isEmpty(userServicePackDto.getSale())) {
            tvBuyNum.setText("销量 " + userServicePackDto.getSale());
        } else {
            tvBuyNum.setText("销量 "+0);
        }

        // Without an image URL no load is started and the cover keeps the image set by its layout.
        if (!TextUtils.isEmpty(userServicePackDto.getImg())) {
            ImageCache.display(userServicePackDto.getImg(), ivCover, R.drawable.bg_package_default);
        }
        // The total shows the bare price, without the ¥ prefix used for the price label.
        tvTotal.setText(String.valueOf(userServicePackDto.getPrice()));
        if (!TextUtils.isEmpty(userServicePackDto.getAlbumPics())) {
            // Expects a comma-separated list, so "a.jpg,b.jpg" yields two entries; String.split
            // drops trailing empty pieces.
            String[] split = userServicePackDto.getAlbumPics().split("\\,");
            for (int i = 0; i < split.length; i++) {
                mPic.add(split[i]);
            }
            adapter.addAll(mPic);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_share_to_paient) {
            // Two gates are checked in order, authStatus equal to 2 and then a non-empty teamName,
            // and each failure shows its own toast.
            if (UserManager.getDoctor().authStatus == 2) {
                if (!TextUtils.isEmpty(UserManager.getDoctor().teamName)) {
                    shareDialog.show();
                    if (userServicePackDto != null) {
                        // The link is appended with &, so skipUrl must already have a query part;
                        // the userSign value joins three parts with @, so sign "s1", doctorType 1
                        // and team 7 give "s1@1@7".
                        shareDialog.setData(userServicePackDto.getImg(), userServicePackDto.getName(), userServicePackDto.getPrice() + "",
                                userServicePackDto.getSkipUrl() + "&userSign=" + UserManager.getUser().userSign + "@" + UserManager.getDoctor().doctorType + "@" + UserManager.getDoctor().getTeamId());
                    }
                } else {
                    ToastUtils.show("请到个人中心 切换身份页面添加团队");
                }
            } else {
                ToastUtils.show("未认证通过，请联系相关人员认证");
            }
        }
    }
}
