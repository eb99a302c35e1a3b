/*
 * Lets the user pick a department of one organization, optionally filtered by a search word, and
 * returns its name to the caller. The organization id comes from the intent. The list loads when
 * data handling starts and again on the search button or the keyboard search action, each time
 * with the search field's current text. Results go into mList, which the adapter shares, so
 * refreshing the adapter redraws them. Tapping a checked row records its name, and the complete
 * button hands that name back with result code 600 and closes.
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
import io.nurse.account.xapp.adapter.DepartmentItemAdapter;
import io.nurse.account.xapp.bean.visit.DepartmentBean;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.ColorListItemDecoration;

import java.util.ArrayList;
import java.util.List;

/*
 *  科室
 * */
public class DepartmentActivity extends XCompatActivity {

    private LayoutTitle mLayoutTitle;
    private RecyclerView rvMechanismList;
    private EditText historicalSearch;
    private TextView search;
    private RelativeLayout rlComplete;

    /**
     * The same list object is handed to the adapter, so it must be changed in place with clear and
     * addAll, not replaced.
     */
    private List<DepartmentBean> mList;
    /*
     * 科室适配器
     * */
    private DepartmentItemAdapter departmentItemAdapter;
    /**
     * Read from the intent as a long, 0 if the caller passed none, and sent with every department
     * query.
     */
    private long organizationId;
    /**
     * Null until a row is checked; the complete button returns whatever it holds, including null.
     */
    private String departmentName;

    @Override
    public Object getContentView() {
        return R.layout.activity_mechanism;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("科室");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rvMechanismList = (RecyclerView) findViewById(R.id.rv_mechanism_list);
        historicalSearch = (EditText) findViewById(R.id.et_historical_search);
        search = (TextView) findViewById(R.id.tv_search);
        rlComplete = (RelativeLayout) findViewById(R.id.rl_complete);
        mList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvMechanismList.setLayoutManager(manager);
        // 分割线
        rvMechanismList.addItemDecoration(new ColorListItemDecoration(mContext, LinearLayoutManager.VERTICAL, 1.0F, 10));
        departmentItemAdapter = new DepartmentItemAdapter(this, mList);
        rvMechanismList.setAdapter(departmentItemAdapter);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button sends the field's current text without the empty check the keyboard
                // path applies. An empty field sends an empty query, as the first load does.
                getDepartment();
            }
        });

        departmentItemAdapter.setOnItemClickListener(new DepartmentItemAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position, RadioButton rb) {
                // Only a checked button updates the choice; unchecking leaves the previous name in
                // place.
                if  (rb.isChecked()) { // 勾选状态下
                    departmentName = mList.get(position).getDepartmentName();
                }
            }
        });


        rlComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The caller reads the chosen name back under the key departmentName.
                intent.putExtra("departmentName", departmentName);
                // 结果回传给调用方的 onActivityResult
                setResult(600, intent);
                finish();
            }
        });
        historicalSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏软件盘
                    InputMethodManager imm = (InputMethodManager) v.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    String strText = v.getText().toString().trim();
                    // The trimmed text is written back because getDepartment reads the query from
                    // the field, not from strText; for example "  ab " becomes "ab".
                    historicalSearch.setText(strText);
                    // Inner spaces are removed only for this emptiness test. A blank entry is
                    // rejected, while "a b" is still sent with its space.
                    if (strText.replace(" ", "").trim().equals("")) {
                        ToastUtils.show("请输入科室名字！");
                        // Returning false, here and for any other action, leaves the event to
                        // default handling; true marks the search as consumed.
                        return false;
                    }
                    // 查询 (数据请求)
                    getDepartment();
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // 状态栏浅色模式
        StatusBarUtil.setLightMode(this);
    }


    @Override
    public void handleData() {
        super.handleData();
        Intent intent = getIntent();
        organizationId = intent.getLongExtra("organizationId", 0);
        getDepartment();
    }

    private void getDepartment() {
        // Every load, from start-up, the button or the keyboard, goes through this one request
        // with the field's current text.
        XHttp.postNormal(ServiceAPI.class).getDepartmentList(6, organizationId,
                historicalSearch.getText().toString()).enqueue(new XCallback<List<DepartmentBean>>() {
            @Override
            public void onSuccess(List<DepartmentBean> data) {
                ProgressDialogUtils.closeHUD();
                // Old entries are replaced only when data is non-empty. A null or empty reply
                // keeps the previous list on screen, though the adapter is still refreshed.
                if (data != null && data.size() > 0) {
                    mList.clear();
                    mList.addAll(data);
                }
                departmentItemAdapter.notifyDataSetChanged();
            }

            @Override
            public void onErrCode(String ErrCode, String msg,
                                  List<DepartmentBean> data) {
                // Errors leave mList and the current selection as they were and only toast the
                // message.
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
