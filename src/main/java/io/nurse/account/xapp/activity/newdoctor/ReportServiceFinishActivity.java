/*
 * Shows the report-interpretation screen in its finished state. bindViews builds the title bar
 * with a back arrow and looks up the order, patient, call and amount views. It then fixes the
 * layout to one arrangement: the call rows and bottom button bar are hidden, and the
 * interpretation-time row and finish button are shown. Illness pictures are laid out in a
 * five-column grid through a wrapper adapter, and onResume reapplies light status-bar mode. Clicks
 * go through the single onClick handler, which reacts only to the communication-time row id.
 */
package io.nurse.account.xapp.activity.newdoctor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.m7.imkfsdk.view.RoundImageView;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.widget.LayoutTitle;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.PicAdapter;
import io.nurse.account.xapp.util.DoctorTipDialog;
import io.nurse.account.xapp.util.TimePickerDialog;

//报告解读结束界面
public class ReportServiceFinishActivity extends XCompatActivity implements View.OnClickListener {

    private RecyclerView rvIllnessPic; //病程图片
    private RecyclerView rvElectronicReport; //电子病历
    //订单编号，解读中，患者姓名年龄，患者电话，患者图，拨打电话，来电号码，来电时长，订单金额，输入框-就患者病情进行详述

    private TextView orderNumber,interpreted,dial,number,time,amount,nameAge,detailsPhone;
    private RoundImageView picture;
    private ImageView voice;
    private TextView orderAmount;
    private TextView illnessExplain,tvUnscrambleTime;
    private TextView dialAgain;
    private TextView chargeBack;
    private TextView unscramble,finish;
    /**
     * Wrapper adapter attached only to rvIllnessPic; rvElectronicReport gets a grid layout manager
     * in bindViews but no adapter in this class.
     */
    private WrapperRcAdapter mAdapter;
    private PopupWindow window;
    private LinearLayout cellPhone,PhoneTime,llUnscrambleTime;
    private RelativeLayout rl_btn_bottom;
    private DoctorTipDialog doctorTipDialog;
    private LayoutTitle mLayoutTitle;

    @Override
    public Object getContentView() {
        return R.layout.activity_report_interpret_details;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("报告解读");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        orderNumber=findViewById(R.id.tv_order_number);
        interpreted=findViewById(R.id.tv_interpreted);
        picture=findViewById(R.id.riv_picture);
        detailsPhone=findViewById(R.id.tv_details_phone);
        orderAmount=findViewById(R.id.tv_order_amount);
        amount=findViewById(R.id.tv_amount);
        nameAge=findViewById(R.id.tv_name_age);
        dial=findViewById(R.id.tv_dial);
        number=findViewById(R.id.tv_number);
        cellPhone=findViewById(R.id.ll_cell_phone);
        PhoneTime=findViewById(R.id.ll_phone_time);
        time=findViewById(R.id.tv_time);
        llUnscrambleTime=findViewById(R.id.ll_unscramble_time);
        tvUnscrambleTime=findViewById(R.id.tv_unscramble_time);
        illnessExplain=findViewById(R.id.tv_illness_explain);
        rvIllnessPic=findViewById(R.id.rv_illness_pic);
        rvElectronicReport=findViewById(R.id.rv_electronic_report);
        voice=findViewById(R.id.iv_voice);
        dialAgain=findViewById(R.id.tv_end_service_again);
        chargeBack=findViewById(R.id.tv_charge_back);
        // chargeBack is the only view given this activity as click listener, and its id has no
        // case in onClick, so a tap on it runs no branch of the switch.
        chargeBack.setOnClickListener(this);
        unscramble=findViewById(R.id.tv_unscramble);
        rl_btn_bottom=findViewById(R.id.rl_btn_bottom);
        finish=findViewById(R.id.tv_finish);

        //设置为未开始解读状态
        cellPhone.setVisibility(View.GONE);
        PhoneTime.setVisibility(View.GONE);
        rl_btn_bottom.setVisibility(View.GONE);
        llUnscrambleTime.setVisibility(View.VISIBLE);
        finish.setVisibility(View.VISIBLE);

        // Five columns per row, so twelve pictures, for example, fill rows of 5, 5 and 2.
        GridLayoutManager manager = new GridLayoutManager(mContext,5);
        rvIllnessPic.setLayoutManager(manager);
        rvElectronicReport.setLayoutManager(new GridLayoutManager(mContext,5));
        final PicAdapter picAdapter = new PicAdapter();
        // Every view type is answered with the same PicAdapter instance created above, so all rows
        // get one shared holder object rather than a new one per call.
        mAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return picAdapter;
            }
        };
        rvIllnessPic.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, so light status-bar mode is restored whenever this screen
        // comes back to the foreground.
        StatusBarUtil.setLightMode(this);
    }


    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; the only case opens the time picker obtained
        // through getInstance and then calls getTimePicker.
        switch (v.getId()) {
            case R.id.ll_communication_time:
                TimePickerDialog.getInstance(this).inTimePicker();
                getTimePicker();
                break;
        }

        }

    private void getTimePicker() {

    }
}
