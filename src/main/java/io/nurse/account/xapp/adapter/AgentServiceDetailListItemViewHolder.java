/*
 * Binds one service entry from a user's pack, showing its name, remaining uses and an optional
 * tag. The service-record link opens AgentServiceDetails with the entry's category and pack id and
 * the userId passed to the constructor. A whole-row click listener is registered, but only the
 * link starts navigation.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.raldenex.base.adapter.base.IBaseViewHolder;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.AgentServiceDetails;
import io.nurse.account.xapp.bean.UserServicePackList;

public class AgentServiceDetailListItemViewHolder implements IBaseViewHolder<UserServicePackList>, View.OnClickListener {
    public ImageView iv_cover;
    private TextView tvName;
    private TextView tvLeftCount;
    private TextView tvTitle;
    private TextView tvServiceRecord;
    private Context context;
    private UserServicePackList userServicePackList;
    private long mUserId;

    public AgentServiceDetailListItemViewHolder(long userId) {
        this.mUserId = userId;
    }

    @Override
    public Object getContentView() {
        return R.layout.list_item_agent_service;
    }

    @Override
    public void bindViews(@NonNull View itemView) {
        // Keeps the first context it receives, so rebinds reuse it.
        context = context == null ? itemView.getContext() : context;

        tvName = itemView.findViewById(R.id.tv_name);
        tvLeftCount = itemView.findViewById(R.id.tv_left_count);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvServiceRecord = itemView.findViewById(R.id.tvServiceRecord);
        itemView.setOnClickListener(this);
    }

    @Override
    public void handleData(UserServicePackList item, int position) {
        // A null item leaves the earlier views and stored entry as they were, so the link still
        // targets the previous entry.
        if (item == null) {
            return;
        }
        userServicePackList = item;
        // Concatenating with "" turns whatever getServiceName returns into a String for setText.
        tvName.setText(item.getServiceName() + "");
        // When the limit is -1, the descriptive text replaces a number. Any other value is shown
        // as a count, so 3 displays as "剩余次数：3次".
        if (item.getServiceLimitedNumber() == -1) {
            tvLeftCount.setText("剩余次数：" + item.getServiceLimitedNumberDesc());
        } else {
            tvLeftCount.setText("剩余次数：" + item.getServiceLimitedNumber() + "次");
        }

        // Both branches set visibility because rows are recycled. Without the GONE branch, a tag
        // shown for one entry would stay visible for an entry that has none.
        if (!TextUtils.isEmpty(item.getServiceTag())) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(item.getServiceTag());
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        // A new listener is attached on every bind. It reads userServicePackList when clicked, so
        // it uses the entry from the latest handleData call.
        tvServiceRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, AgentServiceDetails.class);
                intent.putExtra("serviceCategory", userServicePackList.getServiceCategory());
                intent.putExtra("servicePackId", userServicePackList.getServicePackId());
                intent.putExtra("userId", mUserId);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
    }


}
