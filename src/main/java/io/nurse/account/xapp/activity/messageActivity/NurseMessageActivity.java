/*
 * Lists the signed-in doctor's notifications page by page and lets the user open them, mark them
 * read and delete them. A pull-to-refresh resets the page counter and empties lists before getdata
 * fetches a page. Each successful page is appended to lists, the adapter is built on the first
 * page by initSlide and only notified afterwards, and the counter then advances. Selection mode is
 * entered by a long press and left by cancel or delete; while it is on, tapping a row toggles its
 * check instead of reading and opening it. readMessage and deleteMessage send the chosen ids to
 * the server and change lists only after the call succeeds.
 */
package io.nurse.account.xapp.activity.messageActivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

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
import io.nurse.account.xapp.adapter.MessageAdapter;
import io.nurse.account.xapp.bean.MessageBean;
import io.nurse.account.xapp.network.api.ServiceAPI;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NurseMessageActivity extends XCompatActivity implements View.OnClickListener {
    private LinearLayout layout_2, bottom_linear;
    private View isempty;
    private RefreshLayout mRefreshLayout;
    private LayoutTitle mLayoutTitle;
    private SwipeMenuRecyclerView recyclerview;
    private CheckBox allcheck;
    private Button cancel, delete;
    private MessageAdapter mAdapter = null;
    /**
     * Holds every page loaded so far; it is the object handed to the adapter, and reads, checks
     * and removals all address it by index.
     */
    private List<MessageBean> lists = new ArrayList();
    /**
     * Page size sent with each list request.
     */
    private int size = 10;
    /**
     * Next page number to request, starting at 1; it is raised only after a page loads and is
     * reset to 1 on refresh.
     */
    private int index = 1;

    @Override
    public Object getContentView() {
        return R.layout.activity_nurse_message;
    }

    @Override
    public void bindViews() {
        layout_2 = findViewById(R.id.layout);
        isempty = findViewById(R.id.isempty);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        recyclerview = findViewById(R.id.recyclerview);
        bottom_linear = findViewById(R.id.bottom_linear);
        cancel = findViewById(R.id.cancel);
        cancel.setOnClickListener(this);
        allcheck = findViewById(R.id.allcheck);
        delete = findViewById(R.id.delete);
        delete.setOnClickListener(this);
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt_message("消息盒子");
        mLayoutTitle.setCenter_txtOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole loaded list with -1, so every loaded message is marked read and
                // no detail screen opens; with nothing loaded, readMessage only shows a toast.
                readMessage(lists, -1);
            }
        });
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        allcheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Copies the box's state onto the items already in lists; items loaded afterwards
                // are not touched.
                for (int i = 0; i < lists.size(); i++) {
                    if (isChecked)
                        lists.get(i).setIscheck(true);
                    else
                        lists.get(i).setIscheck(false);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting and clearing before the request makes page 1 replace the old rows
                // instead of being appended to them.
                index = 1;
                lists.clear();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                getdata();
                // Ends the refresh animation after one second whatever the request does; the HUD
                // follows the request itself.
                refreshLayout.finishRefresh(1 * 1000);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // index already points at the next page after a successful load
                getdata();
                mRefreshLayout.finishLoadMore(1000);
            }
        });
        // Fires onRefresh at once, which performs the first load.
        mRefreshLayout.autoRefresh();
    }

    private void getdata() {
        // Maps doctorType to the userType the list request takes: 1 gives 2, 2 or 8 give 3, and
        // any other value leaves 0; a doctorType of 8, for example, is sent as 3.
        int userType = 0;
        if (UserManager.getDoctor().doctorType == 1) {
            userType = 2;
        } else if (UserManager.getDoctor().doctorType == 2 || UserManager.getDoctor().doctorType == 8) {
            userType = 3;
        }
        ProgressDialogUtils.showHUD(mContext, "请求中");
        // Asks for page index of size items for this user and doctor; the reply arrives in the
        // callback, so index is read now and changed only on success.
        XHttp.postNormal(ServiceAPI.class)
                .getnotifyList(index, size, UserManager.getDoctor().userId, userType, UserManager.getDoctor().id)
                .enqueue(new XCallback<List<MessageBean>>() {
                    @Override
                    public void onSuccess(List<MessageBean> data) {
                        ProgressDialogUtils.closeHUD();
                        // Appends the page; an empty page adds nothing but still advances index.
                        lists.addAll(data);
                        if (mAdapter == null) {
                            // On the first successful page there is no adapter yet, so initSlide
                            // builds it together with the swipe and click listeners.
                            initSlide();
                        } else {
                            mAdapter.notifyDataSetChanged();
                        }
                        updateEmptyView();
                        // Advancing only here means a failed page is asked for again with the same
                        // number on the next load-more.
                        index++;
                    }

                    @Override
                    public void onErrCode(String code, String message, List<MessageBean> data) {
                        ProgressDialogUtils.closeHUD();
                        // An error code leaves lists and index as they were.
                        ToastUtils.show(message);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errorMsg);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    private void initSlide() {
        // The empty view is first decided here and updated after each later load. The adapter is still built
        // so later loads have somewhere to go.
        if (lists.size() == 0) {
            isempty.setVisibility(View.VISIBLE);
            layout_2.setVisibility(View.GONE);

        }
        // The adapter is given the activity's lists object, which later notify calls refer to.
        mAdapter = new MessageAdapter(this, lists);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        SwipeMenuCreator Creator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                // 1. MATCH_PARENT 自适应高度，保持和Item一样高;
                // 2. 指定具体的高，比如80;
                // 3. WRAP_CONTENT，自身高度，不推荐;
                SwipeMenuItem RightItem = new SwipeMenuItem(NurseMessageActivity.this)
                        .setText("删除")
                        .setBackgroundColor(getResources().getColor(R.color.red))
                        .setTextColor(Color.WHITE)
                        .setTextSize(15)
                        .setWidth(200)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                // The right-side menu holds this single item, so menu position 0 is the delete
                // button.
                swipeRightMenu.addMenuItem(RightItem);
            }
        };
        recyclerview.setSwipeMenuCreator(Creator);
        SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
                menuBridge.closeMenu();
                int position = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
                int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position
                // Position 0 is the 删除 item; the row at the adapter position is sent for deletion
                // alone, wrapped in a one-item list.
                if (menuPosition==0){
                    List<MessageBean> list=new ArrayList<>();
                    list.add(lists.get(position));
                    deleteMessage(list);
                }

            }
        };
        recyclerview.setSwipeMenuItemClickListener(mMenuItemClickListener);
        recyclerview.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Outside selection mode a tap marks this one message read and, once that
                // succeeds, opens its detail.
                if (!mAdapter.ischek) {
                    List<MessageBean> list = new ArrayList<>();
                    list.add(lists.get(position));
                    readMessage(list, position);
                } else {
                    // In selection mode a tap flips the item's check flag and redraws just that
                    // row.
                    if (mAdapter.list.get(position).getIscheck()) {
                        lists.get(position).setIscheck(false);
                    } else {
                        lists.get(position).setIscheck(true);
                    }
                    mAdapter.notifyItemChanged(position);
                }
            }
        });
        recyclerview.setSwipeItemLongClickListener(new SwipeItemLongClickListener() {
            @Override
            public void onItemLongClick(View itemView, int position) {
                // A long press on any row turns on selection mode for the whole list and shows the
                // cancel/delete bar; the pressed row itself is not checked.
                mAdapter.ischek = true;
                mAdapter.notifyDataSetChanged();
                bottom_linear.setVisibility(View.VISIBLE);
            }
        });
        recyclerview.setAdapter(mAdapter);


    }

    /**
     * Shows the empty placeholder when lists has no items and the list layout otherwise; it runs
     * after each load and each delete.
     */
    private void updateEmptyView() {
        boolean empty = lists.size() == 0;
        isempty.setVisibility(empty ? View.VISIBLE : View.GONE);
        layout_2.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /**
     * ids picks the messages to mark read; position is the row to open in MessageDetailActivity
     * after success, or -1 to open nothing.
     */
    private void readMessage(List<MessageBean> ids, int position) {
        if (ids != null && ids.size() > 0) {
            ProgressDialogUtils.showHUD(this, "请求中");
            String nids = "";
            for (int i = 0; i < ids.size(); i++) {
                nids += ids.get(i).getId() + ",";
            }
            // Drops the trailing comma: ids 5 and 9 build "5,9," and are sent as "5,9". The size
            // check above keeps this from running on an empty string.
            nids = nids.substring(0, nids.length() - 1);
            // The JSON body carries userId, doctorId and the comma-joined notifyIDs.
            Map<String, Object> map = new HashMap<>();
            map.put("userId", UserManager.getDoctor().userId);
            map.put("doctorId", UserManager.getDoctor().id);
            map.put("notifyIDs", nids);
            XHttp.postNormal(ServiceAPI.class)
                    .getreadMessage(RequestBody.create(MediaType.parse("application/json"),
                            GsonUtils.toString(map)))
                    .enqueue(new XCallback<Object>() {
                        @Override
                        public void onSuccess(Object data) {
                            ProgressDialogUtils.closeHUD();
                            for (int i = 0; i < ids.size(); i++) {
                                // Each bean's getPostion value is used as its index in lists, so
                                // it has to match the row's current place; that row is set to
                                // readStatus 1 and redrawn.
                                lists.get(ids.get(i).getPostion()).setReadStatus(1);
                                mAdapter.notifyItemChanged(ids.get(i).getPostion());
                            }
                            Bundle bundle = new Bundle();
                            // The detail screen receives the bean at position through the
                            // "message" extra it reads.
                            if (position != -1) {
                                bundle.putSerializable("message", (Serializable) lists.get(position));
                                startActivity(new Intent(NurseMessageActivity.this, MessageDetailActivity.class
                                ).putExtras(bundle));
                            }
                        }

                        @Override
                        public void onErrCode(String code, String message, Object data) {
                            ProgressDialogUtils.closeHUD();
                            ToastUtils.show(message);
                        }

                        @Override
                        public void onFailure(String errorMsg) {
                            ProgressDialogUtils.closeHUD();
                            ToastUtils.show(errorMsg);
                        }
                    });
        } else {
            ToastUtils.show("暂无数据");
        }

    }

    /**
     * Callers pass at least one item: the swipe menu passes one and the delete button checks the
     * count first. With an empty list, nids would stay empty and the substring below would be
     * given -1.
     */
    private void deleteMessage(List<MessageBean> ids) {
        ProgressDialogUtils.showHUD(this, "请求中");
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserManager.getDoctor().userId);
        map.put("doctorId", UserManager.getDoctor().id);
        String nids = "";
        for (int i = 0; i < ids.size(); i++) {
            nids += ids.get(i).getId() + ",";
        }
        nids = nids.substring(0, nids.length() - 1);
        map.put("notifyIDs", nids);
        XHttp.postNormal(ServiceAPI.class)
                .getDeleteMessage(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(map)))
                .enqueue(new XCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        ProgressDialogUtils.closeHUD();
                        for (int i = 0; i < ids.size(); i++) {
                            // indexOf uses equals. Items no longer in the list are skipped.
                            int idx = lists.indexOf(ids.get(i));
                            // The rows are notified by the item's current index in lists; the
                            // rows below are rebound so their stored positions follow the shift.
                            if (idx >= 0) {
                                lists.remove(idx);
                                mAdapter.notifyItemRemoved(idx);
                                // With 5 rows and idx 1 removed, 4 rows remain and rows 1 to 3 are
                                // rebound.
                                mAdapter.notifyItemRangeChanged(idx, lists.size() - idx);
                            }
                        }
                        // Shows the placeholder once the last row is gone.
                        updateEmptyView();
                        ToastUtils.showToast(NurseMessageActivity.this, "删除成功");
                    }

                    @Override
                    public void onErrCode(String code, String message, Object data) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(message);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errorMsg);
                    }
                });

    }

    @Override
    public void onClick(View v) {
        // Cancel leaves selection mode; the items' check flags are left as they are.
        if (v.getId() == R.id.cancel) {
            bottom_linear.setVisibility(View.GONE);
            mAdapter.ischek = false;
            mAdapter.notifyDataSetChanged();

        } else if (v.getId() == R.id.delete) {
            List<MessageBean> list = new ArrayList<>();
            // Collects the checked items in list order.
            for (Iterator<MessageBean> iterator = lists.iterator(); iterator.hasNext(); ) {
                MessageBean messageBean = iterator.next();
                if (messageBean.getIscheck()) {
                    list.add(messageBean);
                }
            }
            if (list.size() > 0) {
                deleteMessage(list);
                // Selection mode ends as soon as the request is sent, before the server answers;
                // rows are removed only in deleteMessage's success callback.
                mAdapter.ischek = false;
                mAdapter.notifyDataSetChanged();
                bottom_linear.setVisibility(View.GONE);
            } else {
                ToastUtils.show("请至少选择一个");
            }
        }
    }
}
