/*
 * Each row shows a plan title, its follow-up cycle and its time unit, plus a nested material list.
 * Each holder owns that list and the SendFollowItemAdapter built on it, and every bind refills the
 * list from the row's bean. Callbacks report positions captured when the row was bound. A nested
 * delete reports both the plan position and the item position. currentPosition is a plain value
 * that callers set and read; binding never touches it.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.newdoctor.NewlyFollowBean;
import io.nurse.account.xapp.bean.PlanDetailsBean.PlanItemsDTO.PlanItemMaterialDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for follow-up plans. Each row nests its own list of PlanItemMaterialDTO with a
 * SendFollowItemAdapter, and every click goes to one OnItemClickListener with the row position.
 */
public class NewlyFollowAdapter extends RecyclerView.Adapter<NewlyFollowAdapter.NewlyHolderView> {
    /**
     * Held by reference; getItemCount and every bind read it directly, so the owner has to notify
     * the adapter after changing it.
     */
    private List<NewlyFollowBean> followBeanList;
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private int currentPosition = 0;

    public NewlyFollowAdapter(Context context, List<NewlyFollowBean> newlyFollowBeanList) {
        this.mContext = context;
        this.followBeanList = newlyFollowBeanList;
    }

    @Override
    public NewlyHolderView onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_newly_follow, viewGroup,false);
        return new NewlyHolderView(view);
    }

    @Override
    public void onBindViewHolder(final NewlyHolderView holder, final int position) {
        holder.titleName.setText(followBeanList.get(position).getTitleName());
        // The empty-string prefix turns the cycle value into text.
        holder.days.setText(""+followBeanList.get(position).getFollowUpCycle());
        holder.company.setText(followBeanList.get(position).getTimeUnit());
            // The bean's items are copied into the holder's own list because that list is the one
            // the nested adapter was built with, so clearing and refilling it keeps the nested
            // adapter current. Only this branch attaches the nested adapter to rvItem.
            if (followBeanList.get(position).getPlanItemMaterial() != null) {
                holder.mContentFollowList.clear();
                holder.mContentFollowList.addAll(followBeanList.get(position).getPlanItemMaterial());
                holder.rvItem.setAdapter(holder.sendFollowItemAdapter);
                holder.sendFollowItemAdapter.notifyDataSetChanged();
            } else {
                // Clearing here keeps a recycled holder from showing the previous row's materials
                // when this row has none.
                holder.mContentFollowList.clear();
                holder.sendFollowItemAdapter.notifyDataSetChanged();
            }

        // Passes this row's days and unit views along with the position.
        holder.llFollowDays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null){
                    // position is the value captured when the row was bound and is not read again
                    // at click time. If no listener is set, each of these handlers does nothing.
                    onItemClickListener.itemClick(holder.days,holder.company,position);
                }
            }
        });

        holder.deleteFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null){
                    onItemClickListener.itemDeleteClick(position);
                }
            }
        });

        holder.sendContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null){
                    onItemClickListener.itemAddClick(position);
                }
            }
        });

        // Replaced on every bind so that nested deletes carry this row's plan position.
        holder.sendFollowItemAdapter.setOnItemClickListener(new SendFollowItemAdapter.OnItemClickListener() {
            @Override
            public void itemSendDeleteClick(int prisition) {
                if (onItemClickListener != null){
                    // The plan position comes first and the item index from the nested adapter
                    // second.
                    onItemClickListener.chileDeleteClick(position,prisition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return followBeanList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class NewlyHolderView extends RecyclerView.ViewHolder{
        private TextView company;
        private ImageView deleteFollow;
        private TextView days;
        private TextView titleName;
        private LinearLayout llFollowDays;
        private ImageView sendContent;
        private RecyclerView rvItem;

        private List<PlanItemMaterialDTO> mContentFollowList;
        private SendFollowItemAdapter sendFollowItemAdapter;
        public NewlyHolderView(View itemView) {
            super(itemView);
            company = itemView.findViewById(R.id.tv_company);
            deleteFollow = itemView.findViewById(R.id.iv_delete_follow);
            days = itemView.findViewById(R.id.tv_days);
            titleName = itemView.findViewById(R.id.tv_title_name);
            llFollowDays = itemView.findViewById(R.id.ll_follow_days);
            sendContent = itemView.findViewById(R.id.iv_send_content);
            rvItem = itemView.findViewById(R.id.rv_follow_item);
            // As a non-static inner class, the holder uses the adapter's mContext for the layout
            // manager and the nested adapter. Both the list and the nested adapter last as long as
            // the holder and are reused across binds.
            rvItem.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            mContentFollowList = new ArrayList<>();
            sendFollowItemAdapter = new SendFollowItemAdapter(mContext,mContentFollowList);
        }
    }

    public interface OnItemClickListener{
        /**
         * Fired by the cycle row, with that row's days and unit views.
         */
        public void itemClick(TextView textView, TextView company,int position);

        /**
         * 删除跟随计划
         * @param position
         */
        public void itemDeleteClick(int position);

        /**
         * 添加跟随项目
         * @param position
         */
        public void itemAddClick(int position);

        /**
         * 删除跟随项目
         * @param positionp
         */
        public void chileDeleteClick(int positionp,int position);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Stores the value only; no code in this adapter reads it.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}
