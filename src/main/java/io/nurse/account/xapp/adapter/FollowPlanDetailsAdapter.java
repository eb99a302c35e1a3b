/*
 * Shows one follow-up plan item as a card with a title built from its follow-up cycle and time
 * unit, above a nested vertical list of its materials rendered by OngoingRemindAdapter. bindViews
 * creates the nested adapter once, around a list this holder owns. handleData refills that same
 * list in place and notifies the nested adapter, so the adapter never needs replacing.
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

public class FollowPlanDetailsAdapter implements IBaseViewHolder<PlanDetailsBean.PlanItemsDTO> {

    private Context mContext;
    private TextView detailsTitle, send;
    private ConstraintLayout constraint_layout;
    private ImageView iv_ongoing;
    private RecyclerView recyclerView;
    private OngoingRemindAdapter ongoingRemindAdapter;
    /**
     * This is the same list instance handed to ongoingRemindAdapter, so it has to be changed in
     * place, not reassigned, for the nested adapter to see updates.
     */
    private List<PlanDetailsBean.PlanItemsDTO.PlanItemMaterialDTO> materialDTOS;


    @Override
    public Object getContentView() {
        return R.layout.item_ongoing_details;
    }

    @Override
    public void bindViews(View view) {
        mContext = view.getContext();
        detailsTitle = view.findViewById(R.id.tv_details_title);
        constraint_layout = view.findViewById(R.id.constraint_layout);
        iv_ongoing = view.findViewById(R.id.iv_ongoing);
        send = view.findViewById(R.id.tv_send);
        recyclerView = view.findViewById(R.id.rv_list);
        // The ongoing indicator is hidden in this view, and nothing here shows it again.
        iv_ongoing.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        materialDTOS = new ArrayList<>();
        ongoingRemindAdapter = new OngoingRemindAdapter(view.getContext(), materialDTOS);
        recyclerView.setAdapter(ongoingRemindAdapter);


    }

    @Override
    public void handleData(PlanDetailsBean.PlanItemsDTO itemsDTO, int position) {
        if (itemsDTO == null) {
            return;
        }
        // For example, cycle 3 with unit "天" gives "就诊后3天".
        detailsTitle.setText("就诊后" + itemsDTO.getFollowUpCycle() + itemsDTO.getTimeUnit());
        constraint_layout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_rectangle_f7f6f7));
        // A null material list skips the refill and leaves the nested list holding whatever it
        // held before.
        if (itemsDTO.getPlanItemMaterial() != null) {
            materialDTOS.clear();
            materialDTOS.addAll(itemsDTO.getPlanItemMaterial());
            ongoingRemindAdapter.notifyDataSetChanged();
        }


    }
}
