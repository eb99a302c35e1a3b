/*
 * Binds one doctor-side order row: item_doctor_order is the layout, bindViews looks up and caches
 * its views, and handleData fills them from a ClientMyOrdersBean for the given position. Order
 * type "2" (online consultation) and type "3" (report interpretation) each map the numeric order
 * status to a label, choose which action buttons show and relabel the main button. The time,
 * question and patient line are filled for every bean that is not null. Each bind attaches fresh
 * click handlers that pass the bound order's fields to the single OnItemClickListener. That
 * listener is read at click time, so it can be set before or after binding.
 */
package com.dalmevex.account.xapp.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.dalmevex.account.R;
import com.dalmevex.account.xapp.bean.ClientMyOrdersBean;
import com.raldenex.base.adapter.base.IBaseViewHolder;

public class DoctorOrderAdapter implements IBaseViewHolder<ClientMyOrdersBean> , View.OnClickListener {
    private Context mContext;
    private TextView titleOrder;
    private TextView stateOrder;
    private TextView orderTime;
    private TextView orderType;
    private TextView orderProblem;
    private TextView orderInformation;
    private TextView orderRefuse;
    private TextView orderAgree;
    private TextView sourceService;
    private LinearLayout llType;
    private TextView orderEnd;
    private LinearLayout llItemOrder;
    @Override
    public Object getContentView() {
        return R.layout.item_doctor_order;
    }

    @Override
    public void bindViews(View view) {
        // The context is kept so handleData can load the consult-type icons; handleData uses every
        // field set here, so bindViews must run before it.
        mContext = view.getContext();
        titleOrder = (TextView) view.findViewById(R.id.tv_title_order);
        stateOrder = (TextView) view.findViewById(R.id.tv_state_order);
        orderTime = (TextView) view.findViewById(R.id.tv_order_time);
        orderType = (TextView) view.findViewById(R.id.tv_order_type);
        orderProblem = (TextView) view.findViewById(R.id.tv_order_problem);
        orderInformation = (TextView) view.findViewById(R.id.tv_order_information);
        llType = (LinearLayout) view.findViewById(R.id.ll_type);
        llItemOrder = (LinearLayout) view.findViewById(R.id.ll_item_order);
        orderRefuse = (TextView) view.findViewById(R.id.tv_order_refuse);
        orderAgree = (TextView) view.findViewById(R.id.tv_order_agree);
        orderEnd = (TextView) view.findViewById(R.id.tv_order_end);
        sourceService = (TextView) view.findViewById(R.id.tv_source_service);
    }

    @Override
    public void handleData(ClientMyOrdersBean clientMyOrdersBean, int position) {
        // A null bean returns early and leaves the row with its previous text and listeners.
        if (clientMyOrdersBean == null) {
            return;
        }
        // Order types other than "2" and "3" go straight to the shared fields below without
        // touching the title, status or buttons.
        if (clientMyOrdersBean.getOrderType().equals("2")) {  //在线问诊服务
            llType.setVisibility(View.VISIBLE);
            sourceService.setVisibility(View.VISIBLE);
            titleOrder.setText("在线咨询");
            // Consultation status mapping: 2 is waiting to be accepted (refuse shown, main button
            // reads accept), 8 is in session (end shown, main button enters the chat), 9 and 13
            // both count as completed, and every other status is shown as rejected with a details
            // button.
            if (clientMyOrdersBean.getOrderStatus() == 2) {//待接单
                stateOrder.setText("待接单");
                orderRefuse.setVisibility(View.VISIBLE);
                orderEnd.setVisibility(View.GONE);
                orderAgree.setText("接单");
            } else if (clientMyOrdersBean.getOrderStatus() == 8) {//会话中
                stateOrder.setText("咨询中");
                orderRefuse.setVisibility(View.GONE);
                orderEnd.setVisibility(View.VISIBLE);
                orderAgree.setText("进入会话");
            } else if (clientMyOrdersBean.getOrderStatus() == 9 || clientMyOrdersBean.getOrderStatus() == 13) {
                stateOrder.setText("已完成");
                orderRefuse.setVisibility(View.GONE);
                orderEnd.setVisibility(View.GONE);
                orderAgree.setText("查看详情");
            } else {
                stateOrder.setText("已拒接");
                orderRefuse.setVisibility(View.GONE);
                orderEnd.setVisibility(View.GONE);
                orderAgree.setText("查看详情");
            }
            // The source line shows only for a non-empty source, so source "X" displays 来源：X; an
            // empty source hides it.
            if(!TextUtils.isEmpty(clientMyOrdersBean.getSource())){
                sourceService.setVisibility(View.VISIBLE);
                sourceService.setText("来源："+clientMyOrdersBean.getSource());
            }else {
                sourceService.setVisibility(View.GONE);
            }
            orderType.setText(clientMyOrdersBean.getConsultTitle());
            // Consult types 1, 6, 8, 10 and 2, 7, 9, 11 clear the trailing icon, while 4 and 5 put
            // the free or quick consultation icon on the right; any other consult type keeps
            // whatever icon the view already had.
            if (clientMyOrdersBean.getConsultType() == 1 || clientMyOrdersBean.getConsultType() == 6 || clientMyOrdersBean.getConsultType() == 8 || clientMyOrdersBean.getConsultType() == 10) {
                orderType.setCompoundDrawables(null, null, null, null);
            } else if (clientMyOrdersBean.getConsultType() == 2 || clientMyOrdersBean.getConsultType() == 7 || clientMyOrdersBean.getConsultType() == 9 || clientMyOrdersBean.getConsultType() == 11) {
                orderType.setCompoundDrawables(null, null, null, null);

            } else if (clientMyOrdersBean.getConsultType() == 4) {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_free_consultation);
                // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be
                // set to its minimum size first or the icon would not get a usable size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                // The 10 passed here is in pixels, not dp, so the gap varies with screen density.
                orderType.setCompoundDrawablePadding(10);
                orderType.setCompoundDrawables(null, null, drawable, null);

            }
            else if (clientMyOrdersBean.getConsultType() == 5) {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_quick_consultation);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                orderType.setCompoundDrawablePadding(10);
                orderType.setCompoundDrawables(null, null, drawable, null);
            }
        } else if (clientMyOrdersBean.getOrderType().equals("3")) {//报告解读服务
            titleOrder.setText("报告解读");
            // Report orders hide the type row and do not change the source line's visibility.
            llType.setVisibility(View.GONE);
            if (clientMyOrdersBean.getOrderStatus() == 2) {//待接单
                stateOrder.setText("待接单");
                orderRefuse.setVisibility(View.VISIBLE);
                orderEnd.setVisibility(View.GONE);
                orderAgree.setText("接单");
            } else if (clientMyOrdersBean.getOrderStatus() == 8) {//会话中
                stateOrder.setText("解读中");
                orderRefuse.setVisibility(View.GONE);
                orderEnd.setVisibility(View.VISIBLE);
                orderAgree.setText("查看详情");
            } else if (clientMyOrdersBean.getOrderStatus() == 9 || clientMyOrdersBean.getOrderStatus() == 13) {
                stateOrder.setText("已完成");
                orderRefuse.setVisibility(View.GONE);
                orderEnd.setVisibility(View.GONE);
                orderAgree.setText("查看详情");
            } else {
                stateOrder.setText("已拒接");
                orderRefuse.setVisibility(View.GONE);
                orderEnd.setVisibility(View.GONE);
                orderAgree.setText("查看详情");
            }
        }
        // Concatenating with an empty string turns any value into text, so a null time or question
        // is shown as the word null rather than throwing.
        orderTime.setText("" + clientMyOrdersBean.getCreateTime());
        orderProblem.setText("" + clientMyOrdersBean.getQuestionDesc());
        // Example: name A, sex M and age 30 display as "A  M  30岁", with two spaces between the
        // parts.
        orderInformation.setText(clientMyOrdersBean.getUserName() + "  " + clientMyOrdersBean.getUserSex() + "  " + clientMyOrdersBean.getUserAge() + "岁");
        // Handlers are replaced on every bind and capture this bean and position, so a recycled
        // row reports the order it currently shows.
        orderAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The main button sends type, status and ids plus the chat title and group id,
                    // so the receiver can branch on the same status codes used for the label.
                    onItemClickListener.itemClick(clientMyOrdersBean.getOrderType(), clientMyOrdersBean.getOrderStatus(), clientMyOrdersBean.getOrderId(),clientMyOrdersBean.getUserId(),clientMyOrdersBean.getChatTitle(),clientMyOrdersBean.getGroupId(),clientMyOrdersBean.getConsultType(), position);
                }
            }
        });
        orderRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemClickRefuse(clientMyOrdersBean.getOrderType(), clientMyOrdersBean.getOrderStatus(), clientMyOrdersBean.getOrderId(), position);
                }
            }
        });
        llItemOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The whole-row tap passes orderId before orderStatus, the reverse of the
                    // other callbacks, and sends no position.
                    onItemClickListener.llItemClick(clientMyOrdersBean.getOrderType(), clientMyOrdersBean.getOrderId(),clientMyOrdersBean.getOrderStatus(), clientMyOrdersBean.getConsultType());
                }
            }
        });
        orderEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemClickEnd(clientMyOrdersBean.getOrderType(), clientMyOrdersBean.getConsultType(),clientMyOrdersBean.getOrderId(), position);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receiver for the row's four tap targets; each method gets only the bean values it needs, and
     * the parameter order differs between methods, so match arguments by name.
     */
    public interface OnItemClickListener {
        void itemClick(String orderType, int orderStatus, String orderId,String userId,String titleName, String groupId,int consultType, int position);
        void itemClickEnd(String orderType, int consultType,String orderId, int position);
        void itemClickRefuse(String orderType, int orderStatus, String orderId, int position);
        void llItemClick(String orderType, String orderId, int orderStatus,int consultType);
    }
}
