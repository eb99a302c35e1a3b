/*
 * Shows a list of image paths as thumbnails through ImageCache and reports the path of a tapped
 * thumbnail to an optional OnItemClickListener. The list is held by reference, not copied, so the
 * owner changes its contents and then calls a notify method, as ScheduleAdapter does for each
 * visit row.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldenex.imageloader.ImageCache;

import io.nurse.account.R;

import java.util.List;

public class SchedulePngAdapter extends RecyclerView.Adapter<SchedulePngAdapter.HoldeView> {
    private Context mContext;
    private List<String> mImgList;
    private OnItemClickListener onItemClickListener;

    public SchedulePngAdapter(Context mContext, List<String> mImgList) {
        this.mContext = mContext;
        this.mImgList = mImgList;
    }

    @Override
    public HoldeView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_schedule_png, parent, false);
        return new HoldeView(view);
    }

    @Override
    public void onBindViewHolder(HoldeView holder, final int position) {
        // Each path is passed to ImageCache.display together with the ic_schedule_default
        // drawable.
        ImageCache.display(mImgList.get(position), holder.ivSchedule, R.drawable.ic_schedule_default);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
                    // The path is read at tap time using the position captured at bind, so it is
                    // whatever the list holds at that index then.
                    onItemClickListener.onItem(mImgList.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mImgList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class HoldeView extends RecyclerView.ViewHolder {
        private ImageView ivSchedule;

        public HoldeView(View itemView) {
            super(itemView);
            ivSchedule = (ImageView) itemView.findViewById(R.id.iv_schedule);
        }
    }

    /**
     * ScheduleAdapter's rows implement this to forward tapped paths to their own listener.
     */
    public interface OnItemClickListener {
        void onItem(String path);
    }
}
