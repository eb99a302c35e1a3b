/*
 * Lists clinic notices for the logged-in doctor, page by page, with pull-to-refresh and load-more
 * driving getData. The first successful page builds the adapter and swipe list in initSlide; later
 * pages only notify it. A tap in normal mode marks the notice read on the server and opens its
 * detail; a long press enters multi-select, where taps toggle check flags and a bottom bar offers
 * select-all, cancel and batch delete. Swipe delete and batch delete both go through
 * deleteMessage, which removes items from lists only after the server confirms. lists, index and
 * mAdapter are shared state across all these callbacks.
 */
package io.nurse.account.xapp.activity.newdoctor;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.user.UserManager;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeItemLongClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.messageActivity.MessageDetailActivity;
import io.nurse.account.xapp.adapter.ConsultationNoticeAdapter;
import io.nurse.account.xapp.bean.MessageBean;
import io.nurse.account.xapp.network.api.ServiceAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Handles clicks for the cancel and delete buttons of the multi-select bar.
 */
public class ConsultationNoticeActivity extends XCompatActivity implements View.OnClickListener {
    /**
     * titile
     */
    private LayoutTitle mLayoutTitle;

    /**
     * Swapped with isempty by updateEmptyView, so exactly one of them is visible.
     */
    private LinearLayout layout_2;

    private View isempty;
    private RefreshLayout mRefreshLayout;

    private SwipeMenuRecyclerView recyclerview;
    /**
     * Multi-select bar, shown on long press and hidden on cancel or after a batch delete is sent.
     */
    private LinearLayout bottom_linear;
    private Button cancel;
    private CheckBox allcheck;
    private Button delete;
    private ImageView emptyImageView;
    private TextView empty;

    /**
     * Stays null until the first page arrives; getData uses this to decide whether to call
     * initSlide.
     */
    private ConsultationNoticeAdapter mAdapter = null;
    /**
     * Every loaded page is appended here; the adapter is built over this list and all row state
     * lives in its beans.
     */
    private List<MessageBean> lists = new ArrayList<>();
    /**
     * Page size sent with each list request.
     */
    private int size = 10;
    /**
     * 1-based page number for the next request, advanced only after a successful load.
     */
    private int index = 1;
    @Override
    public Object getContentView() {
        return R.layout.activity_consultation_notice;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt_message("诊室通知");
        mLayoutTitle.setCenter_txtOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mLayoutTitle.setLeft_res(R.drawable.icon_back)
                .setLeft_resOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        layout_2 = (LinearLayout) findViewById(R.id.layout);
        isempty = findViewById(R.id.isempty);
        mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        recyclerview = (SwipeMenuRecyclerView) findViewById(R.id.recyclerview);
        bottom_linear = (LinearLayout) findViewById(R.id.bottom_linear);
        cancel = (Button) findViewById(R.id.cancel);
        cancel.setOnClickListener(this);
        allcheck = (CheckBox) findViewById(R.id.allcheck);
        delete = (Button) findViewById(R.id.delete);
        delete.setOnClickListener(this);
        emptyImageView = (ImageView) findViewById(R.id.imageView);
        empty = (TextView) findViewById(R.id.tv_empty);
        emptyImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_empty));
        empty.setText("您还未收到任何通知");
        // Sets every already loaded item to the box's state, then redraws all rows.
        allcheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                for (int i = 0; i < lists.size(); i++) {
                    if (isChecked) {
                        lists.get(i).setIscheck(true);
                    }else {
                        lists.get(i).setIscheck(false);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and empties the list, notifying the adapter so stale
                // rows vanish before the new page arrives.
                index = 1;
                lists.clear();
                if (mAdapter != null){
                    mAdapter.notifyDataSetChanged();
                }
                getData();
                // Ends the refresh animation after 1000 ms whether or not the request has
                // finished.
                refreshLayout.finishRefresh(1000);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests page index, which the last successful load already advanced.
                getData();
                mRefreshLayout.finishLoadMore(1000);
            }
        });
        // Triggers onRefresh, so the first page is loaded through the same path as a manual
        // refresh.
        mRefreshLayout.autoRefresh();
    }

    private void getData() {
        // Notice type from the doctor type: 1 gives 2, 2 or 8 give 3, any other type gives 0.
        int type = 0;
        if (UserManager.getDoctor().doctorType == 1){
            type = 2;
        }else if (UserManager.getDoctor().doctorType == 2 || UserManager.getDoctor().doctorType == 8){
            type = 3;
        }
        ProgressDialogUtils.showHUD(mContext, "请求中");
        // Arguments are page, page size, user id, notice type and doctor id, in that order.
        XHttp.postNormal(ServiceAPI.class)
                .getnotifyList(index,size,UserManager.getDoctor().userId,type,UserManager.getDoctor().id)
                .enqueue(new XCallback<List<MessageBean>>() {
                    @Override
                    public void onSuccess(List<MessageBean> messageBeans) {
                        ProgressDialogUtils.closeHUD();
                        lists.addAll(messageBeans);
                        // initSlide runs updateEmptyView itself, so only later pages need it
                        // called here.
                        if (mAdapter == null){
                            initSlide();
                        }else {
                            mAdapter.notifyDataSetChanged();
                            updateEmptyView();
                        }
                        // Advanced only here, so a failed or error-coded load retries the same
                        // page next time.
                        index++;
                    }

                    @Override
                    public void onErrCode(String code, String msg, List<MessageBean> messageBeans) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFailure(String message) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(message);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }
    /**
     * An empty list shows the empty view instead of the list; called after loads and deletes.
     */
    private void updateEmptyView() {
        if (lists.size() == 0){
            isempty.setVisibility(View.VISIBLE);
            layout_2.setVisibility(View.GONE);
        }else {
            isempty.setVisibility(View.GONE);
            layout_2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化滑动删除组件联动
     */
    private void initSlide() {
        // The empty view is first chosen here from the first page's result, and updated after
        // later loads and deletes.
        updateEmptyView();
        // Built over lists, so later appends and removals show after a notify call.
        mAdapter = new ConsultationNoticeAdapter(this,lists);
        recyclerview.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));

        // 创建菜单：
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                // 各种文字和图标属性设置。
                SwipeMenuItem deleteItem = new SwipeMenuItem(ConsultationNoticeActivity.this);
                // A single red "删除" item, 200 wide and full row height, added to the right-side
                // menu only.
                deleteItem.setText("删除")
                        .setBackgroundColor(getResources().getColor(R.color.red))
                        .setTextColor(Color.WHITE)
                        .setTextSize(15)
                        .setWidth(200)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                // 注意：哪边不想要菜单，那么不要添加即可。
                swipeRightMenu.addMenuItem(deleteItem);
            }
        };

        recyclerview.setSwipeMenuCreator(mSwipeMenuCreator);

        // 菜单点击监听。
        SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // The menu is closed before acting, so the row is not left open while the delete
                // runs.
                menuBridge.closeMenu();
                int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
                // Position 0 is the only menu item, the delete.
                if (menuBridge.getPosition() == 0) {// 菜单在Item中的Position：
                    List<MessageBean> list = new ArrayList<>();
                    // Wraps the one row in a list so swipe delete reuses the batch path.
                    list.add(lists.get(adapterPosition));
                    deleteMessage(list);
                }
            }
        };

        recyclerview.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Outside multi-select a tap marks the notice read and opens it; inside, it flips
                // that row's check flag.
                if (!mAdapter.ischek){
                    List<MessageBean> list = new ArrayList<>();
                    list.add(lists.get(position));
                    // Passing the tapped position makes the success callback open this notice's
                    // detail.
                    readMessage(list,position);
                }else{
                    if (mAdapter.list.get(position).getIscheck()){
                        lists.get(position).setIscheck(false);
                    }else{
                        lists.get(position).setIscheck(true);
                    }
                    // Only the tapped row is rebound.
                    mAdapter.notifyItemChanged(position);
                }
            }
        });
        // 菜单监听。
        recyclerview.setSwipeMenuItemClickListener(mMenuItemClickListener);
        recyclerview.setSwipeItemLongClickListener(new SwipeItemLongClickListener() {
            @Override
            public void onItemLongClick(View itemView, int position) {
                // Switches every row to multi-select and shows the bottom bar.
                mAdapter.ischek = true;
                mAdapter.notifyDataSetChanged();
                bottom_linear.setVisibility(View.VISIBLE);
            }
        });
        recyclerview.setAdapter(mAdapter);
    }

    /**
     * Joins the ids with commas, then marks each notice read locally only after the server
     * accepts.
     */
    private void readMessage(List<MessageBean> list ,final int position) {
        if (list != null && list.size() > 0) {
            ProgressDialogUtils.showHUD(this, "请求中");
            String notifyID = "";
            for (int i = 0; i < list.size(); i++) {
                notifyID = notifyID + list.get(i).getId() + ",";
            }
            // Drops the trailing comma: ids 7 and 9 build "7,9," and become "7,9".
            notifyID = notifyID.substring(0, notifyID.length() - 1);
            Map<String, Object> maps = new HashMap<>();
            maps.put("userId", UserManager.getDoctor().userId);
            maps.put("doctorId", UserManager.getDoctor().id);
            maps.put("notifyIDs", notifyID);
            XHttp.postNormal(ServiceAPI.class)
                    .getreadMessage(RequestBody.create(MediaType.parse("application/json"),
                            GsonUtils.toString(maps)))
                    .enqueue(new XCallback<Object>() {
                        @Override
                        public void onSuccess(Object o) {
                            ProgressDialogUtils.closeHUD();
                            for (int i = 0; i < list.size(); i++) {
                                // Each bean's getPostion value is the index into lists that gets
                                // marked read and redrawn.
                                lists.get(list.get(i).getPostion()).setReadStatus(1);
                                mAdapter.notifyItemChanged(list.get(i).getPostion());
                            }

                            Bundle bundle = new Bundle();
                            // A position of -1 marks notices read without opening the detail
                            // screen.
                            if (position != -1){
                                bundle.putSerializable("message",lists.get(position));
                                startActivity(new Intent(ConsultationNoticeActivity.this, MessageDetailActivity.class).putExtras(bundle));
                            }
                        }

                        @Override
                        public void onErrCode(String code, String msg, Object o) {
                            ProgressDialogUtils.closeHUD();
                            ToastUtils.show(msg);
                        }

                        @Override
                        public void onFailure(String message) {
                            ProgressDialogUtils.closeHUD();
                            ToastUtils.show(message);
                        }
                    });
        } else {
            // A null or empty list sends no request and only shows a toast.
            ToastUtils.show("暂无数据");
        }
    }

    /**
     * Callers pass at least one item, the swiped row or a non-empty checked set, so the joined id
     * string always has a trailing comma to cut.
     */
    private void deleteMessage(List<MessageBean> list) {
        ProgressDialogUtils.showHUD(this,"请求中");
        Map<String, Object> maps = new HashMap<>();
        maps.put("userId",UserManager.getDoctor().userId);
        maps.put("doctorId",UserManager.getDoctor().id);
        String s ="";
        for (int i = 0; i < list.size(); i++) {
            s = s + list.get(i).getId() + ",";
        }
        s = s.substring(0,s.length()-1);
        maps.put("notifyIDs",s);
        XHttp.postNormal(ServiceAPI.class)
                .getDeleteMessage(RequestBody.create(MediaType.parse("application/json"),
                        GsonUtils.toString(maps)))
                .enqueue(new XCallback<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        ProgressDialogUtils.closeHUD();
                        for (int i = 0; i < list.size(); i++) {
                            // Removal is by object, once the server has confirmed the delete.
                            lists.remove(list.get(i));
                        }
                        // A full redraw is used because removed rows can be anywhere in the list.
                        mAdapter.notifyDataSetChanged();
                        updateEmptyView();
                        ToastUtils.showToast(ConsultationNoticeActivity.this,"删除成功");
                    }

                    @Override
                    public void onErrCode(String code, String msg, Object o) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFailure(String message) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(message);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel){
            // Leaves multi-select and hides the bar; check flags on the items are kept as they
            // are.
            bottom_linear.setVisibility(View.GONE);
            mAdapter.ischek = false;
            mAdapter.notifyDataSetChanged();
        }else if (v.getId() == R.id.delete){
            // Collects every checked item across all loaded pages.
            List<MessageBean> lists1 = new ArrayList<>();
            Iterator<MessageBean> iterator = lists.iterator();
            while (iterator.hasNext()){
                MessageBean p = iterator.next();
                if (p.getIscheck()){
                    lists1.add(p);
                }
            }
            if (lists1.size() > 0){
                deleteMessage(lists1);
                // Multi-select ends as soon as the request is sent; rows are removed later, only
                // when the server confirms.
                mAdapter.ischek = false;
                mAdapter.notifyDataSetChanged();
                bottom_linear.setVisibility(View.GONE);
            }else{
                // With nothing checked no request is sent.
                ToastUtils.show("请至少选择一个");
            }
        }
    }
}
