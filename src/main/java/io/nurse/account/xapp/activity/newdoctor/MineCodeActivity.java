/*
 * Shows the user's QR code screen under a title bar whose back icon closes the activity; nothing
 * is loaded or computed here.
 */
package io.nurse.account.xapp.activity.newdoctor;

import android.view.View;

import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.widget.LayoutTitle;

import io.nurse.account.R;

public class MineCodeActivity extends XCompatActivity {
    private LayoutTitle mLayoutTitle;

    @Override
    public Object getContentView() {
        return R.layout.activity_mine_code;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("我的二维码");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MineCodeActivity.this.finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on each resume so the status bar stays in light mode.
        StatusBarUtil.setLightMode(this);
    }
}
