/*
 * Lists the materials of a plan item in a RecyclerView, one row per material, numbering each name
 * and showing its content text below it. The list given to the constructor is held by reference,
 * so getItemCount and every bind read it directly and the caller must notify the adapter after
 * changing it. Rows whose material type is 5 or 6 show blue content that opens WebDetailsActivity
 * with the material's URL and name when tapped. All other rows get dark text and no click handler.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldenex.user.UserManager;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.newdoctor.WebDetailsActivity;
import io.nurse.account.xapp.bean.PlanDetailsBean;

import java.util.List;

public class OngoingRemindAdapter extends RecyclerView.Adapter<OngoingRemindAdapter.HolderView> {
    private Context mContext;
    private List<PlanDetailsBean.PlanItemsDTO.PlanItemMaterialDTO> mList;

    public OngoingRemindAdapter(Context mContext, List<PlanDetailsBean.PlanItemsDTO.PlanItemMaterialDTO> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public HolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_remind, parent, false);
        return new HolderView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HolderView holder, int position) {
        // The row number is position plus one, so the first material reads "1、" followed by its
        // name.
        holder.materialName.setText((position + 1) + "、" + mList.get(position).getMaterialName());
        holder.materialContent.setText(mList.get(position).getMaterialContent());
        // Holders are recycled and may still carry the colour and listener of an earlier row, so
        // both branches set the colour and the else branch clears the listener.
        if (mList.get(position).getMaterialType() == 5 || mList.get(position).getMaterialType() == 6) {
            holder.materialContent.setTextColor(mContext.getResources().getColor(R.color.blue_1cc8c9));
            holder.materialContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, WebDetailsActivity.class);
                    // Type 5 passes the material URL unchanged, while type 6 appends the current
                    // user's access token from UserManager to it. Both put it under the "h5" extra
                    // and pass the material name as "title".
                    if (mList.get(position).getMaterialType().equals(5)) {
                        intent.putExtra("h5", mList.get(position).getMaterialUrl());
                    } else if (mList.get(position).getMaterialType().equals(6)) {
                        intent.putExtra("h5", mList.get(position).getMaterialUrl() + UserManager.getToken().access_token);
                    }
                    intent.putExtra("title", mList.get(position).getMaterialName());
                    mContext.startActivity(intent);
                }
            });
        } else {
            holder.materialContent.setTextColor(mContext.getResources().getColor(R.color.text_color_333));
            holder.materialContent.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class HolderView extends RecyclerView.ViewHolder {
        private TextView materialName;
        private TextView materialContent;

        public HolderView(@NonNull View itemView) {
            super(itemView);
            materialName = itemView.findViewById(R.id.tv_materialName);
            materialContent = itemView.findViewById(R.id.tv_materialContent);
        }
    }
}
