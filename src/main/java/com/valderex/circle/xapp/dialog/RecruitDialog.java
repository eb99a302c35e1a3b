/*
 * Builds one text row per recruit item from the arguments. A tap on a row opens
 * PDFRecruitWebActivity for that item, closes the dialog and then notifies the optional listener.
 * The items must be in the arguments before the view is created, because they are read only once.
 */
package com.valderex.circle.xapp.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valderex.circle.xapp.R;
import com.valderex.circle.xapp.activity.PDFRecruitWebActivity;
import com.valderex.circle.xapp.bean.RecruitBean;

import java.util.ArrayList;

/**
 * Lists the recruit items (argument "doctorRecruitItems"); picking one opens its agreement in
 * PDFRecruitWebActivity and tells the listener.
 */
public class RecruitDialog extends DialogFragment {
    private OnItemClickListener onItemClickListener;

    public static RecruitDialog newInstance() {
        return new RecruitDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.circle_dialog_recruit, container, false);
        LinearLayout llItems = root.findViewById(R.id.ll_recruit_items);
        // Null when there are no arguments or no list under that key, and then only the cancel
        // button works.
        ArrayList<RecruitBean.DoctorRecruitItemsDTO> items = getArguments() == null ? null
                : getArguments().<RecruitBean.DoctorRecruitItemsDTO>getParcelableArrayList("doctorRecruitItems");
        if (items != null) {
            for (RecruitBean.DoctorRecruitItemsDTO item : items) {
                // Inflated with the container as parent but not attached, so it gets the
                // container's layout params; addView attaches it below.
                TextView row = (TextView) inflater.inflate(R.layout.circle_item_recruit, llItems, false);
                row.setText(item.getItemName());
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), PDFRecruitWebActivity.class);
                        // The activity receives the agreement url as "h5", plus the image, the
                        // item name as "title", the recruit id and the item's own id as "itemId".
                        intent.putExtra("h5", item.getPdfUrl());
                        intent.putExtra("img", item.getImg());
                        intent.putExtra("title", item.getItemName());
                        intent.putExtra("recruitId", item.getRecruitId());
                        intent.putExtra("itemId", item.getId());
                        startActivity(intent);
                        // Dismisses before the listener runs, so the listener is called with the
                        // dialog already closing.
                        dismiss();
                        if (onItemClickListener != null) {
                            onItemClickListener.itemClick();
                        }
                    }
                });
                // Rows are added in list order, so the first item appears on top.
                llItems.addView(row);
            }
        }
        // Cancel only closes the dialog and never calls the listener.
        root.findViewById(R.id.tv_recruit_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return root;
    }

    /**
     * Optional; a null listener only skips the callback after a row is picked.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick();
    }
}
