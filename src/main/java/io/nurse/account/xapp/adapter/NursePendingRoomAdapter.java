/*
 * Renders one pending order as a list row by showing exactly one of four panels (ordinary, report,
 * approval or new-patient) according to the order's type string "2", "3", "4" or "5". The list
 * framework takes the layout from getContentView, calls bindViews once to look up every child view
 * and fix some visibilities and labels, and then calls handleData for each item shown. handleData
 * fills the visible panel's texts and attaches fresh click listeners. Those listeners forward taps
 * to the shared OnItemClickListener with the order type and the row position.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.raldenex.base.adapter.base.IBaseViewHolder;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.newdoctor.ClientOrdersBean;

public class NursePendingRoomAdapter implements IBaseViewHolder<ClientOrdersBean>, View.OnClickListener {

    /**
     * Taken from the root view in bindViews and used only to load the badge drawables for consult
     * types 4 and 5.
     */
    private Context mContext;
    private TextView  approvalAgree;

    private LinearLayout llApproval;
    private LinearLayout llBottom;
    private LinearLayout llCardNumber;
    private LinearLayout llNewPatient;
    private LinearLayout llOrdinary;
    private LinearLayout llReport;
    private LinearLayout llReportProblem;
    private LinearLayout llSubscribeTime;
    private TextView ordinaryOrder;
    private TextView sourceService;
    private TextView ordinaryProblem;
    private TextView ordinarySubscribeTime;
    private TextView endService;
    private TextView chargeBack;
    private TextView ordinaryTime;
    private TextView ordinaryType;
    private TextView approvalPatient;
    private TextView approvalPhone;
    private TextView approvalRefuse;
    private TextView approvalSeeTime;
    private TextView approvalTime;
    private TextView patientAdopt;
    private TextView patientCard;
    private TextView patientInformation;
    private TextView patientPhone;
    private TextView patientRefuse;
    private TextView patientTime;
    private TextView reportCard;
    private TextView reportInformation;
    private TextView reportPhone;
    private TextView reportProblem;
    private TextView reportRefuse;
    private TextView reportTime;
    private TextView seenDetails;
    private TextView ordinaryRefuse;
    private TextView approvalCard;
    private TextView ordinaryInformation;
    private TextView ordinaryPhone;

    /**
     * Stays null until setOnItemClickListener is called. Every click handler checks it first, so
     * taps made before a listener is registered are dropped.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * itemClick reports a tap on a whole panel; its consultType is the real value for the ordinary
     * and report panels and 0 for the approval and new-patient panels. itemViewClickView reports
     * the order, agree, adopt and details buttons, and itemClickRefuse reports the refuse buttons.
     * In all three, type is the bean's getOrderType string and position is the value passed to
     * handleData.
     */
    public interface OnItemClickListener{
        void itemClick(String type,int consultType,int position);
        void itemViewClickView(String type,int position);
        void itemClickRefuse(String type,int position);
    }

    /**
     * The click handlers read this field at click time, not at bind time, so setting or replacing
     * the listener also affects rows that are already bound.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public Object getContentView() {
        // Returns a layout resource id boxed as Object, which the framework inflates before
        // calling bindViews.
        return R.layout.item_pending_room;
    }

    @Override
    public void bindViews(View rootView) {

        mContext = rootView.getContext();

        llOrdinary=rootView.findViewById(R.id.ll_ordinary);
        llSubscribeTime=rootView.findViewById(R.id.ll_ordinary_subscribe_time);
        ordinaryType=rootView.findViewById(R.id.tv_ordinary_type);
        ordinaryTime=rootView.findViewById(R.id.tv_ordinary_time);
        ordinaryProblem=rootView.findViewById(R.id.tv_ordinary_problem);
        ordinaryInformation=rootView.findViewById(R.id.tv_ordinary_information);
        ordinaryPhone=rootView.findViewById(R.id.tv_ordinary_phone);
        ordinarySubscribeTime=rootView.findViewById(R.id.tv_ordinary_subscribe_time);
        ordinaryRefuse=rootView.findViewById(R.id.tv_ordinary_refuse);
        ordinaryOrder=rootView.findViewById(R.id.tv_ordinary_order);
        endService=rootView.findViewById(R.id.tv_end_service);
        chargeBack=rootView.findViewById(R.id.tv_chargeback);
        sourceService=rootView.findViewById(R.id.tv_source_service);
        // The ordinary panel's refuse button is forced visible once here, and handleData never
        // changes it.
        ordinaryRefuse.setVisibility(View.VISIBLE);

        llBottom=rootView.findViewById(R.id.ll_bottom);
        // INVISIBLE hides the bottom bar but keeps its space in the layout, whereas GONE would
        // collapse it.
        llBottom.setVisibility(View.INVISIBLE);
        // This is only the starting state; handleData shows or hides the source label for every
        // ordinary order.
        sourceService.setVisibility(View.VISIBLE);


        llApproval=rootView.findViewById(R.id.ll_approval);
        approvalTime=rootView.findViewById(R.id.tv_approval_time);
        approvalPatient=rootView.findViewById(R.id.tv_approval_patient);
        approvalPhone=rootView.findViewById(R.id.tv_approval_phone);
        approvalCard=rootView.findViewById(R.id.tv_approval_card);
        approvalSeeTime=rootView.findViewById(R.id.tv_approval_see_time);
        approvalRefuse=rootView.findViewById(R.id.tv_approval_refuse);
        approvalAgree=rootView.findViewById(R.id.tv_approval_agree);

        llNewPatient=rootView.findViewById(R.id.ll_new_patient);
        patientTime=rootView.findViewById(R.id.tv_patient_time);
        patientInformation=rootView.findViewById(R.id.tv_patient_information);
        patientPhone=rootView.findViewById(R.id.tv_patient_phone);
        patientCard=rootView.findViewById(R.id.tv_patient_card);
        patientRefuse=rootView.findViewById(R.id.tv_patient_refuse);
        patientAdopt=rootView.findViewById(R.id.tv_patient_adopt);

        llReport=rootView.findViewById(R.id.ll_report);
        llReportProblem=rootView.findViewById(R.id.ll_report_problem);
        llCardNumber=rootView.findViewById(R.id.ll_card_number);
        reportTime=rootView.findViewById(R.id.tv_report_time);
        reportProblem=rootView.findViewById(R.id.tv_report_problem);
        reportInformation=rootView.findViewById(R.id.tv_report_information);
        reportPhone=rootView.findViewById(R.id.tv_report_phone);
        reportCard=rootView.findViewById(R.id.tv_report_card);
        reportRefuse=rootView.findViewById(R.id.tv_report_refuse);
        seenDetails=rootView.findViewById(R.id.tv_seen_details);
        // These settings are fixed for the report panel. The problem row and refuse button are
        // shown, and the card row is hidden, so reportCard is looked up but never displays
        // anything. The details button gets a fixed label, and its tap goes to itemViewClickView.
        llReportProblem.setVisibility(View.VISIBLE);
        llCardNumber.setVisibility(View.GONE);
        reportRefuse.setVisibility(View.VISIBLE);
        seenDetails.setText("接单");
    }

    @Override
    public void handleData(final ClientOrdersBean clientOrdersBean, final int position) {

        // A null bean returns before any text or listener is set, so the row keeps whatever an
        // earlier handleData call left in it, including that call's click listeners.
        if (clientOrdersBean==null){
            return;
        }

        // Each branch hides the other three panels before showing its own, so a holder reused for
        // a different order type shows only one panel. An order type other than "2" to "5" changes
        // no panel or text, but the listeners below are still attached.
        if (clientOrdersBean.getOrderType().equals("2")){
            llApproval.setVisibility(View.GONE);
            llNewPatient.setVisibility(View.GONE);
            llReport.setVisibility(View.GONE);
            llOrdinary.setVisibility(View.VISIBLE);



            // Consult types 1/6/8/10 are image-text, 2/7/9/11 video, 4 free and 5 express image-text
            ordinaryType.setText("");
            ordinaryType.setCompoundDrawables(null,null,null,null);
            if (clientOrdersBean.getConsultType() == 1||clientOrdersBean.getConsultType() ==6
                    ||clientOrdersBean.getConsultType() ==8||clientOrdersBean.getConsultType() ==10){
                ordinaryType.setText("图文咨询");
                llSubscribeTime.setVisibility(View.GONE);


            }else if (clientOrdersBean.getConsultType() == 2|| clientOrdersBean.getConsultType() ==7
                    ||clientOrdersBean.getConsultType() ==9||clientOrdersBean.getConsultType() ==11){

                ordinaryType.setText("视频咨询");
                llSubscribeTime.setVisibility(View.GONE);
            }else if (clientOrdersBean.getConsultType() == 4) {
                ordinaryType.setText("图文咨询");
                llSubscribeTime.setVisibility(View.GONE);
                // Only types 4 and 5 set a right-hand drawable. The label and drawable are cleared
                // before the branches, and a consult type outside the listed values leaves the
                // subscribe-time row untouched.
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_free);
                // setCompoundDrawables draws the drawable at its current bounds, so without
                // setBounds the badge would have zero size. The bounds here use the drawable's
                // minimum size.
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                // The gap between the label and the badge is 10 pixels, not dp.
                ordinaryType.setCompoundDrawablePadding(10);
                ordinaryType.setCompoundDrawables(null,null,drawable,null);
            }else if (clientOrdersBean.getConsultType() == 5){
                ordinaryType.setText("图文咨询");
                llSubscribeTime.setVisibility(View.GONE);
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_speed);
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                ordinaryType.setCompoundDrawablePadding(10);
                ordinaryType.setCompoundDrawables(null,null,drawable,null);
            }
            // A null or empty create time or question is shown as an empty string rather than
            // passed to setText.
            ordinaryTime.setText((TextUtils.isEmpty(clientOrdersBean.getCreateTime()))?"":clientOrdersBean.getCreateTime());
            ordinaryProblem.setText((TextUtils.isEmpty(clientOrdersBean.getQuestionDesc())?"":clientOrdersBean.getQuestionDesc()));
            // The three values are joined with two spaces and an age suffix, so name "A", sex "F"
            // and age 30 give "A  F  30岁". Java string concatenation turns any null value into the
            // text "null".
            ordinaryInformation.setText(clientOrdersBean.getUserName()+"  "+clientOrdersBean.getUserSex()+"  "+clientOrdersBean.getUserAge()+"岁");
            // Prefixing "" turns the phone value into a String whatever its type; a null phone
            // shows as "null".
            ordinaryPhone.setText(""+clientOrdersBean.getUserPhone());
            // The appointment time is filled even though every listed consult type hides its row
            // above.
            ordinarySubscribeTime.setText(clientOrdersBean.getAppointTime());

            // Both branches set visibility, which overwrites the state left by an earlier item. A
            // non-empty source is shown after a fixed prefix, and an empty or null source hides
            // the label.
            if (!TextUtils.isEmpty(clientOrdersBean.getSource())){
                sourceService.setVisibility(View.VISIBLE);
                sourceService.setText("来源："+clientOrdersBean.getSource());
            }else {
                sourceService.setVisibility(View.GONE);
            }
        }else if (clientOrdersBean.getOrderType().equals("3")){

            // The report panel fills only time, problem, patient summary and phone. It sets no
            // card text and no source label.
            llNewPatient.setVisibility(View.GONE);
            llOrdinary.setVisibility(View.GONE);
            llApproval.setVisibility(View.GONE);
            llReport.setVisibility(View.VISIBLE);
            reportTime.setText((TextUtils.isEmpty(clientOrdersBean.getCreateTime()))?"":clientOrdersBean.getCreateTime());
            reportProblem.setText((TextUtils.isEmpty(clientOrdersBean.getQuestionDesc())?"":clientOrdersBean.getQuestionDesc()));
            reportInformation.setText(clientOrdersBean.getUserName()+"  "+clientOrdersBean.getUserSex()+"  "+clientOrdersBean.getUserAge()+"岁");
            reportPhone.setText(""+clientOrdersBean.getUserPhone());

        }else if (clientOrdersBean.getOrderType().equals("4")){

            llOrdinary.setVisibility(View.GONE);
            llNewPatient.setVisibility(View.GONE);
            llReport.setVisibility(View.GONE);
            llApproval.setVisibility(View.VISIBLE);
            // Phone, create time and ID card fall back to an empty string when null or empty. The
            // visit time uses ""+ instead, so a null appointment time shows as "null".
            approvalPhone.setText((TextUtils.isEmpty(clientOrdersBean.getUserPhone()))?"":clientOrdersBean.getUserPhone());
            approvalTime.setText((TextUtils.isEmpty(clientOrdersBean.getCreateTime()))?"":clientOrdersBean.getCreateTime());
            approvalPatient.setText(clientOrdersBean.getUserName()+"  "+clientOrdersBean.getUserSex()+"  "+clientOrdersBean.getUserAge()+"岁");
            approvalCard.setText((TextUtils.isEmpty(clientOrdersBean.getUserIdCard()))?"":clientOrdersBean.getUserIdCard());
            approvalSeeTime.setText(""+clientOrdersBean.getAppointTime());
        }else if (clientOrdersBean.getOrderType().equals("5")){

            // The new-patient panel shows time, patient summary, ID card and phone. Only the time
            // and card have empty-string fallbacks.
            llOrdinary.setVisibility(View.GONE);
            llApproval.setVisibility(View.GONE);
            llReport.setVisibility(View.GONE);
            llNewPatient.setVisibility(View.VISIBLE);

            patientTime.setText((TextUtils.isEmpty(clientOrdersBean.getCreateTime()))?"":clientOrdersBean.getCreateTime());
            patientInformation.setText(clientOrdersBean.getUserName()+"  "+clientOrdersBean.getUserSex()+"  "+clientOrdersBean.getUserAge()+"岁");
            patientCard.setText((TextUtils.isEmpty(clientOrdersBean.getUserIdCard()))?"":clientOrdersBean.getUserIdCard());
            patientPhone.setText(""+clientOrdersBean.getUserPhone());
        }


        // All twelve listeners are created again on every bind, and each captures this call's bean
        // and position, so a tap reports the item last bound to this row. They are attached to
        // every panel whatever the order type, but a panel set to GONE receives no taps.
        ordinaryOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    onItemClickListener.itemViewClickView(clientOrdersBean.getOrderType(),position);
                }
            }
        });

        ordinaryRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    onItemClickListener.itemClickRefuse(clientOrdersBean.getOrderType(),position);
                }
            }
        });

        // A tap on the ordinary panel passes the bean's consult type, so the receiver can tell
        // consult types apart.
        llOrdinary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    onItemClickListener.itemClick(clientOrdersBean.getOrderType(),clientOrdersBean.getConsultType(),position);
                }
            }
        });
        approvalAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    onItemClickListener.itemViewClickView(clientOrdersBean.getOrderType(),position);
                }
            }
        });
        approvalRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    onItemClickListener.itemClickRefuse(clientOrdersBean.getOrderType(),position);
                }
            }
        });

        // The approval and new-patient panels pass 0 as the consult type instead of the bean's
        // value.
        llApproval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    onItemClickListener.itemClick(clientOrdersBean.getOrderType(),0,position);
                }
            }
        });

        patientAdopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    onItemClickListener.itemViewClickView(clientOrdersBean.getOrderType(),position);
                }
            }
        });
        patientRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    onItemClickListener.itemClickRefuse(clientOrdersBean.getOrderType(),position);
                }
            }
        });
        llNewPatient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    onItemClickListener.itemClick(clientOrdersBean.getOrderType(),0,position);
                }
            }
        });
        reportRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    onItemClickListener.itemClickRefuse(clientOrdersBean.getOrderType(),position);
                }
            }
        });
        seenDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    onItemClickListener.itemViewClickView(clientOrdersBean.getOrderType(),position);
                }
            }
        });
        // Like the ordinary panel, a tap on the report panel passes the bean's real consult type.
        llReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    onItemClickListener.itemClick(clientOrdersBean.getOrderType(),clientOrdersBean.getConsultType(),position);
                }
            }
        });
    }

    /**
     * Does nothing; every click is handled by the anonymous listeners set in handleData.
     */
    @Override
    public void onClick(View v) {

    }
}
