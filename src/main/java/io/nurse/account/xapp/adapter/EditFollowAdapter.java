/*
 * Edits a list of follow-up plan items. Each row shows the plan name, cycle length, time unit and
 * a nested list of materials shown by its own EditFollowItemAdapter. The adapter holds the
 * caller's list by reference, and each user action goes back to the owner through
 * OnItemClickListener with the row position: tapping the cycle, deleting the row, adding content,
 * or deleting a nested material. A status of null or 1 makes the row editable and wires up these
 * callbacks. Any other status removes them, and status 2 also shows a checked icon and hides the
 * add button. currentPosition is only stored and returned here.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.PlanDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class EditFollowAdapter extends RecyclerView.Adapter<EditFollowAdapter.NewlyHolderView> {
    private List<PlanDetailsBean.PlanItemsDTO> followBeanList;
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * Starts at 0; within this class, only its getter and setter touch it.
     */
    private int currentPosition = 0;

    public interface OnItemClickListener {

        /**
         * Reports a nested material delete as the plan row position plus the material's position
         * inside that row.
         */
        void chileDeleteClick(int planPosition, int adviceDetailPosition);

        /**
         * Receives the row's cycle and unit text views together with the row position.
         */
        void itemClick(TextView days, TextView company, int position);

        void itemDeleteClick(int i);

        void itemAddClick(int i);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public EditFollowAdapter(Context mContext, List<PlanDetailsBean.PlanItemsDTO> followBeanList) {
        this.mContext = mContext;
        this.followBeanList = followBeanList;
    }

    @NonNull
    @Override
    public NewlyHolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_newly_follow, parent, false);
        NewlyHolderView viewHolder = new NewlyHolderView(convertView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull NewlyHolderView holder, int position) {
        holder.titleName.setText(followBeanList.get(position).getPlanName());
        // Appending "" makes the cycle a string, so setText does not read it as a resource id.
        holder.days.setText(followBeanList.get(position).getFollowUpCycle() + "");
        holder.company.setText(followBeanList.get(position).getTimeUnit());

        // The holder's list is the one the nested adapter was built with, so it is cleared and
        // refilled in place; replacing it would leave the nested adapter showing its old list.
        if (followBeanList.get(position).getPlanItemMaterial() != null) {
            holder.mContentFollowList.clear();
            for (int j = 0; j < followBeanList.get(position).getPlanItemMaterial().size(); j++) {
                // Each material takes on its plan's status before it is shown, so the nested rows
                // follow the same status as their plan.
                followBeanList.get(position).getPlanItemMaterial().get(j).setStatus(followBeanList.get(position).getStatus());
            }
            holder.mContentFollowList.addAll(followBeanList.get(position).getPlanItemMaterial());
            holder.rvItem.setAdapter(holder.sendFollowItemAdapter);
            holder.sendFollowItemAdapter.notifyDataSetChanged();
        } else {
            // A plan without materials still clears the nested list, so a recycled row does not
            // keep the previous plan's materials.
            holder.mContentFollowList.clear();
            holder.sendFollowItemAdapter.notifyDataSetChanged();
        }


        // The status is boxed, so it is checked for null before the comparison with 2 unboxes it.
        if (followBeanList.get(position).getStatus() != null) {
            if (followBeanList.get(position).getStatus() == 2) {
                holder.deleteFollow.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_reason_checked));
                holder.sendContent.setVisibility(View.GONE);
            } else {
                holder.deleteFollow.setImageDrawable(mContext.getResources().getDrawable(R.drawable.np_delete));
                holder.sendContent.setVisibility(View.VISIBLE);
            }
        } else {
            holder.deleteFollow.setImageDrawable(mContext.getResources().getDrawable(R.drawable.np_delete));
            holder.sendContent.setVisibility(View.VISIBLE);
        }

        // The || short-circuits, so the comparison with 1 only unboxes a non-null status. Status 2
        // and any value other than null or 1 fall through to the read-only branch.
        if ((followBeanList.get(position).getStatus() == null) || followBeanList.get(position).getStatus() == 1) {
            holder.llFollowDays.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.itemClick(holder.days, holder.company, position);
                    }

                }
            });

            holder.deleteFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.itemDeleteClick(position);
                    }
                }
            });

            holder.sendContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.itemAddClick(position);
                    }
                }

            });

            // Nested deletes are forwarded with this row's position as the plan index; for
            // example, material 1 in plan 3 arrives as chileDeleteClick(3, 1).
            holder.sendFollowItemAdapter.setOnItemClickListener(new EditFollowItemAdapter.OnItemClickListener() {
                @Override
                public void deleteItemClick(int i) {
                    if (onItemClickListener != null) {
                        onItemClickListener.chileDeleteClick(position, i);
                    }
                }
            });
        } else {
            // Holders are recycled, so a read-only row clears the listeners it may still carry
            // from when it last showed an editable plan.
            holder.llFollowDays.setOnClickListener(null);
            holder.deleteFollow.setOnClickListener(null);
            holder.sendContent.setOnClickListener(null);
            // An empty listener, rather than null, goes to the nested adapter, so its delete taps
            // do nothing for a read-only plan.
            holder.sendFollowItemAdapter.setOnItemClickListener(new EditFollowItemAdapter.OnItemClickListener() {
                @Override
                public void deleteItemClick(int i) {
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        return followBeanList.size();
    }

    /**
     * Holds the row views plus the row's own material list. The nested adapter is created once per
     * holder around that list and reused on every bind.
     */
    public class NewlyHolderView extends RecyclerView.ViewHolder {
        private TextView company;
        private ImageView deleteFollow;

        private TextView days;
        private TextView titleName;
        private LinearLayout llFollowDays;
        private RecyclerView rvItem;
        private ImageView sendContent;

        private List<PlanDetailsBean.PlanItemsDTO.PlanItemMaterialDTO> mContentFollowList;
        private EditFollowItemAdapter sendFollowItemAdapter;

        public NewlyHolderView(@NonNull View itemView) {
            super(itemView);
            company = itemView.findViewById(R.id.tv_company);
            deleteFollow = itemView.findViewById(R.id.iv_delete_follow);
            days = itemView.findViewById(R.id.tv_days);
            titleName = itemView.findViewById(R.id.tv_title_name);
            llFollowDays = itemView.findViewById(R.id.ll_follow_days);
            sendContent = itemView.findViewById(R.id.iv_send_content);
            rvItem = itemView.findViewById(R.id.rv_follow_item);
            // The nested list runs vertically and is created with the outer adapter's context.
            rvItem.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            mContentFollowList = new ArrayList<>();
            sendFollowItemAdapter = new EditFollowItemAdapter(mContext, mContentFollowList);
            rvItem.setAdapter(sendFollowItemAdapter);

        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}
