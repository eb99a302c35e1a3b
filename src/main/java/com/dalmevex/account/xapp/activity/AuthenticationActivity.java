/*
 * Shows the activity_authentication_success layout under the title 资质认证. Its two controls, the
 * back icon in the title bar and the rl_finish area, both just call finish(). onResume reapplies
 * the light status-bar mode each time the screen comes to the front.
 */
package com.dalmevex.account.xapp.activity;

import android.view.View;
import android.widget.RelativeLayout;

import com.dalmevex.account.R;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.widget.LayoutTitle;

public class AuthenticationActivity extends XCompatActivity {
    private LayoutTitle mLayoutTitle;
    private android.widget.RelativeLayout rlFinish;


    public AuthenticationActivity() {
    }

    @Override
    public Object getContentView() {
        return R.layout.activity_authentication_success;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("资质认证");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlFinish = (RelativeLayout) findViewById(R.id.rl_finish);
        rlFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }
}
