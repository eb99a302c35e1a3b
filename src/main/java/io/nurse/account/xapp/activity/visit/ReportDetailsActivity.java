/*
 * Shows one monthly report in detail. handleData reads an id from the "data" bundle extra and
 * fetches that visit's detail. The reply fills the work text, the other-matters text, the
 * recipient name and a four-column picture grid. A tapped cell opens the photo dialog with the URL
 * stored at that same position in mImgList, so the grid and mImgList must be filled from the same
 * image list.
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

public class ReportDetailsActivity extends XCompatActivity {
    private LayoutTitle mLayoutTitle;
    private TextView monthlyWork;
    private RecyclerView rvUploadPic;
    private TextView otherMatters;
    private PicAdapter picAdapter;
    /**
     * Image URLs from the loaded report, indexed by grid position so the click handler can find
     * the tapped picture.
     */
    private List<String> mImgList;
    /**
     * One dialog instance is reused for every tapped picture; only its "pic" argument changes
     * between showings.
     */
    private ShowPhotoDialog mShowPhotoDialog;
    private WrapperRcAdapter mAdapter;
    private ImageView ivRight;
    private TextView reportObject;
    @Override
    public Object getContentView() {
        return R.layout.activity_report_details;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("月报详情");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        monthlyWork = findViewById(R.id.tv_monthly_work);
        otherMatters = findViewById(R.id.tv_other_matters);
        rvUploadPic = findViewById(R.id.rv_upload_pic);
        reportObject=findViewById(R.id.tv_report_object);
        ivRight=findViewById(R.id.iv_right);
        ivRight.setVisibility(View.GONE);
        rvUploadPic=findViewById(R.id.rv_upload_pic);
        rvUploadPic.setBackgroundColor(getResources().getColor(R.color.white));
        mImgList= new ArrayList<>();
        GridLayoutManager manager = new GridLayoutManager(mContext,4);
        rvUploadPic.setLayoutManager(manager);
        picAdapter=new PicAdapter();
        // createViewHolder always returns the same picAdapter instance, so the click listener set
        // on it below serves every cell of the grid.
        mAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder createViewHolder(int viewType) {
                return picAdapter;
            }
        };
        rvUploadPic.setAdapter(mAdapter);
        mShowPhotoDialog=new ShowPhotoDialog();
        picAdapter.setOnItemClickListener(new PicAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // A tap while the dialog is already showing is ignored, so the same fragment is
                // never added to the FragmentManager twice.
                if (!mShowPhotoDialog.isAdded()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("pic", mImgList.get(position));
                    mShowPhotoDialog.setArguments(bundle);
                    mShowPhotoDialog.show(getSupportFragmentManager(), "mShowPhotoDialog");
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
        // The caller must put the report id under "id" in the "data" bundle; getLong yields 0 when
        // the key is absent, and 0 is then requested.
        Bundle bundle = getIntent().getBundleExtra("data");
       long id = bundle.getLong("id");
        getVisitDetails(id);
    }
    /**
     * Shows the loading HUD, and every callback closes it. A successful but null reply leaves the
     * views empty.
     */
    private void getVisitDetails(long id) {
        //加载中
        ProgressDialogUtils.showHUD(mContext,"加载中");
        XHttp.postNormal(ServiceAPI.class).getVisitDetail(id).enqueue(new XCallback<VisitDetailBean>() {
            @Override
            public void onSuccess(VisitDetailBean resp) {
                //关闭加载中
                ProgressDialogUtils.closeHUD();
                //显示解析数据
                if (resp != null) {
                    getInformation(resp);
                }
            }

            @Override
            public void onErrCode(String code, String msg, VisitDetailBean errResp) {
                //关闭加载中
                ProgressDialogUtils.closeHUD();
                // On a server error code or a network failure, only the message is toasted, and
                // the screen keeps its empty fields.
                ToastUtils.show(msg);
            }

            @Override
            public void onFailure(String msg) {
                //关闭加载中
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
            }
        });
    }

    private void getInformation(VisitDetailBean visitDetailBean) {
        monthlyWork.setText(visitDetailBean.getContent());
        // A null or empty others value becomes "", so the field never shows leftover layout text.
        otherMatters.setText(TextUtils.isEmpty(visitDetailBean.getOthers()) ? "" : visitDetailBean.getOthers());
        reportObject.setText(!TextUtils.isEmpty(visitDetailBean.getToUserName()) ? visitDetailBean.getToUserName() : "");
        // Clearing first keeps mImgList index-for-index with the images sent to the grid below.
        mImgList.clear();
        mImgList.addAll(visitDetailBean.getImgs());
        // The adapter gets the same list as mImgList, so grid position n opens mImgList entry n.
        mAdapter.addAll(visitDetailBean.getImgs());
        mAdapter.notifyDataSetChanged();
    }
}
