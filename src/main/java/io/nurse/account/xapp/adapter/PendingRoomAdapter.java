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

/**
 * Binds one pending order into one of four panels (ordinary, report, approval, new patient) picked
 * by order type, and hides the other three.
 */
public class PendingRoomAdapter implements IBaseViewHolder<ClientOrdersBean>, View.OnClickListener {

    private Context mContext;
    private TextView ordinaryType; //服务类型
    private TextView ordinaryTime;//创建时间
    private TextView ordinaryProblem;
    private TextView ordinaryInformation;//用户信息
    private TextView ordinaryPhone;//手机号
    private TextView ordinarySubscribeTime;//预约时间
    private TextView ordinaryRefuse;//拒绝
    private TextView ordinaryOrder;//接单
    private LinearLayout llOrdinary;
    private LinearLayout llSubscribeTime;
    private TextView sourceService;//服务来源
    private LinearLayout llBottom;

    //审批
    private LinearLayout llApproval;
    private TextView approvalTime;//创建时间
    private TextView approvalPatient;//患者信息
    private TextView approvalPhone;//电话
    private TextView approvalCard;//身份证号
    private TextView approvalSeeTime;//预约时间
    private TextView approvalRefuse;//拒绝
    private TextView approvalAgree;//同意

    //新患者
    private LinearLayout llNewPatient;
    private TextView patientTime;//创建时间
    private TextView patientInformation;//患者信息
    private TextView patientCard;//身份证号
    private TextView patientPhone;//手机号
    private TextView patientRefuse;//拒绝
    private TextView patientAdopt;//通过

    //报告
    private LinearLayout llReport;
    private TextView reportTime;//创建时间
    private LinearLayout llReportProblem;//检查或检测问题
    private TextView reportProblem;
    private LinearLayout llCardNumber;//身份证号
    private TextView reportInformation;//用户信息
    private TextView reportPhone;//手机号
    private TextView reportCard;
    private TextView reportRefuse;
    private TextView seenDetails;//看详情

    private TextView endService;//结束服务
    private TextView chargeBack;


    @Override
    public Object getContentView() {
        return R.layout.item_pending_room;
    }

    @Override
    public void bindViews(View view) {
        // Kept from the inflated view so handleData can load the icon drawables.
        mContext = view.getContext();
        llOrdinary = view.findViewById(R.id.ll_ordinary);//普通咨询
        llSubscribeTime = view.findViewById(R.id.ll_ordinary_subscribe_time);//预约时间
        ordinaryType = view.findViewById(R.id.tv_ordinary_type);//服务类型
        ordinaryTime = view.findViewById(R.id.tv_ordinary_time);//创建时间
        ordinaryProblem = view.findViewById(R.id.tv_ordinary_problem);//问题描述
        ordinaryInformation = view.findViewById(R.id.tv_ordinary_information);//用户信息
        ordinaryPhone = view.findViewById(R.id.tv_ordinary_phone);//手机号
        ordinarySubscribeTime = view.findViewById(R.id.tv_ordinary_subscribe_time);//预约时间
        ordinaryRefuse = view.findViewById(R.id.tv_ordinary_refuse);//拒绝
        ordinaryOrder = view.findViewById(R.id.tv_ordinary_order);//接单
        endService=view.findViewById(R.id.tv_end_service);//结束服务
        chargeBack=view.findViewById(R.id.tv_chargeback);

        // These fixed states are set once per inflated view, not per bind, so handleData never
        // needs to reset them.
        ordinaryRefuse.setVisibility(View.VISIBLE);

        llBottom=view.findViewById(R.id.ll_bottom);
        // INVISIBLE still takes up its layout space, unlike GONE.
        llBottom.setVisibility(View.INVISIBLE);
        //服务来源
        sourceService = view.findViewById(R.id.tv_source_service);
        sourceService.setVisibility(View.VISIBLE);

        //审批
        llApproval = view.findViewById(R.id.ll_approval);
        approvalTime = view.findViewById(R.id.tv_approval_time);
        approvalPatient = view.findViewById(R.id.tv_approval_patient);
        approvalPhone = view.findViewById(R.id.tv_approval_phone);
        approvalCard = view.findViewById(R.id.tv_approval_card);
        approvalSeeTime = view.findViewById(R.id.tv_approval_see_time);
        approvalRefuse = view.findViewById(R.id.tv_approval_refuse);
        approvalAgree = view.findViewById(R.id.tv_approval_agree);

        //新患者
        llNewPatient = view.findViewById(R.id.ll_new_patient);
        patientTime = view.findViewById(R.id.tv_patient_time);
        patientInformation = view.findViewById(R.id.tv_patient_information);
        patientPhone = view.findViewById(R.id.tv_patient_phone);
        patientCard = view.findViewById(R.id.tv_patient_card);
        patientRefuse = view.findViewById(R.id.tv_patient_refuse);
        patientAdopt = view.findViewById(R.id.tv_patient_adopt);

        //检查问题
        llReport = view.findViewById(R.id.ll_report);
        llReportProblem = view.findViewById(R.id.ll_report_problem);
        llCardNumber = view.findViewById(R.id.ll_card_number);
        reportTime = view.findViewById(R.id.tv_report_time);
        reportProblem = view.findViewById(R.id.tv_report_problem);
        reportInformation = view.findViewById(R.id.tv_report_information);
        reportPhone = view.findViewById(R.id.tv_report_phone);
        reportCard = view.findViewById(R.id.tv_report_card);
        reportRefuse = view.findViewById(R.id.tv_report_refuse);
        seenDetails = view.findViewById(R.id.tv_seen_details);

        // The report panel always shows the problem row and hides the ID card row, so reportCard
        // is never filled in.
        llReportProblem.setVisibility(View.VISIBLE);
        llCardNumber.setVisibility(View.GONE);
        reportRefuse.setVisibility(View.VISIBLE);
        // The report panel's details button is relabelled "接单" (take order). Its click goes
        // through itemViewClickView, like the other accept buttons.
        seenDetails.setText("接单");
    }

    @Override
    public void handleData(final ClientOrdersBean clientOrdersBean, final int position) {
        // A null bean returns early, so the views and listeners keep whatever the previous bind
        // set.
        if (clientOrdersBean == null) {
            return;
        }
        // Order type must be non-null, because equals is called on it. Types other than "2" to "5"
        // change no panel visibility.
        if (clientOrdersBean.getOrderType().equals("2")) {
            llApproval.setVisibility(View.GONE);
            llNewPatient.setVisibility(View.GONE);
            llReport.setVisibility(View.GONE);
            llOrdinary.setVisibility(View.VISIBLE);

            // Consult types 1, 6, 8, 10 and 4, 5 show as 图文 (text and image); 2, 7, 9, 11 show as
            // 视频 (video). Every listed type hides the appointment-time row. Any other value leaves
            // the type text as the last bind set it.
            ordinaryType.setCompoundDrawables(null, null, null, null);
            if (clientOrdersBean.getConsultType() == 1 || clientOrdersBean.getConsultType() == 6
                    || clientOrdersBean.getConsultType() == 8 || clientOrdersBean.getConsultType() == 10) {
                ordinaryType.setText("图文咨询");
                llSubscribeTime.setVisibility(View.GONE);
            } else if (clientOrdersBean.getConsultType() == 2 || clientOrdersBean.getConsultType() == 7
                    || clientOrdersBean.getConsultType() == 9 || clientOrdersBean.getConsultType() == 11) {
                ordinaryType.setText("视频咨询");
                llSubscribeTime.setVisibility(View.GONE);
            } else if (clientOrdersBean.getConsultType() == 4) {
                ordinaryType.setText("图文咨询");
                llSubscribeTime.setVisibility(View.GONE);
                Drawable drawable1 = mContext.getResources().getDrawable(R.drawable.ic_free);
                // setCompoundDrawables draws using the drawable's own bounds, so without setBounds
                // the icon would have zero size.
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                // The padding is in pixels, not dp.
                ordinaryType.setCompoundDrawablePadding(10);
                ordinaryType.setCompoundDrawables(null, null, drawable1, null);
            } else if (clientOrdersBean.getConsultType() == 5) {
                ordinaryType.setText("图文咨询");
                llSubscribeTime.setVisibility(View.GONE);
                Drawable drawable1 = mContext.getResources().getDrawable(R.drawable.ic_speed);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                ordinaryType.setCompoundDrawablePadding(10);
                ordinaryType.setCompoundDrawables(null, null, drawable1, null);
            }

            ordinaryTime.setText(TextUtils.isEmpty(clientOrdersBean.getCreateTime()) ? "" : clientOrdersBean.getCreateTime());
            ordinaryProblem.setText(TextUtils.isEmpty(clientOrdersBean.getQuestionDesc()) ? "" : clientOrdersBean.getQuestionDesc());
            // Name, sex and age are joined without empty checks, and a null prints as "null". The
            // format is "<name>  <sex>  <age>岁", for example "<name>  男  30岁".
            ordinaryInformation.setText(clientOrdersBean.getUserName() + "  " + clientOrdersBean.getUserSex() + "  " + clientOrdersBean.getUserAge() + "岁");
            // Concatenating with "" forces the text overload. A null phone shows as "null".
            ordinaryPhone.setText("" + clientOrdersBean.getUserPhone());
            ordinarySubscribeTime.setText(clientOrdersBean.getAppointTime());
            // Both branches set visibility because recycled rows may still show the source row
            // from an earlier order.
            if (!TextUtils.isEmpty(clientOrdersBean.getSource())){
                sourceService.setVisibility(View.VISIBLE);
                sourceService.setText("来源："+clientOrdersBean.getSource());
            }else {
                sourceService.setVisibility(View.GONE);
            }
        } else if (clientOrdersBean.getOrderType().equals("3")) {
            //报告
            llNewPatient.setVisibility(View.GONE);
            llOrdinary.setVisibility(View.GONE);
            llApproval.setVisibility(View.GONE);
            llReport.setVisibility(View.VISIBLE);

            reportTime.setText(TextUtils.isEmpty(clientOrdersBean.getCreateTime()) ? "" : clientOrdersBean.getCreateTime());
            reportProblem.setText(TextUtils.isEmpty(clientOrdersBean.getQuestionDesc()) ? "" : clientOrdersBean.getQuestionDesc());
            reportInformation.setText(clientOrdersBean.getUserName() + "  " + clientOrdersBean.getUserSex() + "  " + clientOrdersBean.getUserAge() + "岁");
            reportPhone.setText("" + clientOrdersBean.getUserPhone());
        } else if (clientOrdersBean.getOrderType().equals("4")) {
            //审批
            llOrdinary.setVisibility(View.GONE);
            llNewPatient.setVisibility(View.GONE);
            llReport.setVisibility(View.GONE);
            llApproval.setVisibility(View.VISIBLE);

            approvalPhone.setText(TextUtils.isEmpty(clientOrdersBean.getUserPhone()) ? "" : clientOrdersBean.getUserPhone());
            approvalTime.setText(TextUtils.isEmpty(clientOrdersBean.getCreateTime()) ? "" : clientOrdersBean.getCreateTime());
            approvalPatient.setText(clientOrdersBean.getUserName() + "  " + clientOrdersBean.getUserSex() + "  " + clientOrdersBean.getUserAge() + "岁");
            approvalCard.setText(TextUtils.isEmpty(clientOrdersBean.getUserIdCard()) ? "" : clientOrdersBean.getUserIdCard());
            // A null appointment time shows as "null" here, whereas the empty-checked fields show
            // "".
            approvalSeeTime.setText("" + clientOrdersBean.getAppointTime());
        } else if (clientOrdersBean.getOrderType().equals("5")) {
            //新患者
            llOrdinary.setVisibility(View.GONE);
            llApproval.setVisibility(View.GONE);
            llReport.setVisibility(View.GONE);
            llNewPatient.setVisibility(View.VISIBLE);

            patientTime.setText(TextUtils.isEmpty(clientOrdersBean.getCreateTime()) ? "" : clientOrdersBean.getCreateTime());
            patientInformation.setText(clientOrdersBean.getUserName() + "  " + clientOrdersBean.getUserSex() + "  " + clientOrdersBean.getUserAge() + "岁");
            patientCard.setText(TextUtils.isEmpty(clientOrdersBean.getUserIdCard()) ? "" : clientOrdersBean.getUserIdCard());
            patientPhone.setText("" + clientOrdersBean.getUserPhone());
        }

        // Listeners are rebound on every bind so that the captured bean and position belong to the
        // row currently shown. Buttons in hidden panels get listeners too, but they cannot be
        // tapped.
        ordinaryOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Accept-style actions (take order, agree, adopt, view details) all call
                    // itemViewClickView. The order type tells the caller which panel the click
                    // came from.
                    onItemClickListener.itemViewClickView(clientOrdersBean.getOrderType(), position);
                }
            }
        });
        ordinaryRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemClickRefuse(clientOrdersBean.getOrderType(), position);
                }
            }
        });
        llOrdinary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Ordinary and report panels pass the bean's consult type, while the approval
                    // and new-patient panels pass 0.
                    onItemClickListener.itemClick(clientOrdersBean.getOrderType(), clientOrdersBean.getConsultType(), position);
                }
            }
        });
        approvalAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemViewClickView(clientOrdersBean.getOrderType(), position);
                }
            }
        });
        approvalRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemClickRefuse(clientOrdersBean.getOrderType(), position);
                }
            }
        });
        llApproval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick(clientOrdersBean.getOrderType(), 0, position);
                }
            }
        });

        //新患者
        patientAdopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemViewClickView(clientOrdersBean.getOrderType(), position);
                }
            }
        });
        patientRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemClickRefuse(clientOrdersBean.getOrderType(), position);
                }
            }
        });
        llNewPatient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick(clientOrdersBean.getOrderType(), 0, position);
                }
            }
        });

        //检查问题
        reportRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemClickRefuse(clientOrdersBean.getOrderType(), position);
                }
            }
        });
        seenDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemViewClickView(clientOrdersBean.getOrderType(), position);
                }
            }
        });
        llReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick(clientOrdersBean.getOrderType(), clientOrdersBean.getConsultType(), position);
                }
            }
        });

    }

    /**
     * Clicks are handled by the per-view listeners set in handleData, so this method does nothing.
     */
    @Override
    public void onClick(View view) {

    }


    private OnItemClickListener onItemClickListener;


    /**
     * For every callback, type is the bean's order type string and position is the position
     * captured at bind time. Callbacks are skipped while no listener is set.
     */
    public interface OnItemClickListener {
        void itemViewClickView(String type,int position);

        void itemClickRefuse(String type,int position);

        void itemClick(String type, int consultType,int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
