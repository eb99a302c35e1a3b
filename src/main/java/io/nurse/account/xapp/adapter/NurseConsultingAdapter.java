/*
 * Binds one consultation order (ClientOrdersBean) to a row layout and wires the row's clicks.
 * bindViews must run first: it looks up the child views, stores the root and its context, and sets
 * fixed states. handleData then fills the texts for each order, choosing a label and an optional
 * icon from the consult type. It also re-attaches the click listeners: the whole row opens
 * ConsultingDetailsActivity, the chat button routes through ARouter to a one-to-one or a group
 * chat, and the end-service button reports to an optional OnItemClickListener.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.raldenex.base.adapter.base.IBaseViewHolder;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.newdoctor.ConsultingDetailsActivity;
import io.nurse.account.xapp.bean.newdoctor.ClientOrdersBean;

public class NurseConsultingAdapter implements IBaseViewHolder<ClientOrdersBean>, View.OnClickListener {
    private LinearLayout llOrdinary;
    private LinearLayout llSubscribeTime;
    private TextView ordinaryType;
    private TextView ordinaryTime;
    private TextView ordinaryProblem;
    private TextView ordinaryInformation;
    private TextView ordinaryPhone;
    private TextView ordinarySubscribeTime;
    private TextView newReply;
    private TextView ordinaryRefuse;
    private TextView ordinaryOrder;
    private TextView endService;
    private TextView chargeBack;
    private TextView sourceService;
    private LinearLayout llBottom;
    /**
     * Taken from the root in bindViews and used to load icons and start the details activity, so
     * it is null until bindViews runs.
     */
    private Context mContext;
    /**
     * Optional; read only when the end-service button is clicked, so it may be set before or after
     * binding.
     */
    private OnItemClickListener onItemClickListener;
    private View view;

    /**
     * Returns the layout resource id boxed as an Object, which the base holder inflates before it
     * calls bindViews.
     */
    @Override
    public Object getContentView() {
        return R.layout.layout_ordinary;
    }

    @Override
    public void bindViews(View root) {
        view = root;
        mContext = root.getContext();
        llOrdinary = root.findViewById(R.id.ll_ordinary);
        llSubscribeTime = root.findViewById(R.id.ll_ordinary_subscribe_time);
        ordinaryType = root.findViewById(R.id.tv_ordinary_type);
        ordinaryTime = root.findViewById(R.id.tv_ordinary_time);
        ordinaryProblem = root.findViewById(R.id.tv_ordinary_problem);
        ordinaryInformation = root.findViewById(R.id.tv_ordinary_information);
        ordinaryPhone = root.findViewById(R.id.tv_ordinary_phone);
        ordinarySubscribeTime = root.findViewById(R.id.tv_ordinary_subscribe_time);
        newReply = root.findViewById(R.id.tv_new_reply);
        ordinaryRefuse = root.findViewById(R.id.tv_ordinary_refuse);
        ordinaryOrder = root.findViewById(R.id.tv_ordinary_order);
        endService = root.findViewById(R.id.tv_end_service);
        chargeBack = root.findViewById(R.id.tv_chargeback);
        sourceService = root.findViewById(R.id.tv_source_service);
        llBottom = root.findViewById(R.id.ll_bottom);
        // These states are fixed for every row of this adapter, so they are set once here rather
        // than on each bind.
        ordinaryRefuse.setVisibility(View.GONE);
        newReply.setVisibility(View.INVISIBLE);
        ordinaryOrder.setText("进入会话");
        // handleData overrides this per item, showing the source line only when the order has a
        // source.
        sourceService.setVisibility(View.VISIBLE);
    }

    @Override
    public void handleData(final ClientOrdersBean clientOrdersBean, final int position) {
        // A null bean leaves the row exactly as the previous bind left it, including its old
        // listeners.
        if (clientOrdersBean != null) {
            // Clears any icon first, so a recycled row that showed the types 4 or 5 icon doesn't
            // keep it for another type.
            ordinaryType.setCompoundDrawables(null, null, null, null);
            // Types 1, 6, 8 and 10 share one label, and types 2, 7, 9 and 11 share another; the
            // subscribe-time row is hidden in every branch.
            if (clientOrdersBean.getConsultType() == 1 ||
                    clientOrdersBean.getConsultType() == 6 ||
                    clientOrdersBean.getConsultType() == 8 ||
                    clientOrdersBean.getConsultType() == 10 ) {
                ordinaryType.setText("图文咨询");
                llSubscribeTime.setVisibility(View.GONE);
            } else if (clientOrdersBean.getConsultType() == 2 ||
                    clientOrdersBean.getConsultType() == 7 ||
                    clientOrdersBean.getConsultType() == 9 ||
                    clientOrdersBean.getConsultType() == 11 ) {
                ordinaryType.setText("视频咨询");
                llSubscribeTime.setVisibility(View.GONE);
            }  else if (clientOrdersBean.getConsultType() == 4) {
                ordinaryType.setText("图文咨询");
                llSubscribeTime.setVisibility(View.GONE);
                // Types 4 and 5 reuse the first label and add a different trailing icon.
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_free);
                // setCompoundDrawables draws with the drawable's own bounds, so they must be set
                // here or the icon has zero size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ordinaryType.setCompoundDrawablePadding(10);
                ordinaryType.setCompoundDrawables(null, null, drawable, null);
            } else if (clientOrdersBean.getConsultType() == 5) {
                ordinaryType.setText("图文咨询");
                llSubscribeTime.setVisibility(View.GONE);
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_speed);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ordinaryType.setCompoundDrawablePadding(10);
                ordinaryType.setCompoundDrawables(null, null, drawable, null);
            }
            // Empty or missing times and descriptions become an empty string, so no stale text
            // from a recycled row shows.
            ordinaryTime.setText(TextUtils.isEmpty(clientOrdersBean.getCreateTime()) ? "" : clientOrdersBean.getCreateTime());
            ordinaryProblem.setText(TextUtils.isEmpty(clientOrdersBean.getQuestionDesc()) ? "" : clientOrdersBean.getQuestionDesc());
            ordinaryInformation.setText(clientOrdersBean.getUserName() + "  " + clientOrdersBean.getUserSex() + "  " + clientOrdersBean.getUserAge() + "岁");
            ordinaryPhone.setText("" + clientOrdersBean.getUserPhone());
            ordinarySubscribeTime.setText(clientOrdersBean.getAppointTime());
            if (!TextUtils.isEmpty(clientOrdersBean.getSource())) {
                sourceService.setVisibility(View.VISIBLE);
                sourceService.setText("来源：" + clientOrdersBean.getSource());
            } else {
                sourceService.setVisibility(View.GONE);
            }
            // Listeners are re-created on each bind so they capture this item's bean and position,
            // not those of an earlier item bound to the same recycled view.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, ConsultingDetailsActivity.class);
                    // The details screen gets only the order id under the key orderId.
                    intent.putExtra("orderId", clientOrdersBean.getOrderId());
                    mContext.startActivity(intent);
                }
            });
            endService.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, the click does nothing.
                    if (onItemClickListener != null) {
                        onItemClickListener.itemClick(clientOrdersBean.getConsultType(), clientOrdersBean.getOrderType(), clientOrdersBean.getOrderId(), position);
                    }
                }
            });
            ordinaryOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An order with no group id opens a one-to-one chat keyed by the user's id;
                    // otherwise a group chat keyed by the group id. Example: groupId empty and
                    // userId "u1" gives chatId "u1", chatType 1, isGroupChat false.
                    if (TextUtils.isEmpty(clientOrdersBean.getGroupId())) {
                        Bundle chatInfo = new Bundle();
                        chatInfo.putString("chatId", clientOrdersBean.getUserId());
                        chatInfo.putString("chatName", clientOrdersBean.getChatTitle());
                        chatInfo.putString("orderId", clientOrdersBean.getOrderId());
                        // The consult type is passed as a string under signType, for example type
                        // 5 becomes "5".
                        chatInfo.putString("signType", String.valueOf(clientOrdersBean.getConsultType()));
                        // 1: one-to-one chat
                        chatInfo.putInt("chatType", 1);
                        chatInfo.putBoolean("isGroupChat", false);
                        ARouter.getInstance().build("/tuiChat/TUIChatActivity").withBundle("chatInfo", chatInfo).navigation();
                    } else {
                        Bundle chatInfo = new Bundle();
                        chatInfo.putString("chatId", clientOrdersBean.getGroupId());
                        chatInfo.putString("chatName", clientOrdersBean.getChatTitle());
                        chatInfo.putString("chatType", "Public");
                        chatInfo.putString("orderId", clientOrdersBean.getOrderId());
                        chatInfo.putString("signType", String.valueOf(clientOrdersBean.getConsultType()));
                        // 2: group chat
                        chatInfo.putInt("chatType", 2);
                        chatInfo.putBoolean("isGroupChat", true);
                        ARouter.getInstance().build("/tuiGroupChat/TUIChatGroupActivity").withBundle("chatInfo", chatInfo).navigation();
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Callback for the end-service button, carrying the order's consult type, order type, order id
     * and the row position it was bound at.
     */
    public interface OnItemClickListener {
        void itemClick(int consultType, String orderType, String orderId, int position);
    }

    /**
     * Replaces any earlier listener; rows that are already bound use the new one on their next
     * click, because the field is read at click time.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
