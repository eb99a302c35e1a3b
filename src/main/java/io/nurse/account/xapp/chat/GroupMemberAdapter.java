/*
 * Binds group members to RecyclerView rows with single selection; each row shows a name, an avatar
 * and a radio button, and a map from position to checked flag decides which button is on. Tapping
 * the check area clears every flag, marks that row, redraws the list and then tells the listener,
 * while tapping elsewhere on the row only tells the listener. The list passed in is used directly,
 * so the owner fills it and calls notifyDataSetChanged.
 */
package io.nurse.account.xapp.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldenex.imageloader.ImageCache;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.newdoctor.GroupMemberListBean;

import java.util.HashMap;
import java.util.List;

/*
群成员单选列表适配器
 */
public class GroupMemberAdapter extends RecyclerView.Adapter<GroupMemberAdapter.GroupMemberHolder> {

    private Context mContext;
    private List<GroupMemberListBean> memberListBeanList;
    /**
     * Keys are row positions as strings; after a check-area tap at most one value is true, and
     * rows never bound have no entry.
     */
    private HashMap<String, Boolean> states = new HashMap<>();

    public GroupMemberAdapter(List<GroupMemberListBean> memberListBeanList, Context mContext) {
        this.memberListBeanList = memberListBeanList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public GroupMemberHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_group_member, parent, false);
        return new GroupMemberHolder(view);
    }

    /**
     * Shows the nickname, or the userID when the nickname is empty; a missing faceUrl falls back
     * to the default image so a recycled view does not keep a previous member's avatar.
     */
    @Override
    public void onBindViewHolder(@NonNull GroupMemberHolder holder, final int position) {
        holder.name.setText(TextUtils.isEmpty(memberListBeanList.get(position).getNickname()) ? memberListBeanList.get(position).getUserID()
            : memberListBeanList.get(position).getNickname());
        if (!TextUtils.isEmpty(memberListBeanList.get(position).getFaceUrl())) {
            ImageCache.display(memberListBeanList.get(position).getFaceUrl(), holder.avatar, R.drawable.bg_package_default);
        } else {
            holder.avatar.setImageResource(R.drawable.bg_package_default);
        }

        // Passes the radio button as it currently shows, without changing the selection, so the
        // listener sees it checked only if this row was already selected.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick(position, holder.check);
                }
            }
        });
        holder.ll_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every known flag is reset first so only the tapped row stays selected, and
                // notifyDataSetChanged then rebinds all rows to match the map. The listener runs
                // last, so it sees the button already checked.
                for (String key : states.keySet()) {
                    states.put(key, false);
                }
                states.put(String.valueOf(position), true);
                holder.check.setChecked(true);
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick(position, holder.check);
                }
            }
        });
        boolean res;
        // A missing entry counts as unchecked and is stored as false so later clears cover it; the
        // button is always set because a recycled holder may still show the previous row's state.
        if (states.get(String.valueOf(position)) == null || states.get(String.valueOf(position)) == false) {
            res = false;
            states.put(String.valueOf(position), false);
        } else {
            res = true;
        }
        holder.check.setChecked(res);
    }

    @Override
    public int getItemCount() {
        return memberListBeanList.size();
    }

    public class GroupMemberHolder extends RecyclerView.ViewHolder {
        private RadioButton check;
        private ImageView avatar;
        private TextView name;
        private LinearLayout ll_check;

        public GroupMemberHolder(View view) {
            super(view);
            check = view.findViewById(R.id.rb_check);
            avatar = view.findViewById(R.id.iv_avatar);
            name = view.findViewById(R.id.name);
            ll_check = view.findViewById(R.id.ll_check);
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position, RadioButton check);
    }
}
