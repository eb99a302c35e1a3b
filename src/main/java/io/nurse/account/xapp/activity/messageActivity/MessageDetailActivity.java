/*
 * Shows one message chosen on the list screen. bindViews reads the MessageBean from the "message"
 * intent extra, fills the title and body TextViews from it, and sets up a title bar whose back
 * icon closes the screen. onResume puts the status bar into light mode.
 */
package io.nurse.account.xapp.activity.messageActivity;

import android.view.View;
import android.widget.TextView;

import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.widget.LayoutTitle;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.MessageBean;

public class MessageDetailActivity extends XCompatActivity {

    private LayoutTitle mLayoutTitle;
    private TextView title,context;
    private MessageBean messageBean;
    @Override
    public Object getContentView() {
        return R.layout.activity_message_detail;
    }

    @Override
    public void bindViews() {
        // The "message" extra must be present; without it messageBean is null and the setText
        // calls below throw.
        messageBean= (MessageBean) getIntent().getSerializableExtra("message");
        title=findViewById(R.id.title);
        context=findViewById(R.id.context);
        mLayoutTitle=new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("消息详情");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title.setText(messageBean.getTitle());
        context.setText(messageBean.getMessage());
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }
}
