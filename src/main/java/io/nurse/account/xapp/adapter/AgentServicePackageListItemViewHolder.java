/*
 * Binds one service-package entry to a list row, for a framework that calls getContentView for the
 * layout, then bindViews on the inflated row, then handleData for each item shown. Rows alternate
 * red and blue styling by the parity of their index. Three text buttons on the row lead elsewhere.
 * One opens the doctor list for the package's organization, one opens the detail list with the
 * package's user entries and the user id given at construction, and the third reports the row
 * index to a listener the host registers.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldenex.base.adapter.base.IBaseViewHolder;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.AgentDoctorListActivity;
import io.nurse.account.xapp.activity.AgentServiceDetailListActivity;
import io.nurse.account.xapp.bean.ServiceEquityBean;

import io.nurse.account.xapp.bean.UserServicePackList;

import java.util.ArrayList;

public class AgentServicePackageListItemViewHolder implements IBaseViewHolder<ServiceEquityBean>,
        View.OnClickListener {
    public ImageView iv_cover;
    private Context context;
    private RelativeLayout rlAgentService;
    private TextView tvName;
    private ImageView ivHospital;
    private TextView tvHospital;
    private TextView tvPrice;
    private TextView tvHealthManagement;
    private TextView doctorTeam;
    private TextView tvSubscribeService;
    private LinearLayout llItem;
    private int indexes;
    private OnItemClickListener onItemClickListener;
    private ServiceEquityBean bean;
    private long mUserId;
    private long mMemberId;


    /**
     * The user id is later forwarded as the "userId" extra when the subscribe button opens the
     * detail list.
     */
    public AgentServicePackageListItemViewHolder(long userId, long memberId) {
        mUserId = userId;
        mMemberId = memberId;
    }

    @Override
    public Object getContentView() {
        return R.layout.list_agent_doctor_service_package;
    }

    @Override
    public void bindViews(View viewitem) {
        // The context is taken only on the first call and reused afterwards; handleData and all
        // click handlers depend on it, so bindViews must run before handleData.
        context = context == null ? viewitem.getContext() : context;
        rlAgentService = viewitem.findViewById(R.id.rl_agent_service);
        llItem = viewitem.findViewById(R.id.ll_item);
        tvName = (TextView) viewitem.findViewById(R.id.tv_name);
        ivHospital = (ImageView) viewitem.findViewById(R.id.iv_hospital);
        tvHospital = (TextView) viewitem.findViewById(R.id.tv_hospital);
        tvPrice = (TextView) viewitem.findViewById(R.id.tv_price);
        tvHealthManagement = (TextView) viewitem.findViewById(R.id.tv_health_management);
        doctorTeam = (TextView) viewitem.findViewById(R.id.tv_doctor_teams);
        tvSubscribeService = (TextView) viewitem.findViewById(R.id.tv_subscribe_service);

        viewitem.setOnClickListener(this);
    }

    @Override
    public void handleData(final ServiceEquityBean order, int indexes) {
        // A null item returns early, leaving the row's views and listeners as they were from the
        // previous bind.
        if(order == null){
            return;
        }
        bean = order;
        // The health-management handler reads this field at click time, so it reports the index
        // from the most recent handleData call.
        this.indexes = indexes;

        // Odd indexes get red and even indexes get blue; e.g. index 3 (binary 11) has the low bit
        // set and is red, while index 4 is blue. Both branches set all four styled values, so a
        // reused row never keeps the other colour.
        if ((indexes & 1) != 0) {
            llItem.setBackground(context.getDrawable(R.drawable.bg_doctor_service_red));
            doctorTeam.setTextColor(context.getResources().getColor(R.color.color_red));
            tvSubscribeService.setTextColor(context.getResources().getColor(R.color.color_red));
            tvHealthManagement.setTextColor(context.getResources().getColor(R.color.color_red));

        } else {
            llItem.setBackground(context.getDrawable(R.drawable.bg_doctor_service_blue));
            doctorTeam.setTextColor(context.getResources().getColor(R.color.color_blue));
            tvSubscribeService.setTextColor(context.getResources().getColor(R.color.color_blue));
            tvHealthManagement.setTextColor(context.getResources().getColor(R.color.color_blue));

        }


        tvName.setText(order.servicePackName);
        tvHospital.setText(order.organizationName);
        // The price shows as a yen sign followed by the field's string form, e.g. a price of 99
        // shows as ¥99.
        tvPrice.setText("¥" + order.servicePackPrice);

        // Listeners are replaced on every bind so they capture the current item; the doctor list
        // receives the item's organization id under the "organizationId" extra.
        doctorTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AgentDoctorListActivity.class);
                intent.putExtra("organizationId", order.organizationId);
                context.startActivity(intent);
            }
        });

        tvSubscribeService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AgentServiceDetailListActivity.class);
                // The items are Parcelable only, so the list goes in as a Parcelable list.
                intent.putParcelableArrayListExtra("listdetail", (ArrayList<UserServicePackList>) order.userServicePackListDtos);
                intent.putExtra("userId", mUserId);

               context.startActivity(intent);

            }
        });

        tvHealthManagement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Without a registered listener the tap does nothing.
               if(onItemClickListener != null){
                   onItemClickListener.getService(AgentServicePackageListItemViewHolder.this.indexes);
               }
            }
        });

    }

    /**
     * The handler checks the listener at click time, so it may be set before or after handleData,
     * but it must be set before a tap for the tap to count.
     */
    public void setOnItemClickListener(  OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;

    }


    /**
     * getService receives the index passed to handleData, not the item, so the host must map it
     * back to its own data.
     */
    public interface OnItemClickListener {
        public void getService(int p);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_doctor_teams:
                break;
            case R.id.tv_subscribe_service:
                break;
        }

    }


}
