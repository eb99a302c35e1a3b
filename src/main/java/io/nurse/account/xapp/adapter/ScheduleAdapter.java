/*
 * Lists visit records as rows that show the visit time range, user, address, content and a
 * three-column grid of images. Each ScheduleHolder creates its own SchedulePngAdapter over its own
 * image list once. Every bind refills that list from the record and notifies the nested adapter.
 * Image taps report the image path and row taps the row position, both through the single
 * OnItemClickListener set on this adapter.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.visit.RecordListBean;

import java.util.ArrayList;
import java.util.List;

public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ScheduleHolder> {
    private Context mContext;
    private List<RecordListBean> submittedListBeans;
    private OnItemClickListener onItemClickListener;

    public ScheduleAdapter(Context mContext, List<RecordListBean> submittedListBeans) {
        this.mContext = mContext;
        this.submittedListBeans = submittedListBeans;
    }

    @Override
    public ScheduleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_schedule, parent, false);
        return new ScheduleHolder(view);
    }

    @Override
    public void onBindViewHolder(ScheduleHolder holder, final int position) {
        // The range reads start ~ end; string concatenation prints a null end point as null.
        holder.time.setText(submittedListBeans.get(position).getVisitStartTime() + " ~ " + submittedListBeans.get(position).getVisitEndTime());
        // A null or empty user, address or content shows as an empty string.
        holder.name.setText(TextUtils.isEmpty(submittedListBeans.get(position).getVisitUser())?"":submittedListBeans.get(position).getVisitUser());
        holder.address.setText(TextUtils.isEmpty(submittedListBeans.get(position).getVisitAddress())?"":submittedListBeans.get(position).getVisitAddress());
        holder.content.setText(!TextUtils.isEmpty(submittedListBeans.get(position).getContent())?submittedListBeans.get(position).getContent():"");
        // The nested adapter reads mImgList by reference, so clearing and refilling it in place
        // and then notifying swaps the images a recycled row shows. A null getImgs result makes
        // addAll throw NullPointerException.
        holder.mImgList.clear();
        holder.mImgList.addAll(submittedListBeans.get(position).getImgs());
        // Set on each bind, which reattaches the same nested adapter to its grid.
        holder.rvSchedulePng.setAdapter(holder.schedulePngAdapter);
        holder.schedulePngAdapter.notifyDataSetChanged();
        // Replaced on each bind. It forwards a tapped image's path to the outer listener and does
        // nothing while that listener is null.
        holder.schedulePngAdapter.setOnItemClickListener(new SchedulePngAdapter.OnItemClickListener() {
            @Override
            public void onItem(String path) {
                if(onItemClickListener!=null){
                    onItemClickListener.onItem(path);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
                    // Passes the position captured at bind time.
                    onItemClickListener.onItemClick(position);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return submittedListBeans.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }



    public class ScheduleHolder extends RecyclerView.ViewHolder {

        private TextView time;
        private TextView name;
        private TextView address;
        private TextView content;
        private RecyclerView rvSchedulePng;
        private SchedulePngAdapter schedulePngAdapter;
        /**
         * Shared with schedulePngAdapter, which holds this same list instance.
         */
        private List<String> mImgList;

        public ScheduleHolder(View itemView) {
            super(itemView);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            address = (TextView) itemView.findViewById(R.id.tv_address);
            content = (TextView) itemView.findViewById(R.id.tv_content);
            rvSchedulePng = (RecyclerView) itemView.findViewById(R.id.rv_schedule_png);
            mImgList = new ArrayList<>();
            schedulePngAdapter = new SchedulePngAdapter(mContext, mImgList);
            // Images are laid out three per row.
            rvSchedulePng.setLayoutManager(new GridLayoutManager(mContext, 3));
        }
    }

    /**
     * onItem gets a tapped image's path; onItemClick gets a tapped row's position.
     */
    public interface OnItemClickListener{
        void onItem(String path);
        void onItemClick(int potst);
    }
}
