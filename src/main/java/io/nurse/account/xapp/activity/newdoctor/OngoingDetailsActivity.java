/*
 * Lists the items of one follow-up plan. The plan id and title come from the "data" bundle, and
 * the title bar's "编辑" action opens FormulateActivity for the same plan. getOngoingDetails
 * requests the plan with a progress HUD. On success it copies the plan-level startNodeDesc onto
 * every item, then replaces the list contents with those items. The request is sent from both
 * onResume and handleData, so the list is fetched again each time the screen returns to the front.
 */
package io.nurse.account.xapp.activity.newdoctor;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.superrecyclerview.SuperRecyclerView;
import com.raldenex.superrecyclerview.ry.XRecyclerViewUtils;
import com.raldenex.utils.IntentUtil;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.OngoingDetailsAdapter;
import io.nurse.account.xapp.bean.PlanDetailsBean;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.ColorListItemDecoration;

public class OngoingDetailsActivity extends XCompatActivity {
    private LayoutTitle mLayoutTitle;

    private SuperRecyclerView superRecyclerView;
    private WrapperRcAdapter adapter;
    private XRecyclerViewUtils utils;

    /**
     * If the bundle is missing, planId stays 0 and name stays null; both are used by the title
     * bar, the edit action and the request.
     */
    private int planId;
    private String name;

    @Override
    public Object getContentView() {
        return R.layout.base_default_title_ry;
    }

    @Override
    public void bindViews() {
        // Read before the title bar is built so the plan name can be its title.
        Bundle bundle = getIntent().getBundleExtra("data");
        if (bundle != null) {
            name = bundle.getString("name");
            planId = bundle.getInt("planId");
        }

        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt(name);

        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OngoingDetailsActivity.this.finish();
            }
        });

        mLayoutTitle.setRight_txt("编辑").setRight_txt_color(getResources().getColor(R.color.blue_1cc8c9));
        mLayoutTitle.setRight_txtOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only planId is passed to the edit screen.
                Bundle bundle = new Bundle();
                bundle.putInt("planId", planId);
                IntentUtil.intent(OngoingDetailsActivity.this, FormulateActivity.class, bundle);
            }
        });

        superRecyclerView = findViewById(R.id.superRy);
        superRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        superRecyclerView.setLayoutManager(linearLayoutManager);
        superRecyclerView.addItemDecoration(new ColorListItemDecoration(this, 1, 0.5f, 10));

        OngoingDetailsAdapter ongoingDetailsAdapter = new OngoingDetailsAdapter();
        // SimpleRcAdapter asks bridge_createViewHolder for a holder for each view type, and every
        // type gets the same OngoingDetailsAdapter instance.
        adapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int type) {
                return ongoingDetailsAdapter;
            }
        };
        superRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
        // Reloading on each resume makes the list reflect changes after the user returns from the
        // edit screen.
        getOngoingDetails();
    }

    @Override
    public void handleData() {
        super.handleData();

        getOngoingDetails();
    }

    /**
     * 获取详情
     * planId    计划id
     * remindTime  提醒时间
     */
    private void getOngoingDetails() {
        // The HUD is closed on all three callback paths.
        ProgressDialogUtils.showHUD(this, "加载中");
        XHttp.postNormal(ServiceAPI.class)
                .getPlanDetails(planId, "remindTime")
                .enqueue(new XCallback<PlanDetailsBean>() {
                    @Override
                    public void onSuccess(PlanDetailsBean entityList) {
                        ProgressDialogUtils.closeHUD();
                        if (entityList != null) {
                            // Clearing first makes a reload replace the rows instead of appending
                            // to them; a null response leaves the previous rows in place.
                            adapter.clear();

                            // getPlanItems is read without a null check, so the response must
                            // carry an item list. Each item receives the plan's startNodeDesc so
                            // its row can show it.
                            for (int i = 0; i < entityList.getPlanItems().size(); i++) {
                                entityList.getPlanItems().get(i).setStartNodeDesc(entityList.getStartNodeDesc());
                            }
                            adapter.addAll(entityList.getPlanItems());
                            adapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onErrCode(String code, String msg, PlanDetailsBean data) {
                        ProgressDialogUtils.closeHUD();
                        // Both error paths only show the message, and the rows already shown stay
                        // as they were.
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }
                });
    }
}
