/*
 * Shows a list of follow-up materials, each row as "name: content" with a close icon. The list
 * passed to the constructor is kept as the live data source: getItemCount and every bind read it
 * directly, so a caller that changes it must notify the adapter itself. Rows whose material type
 * is 5 or 6 show their content in a link colour and open WebDetailsActivity on tap. Taps on the
 * close icon are passed to the listener registered through setOnItemClickListener, along with the
 * row's position.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldenex.user.UserManager;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.newdoctor.WebDetailsActivity;
import io.nurse.account.xapp.bean.PlanDetailsBean.PlanItemsDTO.PlanItemMaterialDTO;

import java.util.List;

public class SendFollowItemAdapter extends RecyclerView.Adapter<SendFollowItemAdapter.HolderViewSend> {
    private Context mContext;
    private List<PlanItemMaterialDTO> mContentFollowList;
    /**
     * Stays null until setOnItemClickListener is called; until then, taps on a close icon do
     * nothing.
     */
    private OnItemClickListener onItemClickListener;
    private String pathUrl;

    public SendFollowItemAdapter(Context context, List<PlanItemMaterialDTO> planItemMaterialList) {
        mContext = context;
        mContentFollowList = planItemMaterialList;
    }

    @Override
    public HolderViewSend onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent so it gets the parent's layout params, but with
        // attachToRoot false, because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_send_follow, parent, false);
        return new HolderViewSend(view);
    }

    @Override
    public void onBindViewHolder(HolderViewSend holder, int position) {
        holder.tip.setText(mContentFollowList.get(position).getMaterialName() + ": ");
        holder.tipInformation.setText(mContentFollowList.get(position).getMaterialContent());
        // Only types 5 and 6 become tappable links; every other type falls to the else branch.
        if (mContentFollowList.get(position).getMaterialType().equals(5) || mContentFollowList.get(position).getMaterialType().equals(6)) {
            holder.tipInformation.setTextColor(mContext.getResources().getColor(R.color.blue_1cc8c9));
            holder.tipInformation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, WebDetailsActivity.class);
                    if (mContentFollowList.get(position).getMaterialType().equals(5)) {
                        intent.putExtra("h5", mContentFollowList.get(position).getMaterialUrl());
                    } else if (mContentFollowList.get(position).getMaterialType().equals(6)) {
                        // For type 6 the current access token is appended directly to the end of
                        // the material URL, with no separator added here.
                        intent.putExtra("h5", mContentFollowList.get(position).getMaterialUrl() + UserManager.getToken().access_token);
                    }

                    intent.putExtra("title", mContentFollowList.get(position).getMaterialName());
                    mContext.startActivity(intent);
                }
            });
        } else {
            holder.tipInformation.setTextColor(mContext.getResources().getColor(R.color.text_color_333));
            // Holders are recycled, so the colour and click listener a link row set earlier must
            // be reset, or a plain row would keep opening a web page.
            holder.tipInformation.setOnClickListener(null);
        }
        // The listener captures the position from this bind and is replaced on every bind, so it
        // reports the index the row had when it was last bound.
        holder.closeFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemSendDeleteClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mContentFollowList.size();
    }


    public class HolderViewSend extends RecyclerView.ViewHolder {
        private TextView tip;
        private TextView tipInformation;
        private ImageView closeFollow;

        public HolderViewSend(View itemView) {
            super(itemView);
            tip = itemView.findViewById(R.id.tv_tip);
            tipInformation = itemView.findViewById(R.id.tv_tip_information);
            closeFollow = itemView.findViewById(R.id.iv_close_follow);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemSendDeleteClick(int position);
    }
}
