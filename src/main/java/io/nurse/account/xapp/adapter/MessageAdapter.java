/*
 * Shows a list of MessageBean rows, each with a title, a shortened creation time, the message
 * text, an unread marker and a checkbox. Binding writes back into the caller's list: it stores
 * each row's index in its bean, and the checkbox listener stores the checked state there. The
 * public ischek flag turns the check area on or off for every row, and it only affects rows bound
 * after it changes.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.MessageBean;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MyViewHolder> {

    /**
     * Held by reference, not copied, so the caller can read each bean's check state from this same
     * list after the user ticks rows.
     */
    public List<MessageBean> list;
    /**
     * Read on every bind: true shows the check area of each row, and false removes it from the
     * layout with GONE.
     */
    public Boolean ischek = false;
    private Context context;
    /**
     * Holds only the most recently inflated row view, because each call to onCreateViewHolder
     * overwrites it.
     */
    private View inflater;

    public MessageAdapter(Context context, List<MessageBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflater = LayoutInflater.from(context).inflate(R.layout.model_message, parent, false);
        return new MyViewHolder(inflater);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        MessageBean bean = list.get(position);
        // Records the row index in the bean on every bind.
        list.get(position).setPostion(position);
        holder.title.setText(bean.getTitle());
        try {
            // Drops the last three characters of the creation time, so a 19-character value shows
            // its first 16. A null or shorter value throws, and the catch shows the value as it is
            // (empty when null).
            holder.time.setText(bean.getCreateTime().substring(0,bean.getCreateTime().length()-3));
        }catch (Exception e){
            holder.time.setText(bean.getCreateTime());
            e.printStackTrace();
        }
        holder.context.setText(bean.getMessage());
        // Detach the listener of a recycled holder so it does not update the previous item
        holder.checkbox.setOnCheckedChangeListener(null);
        holder.checkbox.setChecked(bean.getIscheck());
        // Read status 1 hides the unread marker with INVISIBLE, which keeps its space so the row
        // layout does not shift. Any other value shows the marker.
        if (bean.getReadStatus() == 1){
            holder.isread.setVisibility(View.INVISIBLE);
        }else {
            holder.isread.setVisibility(View.VISIBLE);
        }
        if (ischek){
            holder.check.setVisibility(View.VISIBLE);
        }else {
            holder.check.setVisibility(View.GONE);
        }
        holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Uses the position captured at bind time, not the holder's current position.
                list.get(position).setIscheck(b);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public int getResource(String imageName) {
        // Looks up a drawable id by name in the app's own package; getIdentifier returns 0 when no
        // drawable has that name.
        return context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
    }

    /**
     * Viewholder
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * The field named context is the message TextView; inside this inner class it hides the
         * adapter's Context field of the same name.
         */
        TextView title, time, context,isread;
        CheckBox checkbox;
        LinearLayout check;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            time = (TextView) view.findViewById(R.id.time);
            context = (TextView) view.findViewById(R.id.context);
            isread = (TextView) view.findViewById(R.id.isread);
            check = view.findViewById(R.id.check);
            checkbox = view.findViewById(R.id.checkbox);
        }
    }
}
