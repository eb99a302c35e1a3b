/*
 * Shows a vertical white list of schedule reminders, built by ScheduleReminderAdapter over mList.
 * The list starts empty and nothing in this class adds items to it, and loadData and setListener
 * do nothing. getInstance returns a new instance with no arguments.
 */
package io.nurse.account.xapp.fragment.newfragment.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.superrecyclerview.SuperRecyclerView;
import com.raldenex.superrecyclerview.ry.XRecyclerViewUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.newdoctor.ScheduleReminderAdapter;
import io.nurse.account.xapp.fragment.LazyFragment;
import io.nurse.account.xapp.util.ColorListItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class PatientScheduleFragment extends LazyFragment {


    private SuperRecyclerView serviceListView;
    private SimpleRcAdapter mAdapter;
    private XRecyclerViewUtils utils;
    private List<String> mList;

    public static PatientScheduleFragment getInstance() {
        PatientScheduleFragment fragment = new PatientScheduleFragment();

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_consult_records;
    }

    @Override
    protected void initView(View view) {
        serviceListView = view.findViewById(R.id.superRy);

        serviceListView.setBackgroundColor(getResources().getColor(R.color.white));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        serviceListView.setLayoutManager(linearLayoutManager);
        serviceListView.addItemDecoration(new ColorListItemDecoration(getActivity(),1,0.5F,10));

        // The adapter holds this list, so rows appear only once items are added to mList and the
        // adapter is notified.
        mList = new ArrayList<>();
        ScheduleReminderAdapter mAdapter = new ScheduleReminderAdapter(getActivity(), mList);
        serviceListView.setAdapter(mAdapter);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setListener() {

    }
}
