/*
 * RecyclerView adapter for consultation notices. Each row shows a fixed title and body, the
 * message's creation time without its last three characters, an unread marker and an optional
 * selection checkbox. The public ischek flag switches selection mode for all rows, and takes
 * effect when rows are next bound. Each checkbox writes its state back into the message list
 * shared with the host, so the host reads the selection from that list.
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

public class ConsultationNoticeAdapter  extends RecyclerView.Adapter<ConsultationNoticeAdapter.MyViewHolder>{

    private Context context;
    private View inflater;
    public List<MessageBean> list;
    /**
     * When true, every row shows its checkbox area; it is read only in onBindViewHolder.
     */
    public Boolean ischek=false;
    public  ConsultationNoticeAdapter(Context context,List<MessageBean> list){
        this.context=context;
        this.list=list;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        inflater= LayoutInflater.from(context).inflate(R.layout.item_consultation_notice, parent,false);
        MyViewHolder holder=new MyViewHolder(inflater);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final MessageBean messageBean=list.get(position);
        // Records the current adapter position on the message object each time the row is bound.
        list.get(position).setPostion(position);
        holder.title.setText("订单待接单");
        try {
            // Drops the last three characters, e.g. "10:30:45" becomes "10:30". A null or shorter
            // string throws, and the exception is caught and the time field is cleared.
            holder.time.setText(messageBean.getCreateTime().substring(0,messageBean.getCreateTime().length()-3));
        } catch (Exception e) {
            e.printStackTrace();
            holder.time.setText("");
        }
        holder.context.setText("一位患者用户通过扫码成为了您的患者，请前往…");
        // The old listener is removed before setChecked, so restoring a reused row's state does
        // not write that value into another message.
        holder.checkbox.setOnCheckedChangeListener(null);
        holder.checkbox.setChecked(messageBean.getIscheck());
        // Only readStatus 1 hides the unread marker; INVISIBLE keeps the marker's space, so the
        // layout does not shift between read and unread rows.
        if (messageBean.getReadStatus()==1){
            holder.isread.setVisibility(View.INVISIBLE);
        }else{
            holder.isread.setVisibility(View.VISIBLE);
        }
        if (ischek){
            holder.check.setVisibility(View.VISIBLE);

        }else{
            holder.check.setVisibility(View.GONE);
        }

        holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Writes through to the shared list, so the host's data reflects the user's
                // selection without a separate callback.
                list.get(position).setIscheck(b);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView time;
        private TextView context;
        private TextView isread;
        private CheckBox checkbox;
        private LinearLayout check;
        public MyViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            time = (TextView) itemView.findViewById(R.id.time);
            context = (TextView) itemView.findViewById(R.id.context);
            isread = (TextView) itemView.findViewById(R.id.isread);
            check = (LinearLayout) itemView.findViewById(R.id.check);
            checkbox = (CheckBox) itemView.findViewById(R.id.checkbox);
        }
    }
}
