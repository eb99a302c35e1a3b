/*
 * Shows a vertical list of cooperative-doctor rows and sends the screen's buttons to other
 * activities. bindViews builds the title bar, looks up the two text buttons and sets up the
 * SuperRecyclerView with a divider and a SimpleRcAdapter whose rows are CooperativeDoctorHolder
 * instances. handleData then fills that adapter, so it depends on bindViews having created it
 * first. Navigation goes through IntentUtil.intent with no extras: the title's right icon opens
 * CooperativeApplyActivity, tv_add_doctor opens SelectDoctorActivity and tv_relieve opens
 * RelieveDoctorActivity.
 */
package io.nurse.account.xapp.activity.newdoctor;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.superrecyclerview.SuperRecyclerView;
import com.raldenex.utils.IntentUtil;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.widget.LayoutTitle;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.newdoctor.CooperativeDoctorHolder;
import io.nurse.account.xapp.bean.newdoctor.ClientOrdersBean;
import io.nurse.account.xapp.util.ColorListItemDecoration;

public class CooperativeDoctorActivity extends XCompatActivity implements View.OnClickListener {
    private TextView tvAddDoctor,relieve;
    private SuperRecyclerView mSuperRecyclerView;
    private WrapperRcAdapter mCooperativeDoctorAdapter;
    private LayoutTitle mLayoutTitle;
    @Override
    public Object getContentView() {
        return R.layout.activity_cooperative_doctor;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("我的合作医生");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right title icon is handled inline here, while the two text buttons below go through
        // this activity's onClick; each of the three starts a different screen.
        mLayoutTitle.setRight_res(R.drawable.ic_add_avatar).setRight_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.intent(CooperativeDoctorActivity.this, CooperativeApplyActivity.class);
            }
        });
        tvAddDoctor  = findViewById(R.id.tv_add_doctor);
        tvAddDoctor.setOnClickListener(this);
        mSuperRecyclerView = (SuperRecyclerView) findViewById(R.id.superRy);
        relieve = findViewById(R.id.tv_relieve);
        relieve.setOnClickListener(this);

        mSuperRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        mSuperRecyclerView.addItemDecoration(new ColorListItemDecoration(mContext, 1
                , 0f, 10));
        RecyclerView.LayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mSuperRecyclerView.setLayoutManager(manager);
        // The anonymous adapter creates a new CooperativeDoctorHolder for each holder request,
        // whatever viewType is passed.
        mCooperativeDoctorAdapter  = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int viewType) {
                return new CooperativeDoctorHolder();
            }
        };
        mSuperRecyclerView.setAdapter(mCooperativeDoctorAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);//状态栏字体颜色黑色
    }

    @Override
    public void handleData() {
        super.handleData();
        // Adds five freshly constructed ClientOrdersBean objects with no fields set, so the list
        // always shows five rows; notifyDataSetChanged runs after each single add.
        for (int i = 0; i < 5; i++) {
            ClientOrdersBean clientOrdersBean = new ClientOrdersBean();
            mCooperativeDoctorAdapter.add(clientOrdersBean);
            mCooperativeDoctorAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onClick(View v) {
        // Dispatches on view id; only tv_add_doctor and tv_relieve are registered here, and any
        // other id falls through with no effect.
        if (v.getId() == R.id.tv_add_doctor) {
            IntentUtil.intent(CooperativeDoctorActivity.this, SelectDoctorActivity.class);
        } else if (v.getId() == R.id.tv_relieve) {
            IntentUtil.intent(CooperativeDoctorActivity.this, RelieveDoctorActivity.class);
        }
    }
}
