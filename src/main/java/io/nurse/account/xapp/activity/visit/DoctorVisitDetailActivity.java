/*
 * Shows one stored home-visit record as read-only text with a photo grid. handleData reads the
 * visit id from the "data" bundle and fetches the record through getVisitDetails. On success,
 * getInformation fills the text views and swaps the image URLs into mList, which the grid adapter
 * also holds. Tapping a photo opens it in a reused ShowPhotoDialog.
 */
package io.nurse.account.xapp.activity.visit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.DoctorGridImageAdapter;
import io.nurse.account.xapp.bean.visit.VisitDetailBean;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.pic.ShowPhotoDialog;
import io.nurse.account.xapp.util.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class DoctorVisitDetailActivity extends XCompatActivity {

    private LayoutTitle mLayoutTitle;

    private RecyclerView rvUploadPic;
    private DoctorGridImageAdapter adapter;
    private TextView et_visitor, et_unit, tv_visit_date, et_visit_location, et_visit_content, et_visit_result, et_other_matters;
    /**
     * Stays 0 when the intent carries no "data" bundle, and the request is still sent with 0.
     */
    private long visitId;
    private List<String> mList;
    private ShowPhotoDialog mShowPhotoDialog;

    @Override
    public Object getContentView() {
        return R.layout.activity_doctor_visit_detail;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("服务详情");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
        rvUploadPic = findViewById(R.id.rv_upload_pic);
        et_visitor = findViewById(R.id.et_visitor);
        et_unit = findViewById(R.id.et_unit);
        tv_visit_date = findViewById(R.id.tv_visit_date);
        et_visit_location = findViewById(R.id.et_visit_location);
        et_visit_content = findViewById(R.id.et_visit_content);
        et_visit_result = findViewById(R.id.et_visit_result);
        et_other_matters = findViewById(R.id.et_other_matters);
        mList = new ArrayList<>();
        FullyGridLayoutManager manager = new FullyGridLayoutManager(DoctorVisitDetailActivity.this, 3, GridLayoutManager.VERTICAL, false);
        rvUploadPic.setLayoutManager(manager);
        // The adapter is given mList itself, so clearing and refilling mList in getInformation
        // changes what it shows once notifyDataSetChanged is called.
        adapter = new DoctorGridImageAdapter(mList, this);
        rvUploadPic.setAdapter(adapter);
        adapter.setOnItemClickListener(new DoctorGridImageAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // The dialog instance is reused across taps, so isAdded reflects whether it is
                // already showing.
                if (mShowPhotoDialog == null) {
                    mShowPhotoDialog = new ShowPhotoDialog();
                }
                if (!mShowPhotoDialog.isAdded()) {
                    Bundle bundle = new Bundle();
                    // The tapped image's URL is passed to the dialog under "pic". Arguments are
                    // set only while the dialog is not added.
                    bundle.putString("pic", mList.get(position));
                    mShowPhotoDialog.setArguments(bundle);
                    mShowPhotoDialog.showNow(getSupportFragmentManager(), "mShowPhotoDialog");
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
        if (getIntent().getBundleExtra("data") != null) {
            // The id is read with getLong, so a missing "id" key also yields 0.
            visitId = getIntent().getBundleExtra("data").getLong("id");
        }
        getVisitDetails(visitId);
    }

    private void getVisitDetails(long id) {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        XHttp.postNormal(ServiceAPI.class).getVisitDetail(id).enqueue(new XCallback<VisitDetailBean>() {
            @Override
            public void onSuccess(VisitDetailBean data) {
                ProgressDialogUtils.closeHUD();
                // A null record leaves every view blank and shows no message.
                if (data != null) {
                    getInformation(data);
                }
            }

            @Override
            public void onErrCode(String status, String message, VisitDetailBean data) {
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
     * Null or empty fields are shown as "". The image list is replaced rather than appended, so
     * loading again does not duplicate photos.
     */
    private void getInformation(VisitDetailBean data) {
        et_visitor.setText(TextUtils.isEmpty(data.getVisitUser()) ? "" : data.getVisitUser());
        et_unit.setText(TextUtils.isEmpty(data.getVisitOrgnization()) ? "" : data.getVisitOrgnization());
        tv_visit_date.setText(TextUtils.isEmpty(data.getVisitDay()) ? "" : data.getVisitDay());
        et_visit_location.setText(TextUtils.isEmpty(data.getVisitAddress()) ? "" : data.getVisitAddress());
        et_visit_content.setText(TextUtils.isEmpty(data.getContent()) ? "" : data.getContent());
        et_visit_result.setText(TextUtils.isEmpty(data.getVisitResult()) ? "" : data.getVisitResult());
        et_other_matters.setText(TextUtils.isEmpty(data.getOthers()) ? "" : data.getOthers());
        mList.clear();
        mList.addAll(data.getImgs());
        adapter.notifyDataSetChanged();
    }
}
