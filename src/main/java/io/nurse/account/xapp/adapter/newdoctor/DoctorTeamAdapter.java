/*
 * RecyclerView adapter that lists the teams a doctor belongs to, with one item_doctor_team row per
 * TeamVosDTO in the caller's list. Each bind sets the title, join time, captain badge, new-member
 * notice and sign-out button from the item and from the adapter-wide isCheck flag. Sign-out,
 * dissolution and row taps are forwarded by position to an optional OnItemClickListener. The list
 * is kept as passed rather than copied, so changes to it appear once the adapter is notified.
 */
package io.nurse.account.xapp.adapter.newdoctor;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.newdoctor.ShowTeamBean;

import java.util.List;

public class DoctorTeamAdapter extends RecyclerView.Adapter<DoctorTeamAdapter.TeamHolderView> {
    private Context mContext;
    private List<ShowTeamBean.TeamVosDTO> mList;
    private OnItemClickListener onItemClickListener;
    /**
     * When true, every row shows its sign-out button. The flag is read only during binding, so
     * after setCheck the caller must notify the adapter before rows already bound will change.
     */
    private boolean isCheck;
    public boolean getCheck() {
        return isCheck;
    }
    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
    /**
     * The list must not be null, because the item count and binding read it without a check.
     */
    public DoctorTeamAdapter(Context context, List<ShowTeamBean.TeamVosDTO> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public TeamHolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_doctor_team, parent, false);
        return new TeamHolderView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TeamHolderView holder, final int position) {
        holder.teamTitle.setText(TextUtils.isEmpty(mList.get(position).getTeamName())?"":mList.get(position).getTeamName());
        // The creation time is shown followed by the suffix 加入; for example, time T displays as
        // T加入, and a null time displays as null加入.
        holder.joinTime.setText(mList.get(position).getCreateTime()+"加入");
        // Only an isLeader value of 1 counts as leader; any other value hides the captain badge.
        if(mList.get(position).getIsLeader()==1){
            holder.ivCaptain.setVisibility(View.VISIBLE);
        }else {
            holder.ivCaptain.setVisibility(View.GONE);
        }
        if(isCheck){
            holder.signOut.setVisibility(View.VISIBLE);
        }else {
            holder.signOut.setVisibility(View.GONE);
        }
        //团队解散暂无
        holder.dissolution.setVisibility(View.GONE);
        // Zero hides the new-member notice and any other value shows it, which overrides the
        // hidden state set when the holder was built.
        if(mList.get(position).getIsNewMemberApply()==0){
            holder.newMember.setVisibility(View.GONE);
        }else {
            holder.newMember.setVisibility(View.VISIBLE);

        }
        // The final position is captured at bind time. Listeners are reassigned on each bind so
        // that recycled rows report their current item.
        holder.signOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.signOutClick(position);
                }
            }
        });
        holder.dissolution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.dissolutionClick(position);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class TeamHolderView extends RecyclerView.ViewHolder {
        private TextView teamTitle;
        private ImageView ivCaptain;
        private TextView joinTime;
        private TextView newMember;
        private TextView number;
        private TextView signOut;
        private TextView dissolution;

        public TeamHolderView(@NonNull View itemView) {
            super(itemView);
            teamTitle = itemView.findViewById(R.id.tv_team_title);
            ivCaptain = itemView.findViewById(R.id.iv_captain);
            joinTime = itemView.findViewById(R.id.tv_join_time);
            newMember = itemView.findViewById(R.id.tv_new_member);
            number = itemView.findViewById(R.id.tv_number);
            signOut = itemView.findViewById(R.id.tv_sign_out);
            dissolution = itemView.findViewById(R.id.tv_dissolution);
            // The member count stays hidden permanently, because no bind step ever shows it again.
            number.setVisibility(View.GONE);
            newMember.setVisibility(View.GONE);
        }
    }

    public interface OnItemClickListener {
        void signOutClick(int position);

        void dissolutionClick(int position);

        void itemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
