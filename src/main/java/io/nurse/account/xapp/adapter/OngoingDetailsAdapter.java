/*
 * Renders one step of a follow-up plan: a title, a status-dependent background and badge, and a
 * nested vertical list of the step's materials. bindViews builds the nested RecyclerView once,
 * with an OngoingRemindAdapter over a list that this class owns. handleData then refills that same
 * list in place and notifies the adapter, so the nested adapter is never replaced.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldenex.base.adapter.base.IBaseViewHolder;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.PlanDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class OngoingDetailsAdapter implements IBaseViewHolder<PlanDetailsBean.PlanItemsDTO> {

    private ConstraintLayout constraint_layout;
    private TextView detailsTitle;

    private Context mContext;
    private ImageView iv_ongoing;
    private TextView send;
    private RecyclerView recyclerView;
    private OngoingRemindAdapter ongoingRemindAdapter;
    /**
     * The nested adapter holds this list, so it must be changed in place (clear and addAll), not
     * reassigned.
     */
    private List<PlanDetailsBean.PlanItemsDTO.PlanItemMaterialDTO> materialDTOS;
    @Override
    public Object getContentView() {
        return R.layout.item_ongoing_details;
    }

    @Override
    public void bindViews(View rootView) {
        mContext = rootView.getContext();
        detailsTitle = (TextView) rootView.findViewById(R.id.tv_details_title);
        constraint_layout = (ConstraintLayout) rootView.findViewById(R.id.constraint_layout);
        iv_ongoing = (ImageView) rootView.findViewById(R.id.iv_ongoing);
        send = (TextView) rootView.findViewById(R.id.tv_send);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_list);
        LinearLayoutManager layoutManager=new LinearLayoutManager(rootView.getContext(),
                LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);

        // The list is created empty here and handed to the adapter. Its contents only change in
        // handleData.
        materialDTOS = new ArrayList<>();
        ongoingRemindAdapter = new OngoingRemindAdapter(rootView.getContext(),materialDTOS);
        recyclerView.setAdapter(ongoingRemindAdapter);


    }

    @Override
    public void handleData(PlanDetailsBean.PlanItemsDTO planItemsDTO, int ignoredPosition) {

        if (planItemsDTO==null)return;
        // The parts are joined with no separators, so start "after discharge", cycle 7 and unit
        // "days" give "after discharge7days".
        detailsTitle.setText(planItemsDTO.getStartNodeDesc()+planItemsDTO.getFollowUpCycle()+
                planItemsDTO.getTimeUnit());
        // Status 2 shows the badge on a distinct background. Status 1 and any other value hide the
        // badge and use the plain grey background.
        if (planItemsDTO.getStatus()==1){

            iv_ongoing.setVisibility(View.GONE);
            constraint_layout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectangle_f7f6f7));

        }else if (planItemsDTO.getStatus()==2){

            iv_ongoing.setVisibility(View.VISIBLE);
            constraint_layout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_send_out));

        }else {
            iv_ongoing.setVisibility(View.GONE);
            constraint_layout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectangle_f7f6f7));
        }
        // When the item has no material list, the nested list keeps the materials from whatever
        // item was bound to this row before.
        if (planItemsDTO.getPlanItemMaterial()!=null){
            materialDTOS.clear();
            materialDTOS.addAll(planItemsDTO.getPlanItemMaterial());
            ongoingRemindAdapter.notifyDataSetChanged();
        }
    }
}
