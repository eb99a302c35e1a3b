/*
 * Renders a form with one row per PlatformCommonItemsBean and writes each user entry back into the
 * same bean list it was given. The item style chooses the editor for each row. "radio" and
 * "multiple_choice" show a nested list run by PlatformItemAdapter or MultipleChoiceAdapter over
 * the holder's mItemValue list, and any other style shows a free-text field. Text edits, radio
 * picks and checkbox toggles all store the choice on the row's bean. Each change then passes the
 * whole list to the registered OnItemClickListener, so the listener sees every row's current
 * state.
 */
package com.valderex.circle.xapp.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderex.circle.xapp.R;
import com.valderex.circle.xapp.bean.platform.PlatformCommonItemsBean;

import java.util.ArrayList;
import java.util.List;

public class PlatformConfirmAdapter extends RecyclerView.Adapter<PlatformConfirmAdapter.ConfirmHolder> {
    private Context mContext;
    /**
     * Held by reference. Binding changes the key and value of these beans, so the caller's list
     * ends up holding the collected answers.
     */
    private List<PlatformCommonItemsBean> mConfirmList;

    public PlatformConfirmAdapter(Context mContext, List<PlatformCommonItemsBean> mConfirmList) {
        this.mContext = mContext;
        this.mConfirmList = mConfirmList;
    }

    @Override
    public ConfirmHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_platform_confirm, parent, false);
        return new ConfirmHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ConfirmHolder holder, int position) {
        holder.name.setText(mConfirmList.get(position).getItemName());
        // The item code is copied into the key on every bind, so a bean's key is set once its row
        // has been shown.
        mConfirmList.get(position).setKey(mConfirmList.get(position).getItemCode());

        // Only an itemRequired of exactly 1 shows the required marker; 0 or any other number hides
        // it.
        if(mConfirmList.get(position).getItemRequired()==1){
            holder.must.setVisibility(View.VISIBLE);
        } else {
            holder.must.setVisibility(View.GONE);
        }

        // The comparison is made on the style string itself, so each bean is expected to carry a
        // non-null style.
        if (mConfirmList.get(position).getItemStyle().equals("radio")) {
            holder.title.setVisibility(View.GONE);
            holder.rightList.setVisibility(View.VISIBLE);
            // Both nested adapters were built over this same mItemValue list. Clearing and
            // refilling it in place, then notifying, shows this row's options without creating a
            // new adapter.
            holder.mItemValue.clear();
            holder.mItemValue.addAll(mConfirmList.get(position).getItemValues());
            holder.rightList.setAdapter(holder.itemAdapter);
            holder.itemAdapter.notifyDataSetChanged();
        } else if (mConfirmList.get(position).getItemStyle().equals("multiple_choice")) {
            holder.title.setVisibility(View.GONE);
            holder.rightList.setVisibility(View.VISIBLE);
            holder.mItemValue.clear();
            holder.mItemValue.addAll(mConfirmList.get(position).getItemValues());
            // Each bind starts a fresh, empty selection list, so a recycled holder does not carry
            // over the checked values of the row it showed before.
            holder.mMultiple = new ArrayList<>();
            holder.rightList.setAdapter(holder.multipleChoiceAdapter);
            holder.multipleChoiceAdapter.notifyDataSetChanged();
        } else {
            holder.title.setVisibility(View.VISIBLE);
            holder.rightList.setVisibility(View.GONE);
        }
        // The holder is reused across positions, so the watcher from the previous bind is removed
        // first. Without this, edits would also be written into the bean of an earlier position.
        holder.title.removeTextChangedListener(holder.textWatcher);
        holder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field rather than the Editable, stores the whole text as the bean's
                // value and reports the full list.
                String content = holder.title.getText().toString();
                mConfirmList.get(position).setValue(content);
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick(mConfirmList);
                }
            }
        };
        holder.title.addTextChangedListener(holder.textWatcher);

        // Setting a new listener on each bind replaces the one from the holder's previous
        // position, so clicks reach the bean now shown.
        holder.itemAdapter.setOnItemClickListener(new PlatformItemAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int i, RadioButton button) {
                // Only a checked button counts. mRadio is cleared first, so it holds at most one
                // value, and a copy of it is stored. For example, picking option index 2 stores a
                // one-element list holding mItemValue.get(2).
                if (button.isChecked()) {
                    holder.mRadio.clear();
                    holder.mRadio.add(holder.mItemValue.get(i));
                    List<String> selected = new ArrayList<>(holder.mRadio);
                    mConfirmList.get(position).setCollectionValue(selected);
                    mConfirmList.get(position).setValue(selected);
                    if (onItemClickListener != null) {
                        onItemClickListener.itemClick(mConfirmList);
                    }
                }
            }
        });

        holder.multipleChoiceAdapter.setOnItemClickListener(new MultipleChoiceAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int i, CheckBox checkBox) {
                // Checking appends the option's text and unchecking removes the first entry equal
                // to it. After either change the current list is stored as both the collection
                // value and the value, and the full list is reported.
                if (checkBox.isChecked()) {
                    holder.mMultiple.add(holder.mItemValue.get(i));
                    mConfirmList.get(position).setCollectionValue(holder.mMultiple);
                    mConfirmList.get(position).setValue(holder.mMultiple);
                    if (onItemClickListener != null) {
                        onItemClickListener.itemClick(mConfirmList);
                    }
                } else {
                    holder.mMultiple.remove(holder.mItemValue.get(i));
                    mConfirmList.get(position).setCollectionValue(holder.mMultiple);
                    mConfirmList.get(position).setValue(holder.mMultiple);
                    if (onItemClickListener != null) {
                        onItemClickListener.itemClick(mConfirmList);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return mConfirmList == null ? 0 : mConfirmList.size();
    }

    /**
     * This is a non-static inner class, so its constructor can use the outer mContext for the
     * layout manager and the nested adapters.
     */
    public class ConfirmHolder extends RecyclerView.ViewHolder {

        private TextView name;
        private EditText title;
        private RecyclerView rightList;
        private LinearLayout llText;
        private TextView must;
        /**
         * Option texts of the bound row, shared by reference with both nested adapters, so it is
         * changed in place and never reassigned.
         */
        private List<String> mItemValue;
        /**
         * Holds the single radio choice of the current row.
         */
        private List<String> mRadio;
        private List<String> mMultiple;
        private PlatformItemAdapter itemAdapter;
        private MultipleChoiceAdapter multipleChoiceAdapter;
        private TextWatcher textWatcher;

        public ConfirmHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_left_name);
            title = itemView.findViewById(R.id.et_right_title);
            llText = itemView.findViewById(R.id.ll_text);
            rightList = itemView.findViewById(R.id.rv_right_list);
            must = itemView.findViewById(R.id.tv_must);

            // The layout manager and both nested adapters are created once per holder and reused
            // for every row it binds.
            rightList.setLayoutManager(new LinearLayoutManager(mContext));
            mItemValue = new ArrayList<>();
            mRadio = new ArrayList<>();
            mMultiple = new ArrayList<>();
            itemAdapter = new PlatformItemAdapter(mContext, mItemValue);
            multipleChoiceAdapter = new MultipleChoiceAdapter(mContext, mItemValue);
        }
    }

    /**
     * Null until set. Every notification checks for null, so rows still work without a listener.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(List<PlatformCommonItemsBean> beans);
    }
}
