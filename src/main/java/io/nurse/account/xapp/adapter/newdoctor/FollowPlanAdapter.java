/*
 * Row view holder for follow-up plan entries: it names the item_follow_plan layout and looks up
 * the follow-up name, state and time text views once per inflated row.
 */
package io.nurse.account.xapp.adapter.newdoctor;

import android.view.View;
import android.widget.TextView;

import com.raldenex.base.adapter.base.IBaseViewHolder;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.newdoctor.ClientOrdersBean;

public class FollowPlanAdapter implements IBaseViewHolder<ClientOrdersBean> {

    private TextView time;
    private TextView state;
    private TextView name;

    @Override
    public Object getContentView() {
        return R.layout.item_follow_plan;
    }

    @Override
    public void bindViews(View view) {
        // The lookup order has no effect, since each field maps to its own view id.
        name = view.findViewById(R.id.tv_follow_up_name);
        state = view.findViewById(R.id.tv_follow_up_state);
        time = view.findViewById(R.id.tv_follow_up_time);
    }

    @Override
    public void handleData(ClientOrdersBean status, int position) {

    }
}
