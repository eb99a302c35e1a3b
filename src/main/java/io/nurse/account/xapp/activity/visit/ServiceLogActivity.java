/*
 * Shows a paged list of visit records for the logged-in doctor's team, with pull-to-refresh and
 * load-more. bindViews wires the refresh layout's two listeners to getdata and then calls
 * autoRefresh, which starts the first page load. getdata posts the page request. Its callbacks
 * either replace or append to the shared list, depending on whether the layout is in its load-more
 * state. The adapter holds the same list object, so notifyDataSetChanged is all it needs to
 * redraw. Tapping a row opens the detail screen with that record's id.
 */
package io.nurse.account.xapp.activity.visit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.user.UserManager;
import com.raldenex.utils.IntentUtil;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.visit.DoctorVisit;
import io.nurse.account.xapp.network.api.ServiceAPI;

import java.util.ArrayList;
import java.util.List;

public class ServiceLogActivity extends XCompatActivity {
    private LayoutTitle mLayoutTitle;
    private RecyclerView recyclerview;
    private RefreshLayout mRefreshLayout;
    /**
     * Created in bindViews around lists itself, so every change getdata makes to lists is what the
     * adapter draws.
     */
    private ServicelogAdapter adapter = null;
    private List<DoctorVisit> lists = new ArrayList<>();
    /**
     * Page size sent with each request.
     */
    private int size = 10;
    /**
     * One-based number of the last page requested. A refresh resets it to 1, and each load-more
     * moves it forward by one before the request goes out.
     */
    private int index = 1;

    @Override
    public Object getContentView() {
        return R.layout.activity_service_log;
    }

    @Override
    public void bindViews() {
        recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));

        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("服务记录");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mRefreshLayout = findViewById(R.id.refreshLayout);
        adapter = new ServicelogAdapter(lists);
        recyclerview.setAdapter(adapter);
        // Both listeners must be registered before autoRefresh below, because that call fires
        // onRefresh and so loads page 1.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                index = 1;
                getdata(index);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so from page 1 a load-more asks for page 2. If
                // that request fails, the error callbacks step it back to 1, so the next load-more
                // asks for page 2 again.
                index++;
                getdata(index);
            }
        });

        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    /**
     * The parameter shadows the index field, which is why the callbacks write
     * ServiceLogActivity.this.index to change the field.
     */
    private void getdata(int index) {
        ProgressDialogUtils.showHUD(mContext, "请求中");
        XHttp.postNormal(ServiceAPI.class)
                .getdoctvisitList(6, 5, "apply", index, size, UserManager.getDoctor().teamId)
                .enqueue(new XCallback<List<DoctorVisit>>() {
                    @Override
                    public void onSuccess(List<DoctorVisit> data) {
                        ProgressDialogUtils.closeHUD();
                        // Loading is the refresh layout's load-more state, so a load-more appends
                        // the new page while a refresh or the first autoRefresh clears the list
                        // first. The state is read before finishRefresh and finishLoadMore, which
                        // end that state.
                        if (mRefreshLayout.getState() != RefreshState.Loading) {
                            lists.clear();
                        }
                        lists.addAll(data);
                        adapter.notifyDataSetChanged();
                        // Both finishes are called whichever action started the request, so the
                        // same callback closes either kind of loading.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onErrCode(String code, String msg, List<DoctorVisit> data) {
                        ProgressDialogUtils.closeHUD();
                        // Only a failed load-more undoes its increment. A failed refresh leaves
                        // index at 1 and the old rows stay on screen.
                        if (mRefreshLayout.getState() == RefreshState.Loading) {
                            ServiceLogActivity.this.index--;
                        }
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ProgressDialogUtils.closeHUD();
                        if (mRefreshLayout.getState() == RefreshState.Loading) {
                            ServiceLogActivity.this.index--;
                        }
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        ToastUtils.show(msg);
                    }
                });
    }

    class ServicelogAdapter extends RecyclerView.Adapter<ServicelogAdapter.MyViewHolder> {
        private List<DoctorVisit> mDatas;

        public ServicelogAdapter(List<DoctorVisit> aDatas) {
            super();
            mDatas = aDatas;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(ServiceLogActivity.this).inflate(R.layout.model_service_log, parent, false));
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // mDatas is the activity's lists, so positions follow the order in which pages were
            // appended.
            DoctorVisit visit = mDatas.get(position);
            holder.name.setText(visit.getName());
            holder.time.setText(visit.getVisitDay());
            holder.servetarget.setText(visit.getVisitUser());
            holder.location.setText(visit.getVisitAddress());

            holder.linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The record is picked by the position given at bind time, and its id is
                    // passed under the key "id".
                    bundle.putLong("id", mDatas.get(position).getId());
                    IntentUtil.intent(ServiceLogActivity.this, DoctorVisitDetailActivity.class, bundle);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            LinearLayout linear;
            TextView name;
            TextView time;
            TextView servetarget;
            TextView location;

            public MyViewHolder(View view) {
                super(view);
                linear = view.findViewById(R.id.linear);
                name = view.findViewById(R.id.name);
                time = view.findViewById(R.id.time);
                servetarget = view.findViewById(R.id.servetarget);
                location = view.findViewById(R.id.location);
            }
        }
    }
}
