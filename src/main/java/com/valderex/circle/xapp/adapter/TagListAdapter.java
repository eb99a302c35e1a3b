/*
 * Shows a list of tag strings as rows, with at most ten rows. The holder caches the text view, and
 * binding writes the tag string at that position into it.
 */
package com.valderex.circle.xapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valderex.circle.xapp.R;

import java.util.List;

public class TagListAdapter extends RecyclerView.Adapter<TagListAdapter.TagHolderView> {
    private Context mContext;
    private List<String>mTagList;

    public TagListAdapter(Context context,List<String> taglist){
        this.mContext=context;
        this.mTagList=taglist;
    }

    @Override
    public TagHolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_tag,parent,false);
        return new TagListAdapter.TagHolderView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TagHolderView holder, int position) {
        // Positions only reach 0 to 9 because of the cap in getItemCount, so the tags after the
        // tenth are never bound.
        holder.tvitem.setText(mTagList.get(position));
    }

    @Override
    public int getItemCount() {
        // 最多显示10个标签
        return mTagList == null ? 0 : Math.min(mTagList.size(), 10);
    }
    public class TagHolderView extends RecyclerView.ViewHolder{
        private TextView tvitem;
        public TagHolderView(@NonNull View itemView) {
            super(itemView);
            tvitem=itemView.findViewById(R.id.tv_item);
        }
    }
}
