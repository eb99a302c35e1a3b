/*
 * Displays the items of one follow-up plan and lets the user add the plan to their own collection.
 * handleData reads planId from the launching intent and starts two requests: getDetails fills the
 * list, and getFollowUpPlan asks whether the plan is already in the user's collection and styles
 * the tv_add_mine button to match. The type field records that answer (1 means already added) and
 * gates onClick, so a tap only triggers getFollowCollection while type is still 0. A successful
 * collection request re-runs getFollowUpPlan and posts FollowCollectionEven on the default
 * EventBus for any subscriber.
 */
package io.nurse.account.xapp.activity.newdoctor;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.superrecyclerview.SuperRecyclerView;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.FollowPlanDetailsAdapter;
import io.nurse.account.xapp.bean.PlanDetailsBean;
import io.nurse.account.xapp.bean.newdoctor.FollowCollectionEven;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.ColorListItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class DetailsFollowPlanActivity extends XCompatActivity implements View.OnClickListener{
    private LayoutTitle mLayoutTitle;
    private SuperRecyclerView mSuperRecyclerView;
    private SimpleRcAdapter mPlanAdapter;
    private TextView tvAddMine;
    private RelativeLayout rlAddCollection;
    private List<PlanDetailsBean.PlanItemsDTO> planItemsDTOList;
    /**
     * Starts at 0 and becomes 1 once the status reply says true or a collection request succeeds;
     * nothing here sets it back to 0.
     */
    private int type = 0;
    /**
     * Kept from the intent so the click handler can reuse it for the collection request.
     */
    private int planId;
    @Override
    public Object getContentView() {
        return R.layout.activity_details_follow_plan;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("随访计划详情");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSuperRecyclerView = (SuperRecyclerView) findViewById(R.id.superRy);
        tvAddMine = findViewById(R.id.tv_add_mine);
        tvAddMine.setOnClickListener(this);
        rlAddCollection = findViewById(R.id.rl_add_collection);
        rlAddCollection.setOnClickListener(this);

        mSuperRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        mSuperRecyclerView.addItemDecoration(new ColorListItemDecoration(mContext, 1
                , 1f, 10));
        RecyclerView.LayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mSuperRecyclerView.setLayoutManager(manager);
        // Working list of plan items, created here so getData can clear and refill it.
        planItemsDTOList = new ArrayList<>();


        mPlanAdapter  = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                // Each row holder is a new FollowPlanDetailsAdapter instance, used as the
                // IBaseViewHolder for plan items.
                return new FollowPlanDetailsAdapter();
            }
        };
        mSuperRecyclerView.setAdapter(mPlanAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);//状态栏字体颜色黑色
    }

    @Override
    public void handleData() {
        super.handleData();
        // The intent must carry a Bundle under "data", otherwise getBundleExtra returns null and
        // this line throws; a missing "planId" key yields 0 from getInt, which is then sent to
        // both requests.
        planId = getIntent().getBundleExtra("data").getInt("planId");
        // The two requests are enqueued back to back without waiting for each other, and each
        // shows and closes the same ProgressDialogUtils HUD.
        getDetails(planId);
        getFollowUpPlan(planId);
    }

    private void getDetails(int planId) {
        ProgressDialogUtils.showHUD(DetailsFollowPlanActivity.this, "加载中");
        // Sends the plan id with the fixed "remindTime" argument; a null result only closes the
        // HUD, while error codes and transport failures show the message as a toast.
        XHttp.postNormal(ServiceAPI.class).getPlanDetails(planId,"remindTime")
                .enqueue(new XCallback<PlanDetailsBean>() {
                    @Override
                    public void onSuccess(@Nullable PlanDetailsBean result) {
                        ProgressDialogUtils.closeHUD();
                        if (result != null){
                            getData(result);
                        }
                    }

                    @Override
                    public void onErrCode(String code, String message, @Nullable PlanDetailsBean errObj) {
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
     * Copies the plan items, stamps each with the plan's start-node description as its plan name,
     * then appends them to the adapter. With three items and startNodeDesc "A", all three rows get
     * planName "A". The list holds the same item objects as result, so the result's items are
     * changed too, and getPlanItems() must be non-null for addAll to work.
     */
    private void getData(PlanDetailsBean result) {
        String startNodeDesc = result.getStartNodeDesc();
        planItemsDTOList.clear();
        planItemsDTOList.addAll(result.getPlanItems());
        for (int i=0; i < result.getPlanItems().size() ; i++) {
            planItemsDTOList.get(i).setPlanName(startNodeDesc);
        }
        mPlanAdapter.addAll(planItemsDTOList);
        mPlanAdapter.notifyDataSetChanged();
    }

    private void getFollowUpPlan(int planid) {
        ProgressDialogUtils.showHUD(DetailsFollowPlanActivity.this, "加载中");
        XHttp.postNormal(ServiceAPI.class).getMyPlanIs(planid)
                .enqueue(new XCallback<Boolean>() {
                    @Override
                    public void onSuccess(@Nullable Boolean result) {
                        ProgressDialogUtils.closeHUD();
                        // Boolean.TRUE.equals treats null like false, so only an explicit true
                        // marks the plan as added and sets type; any other reply shows the add
                        // text and style.
                        if (Boolean.TRUE.equals(result)){
                            type = 1;
                            tvAddMine.setBackground(getResources().getDrawable(R.drawable.shape_follow_f7f6f7));
                            tvAddMine.setTextColor(getResources().getColor(R.color.text_color_333));
                            tvAddMine.setText("已添加至“我的”");
                        }else {
                            tvAddMine.setBackground(getResources().getDrawable(R.drawable.shape_follow_30aff0));
                            tvAddMine.setTextColor(getResources().getColor(R.color.white));
                            tvAddMine.setText("添加至“我的”");
                        }
                    }

                    @Override
                    public void onErrCode(String code, String message, @Nullable Boolean errObj) {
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

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_add_mine){
            // Already in the collection: the tap is ignored so the request is not sent again.
            if (type == 1){
                return;
            }
            getFollowCollection();
        }
    }

    private void getFollowCollection(){
        Map<String, Object>  dataList = new HashMap<>();
        dataList.put("planId",planId);
        ProgressDialogUtils.showHUD(DetailsFollowPlanActivity.this, "加载中");
        // planId goes both into the call argument and into a map that GsonUtils serialises as an
        // application/json body, so for planId 42 the body carries "planId" with 42.
        XHttp.postNormal(ServiceAPI.class).getFollowCollection(planId, RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(dataList)))
                .enqueue(new XCallback<Object>() {
                    @Override
                    public void onSuccess(@Nullable Object result) {
                        ProgressDialogUtils.closeHUD();
                        // Re-queries the status so the button restyles from the server's answer;
                        // type is set to 1 later in this same callback, before that reply can
                        // arrive, so further taps are already ignored.
                        getFollowUpPlan(planId);
                        EventBus.getDefault().post(new FollowCollectionEven());
                        ToastUtils.show("添加成功");
                        type = 1;
                    }

                    @Override
                    public void onErrCode(String code, String message, @Nullable Object errObj) {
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
