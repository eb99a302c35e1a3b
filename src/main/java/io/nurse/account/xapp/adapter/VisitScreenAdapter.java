/*
 * Shows ScreenBean names as radio buttons in a RecyclerView, and after a click only the clicked
 * item is highlighted. Selection lives in a map from position string to Boolean, which binding
 * seeds from each bean's checked flag and each click rewrites. After a click the whole list is
 * rebound and the listener receives the chosen name and position. currentPosition is only stored
 * and returned for callers and does not affect binding.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.visit.ScreenBean;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class VisitScreenAdapter extends RecyclerView.Adapter<VisitScreenAdapter.ScreenHolderView> {
    private Context mContext;
    private List<ScreenBean> mList;
    private int currentPosition = -1;
    /**
     * Scratch value shared across bind calls, set by the styling branch and then applied through
     * setChecked.
     */
    private boolean res = false;
    /**
     * Selection state per position, using the position as a string key; a missing key means
     * unselected.
     */
    private HashMap<String, Boolean> states = new HashMap<>();

    public VisitScreenAdapter(Context context, List<ScreenBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ScreenHolderView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_visit_screen, parent, false);
        return new ScreenHolderView(view);
    }

    @Override
    public void onBindViewHolder(ScreenHolderView holder, final int position) {
        holder.mCheckedType.setText(mList.get(position).getName());
        // A checked bean marks its position true, but an unchecked bean never clears a true entry
        // here; only the click handler does that.
        if (mList.get(position).isChecked()) {
            states.put(String.valueOf(position), true);
        }
        holder.mCheckedType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Putting to keys that already exist changes only values, so writing while
                // iterating the key set does not throw ConcurrentModificationException.
                Set<String> keySet = states.keySet();
                for (String s : keySet) {
                    states.put(s, false);
                    // Beans are unchecked as well, otherwise the next bind would set their old
                    // positions back to true.
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setChecked(false);
                    }
                }
                // For example, with three items and item 1 selected, clicking item 2 sets keys 0,
                // 1 and 2 to false, then 2 to true, and the rebind paints only item 2 selected.
                states.put(String.valueOf(position), true);
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onItem(mList.get(position).getName(), position);
                }

            }
        });
        // A missing entry is treated as unselected and stored as false.
        if (states.get(String.valueOf(position)) == null || states.get(String.valueOf(position)) == false) {
            res = false;
            states.put(String.valueOf(position), false);
            holder.mCheckedType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_stroke_ffb));
            holder.mCheckedType.setTextColor(mContext.getResources().getColor(R.color.text_color_333));
        } else {
            res = true;
            holder.mCheckedType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectangle5_30aff0));
            holder.mCheckedType.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        holder.mCheckedType.setChecked(res);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ScreenHolderView extends RecyclerView.ViewHolder {
        private RadioButton mCheckedType;

        public ScreenHolderView(View itemView) {
            super(itemView);
            mCheckedType = itemView.findViewById(R.id.tv_checked_type);
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(VisitScreenAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Called on a click after the selection map has been updated and a rebind has been requested.
     */
    public interface OnItemClickListener {
        void onItem(String name, int position);
    }


    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}
