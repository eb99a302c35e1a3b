/*
 * Keeps a checked map keyed by position, separate from the views, so RecyclerView can recycle
 * CheckBoxes without carrying one option's state onto another. Each bind detaches the old
 * listener, restores the text and checked state from the map, then attaches a new listener that
 * writes changes back and notifies the host.
 */
package com.valderex.circle.xapp.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.valderex.circle.xapp.R;

import java.util.List;

/**
 * Shows one CheckBox per string option. Checked state is kept per position. Callers learn of changes
 * only through the listener.
 */
public class MultipleChoiceAdapter extends RecyclerView.Adapter<MultipleChoiceAdapter.HolderMultipleChoice> {

    private List<String> mMultipleChoice;
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * Keys are adapter positions, not option values. A position never toggled reads as false, the
     * SparseBooleanArray default.
     */
    private final SparseBooleanArray mChecked = new SparseBooleanArray();

    public MultipleChoiceAdapter(Context context, List<String> multipleChoices) {
        this.mContext = context;
        this.mMultipleChoice = multipleChoices;
    }

    @Override
    public HolderMultipleChoice onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_platform_multiple, parent, false);
        return new HolderMultipleChoice(inflate);
    }

    @Override
    public void onBindViewHolder(HolderMultipleChoice holder, int position) {
        // Clearing the listener first matters because setChecked below would otherwise fire the
        // previous item's listener on a recycled view. That listener would store the value under
        // the wrong position.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setText(mMultipleChoice.get(position));
        holder.check.setChecked(mChecked.get(position));

        holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The map is updated before the callback, so the host sees the stored state
                // already matching the CheckBox.
                mChecked.put(position, b);
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick(position, holder.check);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so no bind ever reads it.
        return mMultipleChoice == null ? 0 : mMultipleChoice.size();
    }

    public interface OnItemClickListener {
        void itemClick(int position, CheckBox checkBox);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class HolderMultipleChoice extends RecyclerView.ViewHolder {

        private CheckBox check;

        public HolderMultipleChoice(View itemView) {
            super(itemView);
            check = itemView.findViewById(R.id.check);
        }
    }
}
