/*
 * Shows a list of MessageBean rows in a swipe-menu list, where a row can be deleted by swiping, or
 * several rows after a long press puts the adapter into check mode. The messageBeans list is
 * handed to the RelieveDoctorHolder adapter in bindViews, filled in handleData, and shrunk only in
 * deleteMessage's success callback once the server confirms. Both deletion paths go through
 * deleteMessage, which posts the chosen ids as one comma-joined string. Tapping a row in check
 * mode flips its ischeck flag, and the relieve button later reads those flags.
 */
package io.nurse.account.xapp.activity.newdoctor;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.user.UserManager;
import com.raldenex.utils.IntentUtil;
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
import io.nurse.account.xapp.adapter.newdoctor.RelieveDoctorHolder;
import io.nurse.account.xapp.bean.MessageBean;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.ColorListItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RelieveDoctorActivity extends XCompatActivity {

    private LayoutTitle mLayoutTitle;
    private SwipeMenuRecyclerView mSuperRecyclerView;
    private TextView cancel;
    private TextView relieve;
    /**
     * List passed to the adapter at construction; every change made to it here is followed by a
     * notify call on relieveDoctorHolder.
     */
    private List<MessageBean> messageBeans;
    private RelieveDoctorHolder relieveDoctorHolder;

    @Override
    public Object getContentView() {
        return R.layout.activity_relieve_doctor;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);

        mLayoutTitle.setCenter_txt("我的合作医生");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The right title icon opens CooperativeApplyActivity without finishing this screen, so
        // onResume runs again on return.
        mLayoutTitle.setRight_res(R.drawable.ic_add_avatar).setRight_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.intent(RelieveDoctorActivity.this, CooperativeApplyActivity.class);
            }
        });
        cancel = (TextView)findViewById(R.id.tv_cancel);
        relieve = (TextView)findViewById(R.id.tv_relieve);
        mSuperRecyclerView = (SwipeMenuRecyclerView)findViewById(R.id.recyclerview);
        mSuperRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        float dividerHeight = 0.0F;
        int dividerWidth = 10;
        mSuperRecyclerView.addItemDecoration(new ColorListItemDecoration(mContext, 1, dividerHeight, dividerWidth));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mSuperRecyclerView.setLayoutManager(mLayoutManager);
        messageBeans = new ArrayList<>();
        // The cast holds because messageBeans was created as an ArrayList on the line above.
        relieveDoctorHolder = new RelieveDoctorHolder(this,(ArrayList<MessageBean>) messageBeans);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        relieve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除选中的项
                Iterator<MessageBean> iter = messageBeans.iterator();
                // Checked beans are copied into a separate list instead of being removed during
                // iteration; they leave messageBeans only after the server confirms, inside
                // deleteMessage.
                List<MessageBean> list = new ArrayList<>();
                while (iter.hasNext()) {
                    MessageBean messageBean = iter.next();
                    if(messageBean.getIscheck()){
                        list.add(messageBean);
                    }

                }
                // Check mode ends at once, before the request returns, and the beans keep their
                // checked flags. With nothing checked no request is sent, which keeps
                // deleteMessage's non-empty precondition.
                if(list.size()>0){
                    deleteMessage(list);
                    relieveDoctorHolder.ischek = false;
                    relieveDoctorHolder.notifyDataSetChanged();
                }else {
                    ToastUtils.show("请至少选择一个");
                }
            }
        });
        // Every row gets the same right-side menu with a single delete item of width 200, whatever
        // the view type.
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(RelieveDoctorActivity.this);
                deleteItem.setText("删除")
                        .setBackgroundColor(getResources().getColor(R.color.red))
                        .setTextColor(Color.WHITE)
                        .setTextSize(15)
                        .setWidth(200)
                        .setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem);
            }
        };
        mSuperRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        SwipeMenuItemClickListener swipeMenuItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                menuBridge.closeMenu();
                // getPosition is the index of the tapped item inside the menu; the right menu
                // holds only the delete item, at 0, so that is the only case handled and the row's
                // bean is sent alone.
                int adapterPosition = menuBridge.getAdapterPosition();
                int direction = menuBridge.getPosition();
                if(direction == 0){
                    List<MessageBean> list = new ArrayList<>();
                    list.add(messageBeans.get(adapterPosition));
                    deleteMessage(list);
                }
            }
        };
        mSuperRecyclerView.setSwipeMenuItemClickListener(swipeMenuItemClickListener);
        mSuperRecyclerView.setSwipeItemClickListener(new SwipeItemClickListener() {
                                                         @Override
                                                         public void onItemClick(View itemView, int position) {
                                                             if(!relieveDoctorHolder.ischek){
                                                                 List<MessageBean> list = new ArrayList<>();
                                                                 list.add(messageBeans.get(position));
                                                             }else {
                                                                 // In check mode a tap flips the row's checked flag
                                                                 // and rebinds just that row.
                                                                 if(relieveDoctorHolder.mList.get(position).getIscheck()){
                                                                     messageBeans.get(position).setIscheck(false);
                                                                 }else {
                                                                     messageBeans.get(position).setIscheck(true);
                                                                 }
                                                                 relieveDoctorHolder.notifyItemChanged(position);
                                                             }

                                                         }
                                                     }

        );
        mSuperRecyclerView.setSwipeItemLongClickListener(new SwipeItemLongClickListener() {
            @Override
            public void onItemLongClick(View itemView, int position) {
                // A long press on any row switches the adapter into check mode and rebinds every
                // row; only the relieve button with a non-empty selection switches it back.
                relieveDoctorHolder.ischek = true;
                relieveDoctorHolder.notifyDataSetChanged();
            }
        });
        mSuperRecyclerView.setAdapter(relieveDoctorHolder);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, including the return from CooperativeApplyActivity.
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();
        // Adds five new MessageBean objects and refreshes the whole adapter; this relies on
        // bindViews having already created both the list and the adapter.
        for(int i = 0;i<5;i++){
            MessageBean messageBean = new MessageBean();
            messageBeans.add(messageBean);
        }
        relieveDoctorHolder.notifyDataSetChanged();
    }

    /**
     * Sends one delete request for all given beans and removes them locally only on success. ids
     * must be non-empty, since the trailing-comma trim below needs at least one character; both
     * callers ensure this.
     */
    private void deleteMessage(List<MessageBean> ids){
        ProgressDialogUtils.showHUD(mContext, "请求中");
        Map<String,Object> map =  new HashMap<>();
        // userId and doctorId both come from the current doctor in UserManager.
        map.put("userId",UserManager.getDoctor().userId);
        map.put("doctorId",UserManager.getDoctor().id);
        String s = "";
        // Example: beans with ids 3 and 7 build "3,7,", and the substring drops the last comma to
        // give "3,7".
        for(int i = 0;i < ids.size(); i++){
            s = s + ids.get(i).getId()+",";
        }
        map.put("notifyIDs",s.substring(0,s.length()-1));
        String mapJson = GsonUtils.toString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),mapJson);
        XHttp.postNormal(ServiceAPI.class).getDeleteMessage(body).enqueue(new XCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                ProgressDialogUtils.closeHUD();
                // Each bean is found by object equality, and its row is notified at its current
                // index in the list.
                for(int i = 0;i<ids.size();i++){
                    int pos = messageBeans.indexOf(ids.get(i));
                    if(pos >= 0){
                        messageBeans.remove(pos);
                        relieveDoctorHolder.notifyItemRemoved(pos);
                    }
                }
                ToastUtils.showToast(mContext, "删除成功");
            }

            @Override
            public void onErrCode(String code, String msg, Object data) {
                // On a server error code or a transport failure the HUD is closed and the message
                // shown; the list and the checked flags are left as they were.
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
            }

            @Override
            public void onFailure(String msg) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
            }
        });
    }
}
