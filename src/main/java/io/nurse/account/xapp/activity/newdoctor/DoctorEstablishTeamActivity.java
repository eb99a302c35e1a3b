/*
 * Screen titled "我的团队" whose only behaviour is navigation: the title's back icon finishes the
 * activity and tapping tv_establish opens EstablishTeamActivity with no extras. On every resume
 * the status bar is switched to light mode so its text shows dark.
 */
package io.nurse.account.xapp.activity.newdoctor;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.utils.IntentUtil;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.widget.LayoutTitle;

import io.nurse.account.R;

public class DoctorEstablishTeamActivity extends XCompatActivity implements View.OnClickListener {
    private TextView establish;
    private LayoutTitle mLayoutTitle;
    private LinearLayout ll_no_list,ll_list;
    @Override
    public Object getContentView() {
        return R.layout.activity_doctor_establis_team;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("我的团队");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        establish = findViewById(R.id.tv_establish);
        establish.setOnClickListener(this);
        ll_no_list  = findViewById(R.id.ll_no_list);

    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);//状态栏字体颜色黑色
    }

    @Override
    public void onClick(View v) {
        // Only tv_establish is registered with this listener, so no other id reaches this branch.
        if (v.getId() == R.id.tv_establish) {
            IntentUtil.intent(DoctorEstablishTeamActivity.this, EstablishTeamActivity.class);
        }
    }
}
