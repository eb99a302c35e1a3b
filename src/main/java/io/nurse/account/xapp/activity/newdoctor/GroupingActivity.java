/*
 * Shows a "分组" screen with a back button and two four-column grids, one driven by
 * GroupingSelectedAdapter and one by UnSelectedAdapter. Both adapters are created with no
 * arguments, and nothing in this class gives them data, listens to their items, or moves entries
 * between the two grids.
 */
package io.nurse.account.xapp.activity.newdoctor;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.widget.LayoutTitle;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.newdoctor.GroupingSelectedAdapter;
import io.nurse.account.xapp.adapter.newdoctor.UnSelectedAdapter;
import io.nurse.account.xapp.util.ColorListItemDecoration;

public class GroupingActivity extends XCompatActivity {

    private LayoutTitle mLayoutTitle;
    private RecyclerView rvSelectedList;
    private RecyclerView rvUnSelectedList;

    @Override
    public Object getContentView() {
        return R.layout.activity_grouping;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("分组");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rvSelectedList = findViewById(R.id.rv_selected_list);
        // Both grids use the same four-span layout and the same ColorListItemDecoration arguments,
        // so any spacing change should be made to both calls to keep them aligned.
        rvSelectedList.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvSelectedList.addItemDecoration(new ColorListItemDecoration(this, 1, 0, 10));
        GroupingSelectedAdapter groupingSelectedAdapter = new GroupingSelectedAdapter();
        rvSelectedList.setAdapter(groupingSelectedAdapter);


        rvUnSelectedList = findViewById(R.id.rv_unselected_list);
        rvUnSelectedList.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvUnSelectedList.addItemDecoration(new ColorListItemDecoration(this, 1, 0, 10));
        // Created independently of the selected-list adapter; this class shares no state between
        // the two.
        UnSelectedAdapter unSelectedAdapter = new UnSelectedAdapter();
        rvUnSelectedList.setAdapter(unSelectedAdapter);
    }
}
