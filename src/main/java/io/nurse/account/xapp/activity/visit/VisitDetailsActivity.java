/*
 * Shows one visit schedule entry read-only. handleData reads the entry id from the intent's "data"
 * bundle, and getVisitDetails fetches it while a loading HUD is shown. On success, getInformation
 * copies the text fields into the views and fills a five-column picture grid. Tapping a picture
 * opens a single reused ShowPhotoDialog with that picture's string from mImgList, so mImgList must
 * hold the same items, in the same order, as the grid adapter.
 */
package io.nurse.account.xapp.activity.visit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.PicAdapter;
import io.nurse.account.xapp.bean.visit.VisitDetailBean;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.pic.ShowPhotoDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 拜访日程详情
 *
 * */

public class VisitDetailsActivity extends XCompatActivity {

    private LayoutTitle mLayoutTitle;

    private TextView visitor;
    private TextView tv_visitor_phone;
    private TextView mechanism;
    private TextView department;
    private TextView visitLocation;
    private TextView visitContent;
    private TextView startTime;
    private TextView endTime;
    /**
     * Grid adapter whose items are the picture strings appended in getInformation.
     */
    private WrapperRcAdapter mAdapter;
    /**
     * Picture strings indexed by grid position, read by the item click listener to choose the
     * image to show.
     */
    private List<String> mImgList;

    private ShowPhotoDialog mShowPhotoDialog;

    private RecyclerView rvUploadPic;

    @Override
    public Object getContentView() {
        return R.layout.activity_visit_details;
    }

    @Override
    public void bindViews() {

        mLayoutTitle = new LayoutTitle(this);

        mLayoutTitle.setCenter_txt("拜访日程详情");

        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        visitContent = (TextView)findViewById(R.id.tv_visit_content);
        startTime = (TextView)findViewById(R.id.tv_start_time);
        endTime = (TextView)findViewById(R.id.tv_end_time);

        rvUploadPic = (RecyclerView)findViewById(R.id.rv_upload_pic);

        visitor = (TextView)findViewById(R.id.tv_visitor);
        tv_visitor_phone = (TextView)findViewById(R.id.tv_visitor_phone);
        mechanism = (TextView)findViewById(R.id.tv_mechanism);
        department = (TextView)findViewById(R.id.tv_department);
        visitLocation = (TextView)findViewById(R.id.tv_visit_location);

        mImgList = new ArrayList<>();
        rvUploadPic.setBackgroundColor(getResources().getColor(R.color.white));
        GridLayoutManager manager = new GridLayoutManager(mContext,5);
        rvUploadPic.setLayoutManager(manager);
        final PicAdapter picAdapter = new PicAdapter();
        // Every view type is handed the one picAdapter, so the click listener set on it below is
        // the one that reports item taps.
        mAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder createViewHolder(int viewType) {
                return picAdapter ;
            }
        };
        rvUploadPic.setAdapter(mAdapter);

        mShowPhotoDialog = new ShowPhotoDialog();
        picAdapter.setOnItemClickListener(new PicAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // One dialog instance is reused, so taps that arrive while it is already added are
                // ignored instead of showing it a second time.
                if(!mShowPhotoDialog.isAdded()){
                    Bundle bundle = new Bundle();
                    // The position indexes mImgList, which getInformation fills from the same
                    // image list as the grid, so position n shows the nth picture.
                    bundle.putString("pic",mImgList.get(position));
                    mShowPhotoDialog.setArguments(bundle);
                    mShowPhotoDialog.show(getSupportFragmentManager(),"mShowPhotoDialog");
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
    public void handleData() {
        super.handleData();
        // Expects the launching intent to carry a "data" bundle; a missing "id" key reads as 0,
        // and that id is still requested.
        Bundle bundle = getIntent().getBundleExtra("data");
        final long id = bundle.getLong("id");
        getVisitDetails(id);
    }

    /**
     * 获取日程详情
     * */
    private void getVisitDetails(long id){
        // The HUD is closed on each of the three callback paths, so every outcome of the request
        // dismisses it.
        ProgressDialogUtils.showHUD(mContext, "加载中");
        XHttp.postNormal(ServiceAPI.class)
                .getVisitDetail(id)
                .enqueue(new XCallback<VisitDetailBean>() {
                    @Override
                    public void onSuccess(VisitDetailBean visitDetailBean) {
                        ProgressDialogUtils
                                .closeHUD();
                        // A null body on success counts as nothing to show: the HUD closes and the
                        // views keep their layout defaults.
                        if(visitDetailBean != null){
                            getInformation(visitDetailBean);
                        }
                    }

                    @Override
                    public void onErrCode(String code, String msg, VisitDetailBean visitDetailBean) {
                        ProgressDialogUtils
                                .closeHUD();
                        // Server error codes and transport failures both just show the message as
                        // a toast and leave the screen unfilled.
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ProgressDialogUtils
                                .closeHUD();
                        ToastUtils.show(msg);
                    }
                });
    }

    /**
     * 绑定数据信息
     * */
    private void getInformation(VisitDetailBean visitDetailBean){
        // Each field falls back to an empty string when the value is null or empty, so both cases
        // give a blank field.
        visitor.setText(TextUtils.isEmpty(visitDetailBean.getVisitUser())?"":visitDetailBean.getVisitUser());
        tv_visitor_phone.setText(TextUtils.isEmpty(visitDetailBean.getVisitMobile())?"":visitDetailBean.getVisitMobile());
        mechanism.setText(TextUtils.isEmpty(visitDetailBean.getVisitOrgnization())?"":visitDetailBean.getVisitOrgnization());
        department.setText(TextUtils.isEmpty(visitDetailBean.getVisitDepartment())?"":visitDetailBean.getVisitDepartment());
        visitLocation.setText(TextUtils.isEmpty(visitDetailBean.getVisitAddress())?"":visitDetailBean.getVisitAddress());
        visitContent.setText(TextUtils.isEmpty(visitDetailBean.getContent())?"":visitDetailBean.getContent());
        startTime.setText(TextUtils.isEmpty(visitDetailBean.getVisitStartTime())?"":visitDetailBean.getVisitStartTime());
        endTime.setText(TextUtils.isEmpty(visitDetailBean.getVisitEndTime())?"":visitDetailBean.getVisitEndTime());
        // The list is cleared and refilled before the adapter is updated, which keeps click
        // positions aligned with the grid items.
        mImgList.clear();
        mImgList.addAll(visitDetailBean.getImgs());
        mAdapter.addAll(visitDetailBean.getImgs());
        mAdapter.notifyDataSetChanged();
    }
}
