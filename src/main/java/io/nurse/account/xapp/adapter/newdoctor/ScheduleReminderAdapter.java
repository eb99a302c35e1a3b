/*
 * Shows one card per entry in the list it is given, each card holding a nested vertical list of
 * reminders. Only the size of the outer list is used: every bind fills the card's nested list with
 * three copies of the same fixed label and refreshes its adapter. Each holder owns its nested list
 * and the adapter over it, so a card's contents change by editing that list and notifying that
 * adapter.
 */
package io.nurse.account.xapp.adapter.newdoctor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.nurse.account.R;
import io.nurse.account.xapp.util.ColorListItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 日程提醒适配器
 */
public class ScheduleReminderAdapter extends RecyclerView.Adapter<ScheduleReminderAdapter.ScheduleReminderHolderView> {

    private Context mContext;
    private List<String> mScheduleReminderList;

    public ScheduleReminderAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mScheduleReminderList = list;
    }

    @NonNull
    @Override
    public ScheduleReminderHolderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_schedule_reminder, parent, false);
        return new ScheduleReminderHolderView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ScheduleReminderHolderView holder, final int position) {

        // Cleared first because a recycled holder still holds its last entries; without this, each
        // rebind would add three more, giving 3, then 6, then 9.
        holder.mList.clear();
        for (int i = 0; i < 3; i++) {
            holder.mList.add("住院提醒");
        }
        // Attaching here and then calling notifyDataSetChanged makes the nested list redraw with
        // the three entries just added.
        holder.rvContentList.setAdapter(holder.itemScheduleReminder);
        holder.itemScheduleReminder.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mScheduleReminderList.size();
    }

    public class ScheduleReminderHolderView extends RecyclerView.ViewHolder{

        private TextView timeDate;
        private RecyclerView rvContentList;
        private ItemScheduleReminder itemScheduleReminder;
        private List<String> mList;

        public ScheduleReminderHolderView(@NonNull View itemView) {
            super(itemView);
            timeDate = itemView.findViewById(R.id.tv_time_date);
            rvContentList = itemView.findViewById(R.id.rv_content_list);

            rvContentList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayout.VERTICAL, false));
            // Added once per holder in the constructor; adding it in bind would stack another
            // decoration on every rebind.
            rvContentList.addItemDecoration(new ColorListItemDecoration(mContext, LinearLayout.VERTICAL, 0f, 10));
            mList = new ArrayList<>();
            // The nested adapter gets the same list object the holder keeps, so the clear-and-add
            // in bind changes what it shows.
            itemScheduleReminder = new ItemScheduleReminder(mContext, mList);
        }

    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void itemClick(int position);
    }

}
