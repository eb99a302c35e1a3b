/*
 * Shows one patient's profile, tags and a short list of service records, and links to screens for
 * orders, the full record list, tag editing and record details. handleData reads the patient and
 * team ids from the launching intent and starts getPaientDetail. On success, getPaientDetail
 * stores the Paient, fills the header views through setValueToPaient, then chains getServiceList,
 * which reads its ids and name from that stored Paient. EventBus events re-run these loads: a tag
 * change reloads the whole profile, while a record refresh event reloads only the list. Marking a
 * record done posts its order id and then reloads the list.
 */
package io.nurse.account.xapp.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.imageloader.ImageShow;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.superrecyclerview.ry.XRecyclerViewUtils;
import com.raldenex.utils.IntentUtil;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.ToolItemView;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.ServiceRecordListViewHolder;
import io.nurse.account.xapp.bean.DoctorRecordRefreshListEvent;
import io.nurse.account.xapp.bean.DoctorServiceRecordBean;
import io.nurse.account.xapp.bean.DoctorServiceResponseBean;
import io.nurse.account.xapp.bean.Paient;
import io.nurse.account.xapp.bean.TabColumnBean;
import io.nurse.account.xapp.callback.doneOnclickListener;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.ColorListItemDecoration;
import io.nurse.account.xapp.widget.TextFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 患者详情
 */
@Route(path = "/paient/paientDetailActivity")
public class PaientDetailActivity extends XCompatActivity implements TextFlowLayout.OnFlowTextItemClickListener {
    private static final String TAG = PaientDetailActivity.class.getSimpleName();

    private LayoutTitle mLayoutTitle;
    public TextView tvName;
    private TextView tvTitle;
    private TextView tvAge;
    private TextView tvIdCard;
    private TextView tvPhone;
    private TextView tvAddress;
    private TextView tvSignDate;
    private TextFlowLayout tagFlow;
    private ImageView iv_avatar;
    public WrapperRcAdapter adapter;
    public RecyclerView ryServiceList;
    private ServiceRecordListViewHolder serviceRecordListViewHolder;
    public ToolItemView viewServiceList, viewTag;
    public XRecyclerViewUtils utils;

    /**
     * Profile from the last successful getPaientDetail, null before then; while it is null, click
     * handlers either return early or start their screen without the id extras.
     */
    private Paient paient;

    /**
     * Read from the "paientId" extra in handleData, 0 when the extra is absent, and passed as both
     * of the first two arguments of getPatientDetail.
     */
    private long paientId; //患者的id
    private long teamId; //团队id
    private RelativeLayout rnlDoctorService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Posted after a tag is added; reloading the full detail refreshes the tag flow and then,
     * through the chained call, the service list as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PaientTagActivity.addPaientTagEvent event) {
        if (event != null) {
            getPaientDetail();
        }
    }

    /**
     * Reloads only the record list; getServiceList reads ids from paient, so it needs the detail
     * to have loaded at least once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DoctorRecordRefreshListEvent event) {
        if (event != null) {
            getServiceList();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public Object getContentView() {
        return R.layout.activity_paient_detail;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);

        mLayoutTitle.setCenter_txt(mContext.getResources().getString(R.string.paient_detail));
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        iv_avatar = findViewById(R.id.iv_avatar);
        tvName = findViewById(R.id.tv_name);
        tvAge = findViewById(R.id.tv_age);
        tvIdCard = findViewById(R.id.tv_idcard);
        tvPhone = findViewById(R.id.tv_phone);
        tvAddress = findViewById(R.id.tv_address);
        tvTitle = findViewById(R.id.tv_title);
        tvSignDate = findViewById(R.id.tv_sign_date);
        tagFlow = findViewById(R.id.tv_tag);
        tagFlow.setOnFlowTextItemClickListener(this);

        ryServiceList = findViewById(R.id.ry_service_list);
        rnlDoctorService = findViewById(R.id.rnlDoctorService);
        // Opens the order screen with the patient's userId and patientId (sent as "memberId");
        // taps before the detail loads do nothing.
        rnlDoctorService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (paient == null)
                    return;
                Bundle bundle = new Bundle();
                bundle.putLong("userId", paient.userId);
                bundle.putLong("memberId", paient.patientId);
                IntentUtil.intent(PaientDetailActivity.this, DoctorServiceOrderActivity.class, bundle);
            }
        });

        viewServiceList = findViewById(R.id.view_service_list);
        viewServiceList.setLeftText(getResources().getString(R.string.paient_service_list));
        viewServiceList.getLeftText().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        viewServiceList.getLeftText().setTextColor(getResources().getColor(R.color.text_color_333));
        viewServiceList.getIconImg().setImageDrawable(getDrawable(R.drawable.icon_service_list));
        // Passes the whole Paient as an extra, which PaientServiceListActivity reads back with
        // getSerializableExtra in its handleData.
        viewServiceList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (paient == null)
                    return;
                Intent intent = new Intent(mContext, PaientServiceListActivity.class);
                intent.putExtra("paient", paient);
                startActivity(intent);
            }
        });
        viewServiceList.showDivider(false);

        viewTag = findViewById(R.id.view_tag);
        viewTag.setLeftText(getResources().getString(R.string.paient_tag));
        viewTag.getLeftText().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        viewTag.getLeftText().setTextColor(getResources().getColor(R.color.text_color_333));
        viewTag.getIconImg().setImageDrawable(getDrawable(R.drawable.icon_paient_tag));
        // Unlike the other two entries, this one opens the tag screen even before the detail
        // loads, just without the id extras.
        viewTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PaientTagActivity.class);
                if (paient != null) {
                    intent.putExtra("userId", paient.userId);
                    intent.putExtra("memberId", paient.patientId);
                    intent.putExtra("teamId", paient.teamId);
                }
                startActivity(intent);
            }
        });
        viewTag.showDivider(false);

        LinearLayoutManager linearLayout = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        ryServiceList.setLayoutManager(linearLayout);
        // The adapter below returns this one instance on every create call, whatever the view
        // type, so the done listener set on it is the only one the adapter can supply.
        serviceRecordListViewHolder = new ServiceRecordListViewHolder(0);
        adapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return serviceRecordListViewHolder;
            }
        };
        // The item is cast to DoctorServiceRecordBean, so the adapter must only hold that type, as
        // filled in by getServiceList.
        serviceRecordListViewHolder.setOnclickListener(new doneOnclickListener() {
            @Override
            public void onClick(Object itemBean, int position) {
                DoctorServiceRecordBean serviceRecordBean = (DoctorServiceRecordBean) itemBean;
                submitDone(serviceRecordBean.getServicePackOrderId());
            }
        });
        ryServiceList.addItemDecoration(new ColorListItemDecoration(mContext, LinearLayoutManager.VERTICAL, 1.0f, 10));
        ryServiceList.setAdapter(adapter);
        // Reads the status and order id of the bean at the tapped index and opens that record's
        // detail screen with them.
        adapter.setOnItemClickListener(new WrapperRcAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View caller, int index) {
                Intent intent = new Intent(PaientDetailActivity.this, WaitingAcceptDetailActivity.class);
                intent.putExtra("state",
                        ((DoctorServiceRecordBean) adapter.getItem(index)).getStatus());
                intent.putExtra("orderId",
                        ((DoctorServiceRecordBean) adapter.getItem(index)).getServicePackOrderId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public void handleData() {
        super.handleData();
        // Missing extras fall back to 0, and the detail request is still sent with those values.
        paientId = getIntent().getLongExtra("paientId", 0l);
        teamId = getIntent().getLongExtra("teamId", 0l);
        getPaientDetail();
    }

    /**
     * 获取患者的详情
     */
    private void getPaientDetail() {
        // With a body, this onSuccess leaves the HUD open for
        // getServiceList's callbacks to close, so these two requests must stay chained.
        ProgressDialogUtils.showHUD(mContext, "加载中");
        ServiceAPI serviceAPI = XHttp.postNormal(ServiceAPI.class);
        serviceAPI.getPatientDetail(paientId, paientId, teamId).enqueue(new XCallback<Paient>() {
            @Override
            public void onSuccess(Paient data) {
                Log.d(TAG, "onSuccess: getPaientDetail" + data);
                if (data != null) {
                    paient = data;
                    setValueToPaient(paient);
                    getServiceList();
                } else ProgressDialogUtils.closeHUD();
            }

            @Override
            public void onErrCode(String errCode, String errMsg, Paient data) {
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

    /**
     * 获取服务列表
     *
     */
    private void getServiceList() {
        // Empties the rows first so a reload replaces the list instead of appending to it; the new
        // rows are added in onSuccess.
        if (adapter != null)
            adapter.set(new ArrayList());
        ServiceAPI serviceAPI = XHttp.postNormal(ServiceAPI.class);
        String dataTime = "";
        String userId = String.valueOf(paient.userId);
        String memberId = String.valueOf(paient.patientId);
        String patientName = paient.patientName;
        // Only page 1 with a page size of 3 is requested, so this screen shows at most three
        // records; the full paged list is in PaientServiceListActivity.
        int pageNo = 1;
        int pageSize = 3;
        serviceAPI.serviceRecordList(dataTime, userId, memberId, pageNo, pageSize, patientName).enqueue(new XCallback<DoctorServiceResponseBean>() {
            @Override
            public void onSuccess(DoctorServiceResponseBean data) {
                Log.d(TAG, "onSuccess: serviceRecordList" + data);
                ProgressDialogUtils.closeHUD();
                // A null response or a null data list leaves the list empty, because the rows were
                // cleared before the request.
                if (data != null && data.getDatas() != null) {
                    adapter.addAll(data.getDatas());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onErrCode(String errCode, String errMsg, DoctorServiceResponseBean data) {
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

    /**
     * 设置值给用户
     *
     * @param paient
     */
    private void setValueToPaient(Paient paient) {
        // The avatar is loaded only when a URL is present, so an empty URL keeps whatever image
        // the view already holds.
        if (!TextUtils.isEmpty(paient.headImgUrl))
            ImageShow.displayHead(paient.headImgUrl, iv_avatar);
        tvName.setText(paient.patientName);
        // Sex decides the whole text: sex "F" with age "30" shows "F 30", sex "F" with no age
        // shows "F ", and no sex shows an empty text even when an age is present.
        tvAge.setText(TextUtils.isEmpty(paient.patientSex) ? "" : (paient.patientSex) + " " + (TextUtils.isEmpty(paient.patientAge) ? "" : paient.patientAge));
        tvIdCard.setText(paient.patientIdCard);
        tvPhone.setText(paient.patientMobile);
        tvAddress.setText(paient.address);
        tvSignDate.setText(getResources().getString(R.string.sign_date, paient.signStartDate, paient.signEndDate));
        // An empty label string hides the tag flow instead of showing an empty one.
        if (!TextUtils.isEmpty(paient.lableName)) {
            tagFlow.setTextList(handlerList(paient.lableName));
            tagFlow.setVisibility(View.VISIBLE);
        } else {
            tagFlow.setVisibility(View.GONE);
        }
    }

    /**
     * 把逗号分隔的标签拆分为列表
     */
    private ArrayList<TabColumnBean> handlerList(String lableName) {
        String[] column;
        ArrayList<TabColumnBean> list = new ArrayList<>();
        // String.split drops trailing empty pieces but keeps leading and middle ones, so "a,b,"
        // gives two tags, while ",a" and "a,,b" each include a tag with an empty name; a string
        // with no comma becomes a single tag.
        if (lableName.contains(",")) {
            column = lableName.split(",");
            for (int i = 0; i < column.length; i++) {
                TabColumnBean bean = new TabColumnBean();
                bean.name = column[i];
                bean.isChoose = false;
                list.add(bean);
            }
        } else {
            TabColumnBean bean = new TabColumnBean();
            bean.name = lableName;
            bean.isChoose = false;
            list.add(bean);
        }
        return list;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    public void onFlowItemClick(TabColumnBean tabColumnBean) {

    }
    /**
     * 完成
     *
     * @param orderId
     */
    private void submitDone(String orderId) {
        List<Map<String, String>> list = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        // Gson turns this single-entry map into the JSON object {"orderId": orderId}, which is
        // sent as the body with an application/json media type.
        map.put("orderId", orderId);
        ProgressDialogUtils.showHUD(mContext, "提交中");
        XHttp.postJson(ServiceAPI.class)
                .serviceDone(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(map)))
                .enqueue(new XCallback<DoctorServiceResponseBean>() {
                    @Override
                    public void onSuccess(DoctorServiceResponseBean data) {
                        // The short list is reloaded after success so it shows the records as the
                        // server now returns them; error paths only close the HUD and toast,
                        // leaving the list unchanged.
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show("已完成");
                        getServiceList();
                    }

                    @Override
                    public void onErrCode(String errCode, String errMsg, DoctorServiceResponseBean data) {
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
}
