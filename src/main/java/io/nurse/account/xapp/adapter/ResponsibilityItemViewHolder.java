/*
 * Shows one insurance interest detail, its detail name and its skilled value, in an
 * item_responsibility row. bindViews must run before handleData, because it looks up both
 * TextViews and registers this object as the row's click handler.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.raldenex.base.adapter.base.IBaseViewHolder;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.DatasDTO;

public class ResponsibilityItemViewHolder implements IBaseViewHolder<DatasDTO.InterestDetailDTOSDTO>, View.OnClickListener {
    private TextView tvOrderDetailHospitalTxt;
    private TextView tvOrderDetailHospital;
    private Context context;

    @Override
    public Object getContentView() {
        return R.layout.item_responsibility;
    }

    @Override
    public void bindViews(View view) {
        // The Context is taken from the first view bound and kept after that.
        context = context == null ? view.getContext() : context;

        tvOrderDetailHospitalTxt = view.findViewById(R.id.tv_order_detail_hospital_txt);
        tvOrderDetailHospital = view.findViewById(R.id.tv_order_detail_hospital);

        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void handleData(DatasDTO.InterestDetailDTOSDTO data, int pos) {
        // A null item returns before any text is set, so both TextViews keep their previous text.
        if (data == null) {
            return;
        }
        tvOrderDetailHospitalTxt.setText(TextUtils.isEmpty(data.getInsuranceInterestDetailName()) ? "" : "" + data.getInsuranceInterestDetailName());
        // An empty skilled value shows as "- -", while an empty name shows as an empty string.
        tvOrderDetailHospital.setText(TextUtils.isEmpty(data.getSkilled()) ? "- -" : "" + data.getSkilled());
    }
}
