/*
 * Lets the user search organizations by name, check one in a radio-button list and hand the choice
 * back to the calling screen. A search starts from the search button, or from the keyboard's
 * search action when the text is not blank; both paths call getMechanism, which reads the query
 * straight from the edit field. A non-empty result refills mList in place, and mList is the same
 * list the adapter was built on, so notifyDataSetChanged is enough to redraw. The adapter's click
 * callback stores the checked row's name and id in two fields, and the complete button returns
 * them in an Intent with result code 500 and closes the screen.
 */
package io.nurse.account.xapp.activity.visit;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.MechanismItemAdapter;
import io.nurse.account.xapp.bean.visit.MechanismBean;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.ColorListItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 选择机构
 */
public class MechanismActivity extends XCompatActivity {
    private EditText historicalSearch;
    private LayoutTitle mLayoutTitle;
    private TextView search;
    private RecyclerView rvMechanismList;
    /**
     * Backing list shared with mechanismAdapter; it is cleared and refilled in place, never
     * replaced, so the adapter keeps seeing the same object.
     */
    private List<MechanismBean> mList;
    private MechanismItemAdapter mechanismAdapter;
    /**
     * Name and id of the last checked organization, read by the complete button; both stay null
     * until a row is checked.
     */
    private String organizationName;
    private Long organizationId;
    private RelativeLayout rlComplete;

    @Override
    public Object getContentView() {
        return R.layout.activity_mechanism;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("机构");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        rvMechanismList = (RecyclerView) findViewById(R.id.rv_mechanism_list);
        historicalSearch = (EditText) findViewById(R.id.et_historical_search);
        search = (TextView) findViewById(R.id.tv_search);
        rlComplete = (RelativeLayout) findViewById(R.id.rl_complete);

        mList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvMechanismList.setLayoutManager(layoutManager);

        rvMechanismList.addItemDecoration(new ColorListItemDecoration(mContext, LinearLayoutManager.VERTICAL, 1.0F, 10));

        mechanismAdapter = new MechanismItemAdapter(MechanismActivity.this, mList);
        rvMechanismList.setAdapter(mechanismAdapter);

        // 查询
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMechanism();
            }
        });

        mechanismAdapter.setOnItemClickListener(new MechanismItemAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position, RadioButton checked) {
                // Only a checked radio button updates the selection, so a tap that leaves the row
                // unchecked keeps the earlier choice.
                if (checked.isChecked()){
                    organizationName = mList.get(position).getOrganizationName();
                    organizationId = mList.get(position).getOrganizationId();
                }
            }
        });

        // 完成
        rlComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no row was ever checked, both extras are put as null. Result code 500 is used
                // instead of RESULT_OK, so the caller has to match on 500.
                Intent intent = new Intent();
                intent.putExtra("organizationName", organizationName);
                intent.putExtra("organizationId", organizationId);
                setResult(500, intent);
                finish();
            }
        });

        // 输入监听
        historicalSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled here; any other action returns
                // false and is left unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    String str = v.getText().toString().trim();
                    // The trimmed text is written back because getMechanism reads the query from
                    // historicalSearch, not from str; e.g. "  clinic " is sent as "clinic".
                    historicalSearch.setText(str);
                    // Blank input shows a toast and returns false. The search button path has no
                    // such check and sends whatever the field holds, even an empty string.
                    if (str.replace(" ", "").trim().equals("")) {
                        ToastUtils.show("请输入机构名字！");
                        return false;
                    } else {
                        getMechanism();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    /**
     * 获取机构列表
     */
    private void getMechanism() {
        // Sends the fixed first argument 6 with the raw field text; the list only changes once the
        // callback fires.
        XHttp.postNormal(ServiceAPI.class).getMechanismList(6, historicalSearch.getText().toString()).enqueue(new XCallback<List<MechanismBean>>() {
            @Override
            public void onSuccess(List<MechanismBean> data) {
                ProgressDialogUtils.closeHUD();
                // A null or empty result keeps the previous rows on screen, e.g. a search with no
                // matches still shows the last hits.
                if (data != null && data.size() > 0) {
                    mList.clear();
                    mList.addAll(data);
                }
                mechanismAdapter.notifyDataSetChanged();
            }

            @Override
            public void onErrCode(String code, String msg, List<MechanismBean> data) {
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
