/*
 * Fills one consultation-order row and wires its buttons. The row's type label and badge come from
 * the consult type code, and its patient line and optional source come from the bound
 * ClientOrdersBean. bindViews must run first, because it caches every view and applies the fixed
 * setup that handleData relies on. Tapping the row opens ConsultingDetailsActivity with the order
 * id, and the end-service button reports the order to an optional listener. The chat-entry button
 * routes through ARouter to a one-to-one chat or a group chat, depending on whether the order has
 * a group id.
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

/**
 * Each instance owns the views of one row, and handleData writes to the fields that bindViews
 * filled.
 */
public class ConsultingAdapter implements IBaseViewHolder<ClientOrdersBean>, View.OnClickListener {

    private Context mContext;
    private LinearLayout llOrdinary, llSubscribeTime;
    private TextView ordinaryType, ordinaryTime,
            ordinaryProblem, ordinaryInformation, ordinaryPhone, ordinarySubscribeTime,
            newReply, ordinaryRefuse, ordinaryOrder, endService, chargeBack, sourceService;
    private LinearLayout llBottom;
    /**
     * Optional; while it is null, tapping the end-service button does nothing.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Root row view, kept so that handleData can attach the click that opens the details screen.
     */
    private View view;

    @Override
    public Object getContentView() {
        return R.layout.layout_ordinary;
    }

    @Override
    public void bindViews(View contentView) {
        view = contentView;
        mContext = contentView.getContext();
        llOrdinary = contentView.findViewById(R.id.ll_ordinary);
        llSubscribeTime = contentView.findViewById(R.id.ll_ordinary_subscribe_time);
        ordinaryType = contentView.findViewById(R.id.tv_ordinary_type);
        ordinaryTime = contentView.findViewById(R.id.tv_ordinary_time);
        ordinaryProblem = contentView.findViewById(R.id.tv_ordinary_problem);
        ordinaryInformation = contentView.findViewById(R.id.tv_ordinary_information);
        ordinaryPhone = contentView.findViewById(R.id.tv_ordinary_phone);
        ordinarySubscribeTime = contentView.findViewById(R.id.tv_ordinary_subscribe_time);
        newReply = contentView.findViewById(R.id.tv_new_reply);
        ordinaryRefuse = contentView.findViewById(R.id.tv_ordinary_refuse);
        ordinaryOrder = contentView.findViewById(R.id.tv_ordinary_order);
        endService = contentView.findViewById(R.id.tv_end_service);
        chargeBack = contentView.findViewById(R.id.tv_chargeback);
        sourceService = contentView.findViewById(R.id.tv_source_service);
        llBottom = contentView.findViewById(R.id.ll_bottom);

        // Fixed setup for every row: refuse is hidden, new-reply stays invisible but keeps its
        // space, the order button becomes the "进入会话" chat entry, and source starts visible until
        // handleData decides.
        ordinaryRefuse.setVisibility(View.GONE);
        newReply.setVisibility(View.INVISIBLE);
        ordinaryOrder.setText("进入会话");
        sourceService.setVisibility(View.VISIBLE);
    }

    @Override
    public void handleData(ClientOrdersBean clientOrdersBean, int position) {
        // A null item returns early, so the row keeps whatever it last displayed.
        if (clientOrdersBean == null) return;

        // Codes 1, 6, 8 and 10 all mean a text consultation. The compound drawables are cleared
        // because a recycled row may still carry the free or urgent badge from codes 4 or 5.
        if (clientOrdersBean.getConsultType() == 1 ||
                clientOrdersBean.getConsultType() ==6||
                clientOrdersBean.getConsultType() ==8||
                clientOrdersBean.getConsultType() ==10) {
            ordinaryType.setText("图文咨询");
            ordinaryType.setCompoundDrawables(null, null, null, null);
            llSubscribeTime.setVisibility(View.GONE);
        } else if (clientOrdersBean.getConsultType() == 2||
                clientOrdersBean.getConsultType() ==7||
                clientOrdersBean.getConsultType() ==9||
                clientOrdersBean.getConsultType() ==11) {
            ordinaryType.setText("视频咨询");
            ordinaryType.setCompoundDrawables(null, null, null, null);
            llSubscribeTime.setVisibility(View.GONE);
        } else if (clientOrdersBean.getConsultType() == 4) {
            //免费
            ordinaryType.setText("图文咨询");
            llSubscribeTime.setVisibility(View.GONE);
            // Codes 4 (free) and 5 (urgent) keep the text-consultation label and add a right-hand
            // badge.
            Drawable drawable1 = mContext.getResources().getDrawable(R.drawable.ic_free);
            // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
            // intrinsic minimum size here, or the badge would not show.
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            // Puts 10 pixels of space between the label text and the badge.
            ordinaryType.setCompoundDrawablePadding(10);
            ordinaryType.setCompoundDrawables(null, null, drawable1, null);
        } else if (clientOrdersBean.getConsultType() == 5) {
            //加急
            ordinaryType.setText("图文咨询");
            llSubscribeTime.setVisibility(View.GONE);
            Drawable drawable1 = mContext.getResources().getDrawable(R.drawable.ic_speed);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            ordinaryType.setCompoundDrawablePadding(10);
            ordinaryType.setCompoundDrawables(null, null, drawable1, null);
        }
        // A null or empty creation time shows as an empty string.
        ordinaryTime.setText(TextUtils.isEmpty(clientOrdersBean.getCreateTime()) ? "" : clientOrdersBean.getCreateTime());
        ordinaryProblem.setText(TextUtils.isEmpty(clientOrdersBean.getQuestionDesc()) ? "" : clientOrdersBean.getQuestionDesc());
        // Joins name, sex and age with two spaces and appends "岁"; for example name A, sex 男, age
        // 30 gives "A  男  30岁".
        ordinaryInformation.setText(clientOrdersBean.getUserName() + "  " + clientOrdersBean.getUserSex() + "  " + clientOrdersBean.getUserAge() + "岁");
        ordinaryPhone.setText("" + clientOrdersBean.getUserPhone());
        ordinarySubscribeTime.setText(clientOrdersBean.getAppointTime());

        // The source line is shown with a "来源：" prefix only when a source exists. Otherwise it is
        // GONE, so no blank line remains.
        if(!TextUtils.isEmpty(clientOrdersBean.getSource())){
            sourceService.setVisibility(View.VISIBLE);
            sourceService.setText("来源："+clientOrdersBean.getSource());
        }else{
            sourceService.setVisibility(View.GONE);
        }

        // The listeners are set again on every bind so that each closure captures the bean and
        // position now shown, not those of an earlier item in this recycled row.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, ConsultingDetailsActivity.class);
                intent.putExtra("orderId", clientOrdersBean.getOrderId());
                mContext.startActivity(intent);
            }
        });

        endService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!= null) {
                    // Passes consult type, order type, order id and the adapter position, so the
                    // listener can act without looking the item up.
                    onItemClickListener.itemClick(clientOrdersBean.getConsultType(), clientOrdersBean.getOrderType(), clientOrdersBean.getOrderId(), position);
                }
            }
        });

        ordinaryOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty group id means a one-to-one chat, keyed by the user's id with chatType
                // 1. Otherwise a group chat is opened, keyed by the group id with chatType 2.
                if(TextUtils.isEmpty(clientOrdersBean.getGroupId())){
                    Bundle bundle = new Bundle();
                    bundle.putString("chatId", clientOrdersBean.getUserId());
                    bundle.putString("chatName", clientOrdersBean.getChatTitle());
                    bundle.putString("orderId", clientOrdersBean.getOrderId());
                    bundle.putString("signType", String.valueOf(clientOrdersBean.getConsultType()));
                    bundle.putInt("chatType", 1);
                    bundle.putBoolean("isGroupChat", false);
                    ARouter.getInstance().build("/tuiChat/TUIChatActivity").withBundle("chatInfo", bundle).navigation();
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putString("chatId", clientOrdersBean.getGroupId());
                    bundle.putString("chatName", clientOrdersBean.getChatTitle());
                    // Bundle keys share one namespace, so the putInt on the same "chatType" key
                    // below replaces this string, and the route receives int 2.
                    bundle.putString("chatType", "Public");
                    bundle.putString("orderId", clientOrdersBean.getOrderId());
                    bundle.putString("signType", String.valueOf(clientOrdersBean.getConsultType()));
                    bundle.putInt("chatType", 2);
                    bundle.putBoolean("isGroupChat", true);
                    ARouter.getInstance().build("/tuiGroupChat/TUIChatGroupActivity").withBundle("chatInfo", bundle).navigation();
                }

            }
        });

    }


    /**
     * Receives the end-service tap. type is the consult type code, and orderID is the order's id.
     */
    public interface OnItemClickListener {
        void itemClick(int type, String orderType, String orderID, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {

    }
}
