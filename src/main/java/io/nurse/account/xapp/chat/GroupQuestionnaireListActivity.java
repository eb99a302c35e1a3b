/*
 * Lets the user pick one member of a chat group and opens the questionnaire list for that member.
 * bindViews reads differenceType from the intent and builds the title bar, list and adapter.
 * handleData reads the group id from the chatId extra and starts getData, which pages through the
 * group's members via the IM SDK and shows them once the last page arrives. Tapping a row stores
 * its member, and the confirm button passes differenceType and that member's userID on before
 * closing.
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
import io.nurse.account.xapp.activity.newdoctor.QuestionnaireListActivity;
import io.nurse.account.xapp.bean.newdoctor.GroupMemberListBean;
import io.nurse.account.xapp.util.ColorListItemDecoration;

import java.util.ArrayList;
import java.util.List;

/*
群聊选择成员页面
 */
public class GroupQuestionnaireListActivity extends XCompatActivity {
    private LayoutTitle mLayoutTitle;
    public SuperRecyclerView serviceListView;

    private GroupMemberAdapter groupMemberAdapter;
    private List<GroupMemberListBean> groupMemberListBeanList, groupMemberList;
    private GroupMemberListBean groupMemberListBean;
    /**
     * userID starts as an empty string, so confirming without a pick sends an empty chatId rather
     * than null.
     */
    private String groupId,userID="",nickname;
    private long nextSeq;
    /**
     * Taken from the incoming intent, with 0 when the extra is absent, and forwarded unchanged to
     * the questionnaire list.
     */
    private int differenceType;

    @Override
    public Object getContentView() {
        return R.layout.base_default_title_ry;
    }

    @Override
    public void bindViews() {
        if (getIntent() != null) {
            differenceType=getIntent().getIntExtra("differenceType",0);
        }
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("选择成员");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                // Stores the member on any tap, on the row or the check area, whatever the radio
                // button shows. position indexes groupMemberList, which matches the shown list
                // after loading.
                userID=groupMemberList.get(position).getUserID();
                nickname=groupMemberList.get(position).getNickname();
            }
        });
        // Reads differenceType and userID when tapped, so it sends the latest pick; chatId here is
        // a member's userID, while the chatId read in handleData is the group id.
        mLayoutTitle.setRight_txt("确定").setRight_txt_color(getResources().getColor(R.color.blue_1cc8c9)).setRight_txtOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                intent.setClass(GroupQuestionnaireListActivity.this, QuestionnaireListActivity.class);
                intent.putExtra("differenceType",differenceType);
                intent.putExtra("chatId",userID);
                startActivity(intent);
                finish();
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
     * Reads chatId as the group id before getData, which needs it for each page request.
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
                // Errors are only logged, so a failed page leaves the visible list empty with no
                // retry.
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
                // Each non-zero next sequence triggers another request from that point, and 0
                // marks the last page; for example, two pages cost two calls, then one copy into
                // the adapter's list and a single refresh.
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
