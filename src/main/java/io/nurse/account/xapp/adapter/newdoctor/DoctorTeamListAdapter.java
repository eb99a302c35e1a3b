/*
 * RecyclerView adapter that lists team members on item_doctor_team_list rows, with an optional
 * selection mode for picking members. Each bind draws the avatar, name, title, workplace and
 * captain badge from the member DTO and restores the checkbox from the member's stored check flag.
 * The checkbox area appears only in selection mode and only for non-leaders. Checkbox taps report
 * the position to an optional OnItemClickListener.
 */
package io.nurse.account.xapp.adapter.newdoctor;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.raldenex.imageloader.ImageCache;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.newdoctor.ShowTeamMembersBean;

import java.util.List;

public class DoctorTeamListAdapter extends RecyclerView.Adapter<DoctorTeamListAdapter.TeamViewHolder> {
    private Context mContext;
    private List<ShowTeamMembersBean.TeamMembersMesVosDTO> mList;
    private OnItemClickListener onItemClickListener;
    /**
     * A boxed flag that starts as false, so getCheck unboxes a defined value even before setCheck
     * is called. Like the other bind-time state, a change needs a notify before it reaches rows
     * already on screen.
     */
    private Boolean isCheck=false;
    public boolean getCheck() {
        return isCheck;
    }
    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
    public DoctorTeamListAdapter(Context context, List<ShowTeamMembersBean.TeamMembersMesVosDTO> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public TeamViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_doctor_team_list, parent, false);
        return new TeamViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TeamViewHolder holder, int position) {
        // A non-empty URL is loaded through ImageCache with the default avatar as fallback.
        // Otherwise the default is set directly, so a recycled row never shows another member's
        // picture.
        if (!TextUtils.isEmpty(mList.get(position).getHeadImgUrl())) {
            ImageCache.display(mList.get(position).getHeadImgUrl(), holder.imageView, R.drawable.ic_default_avatar);
        } else {
            holder.imageView.setImageResource(R.drawable.ic_default_avatar);
        }
        holder.name.setText(TextUtils.isEmpty( mList.get(position).getDoctorName())?"":mList.get(position).getDoctorName());
        holder.post.setText(!TextUtils.isEmpty(mList.get(position).getTitle())?mList.get(position).getTitle():"");
        // Organization and department are joined with six spaces, and a null part appears as the
        // text null.
        holder.address.setText(mList.get(position).getOrganizationName()+"      "+mList.get(position).getDeptName());
        if(mList.get(position).getIsLeader()==1){
            holder.ivCaptain.setVisibility(View.VISIBLE);
        }else {
            holder.ivCaptain.setVisibility(View.GONE);
        }
        // The checked state comes from the item rather than the view, so a tap that is not written
        // back to the item is undone the next time the row is bound.
        holder.checkbox.setChecked(mList.get(position).getIscheck());
        // Leaders, meaning isLeader is 1, cannot be selected: in selection mode their checkbox
        // area stays hidden, and outside selection mode every row hides it.
        if(isCheck){
            if(mList.get(position).getIsLeader()==1){
                holder.check.setVisibility(View.GONE);
            }else {
                holder.check.setVisibility(View.VISIBLE);
            }
        }else {
            holder.check.setVisibility(View.GONE);
        }

        holder.checkbox.setOnClickListener(new View.OnClickListener() {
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
        // A null list counts as empty and gives zero rows instead of failing.
        return mList == null ? 0 : mList.size();
    }


    public class TeamViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView imageView;
        private CheckBox checkbox;
        private LinearLayout check;
        private TextView name;
        private TextView post;
        private TextView address;
        private ImageView ivCaptain;

        public TeamViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);
            checkbox = itemView.findViewById(R.id.checkbox);
            check = itemView.findViewById(R.id.check);
            name = itemView.findViewById(R.id.tv_name);
            post = itemView.findViewById(R.id.tv_post);
            address = itemView.findViewById(R.id.tv_address);
            ivCaptain = itemView.findViewById(R.id.iv_captain);
        }
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
