/*
 * Lets the user pick one member of a chat group and opens the follow-up screen for that member.
 * bindViews builds the title bar, list and adapter. handleData reads the group id from the chatId
 * extra and starts getData, which pages through the group's members via the IM SDK and shows them
 * only once the last page arrives. The pick is kept in userID and nickname, and the confirm button
 * passes them on as chatId and chatName before closing this screen.
 */
package io.nurse.account.xapp.chat;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter;
import com.tencent.qcloud.tuikit.tuiconversation.util.TUIConversationLog;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.superrecyclerview.SuperRecyclerView;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.widget.LayoutTitle;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.newdoctor.FollowUpManageActivity;
import io.nurse.account.xapp.bean.newdoctor.GroupMemberListBean;
import io.nurse.account.xapp.util.ColorListItemDecoration;

import java.util.ArrayList;
import java.util.List;

/*
群聊选择成员页面
 */
public class GroupMemberListActivity extends XCompatActivity {
    private LayoutTitle mLayoutTitle;
    public SuperRecyclerView serviceListView;

    private GroupMemberAdapter groupMemberAdapter;
    /**
     * groupMemberList collects members across pages, while groupMemberListBeanList is the
     * adapter's own list and is filled from it only at the end, so both hold the same entries in
     * the same order once shown.
     */
    private List<GroupMemberListBean> groupMemberListBeanList, groupMemberList;
    private GroupMemberListBean groupMemberListBean;
    private String groupId,userID,nickname;
    /**
     * Starts at 0, so the first request reads from the beginning of the member list.
     */
    private long nextSeq;

    @Override
    public Object getContentView() {
        return R.layout.base_default_title_ry;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("选择成员");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // If no member was picked, userID and nickname are still null and both extras carry null.
        mLayoutTitle.setRight_txt("确定").setRight_txt_color(getResources().getColor(R.color.blue_1cc8c9)).setRight_txtOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                intent.setClass(GroupMemberListActivity.this, FollowUpManageActivity.class);
                intent.putExtra("chatName",nickname);
                intent.putExtra("chatId",userID);
                startActivity(intent);
                finish();
            }
        });
        serviceListView = (SuperRecyclerView) findViewById(R.id.superRy);
        serviceListView.setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        serviceListView.setLayoutManager(linearLayoutManager);
        groupMemberList = new ArrayList<>();
        groupMemberListBeanList = new ArrayList<>();
        groupMemberAdapter = new GroupMemberAdapter(groupMemberListBeanList, this);

        serviceListView.addItemDecoration(new ColorListItemDecoration(mContext, 1, 1.0F, 10));
        serviceListView.setAdapter(groupMemberAdapter);
        groupMemberAdapter.setOnItemClickListener(new GroupMemberAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position, RadioButton check) {
                // Records the member only when the radio button is checked. A check-area tap
                // checks it before calling here, while a plain row tap reports it unchanged, so a
                // row tap only re-records a row that is already selected.
                if(check.isChecked()){
                    userID=groupMemberList.get(position).getUserID();
                    nickname=groupMemberList.get(position).getNickname();
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        //状态栏浅色模式
        StatusBarUtil.setLightMode(this);
    }

    /**
     * groupId must be read before getData, since each page request uses it; the callback also
     * relies on the adapter and lists built in bindViews.
     */
    @Override
    public void handleData() {
        super.handleData();
        if (getIntent() != null) {
            groupId = getIntent().getStringExtra("chatId");
        }
        getData();
    }

    private void getData() {
        // Filter 0 requests all members, starting at nextSeq. The result's next sequence is
        // followed until every page is collected, then the whole list is shown.
        V2TIMManager.getGroupManager().getGroupMemberList(groupId, 0, nextSeq, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override
            public void onError(int code, String desc) {
                // A failed page is only logged: no retry follows, and members gathered from
                // earlier pages are never added to the visible list.
                TUIConversationLog.e("ConversationIconView", "getGroupMemberList failed! groupID:" + groupId + "|code:" + code + "|desc: " + ErrorMessageConverter.convertIMError(code, desc));
            }

            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult v2TIMGroupMemberInfoResult) {
                List<V2TIMGroupMemberFullInfo> infoList = v2TIMGroupMemberInfoResult.getMemberInfoList();

                for (int i = 0; i < infoList.size(); i++) {
                    groupMemberListBean=new GroupMemberListBean();
                    groupMemberListBean.setFaceUrl(infoList.get(i).getFaceUrl());
                    groupMemberListBean.setNickname(infoList.get(i).getNickName());
                    groupMemberListBean.setUserID(infoList.get(i).getUserID());
                    groupMemberList.add(groupMemberListBean);
                }
                // Example: with three pages, the first two return a non-zero next sequence and
                // each triggers another getData; the third returns 0, so all members are copied
                // into the adapter's list at once.
                nextSeq = v2TIMGroupMemberInfoResult.getNextSeq();
                if (nextSeq != 0) {
                    getData();
                    return;
                }
                groupMemberListBeanList.addAll(groupMemberList);
                groupMemberAdapter.notifyDataSetChanged();
            }
        });
    }
}
