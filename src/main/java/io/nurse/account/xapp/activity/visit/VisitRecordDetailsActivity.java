/*
 * Shows one visit record fetched from the server by id. bindViews sets up the title bar, the text
 * fields and a three-column image grid. handleData takes the id from the launching intent and
 * calls getVisitDetails, which shows a loading overlay and enqueues the request. On success,
 * getInformation fills the text fields and loads the image URLs into both mImgList and the grid
 * adapter. Tapping a grid cell opens ShowPhotoDialog with the URL at that position, so the two
 * lists must stay in the same order.
 */
package io.nurse.account.xapp.activity.visit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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

public class VisitRecordDetailsActivity extends XCompatActivity {
    private LayoutTitle mLayoutTitle;
    private TextView visitor;
    private TextView tv_visitor_phone;
    private TextView mechanism;
    private TextView department;
    private TextView visitLocation;
    private TextView visitDate;
    private TextView visitContent;
    private TextView visitResult;
    private TextView otherMatters;
    private TextView reportObject;
    private ImageView ivRight;
    private RecyclerView rvUploadPic;
    /**
     * Image URLs that the click listener reads by grid position. It is filled in getInformation
     * from the same list that feeds mAdapter, so index n here is the picture shown in cell n.
     */
    private List<String> mImgList;

    private WrapperRcAdapter mAdapter;
    private ShowPhotoDialog mShowPhotoDialog;

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("拜访记录详情");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        visitor = (TextView) findViewById(R.id.tv_visitor);
        tv_visitor_phone = (TextView) findViewById(R.id.tv_visitor_phone);
        mechanism = (TextView) findViewById(R.id.tv_mechanism);
        department = (TextView) findViewById(R.id.tv_department);
        visitLocation = (TextView) findViewById(R.id.tv_visit_location);
        visitDate = (TextView) findViewById(R.id.tv_visit_date);
        visitContent = (TextView) findViewById(R.id.tv_visit_content);
        visitResult = (TextView) findViewById(R.id.tv_visit_result);
        otherMatters = (TextView) findViewById(R.id.tv_other_matters);
        reportObject = (TextView) findViewById(R.id.tv_report_object);
        ivRight = (ImageView) findViewById(R.id.iv_right);
        ivRight.setVisibility(View.GONE);

        rvUploadPic = findViewById(R.id.rv_upload_pic);
        mImgList = new ArrayList<>();

        rvUploadPic.setBackgroundColor(getResources().getColor(R.color.white));
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rvUploadPic.setLayoutManager(gridLayoutManager);
        final PicAdapter picAdapter = new PicAdapter();
        // createViewHolder returns the single picAdapter instance made above on every call. That
        // is why the item click listener set on picAdapter below is the one every cell uses.
        mAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder createViewHolder(int viewType) {
                return picAdapter;
            }
        };
        rvUploadPic.setAdapter(mAdapter);

        mShowPhotoDialog = new ShowPhotoDialog();

        picAdapter.setOnItemClickListener(new PicAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int pos) {
                // A DialogFragment that is already added throws IllegalStateException if shown
                // again. Checking isAdded makes a second tap while the photo is open do nothing,
                // because the same instance is reused.
                if (!mShowPhotoDialog.isAdded()) {
                    Bundle b = new Bundle();
                    // pos indexes mImgList, which mirrors the adapter order. For example, tapping
                    // the second cell opens mImgList.get(1).
                    b.putString("pic", mImgList.get(pos));
                    mShowPhotoDialog.setArguments(b);
                    mShowPhotoDialog.show(getSupportFragmentManager(), "mShowPhotoDialog");
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);//设置黑色字体
    }

    @Override
    public Object getContentView() {
        return R.layout.activity_visit_record_details;
    }

    @Override
    public void handleData() {
        super.handleData();
        // The intent must carry a "data" bundle extra. getBundleExtra returns null when it is
        // missing, so getLong would be called on null. A missing "id" key inside the bundle makes
        // getLong return 0, and that 0 is sent to the server as the id.
        getVisitDetails(getIntent().getBundleExtra("data").getLong("id"));
    }

    private void getVisitDetails(long id) {
        // Each of the three callbacks below calls closeHUD, so the overlay goes away on success,
        // on an error code and on a network failure.
        ProgressDialogUtils.showHUD(mContext, "加载中");
        XHttp.postNormal(ServiceAPI.class)
                .getVisitDetail(id)
                .enqueue(new XCallback<VisitDetailBean>() {
                    @Override
                    public void onSuccess(VisitDetailBean responseData) {
                        ProgressDialogUtils.closeHUD();
                        // A null body closes the overlay and leaves every field as the layout
                        // defined it.
                        if (responseData != null) {
                            getInformation(responseData);
                        }
                    }

                    @Override
                    public void onErrCode(String code, String errMsg, VisitDetailBean responseData) {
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

    private void getInformation(VisitDetailBean question) {
        // TextUtils.isEmpty is true for both null and "", so any missing value is shown as an
        // empty field.
        visitor.setText(TextUtils.isEmpty(question.getVisitUser()) ? "" : question.getVisitUser());
        tv_visitor_phone.setText(TextUtils.isEmpty(question.getVisitMobile()) ? "" : question.getVisitMobile());
        mechanism.setText(TextUtils.isEmpty(question.getVisitOrgnization()) ? "" : question.getVisitOrgnization());
        department.setText(TextUtils.isEmpty(question.getVisitDepartment()) ? "" : question.getVisitDepartment());
        visitLocation.setText(TextUtils.isEmpty(question.getVisitAddress()) ? "" : question.getVisitAddress());
        visitDate.setText(TextUtils.isEmpty(question.getVisitDay()) ? "" : question.getVisitDay());
        visitContent.setText(TextUtils.isEmpty(question.getContent()) ? "" : question.getContent());
        visitResult.setText(TextUtils.isEmpty(question.getVisitResult()) ? "" : question.getVisitResult());
        otherMatters.setText(TextUtils.isEmpty(question.getOthers()) ? "" : question.getOthers());
        reportObject.setText(TextUtils.isEmpty(question.getToUserName()) ? "" : question.getToUserName());
        // Clearing mImgList first restarts its indexes at 0 before the new URLs are added. getImgs
        // must return a non-null list here, because ArrayList.addAll throws on null.
        mImgList.clear();
        mImgList.addAll(question.getImgs());
        mAdapter.addAll(question.getImgs());
        // Redraws the grid with the image items just handed to the adapter.
        mAdapter.notifyDataSetChanged();
    }
}
