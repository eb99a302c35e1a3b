/*
 * Row holder for a list of completed consultation orders. bindViews runs once per holder: it looks
 * up the views and fixes the bottom area, hiding the refuse, end-service and chargeback buttons,
 * hiding the new-reply badge with INVISIBLE and labelling the order button 查看详情. handleData then
 * fills each ClientOrdersBean: consult-type label and icon, times, question, patient line, phone,
 * appointment time and source. It also installs a row click that opens ConsultingDetailsActivity
 * with that order's id.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.raldenex.base.adapter.base.IBaseViewHolder;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.newdoctor.ConsultingDetailsActivity;
import io.nurse.account.xapp.bean.newdoctor.ClientOrdersBean;

public class NurseCompletedAdapter implements IBaseViewHolder<ClientOrdersBean>, View.OnClickListener {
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

    private Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * The row root is kept from bindViews so that handleData can attach a click listener for each
     * bound bean.
     */
    private View view;

    @Override
    public Object getContentView() {
        return R.layout.layout_ordinary;
    }

    @Override
    public void bindViews(View view) {
        this.view = view;
        mContext = view.getContext();
        llOrdinary = view.findViewById(R.id.ll_ordinary);
        llSubscribeTime = view.findViewById(R.id.ll_ordinary_subscribe_time);
        ordinaryType = view.findViewById(R.id.tv_ordinary_type);
        ordinaryTime = view.findViewById(R.id.tv_ordinary_time);
        ordinaryProblem = view.findViewById(R.id.tv_ordinary_problem);
        ordinaryInformation = view.findViewById(R.id.tv_ordinary_information);
        ordinaryPhone = view.findViewById(R.id.tv_ordinary_phone);
        ordinarySubscribeTime = view.findViewById(R.id.tv_ordinary_subscribe_time);
        newReply = view.findViewById(R.id.tv_new_reply);
        ordinaryRefuse = view.findViewById(R.id.tv_ordinary_refuse);
        ordinaryOrder = view.findViewById(R.id.tv_ordinary_order);
        endService = view.findViewById(R.id.tv_end_service);
        chargeBack = view.findViewById(R.id.tv_chargeback);
        sourceService = view.findViewById(R.id.tv_source_service);
        llBottom = view.findViewById(R.id.ll_bottom);
        // handleData never changes these settings, so every row shows the same bottom area. The
        // one exception is sourceService, whose visibility handleData sets on each bind.
        ordinaryRefuse.setVisibility(View.GONE);
        endService.setVisibility(View.GONE);
        chargeBack.setVisibility(View.GONE);
        newReply.setVisibility(View.INVISIBLE);
        ordinaryOrder.setText("查看详情");
        sourceService.setVisibility(View.VISIBLE);
    }

    @Override
    public void handleData(final ClientOrdersBean clientOrdersBean, int position) {

        if (clientOrdersBean == null) {
            return;
        }
        // Types 1, 6, 8 and 10 share the first label, and 2, 7, 9 and 11 the second. Types 4 and 5
        // use the first label plus a trailing icon. Any other type leaves the label text and the
        // subscribe-time row as they were.
        ordinaryType.setCompoundDrawables(null, null, null, null);
        // The icons were cleared just above, so a recycled holder that showed type 4 or 5 loses
        // its icon when it is bound to another type.
        if (clientOrdersBean.getConsultType() == 1
                || clientOrdersBean.getConsultType() == 6
                || clientOrdersBean.getConsultType() == 8
                || clientOrdersBean.getConsultType() == 10) {
            ordinaryType.setText("图文咨询");
            llSubscribeTime.setVisibility(View.GONE);
        } else if (clientOrdersBean.getConsultType() == 2
                || clientOrdersBean.getConsultType() == 7
                || clientOrdersBean.getConsultType() == 9
                || clientOrdersBean.getConsultType() == 11) {
            ordinaryType.setText("视频咨询");
            llSubscribeTime.setVisibility(View.GONE);
        } else {
            if (clientOrdersBean.getConsultType() == 4) {
                ordinaryType.setText("图文咨询");
                llSubscribeTime.setVisibility(View.GONE);
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_free);
                // setCompoundDrawables draws with the bounds the drawable already has, so they are
                // set here to the drawable's minimum size. Without them the icon is not drawn.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                //设置图片到控件的某一边
                ordinaryType.setCompoundDrawablePadding(10);
                ordinaryType.setCompoundDrawables(null, null, drawable, null);
            } else if (clientOrdersBean.getConsultType() == 5) {
                ordinaryType.setText("图文咨询");
                llSubscribeTime.setVisibility(View.GONE);
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_speed);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                //设置图片到控件的某一边
                ordinaryType.setCompoundDrawablePadding(10);
                ordinaryType.setCompoundDrawables(null, null, drawable, null);
            }
        }
        // A null or empty create time shows as an empty string instead of the previous row's text.
        ordinaryTime.setText(TextUtils.isEmpty(clientOrdersBean.getCreateTime()) ? "" : clientOrdersBean.getCreateTime());
        ordinaryProblem.setText(TextUtils.isEmpty(clientOrdersBean.getQuestionDesc()) ? "" : clientOrdersBean.getQuestionDesc());
        // Name, sex and age are joined with two spaces and the age gets the 岁 suffix. By Java
        // string joining, a null part appears as "null".
        ordinaryInformation.setText(clientOrdersBean.getUserName() + "  " + clientOrdersBean.getUserSex() + "  " + clientOrdersBean.getUserAge() + "岁");
        ordinaryPhone.setText("" + clientOrdersBean.getUserPhone());
        // The text is set for every bean, but every type handled above hides this row. Other types
        // keep whatever visibility the row already had.
        ordinarySubscribeTime.setText(clientOrdersBean.getAppointTime());
        // A non-empty source is shown with the 来源： prefix. An empty or null source hides the view,
        // so a recycled row does not keep the previous row's source.
        if (!TextUtils.isEmpty(clientOrdersBean.getSource())) {
            sourceService.setVisibility(View.VISIBLE);
            sourceService.setText("来源：" + clientOrdersBean.getSource());
        }else {
            sourceService.setVisibility(View.GONE);
        }
        // A new listener is set on each bind and replaces the one from the previous bind, so a tap
        // always uses the order id of the bean bound last.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, ConsultingDetailsActivity.class);
                intent.putExtra("orderId", clientOrdersBean.getOrderId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    public interface OnItemClickListener {
        public void itemClick(int position, String channelNumber, String withToken, int ordinaryRole);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
