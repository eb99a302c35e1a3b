/*
 * Team-creation screen with a QR code. bindViews sets the header with a back arrow, looks up the
 * QR image view and the finish button, and routes the button's clicks to onClick, while onResume
 * reapplies light status-bar mode.
 */
package io.nurse.account.xapp.activity.newdoctor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.widget.LayoutTitle;

import io.nurse.account.R;

//扫码创建团队
public class ScanEstablishTeamActivity extends XCompatActivity implements View.OnClickListener {
    private TextView finishEstablish;
    private ImageView qrcode_iv;
    private LayoutTitle mLayoutTitle;

    @Override
    public Object getContentView() {
        return R.layout.activity_establish_scan;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("创建团队");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only looked up here; no image is assigned to this view anywhere in this class.
        qrcode_iv=findViewById(R.id.qrcode_iv);
        finishEstablish=findViewById(R.id.tv_finish_establish);
        finishEstablish.setOnClickListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_finish_establish:

                break;
            default:break;
        }
    }
}
