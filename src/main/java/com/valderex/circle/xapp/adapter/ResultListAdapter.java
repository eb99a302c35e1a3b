/*
 * Lists the values of appointment result types, one text row per entry. Each holder looks up its
 * text view once, and binding only copies the entry's value into it.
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
import com.valderex.circle.xapp.bean.platform.PlatformResultBean;

import java.util.List;

public class ResultListAdapter  extends RecyclerView.Adapter<ResultListAdapter.ResultHolder> {
    /**
    * Description:预约结果类型adapter
    */
    private Context mContext;
    /**
     * Stored by reference from the constructor, so any change the caller makes to the list shows
     * up on the next bind or count.
     */
    private List<PlatformResultBean.AppointmentResultValuesDTO>mResultList;

    public ResultListAdapter(Context context,List<PlatformResultBean.AppointmentResultValuesDTO> list){
        this.mContext=context;
        this.mResultList=list;
    }

    @NonNull
    @Override
    public ResultListAdapter.ResultHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but without attaching, because the
        // RecyclerView adds the row itself.
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_result_list,parent,false);
        return new ResultHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull ResultListAdapter.ResultHolder holder, int position) {
        // Position comes from the RecyclerView and stays below getItemCount. With a null list the
        // count is 0, so this is never reached.
        holder.information.setText(mResultList.get(position).getValue());
    }
    @Override
    public int getItemCount() {
        // A null list is treated as empty instead of throwing.
        return mResultList==null?0: mResultList.size();
    }
    /**
     * Holds the row's text view so binding does not repeat the findViewById lookup.
     */
    public class ResultHolder extends RecyclerView.ViewHolder{
        private TextView information;
        public ResultHolder(@NonNull View itemView) {
            super(itemView);
            information=itemView.findViewById(R.id.tv_result_information);
        }
    }
}
