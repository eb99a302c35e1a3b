/*
 * A single-choice list of option texts drawn as radio buttons. Checked state is kept in the states
 * map keyed by position, not in the views, so recycled rows show the right check on each bind. A
 * click marks that position true and all others false, then redraws the whole list. After that it
 * tells the listener which position and button were clicked.
 */
package com.valderex.circle.xapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valderex.circle.xapp.R;

import java.util.HashMap;
import java.util.List;

public class PlatformItemAdapter extends RecyclerView.Adapter<PlatformItemAdapter.HolderRadio> {
    private Context mContext;
    private List<String> mRadio;
    /**
     * Keys are String.valueOf(position), for example "0" and "1", and a missing key counts as
     * unchecked. Nothing here clears the map, so a mark stays with its position when the list
     * passed in is refilled.
     */
    private HashMap<String, Boolean> states = new HashMap<>();


    public PlatformItemAdapter(Context mContext, List<String> mRadio) {
        this.mContext = mContext;
        this.mRadio = mRadio;
    }

    @Override
    public HolderRadio onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_platform_radio, parent, false);
        return new HolderRadio(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HolderRadio holder, @SuppressLint("RecyclerView") int position) {
        holder.radioButton.setText(mRadio.get(position));

        holder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets every key recorded so far before marking the clicked one, so at most one
                // entry is true. notifyDataSetChanged then rebinds all rows to show the change.
                for (String key : states.keySet()) {
                    states.put(key, false);
                }
                states.put(String.valueOf(position), true);
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick(position, holder.radioButton);
                }
            }
        });

        boolean res = false;
        // A missing or false entry counts as unchecked and is recorded as false, so every bound
        // position has a key for the reset loop above.
        if (states.get(String.valueOf(position)) == null || !states.get(String.valueOf(position))) {
            res = false;
            states.put(String.valueOf(position), false);
        } else
            res = true;
        // The checked state is always set from the map, overriding whatever the recycled button
        // last showed.
        holder.radioButton.setChecked(res);
    }

    @Override
    public int getItemCount() {
        return mRadio == null ? 0 : mRadio.size();
    }

    public class HolderRadio extends RecyclerView.ViewHolder {
        private RadioButton radioButton;

        public HolderRadio(@NonNull View itemView) {
            super(itemView);
            radioButton = itemView.findViewById(R.id.radio);
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int i, RadioButton button);
    }
}
