/*
 * Lists the materials of one follow-up plan item, one row per material showing its name and
 * content, with a close icon whose taps reach the OnItemClickListener as delete requests by row
 * position. Rows whose material type is 5 or 6 get coloured, clickable content text that opens
 * WebDetailsActivity with the material URL under "h5" and its name under "title". The adapter
 * keeps a reference to the caller's list rather than a copy, so removing a row means changing that
 * list and then notifying the adapter.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldenex.user.UserManager;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.newdoctor.WebDetailsActivity;
import io.nurse.account.xapp.bean.PlanDetailsBean;

import java.util.List;

public class EditFollowItemAdapter extends RecyclerView.Adapter<EditFollowItemAdapter.HolderViewSend> {

    /**
     * List shared with the caller; getItemCount and every bind read it directly.
     */
    private List<PlanDetailsBean.PlanItemsDTO.PlanItemMaterialDTO> mContentFollowList;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public EditFollowItemAdapter(Context mContext, List<PlanDetailsBean.PlanItemsDTO.PlanItemMaterialDTO> mContentFollowList) {
        this.mContext = mContext;
        this.mContentFollowList = mContentFollowList;
    }

    @Override
    public HolderViewSend onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_send_follow, viewGroup, false);
        return new HolderViewSend(view);
    }

    @Override
    public void onBindViewHolder(HolderViewSend holderViewSend, int position) {

        holderViewSend.tip.setText(mContentFollowList.get(position).getMaterialName() + ": ");
        holderViewSend.tipInformation.setText(mContentFollowList.get(position).getMaterialContent());

        // A null status is handled like any status other than 2, so the close icon shows. Only
        // status 2 hides it, which leaves that row with no delete control.
        if (mContentFollowList.get(position).getStatus() != null) {
            if (mContentFollowList.get(position).getStatus() == 2) {
                holderViewSend.closeFollow.setVisibility(View.GONE);
            } else {
                holderViewSend.closeFollow.setVisibility(View.VISIBLE);
            }
        } else {
            holderViewSend.closeFollow.setVisibility(View.VISIBLE);
        }


        // Both branches set the text colour and the click listener, because a recycled holder may
        // still carry the link colour or listener from a type 5 or 6 row it showed earlier.
        if (mContentFollowList.get(position).getMaterialType().equals(5) || mContentFollowList.get(position).getMaterialType().equals(6)) {
            holderViewSend.tipInformation.setTextColor(mContext.getResources().getColor(R.color.blue_1cc8c9));
            holderViewSend.tipInformation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, WebDetailsActivity.class);
                    // Type 5 passes the URL unchanged. Type 6 concatenates the current access
                    // token from UserManager directly onto the end of the URL string, with no
                    // separator added.
                    if (mContentFollowList.get(position).getMaterialType().equals(5)) {
                        intent.putExtra("h5", mContentFollowList.get(position).getMaterialUrl());
                    } else if (mContentFollowList.get(position).getMaterialType().equals(6)) {
                        intent.putExtra("h5", mContentFollowList.get(position).getMaterialUrl() + UserManager.getToken().access_token);
                    }
                    intent.putExtra("title", mContentFollowList.get(position).getMaterialName());
                    mContext.startActivity(intent);
                }
            });
        } else {
            holderViewSend.tipInformation.setTextColor(mContext.getResources().getColor(R.color.text_color_333));
            holderViewSend.tipInformation.setOnClickListener(null);
        }

        // The position reported is the one captured when this row was bound. If rows are removed
        // without a rebind, it can differ from the row's current index.
        holderViewSend.closeFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.deleteItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mContentFollowList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Caches the three views of item_send_follow so that binding does no view lookups.
     */
    public class HolderViewSend extends RecyclerView.ViewHolder {
        private TextView tip, tipInformation;
        private ImageView closeFollow;

        public HolderViewSend(@NonNull View itemView) {
            super(itemView);
            tip = itemView.findViewById(R.id.tv_tip);
            tipInformation = itemView.findViewById(R.id.tv_tip_information);
            closeFollow = itemView.findViewById(R.id.iv_close_follow);
        }
    }

    public interface OnItemClickListener {
        void deleteItemClick(int position);
    }
}
