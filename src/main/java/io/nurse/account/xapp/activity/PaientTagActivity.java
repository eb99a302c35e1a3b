/*
 * Loads a patient's tags from the server, lets the user pick some of them, and submits the picked
 * ones. The three ids come from the launching intent in handleData, which then starts the load.
 * The load fills allList from the response and seeds selectedList with the tags already flagged
 * isChoose. Taps on the all-tags flow edit selectedList and redraw the selected flow. Confirm
 * sends the codes and names as comma-joined strings, then posts addPaientTagEvent on the default
 * EventBus and finishes.
 */
package io.nurse.account.xapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.net.base.XResponse;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.TabColumnBean;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.widget.TextFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class PaientTagActivity extends XCompatActivity implements TextFlowLayout.OnFlowTextItemClickListener, View.OnClickListener {
    private static final String TAG = "PaientTagActivity";
    private LayoutTitle mLayoutTitle;
    private TextView btnOk, btnCancel;

    public TextFlowLayout selectedTag;
    public TextFlowLayout allTag;
    /**
     * Starts empty, so the selected flow set up in bindViews shows nothing until the load returns.
     * Membership checks in onFlowItemClick use TabColumnBean's equals.
     */
    List<TabColumnBean> selectedList = new ArrayList<>();
    List<TabColumnBean> allList = new ArrayList<>();
    /**
     * Read from the intent extras, and 0 when an extra is absent. They are sent unchanged in both
     * the load and the submit.
     */
    private long userId, teamId, memberId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Object getContentView() {
        return R.layout.activity_add_tag;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt(mContext.getResources().getString(R.string.add_tag));
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnCancel = findViewById(R.id.btn_reject);
        btnOk = findViewById(R.id.btn_pass);
        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        allTag = findViewById(R.id.tv_all_tag);
        selectedTag = findViewById(R.id.tv_tag);
        selectedTag.setTextList(selectedList);
        allTag.setOnFlowTextItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();
        Intent intent = getIntent();
        userId = intent.getLongExtra("userId", 0);
        teamId = intent.getLongExtra("teamId", 0);
        memberId = intent.getLongExtra("memberId", 0);
        getPaientTagList();
    }

    private void getPaientTagList() {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        // The map is built only for the log line below. The request itself takes the three ids as
        // separate arguments.
        Map map = new HashMap();
        map.put("userId", userId);
        map.put("teamId", teamId);
        map.put("memberId", memberId);
        Log.i(TAG, GsonUtils.toString(map));
        XHttp.postNormal(ServiceAPI.class)
                .getPatientTag(userId, teamId, memberId).enqueue(new XCallback<List<TabColumnBean>>() {
            @Override
            public void onSuccess(List<TabColumnBean> response) {
                Log.d(TAG, "onSuccess: getSignDetail" + response);
                ProgressDialogUtils.closeHUD();
                // A null response leaves both flows as they were. The HUD is still closed above.
                if (response != null) {
                    allList = response;
                    // Tags with isChoose set start out selected. For example, a response of A
                    // (isChoose true) and B (false) shows A and B below and only A above.
                    for (TabColumnBean tag : allList) {
                        if (tag != null && tag.isChoose) {
                            selectedList.add(tag);
                        }
                    }
                    allTag.setTextList(allList);
                    selectedTag.setTextList(selectedList);
                }
            }

            @Override
            public void onErrCode(String errCode, String errMsg, List<TabColumnBean> response) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(errMsg);
            }

            @Override
            public void onFailure(String msg) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
            }
        });
    }

    private void submitPaientTagList() {
        ProgressDialogUtils.showHUD(mContext, "加载中");
        // The HUD is shown first and closed here if nothing is picked, so no request goes out
        // without a tag.
        if (selectedList.size() == 0) {
            ProgressDialogUtils.closeHUD();
            ToastUtils.show("请先选择标签");
            return;
        }
        // Both helpers follow selectedList order, so the n-th code and the n-th name belong to the
        // same tag.
        String lables = listToTagIds();
        String names = listToTagNames();

        // The ids go in as longs. The key "lablesList" carries the codes and "lables" carries the
        // names.
        Map map = new HashMap();
        map.put("userId", userId);
        map.put("teamId", teamId);
        map.put("memberId", memberId);
        map.put("lablesList", lables);
        map.put("lables", names);
        Log.i(TAG, GsonUtils.toString(map));
        XHttp.postJson(ServiceAPI.class)
                .submitPatientTag(RequestBody.create(MediaType.parse("application/json"),
                        GsonUtils.toString(map))).enqueue(new XCallback<XResponse>() {
            @Override
            public void onSuccess(XResponse response) {
                Log.d(TAG, "onSuccess: submitPatientTag" + response);
                ProgressDialogUtils.closeHUD();
                ToastUtils.show("提交成功");
                // The event carries no data and only tells listeners that the tags changed. It is
                // posted before finish, so listeners hear of it while this screen is closing.
                EventBus.getDefault().post(new addPaientTagEvent());

                finish();
            }

            @Override
            public void onErrCode(String errCode, String errMsg, XResponse response) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(errMsg);
            }

            @Override
            public void onFailure(String msg) {
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * 已选择标签转换为字符串
     */
    private String listToTagIds() {
        // Needs a non-empty selectedList, which submitPaientTagList checks first. On an empty
        // list, substring(0, -1) would throw. For example, codes 3 and 7 build "3,7," and the
        // trailing comma is cut to give "3,7".
        String a = "";
        for (TabColumnBean c : selectedList) {
            a += (c.code + ",");
        }
        return a.substring(0, a.length() - 1);
    }

    private String listToTagNames() {
        // Works like listToTagIds, but with names. Names "A" and "B" give "A,B".
        String a = "";
        for (TabColumnBean c : selectedList) {
            a += (c.name + ",");
        }
        return a.substring(0, a.length() - 1);
    }

    /**
     * 单击标签，切换其选择状态
     */
    @Override
    public void onFlowItemClick(TabColumnBean t) {
        t.isChoose = !t.isChoose;
        // A tag not yet in selectedList is flagged and appended at the end. A tag already there is
        // removed. The selected flow is then redrawn in list order.
        if (!selectedList.contains(t)) {
            t.isChoose = true;
            selectedList.add(t);
        } else {
            selectedList.remove(t);
        }
        selectedTag.setTextList(selectedList);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_reject) {
            finish();
        } else if (v.getId() == R.id.btn_pass) {
            submitPaientTagList();
        }
    }

    public class addPaientTagEvent {

    }
}
