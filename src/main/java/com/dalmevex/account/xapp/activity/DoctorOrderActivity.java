package com.dalmevex.account.xapp.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.dalmevex.account.R;
import com.dalmevex.account.xapp.adapter.DoctorOrderAdapter;
import com.dalmevex.account.xapp.adapter.DoctorScreenAdapter;
import com.dalmevex.account.xapp.adapter.DoctorScreenStateAdapter;
import com.dalmevex.account.xapp.bean.ClientMyOrdersBean;
import com.dalmevex.account.xapp.network.api.AccountAPI;
import io.nurse.account.xapp.util.ColorListItemDecoration;
import io.nurse.account.xapp.util.DoctorTipDialog;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.net.base.XResponse;
import com.raldenex.superrecyclerview.SuperRecyclerView;
import com.raldenex.superrecyclerview.ry.XRecyclerViewUtils;
import com.raldenex.utils.KeyBoardUtils;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 医生端 我的订单
 * */
public class DoctorOrderActivity extends XCompatActivity implements View.OnClickListener {
    private LayoutTitle mLayoutTitle;
    private AppCompatEditText etSearch;
    private SuperRecyclerView serviceListView;
    private SimpleRcAdapter mAdapter;
    private TextView screen;
    private PopupWindow window;
    private int typeScreen = 1;
    private XRecyclerViewUtils utils;
    private Integer queryType;
    private List<Integer> mStatusList;
    private String searchString;
    private FrameLayout frame;
    private DoctorTipDialog doctorTipDialog;
    private int tipDialog;
    private String typeOrder;
    private int status;
    private String idOrder;
    private int statusOrder;

    @Override
    public Object getContentView() {
        return R.layout.activity_doctor_order;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("我的订单");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etSearch = findViewById(R.id.et_search_order);
        screen = findViewById(R.id.tv_screen);
        screen.setOnClickListener(this);
        serviceListView = (SuperRecyclerView) findViewById(R.id.superRy);
        serviceListView.setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        serviceListView.setLayoutManager(manager);
        DoctorOrderAdapter doctorOrderAdapter = new DoctorOrderAdapter();
        mAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return doctorOrderAdapter;
            }
        };
        serviceListView.addItemDecoration(new ColorListItemDecoration(mContext, LinearLayoutManager.VERTICAL, 1.0F, 10));
        utils = new XRecyclerViewUtils(serviceListView, mAdapter, new XRecyclerViewUtils.CallBack() {
            @Override
            public void onRefresh(int page) {
                getSignOrders();
            }

            @Override
            public void onLoadMore(int page) {
                utils.closeMore();
            }
        }).showMore(10);
        utils.call();
        getPopup();
        mStatusList = new ArrayList<>();
        doctorTipDialog = new DoctorTipDialog();
        doctorOrderAdapter.setOnItemClickListener(
                new DoctorOrderAdapter.OnItemClickListener() {
                    @Override
                    public void itemClick(String typeService, int status, String id, String chatId, String chatName,String signedDoctorChatId,int signType,int position) {
                        typeOrder = typeService;
                        statusOrder = status;
                        idOrder = id;
                        DoctorOrderActivity.this.status = 1;
                        if (typeService.equals("2")) {
                            if (status == 2) {
                                if (doctorTipDialog != null) {
                                    tipDialog = 5;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("content", "确认接单？");
                                    doctorTipDialog.setArguments(bundle);
                                    doctorTipDialog.show(getSupportFragmentManager(), "doctorTipDialog");
                                    getTipDialog();
                                }
                            } else if (status == 8) {
                                if (TextUtils.isEmpty(signedDoctorChatId)) {//1v1普通咨询
                                    Bundle bundle = new Bundle();
                                    bundle.putString("chatId", chatId);
                                    bundle.putString("chatName", chatName);
                                    bundle.putString("orderId", id);
                                    bundle.putString("signType", String.valueOf(signType));
                                    bundle.putInt("chatType", 1);
                                    bundle.putBoolean("isGroupChat", false);
                                    ARouter.getInstance().build("/tuiChat/TUIChatActivity")
                                            .withBundle("chatInfo", bundle)
                                            .navigation();
                                } else {//群里聊天
                                    Bundle bundle = new Bundle();
                                    bundle.putString("chatId", signedDoctorChatId);
                                    bundle.putString("chatName", chatName);
                                    bundle.putString("orderId", id);
                                    bundle.putString("signType", String.valueOf(signType));
                                    bundle.putInt("chatType", 2);
                                    bundle.putBoolean("isGroupChat", true);
                                    ARouter.getInstance().build("/tuiGroupChat/TUIChatGroupActivity")
                                            .withBundle("chatInfo", bundle)
                                            .navigation();
                                }
                            } else {
                                ARouter.getInstance().build("/consultingDetails/ConsultingDetailsActivity").withString("orderId", id).navigation();// 在线咨询详情
                            }
                        } else if (typeService.equals("3")) {
                            if (status == 2) {
                                if (doctorTipDialog != null) {
                                    tipDialog = 5;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("content", "确认接单？");
                                    doctorTipDialog.setArguments(bundle);
                                    doctorTipDialog.show(getSupportFragmentManager(), "doctorTipDialog");
                                    getTipDialog();
                                }
                            } else if (status == 8) {
                                ARouter.getInstance().build("/reportInterpretDetails/ReportInterpretDetailsActivity").withString("orderId", id).navigation();// 报告解读详情
                            } else {
                                ARouter.getInstance().build("/reportInterpretDetails/ReportInterpretDetailsActivity").withString("orderId", id).navigation();// 报告解读详情
                            }
                          }
                    }

                    @Override
                    public void itemClickRefuse(String typeService, int status, String id,int position) {
                        DoctorOrderActivity.this.status = 2;
                        typeOrder = typeService;
                        statusOrder = status;
                        idOrder = id;
                        if (doctorTipDialog != null) {
                            tipDialog = 6;
                            Bundle bundle = new Bundle();
                            bundle.putString("content", "确认拒绝此订单？");
                            doctorTipDialog.setArguments(bundle);
                            doctorTipDialog.show(getSupportFragmentManager(), "doctorTipDialog");
                            getTipDialog();
                        }
                    }

                    @Override
                    public void llItemClick(String typeService, String id,int status,int position) {
                        typeOrder = typeService;
                        idOrder = id;
                        if (typeService.equals("2")) {
                            ARouter.getInstance().build("/consultingDetails/ConsultingDetailsActivity").withString("orderId", id).navigation();// 在线咨询详情
                        } else if (typeService.equals("3")) {
                            ARouter.getInstance().build("/reportInterpretDetails/ReportInterpretDetailsActivity").withString("orderId", id).navigation();// 报告解读详情
                        }
                    }

                    @Override
                    public void itemClickEnd(String typeService, int status, String id,int position) {
                        if (typeService.equals("2")) {
                            if (status == 1 || status == 4 || status == 5 || status == 6  || status == 8 || status == 10) {
                                if (doctorTipDialog != null) {
                                    tipDialog = 7;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("content", "确认结束服务？");
                                    doctorTipDialog.setArguments(bundle);
                                    doctorTipDialog.show(getSupportFragmentManager(), "doctorTipDialog");
                                    getTipDialog();
                                }
                            } else {
                                ARouter.getInstance().build("/endService/EndServiceActivity").withString("orderId", id).withString("type", typeService).navigation();
                            }
                        } else if (typeService.equals("3")) {
                            ARouter.getInstance().build("/endService/EndServiceActivity").withString("orderId", id).withString("type", typeService).navigation();
                        }
                    }
                }
        );
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchString = s.toString();
                if (hasInput(true)) {
                    Drawable delete = getResources().getDrawable(R.drawable.base_ic_clear_edit);
                    delete.setBounds(0, 0, 45, 45);//设置图标大小
                    Drawable drawable = getResources().getDrawable(R.drawable.base_icon_search_flock);
                    drawable.setBounds(0, 0, 35, 35);
                    etSearch.setCompoundDrawables(drawable, null, delete, null);
                }
                KeyBoardUtils.openKeybord(etSearch, DoctorOrderActivity.this);// 弹起软键盘
                getSignOrders();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //右侧的清除图标
                final Drawable delete = etSearch.getCompoundDrawables()[2];
                if (delete == null) {
                    return false;
                }
                //不是抬起，不触发事件
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                //触摸的是清除图标的位置
                if (event.getX() > etSearch.getWidth() - etSearch.getPaddingRight() - delete.getIntrinsicWidth()) {
                    etSearch.setText("");
                    Drawable drawable = getResources().getDrawable(R.drawable.base_icon_search_flock);
                    drawable.setBounds(0, 0, 35, 35);
                    etSearch.setCompoundDrawables(drawable, null, null, null);
                    KeyBoardUtils.closeKeybord(etSearch, DoctorOrderActivity.this);// 关闭软键盘
                }
                return false;
            }
        });
    }

    private void getTipDialog() {
        doctorTipDialog.setOnItemClickListener(new DoctorTipDialog.OnItemClickListener() {
            @Override
            public void itemClick() {
                if (tipDialog == 7) {
                    getEndServicePackOrder(idOrder);
                } else {
                    getStatusAction(idOrder, status,typeOrder);
                }
            }

            @Override
            public void itemCancelClick() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_screen) {
            window.showAsDropDown(etSearch, 0, 0, Gravity.CENTER_HORIZONTAL);
            frame.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 筛选
     */
    private void getPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_order, null);
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.setTouchable(true);
        TextView tvDetermine = view.findViewById(R.id.tv_determine_order);
        TextView tvCancel = view.findViewById(R.id.tv_cancel_order);
        frame = view.findViewById(R.id. frame);
        RecyclerView rvType = view.findViewById(R.id.rv_order_type);// 服务类型
        RecyclerView rvState = view.findViewById(R.id.rv_order_state);// 服务状态
        rvType.setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvType.setLayoutManager(manager);
        rvState.setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayoutManager managerState = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvState.setLayoutManager(managerState);

        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("在线咨询");
        list.add("报告解读");
        DoctorScreenAdapter screeAdapter = new DoctorScreenAdapter(this, list);
        rvType.setAdapter(screeAdapter);

        List<String> listState = new ArrayList<>();
        listState.add("全部");
        listState.add("待接单");
        listState.add("咨询中");
        listState.add("已完成");
        DoctorScreenStateAdapter screenState = new DoctorScreenStateAdapter(this, listState);
        rvState.setAdapter(screenState);

        tvDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                frame.setVisibility(View.GONE);
                getSignOrders();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                screeAdapter.setCurrentPosition(0);
                screeAdapter.notifyDataSetChanged();
                screenState.setCurrentPosition(0);
                screenState.notifyDataSetChanged();
                queryType = null;
                mStatusList.clear();
            }
        });

        screeAdapter.setOnItemClickListener(new DoctorScreenAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                if (position == screeAdapter.getCurrentPosition()) {

                } else {
                    screeAdapter.setCurrentPosition(position);
                    screeAdapter.notifyDataSetChanged();
                    if (position == 1) {
                        queryType = 2;// 在线咨询
                    } else if (position == 2) {
                        queryType = 3;// 报告解读
                    } else {
                        queryType = null;// 全部
                    }
                }
            }
        });

        screenState.setOnItemClickListener(new DoctorScreenStateAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                if (position == screenState.getCurrentPosition()) {
                } else {
                    screenState.setCurrentPosition(position);
                    screenState.notifyDataSetChanged();
                    if (position == 1) {
                        mStatusList.clear();
                        mStatusList.add(2);// 待接单
                    } else if (position == 2) {
                        mStatusList.clear();
                        mStatusList.add(8);// 咨询中
                    } else if (position == 3) {
                        // 已完成
                        mStatusList.clear();
                        mStatusList.add(9);
                        mStatusList.add(13);
                    } else {
                        mStatusList.clear();
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
        getSignOrders();
    }

    @Override
    public void handleData() {
        super.handleData();
        getSignOrders();
    }

    /**
     * 接单 / 拒单
     * */
    private void getStatusAction(String idOrder,int status,String typeOrder) {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", idOrder);
        map.put("status", status);
        map.put("systemId", 17);
        map.put("queryType", typeOrder);
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(map));
        XHttp.postNormal(AccountAPI.class)
                .getStatusAction(requestBody)
                .enqueue(new XCallback<ClientMyOrdersBean>() {
                    @Override
                    public void onSuccess(ClientMyOrdersBean data) {
                        ProgressDialogUtils.closeHUD();
                        if (tipDialog == 5) {
                            if (DoctorOrderActivity.this.typeOrder.equals("2")) {
                                ARouter.getInstance().build("/consultingDetails/ConsultingDetailsActivity").withString("orderId", DoctorOrderActivity.this.idOrder).navigation();// 在线咨询详情 已接诊
                            } else if (DoctorOrderActivity.this.typeOrder.equals("3")) {
                                ARouter.getInstance().build("/reportInterpretDetails/ReportInterpretDetailsActivity").withString("orderId", DoctorOrderActivity.this.idOrder).navigation();// 报告解读 已接诊
                            }
                        } else {
                            getSignOrders();
                        }
                    }

                    @Override
                    public void onErrCode(String code, String msg, ClientMyOrdersBean data) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }
                });
    }

    /**
     * 订单列表
     * */
    private void getSignOrders() {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        HashMap<String, Object> map = new HashMap<>();
        map.put("systemId", 17);
        map.put("queryType", queryType);
        map.put("statusList", mStatusList);
        map.put("servicePackName", etSearch.getText().toString());
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(map));
        XHttp.postNormal(AccountAPI.class)
                .getClientMyOrders(requestBody)
                .enqueue(new XCallback<List<ClientMyOrdersBean>>() {
                    @Override
                    public void onSuccess(List<ClientMyOrdersBean> data) {
                        ProgressDialogUtils.closeHUD();
                        if (data != null) {
                            mAdapter.clear();
                            mAdapter.addAll(data);
                            serviceListView.setAdapter(mAdapter);
                            mAdapter.notifyDataSetChanged();
                        }
                        utils.closeMore();
                    }

                    @Override
                    public void onErrCode(String code, String msg, List<ClientMyOrdersBean> data) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }
                });
    }

    /**
     * 结束订单
     * */
    private void getEndServicePackOrder(String idOrder) {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        HashMap<String, Object> map = new HashMap<>();
        map.put("userServicePackOrderId", idOrder);
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(map));
        XHttp.postNormal(AccountAPI.class)
                .getEndServicePackOrder(requestBody)
                .enqueue(new XCallback<XResponse>() {
                    @Override
                    public void onSuccess(XResponse data) {
                        ProgressDialogUtils.closeHUD();
                        getSignOrders();
                        ToastUtils.show("结束服务成功");
                    }

                    @Override
                    public void onErrCode(String code, String msg, XResponse data) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }
                });
    }

    private boolean hasInput(boolean ignoreSpace) {
        return ignoreSpace ?
                etSearch.getText().toString().length() > 0 :
                etSearch.getText().toString().trim().length() > 0;
    }

}
