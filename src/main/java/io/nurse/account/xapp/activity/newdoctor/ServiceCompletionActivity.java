/*
 * Shows a consulting-details layout in its completed-service form: bindViews hides the phone,
 * phone-time, bottom-button and communication-time rows and shows the finish label. The "type"
 * value in the intent's "data" bundle picks the badge icon. Illness pictures appear in a
 * five-column grid, and tapping one opens a photo dialog. Tapping the communication-time row opens
 * a time picker whose chosen string is written into that row's label.
 */
package io.nurse.account.xapp.activity.newdoctor;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import io.nurse.account.xapp.pic.ShowPhotoDialog;
import io.nurse.account.xapp.util.DoctorTipDialog;
import io.nurse.account.xapp.util.TimePickerDialog;

public class ServiceCompletionActivity extends XCompatActivity implements View.OnClickListener {
    private LayoutTitle mLayoutTitle;
    private WrapperRcAdapter mAdapter;
    private TextView orderNumber;
    private TextView waiting;
    private RoundImageView rivPicture;
    private TextView detailsPhone;
    private TextView nameAge;
    private LinearLayout cellPhone;
    private TextView phoneNumber;
    private LinearLayout PhoneTime;
    private TextView time;
    private TextView illnessExplain;
    private TextView orderRefuse;
    private TextView orderReceiving;
    private RecyclerView rvIllnessPic;
    private TextView illnessTip;
    private LinearLayout communicationTime;
    private TextView tvCommunicationTime;
    private RelativeLayout rl_btn_bottom;
    private ShowPhotoDialog mShowPhotoDialog;
    private ImageView iv_speed;
    private DoctorTipDialog doctorTipDialog;
    private TextView finish;


    @Override
    public Object getContentView() {
        return R.layout.activity_consulting_details;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("在线咨询");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        orderNumber = (TextView) findViewById(R.id.tv_order_number);
        waiting = (TextView) findViewById(R.id.tv_waiting);
        rivPicture = (RoundImageView) findViewById(R.id.riv_picture);
        iv_speed = (ImageView) findViewById(R.id.iv_speed);
        detailsPhone = (TextView) findViewById(R.id.tv_details_phone);
        nameAge = (TextView) findViewById(R.id.tv_name_age);
        cellPhone = (LinearLayout) findViewById(R.id.ll_cell_phone);
        phoneNumber = (TextView) findViewById(R.id.tv_phone_number);
        PhoneTime = (LinearLayout) findViewById(R.id.ll_phone_time);
        time = (TextView) findViewById(R.id.tv_time);
        illnessExplain = (TextView) findViewById(R.id.tv_illness_explain);
        orderRefuse = (TextView) findViewById(R.id.tv_order_refuse);
        orderReceiving = (TextView) findViewById(R.id.tv_order_receiving);
        orderReceiving.setOnClickListener(this);
        rvIllnessPic = (RecyclerView) findViewById(R.id.rv_illness_pic);
        illnessTip = (TextView) findViewById(R.id.tv_illness_tip);
        communicationTime = (LinearLayout) findViewById(R.id.ll_communication_time);
        communicationTime.setOnClickListener(this);
        tvCommunicationTime = (TextView) findViewById(R.id.tv_communication_time);
        rl_btn_bottom = (RelativeLayout) findViewById(R.id.rl_btn_bottom);
        finish = (TextView) findViewById(R.id.tv_finish);
        illnessTip.setText("电话沟通情况");
        // These rows are hidden so the shared consulting layout shows only the completed-service
        // parts, with the finish label in place of the bottom buttons.
        cellPhone.setVisibility(View.GONE);
        PhoneTime.setVisibility(View.GONE);
        rl_btn_bottom.setVisibility(View.GONE);
        communicationTime.setVisibility(View.GONE);
        finish.setVisibility(View.VISIBLE);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 5);
        rvIllnessPic.setLayoutManager(gridLayoutManager);
        PicAdapter picAdapter = new PicAdapter();
        // Every view holder requested is the single picAdapter built just above, so the click
        // listener set on it later covers the picture taps.
        mAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {

                return picAdapter;
            }
        };
        rvIllnessPic.setAdapter(mAdapter);
        // Expects a "data" bundle extra. A type of 1 shows the speed badge and 2 shows the free
        // badge. Any other value hides the badge, including a missing key, because Bundle.getInt
        // returns 0.
        if (getIntent() != null) {
            Bundle data = getIntent().getBundleExtra("data");
            int type = data.getInt("type");
            if (type == 1) {
                iv_speed.setVisibility(View.VISIBLE);
                //加速
                iv_speed.setImageDrawable(getResources().getDrawable(R.drawable.ic_speed));
            } else if (type == 2) {
                iv_speed.setVisibility(View.VISIBLE);
                //免费
                iv_speed.setImageDrawable(getResources().getDrawable(R.drawable.ic_free));
            } else {
                iv_speed.setVisibility(View.GONE);
            }
        }
        mShowPhotoDialog = new ShowPhotoDialog();
        picAdapter.setOnItemClickListener(new PicAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // The isAdded check stops a second tap from showing the same fragment instance
                // again while it is still attached. The dialog receives an empty argument bundle.
                if (!mShowPhotoDialog.isAdded()){
                    Bundle bundle = new Bundle();
                    mShowPhotoDialog.setArguments(bundle);
                    mShowPhotoDialog.show(getSupportFragmentManager(), "mShowPhotoDialog");
                }
            }
        });
        doctorTipDialog = new DoctorTipDialog();

    }

    @Override
    public void onResume() {
        super.onResume();
        //设置字体颜色
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void onClick(View view) {
        // Only the communication-time row has a branch here; taps on orderReceiving also reach
        // this method but match nothing.
        if (view.getId() == R.id.ll_communication_time) {
            // The picker is opened first and its listener is registered right after, so a fresh
            // listener is set on every tap.
            TimePickerDialog.getInstance(this).inTimePicker();
            getTimePicker();
        }
    }

    /**
     * Registers the time callback on the dialog returned by TimePickerDialog.getInstance(this).
     */
    private void getTimePicker() {
        TimePickerDialog.getInstance(this).setTimeClickListener(new TimePickerDialog.TimeClickListener() {
            @Override
            public void onTimeDialogClick(String timeStr) {
                // The chosen time string is shown exactly as the picker passes it.
                tvCommunicationTime.setText(timeStr);
            }

            @Override
            public void onPositionOptions(String timeStr, Integer hour) {

            }
        });
    }
}
