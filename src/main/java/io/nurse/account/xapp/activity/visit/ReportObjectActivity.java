/*
 * Lets the user pick report recipients from doctors grouped into GroundDoctorBean entries, with a
 * search box that refetches the list on every text change. A pick is kept in two parallel lists,
 * names in mListData and user ids in mListIdData, plus the checked flag on the doctor bean so the
 * row redraws correctly. After each fetch, doctors whose id is already in mListIdData are marked
 * checked again, so picks survive a new search. Submit returns both lists under "list" and
 * "listId" with result code 200 and closes the screen.
 */
package io.nurse.account.xapp.activity.visit;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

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
import io.nurse.account.xapp.adapter.ReportObjectHolder;
import io.nurse.account.xapp.bean.visit.GroundDoctorBean;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.ColorListItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ReportObjectActivity extends XCompatActivity {
    public RecyclerView rvReportObject;
    private LayoutTitle mLayoutTitle;
    private RelativeLayout submit;
    private ReportObjectHolder reportObjectHolder;
    /**
     * The same list object is handed to ReportObjectHolder, so updates are made in place (clear,
     * addAll) and then the adapter is notified; replacing the reference would leave the adapter on
     * the old list.
     */
    private List<GroundDoctorBean> mGroundList;
    /**
     * Parallel to mListIdData: entry i here is the name of the doctor whose id is entry i there,
     * so both lists must always change together.
     */
    private ArrayList<String> mListData;
    private ArrayList<Integer> mListIdData;
    private EditText etSearch;
    @Override
    public Object getContentView() {
        return R.layout.activity_report_object;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("汇报给");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rvReportObject = findViewById(R.id.superRy);
        submit=findViewById(R.id.rl_submit);
        etSearch=findViewById(R.id.et_search);
        rvReportObject.setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayoutManager lm = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        rvReportObject.setLayoutManager(lm);
        mGroundList=new ArrayList<>();
        mListData=new ArrayList<>();
        mListIdData=new ArrayList<>();
        reportObjectHolder=new ReportObjectHolder(this,mGroundList);
        rvReportObject.addItemDecoration(new ColorListItemDecoration(mContext, RecyclerView.VERTICAL, 1.0F, 10));
        rvReportObject.setAdapter(reportObjectHolder);
        reportObjectHolder.setOnItemClickListener(new ReportObjectHolder.OnItemClickListener() {
            @Override
            public void itemClick(int parentPos, int childPos, CheckBox childViewLike) {
                // The click flips the current state of both the checkbox and the bean; the bean
                // flag is what a later rebind of the row relies on.
                if (childViewLike.isChecked()) {
                    childViewLike.setChecked(false);
                    mGroundList.get(parentPos).getDoctors().get(childPos).setChecked(false);
                    // Removes the entry at this doctor's id position from both lists, so names and
                    // ids stay paired.
                    int index = mListIdData.indexOf(mGroundList.get(parentPos).getDoctors().get(childPos).getUserId());
                    // A negative index means the id is not in the selection, and then neither list
                    // is touched. Example: ids [12, 7], names [A, B]; unchecking id 7 gives index
                    // 1, leaving [12] and [A].
                    if (index >= 0) {
                        mListData.remove(index);
                        // index is an int, so this is ArrayList.remove(int) and removes by
                        // position, not the Integer value equal to index.
                        mListIdData.remove(index);
                    }
                } else {
                    childViewLike.setChecked(true);
                    mGroundList.get(parentPos).getDoctors().get(childPos).setChecked(true);
                    // Appending to both lists at once keeps names and ids at matching positions.
                    mListData.add(mGroundList.get(parentPos).getDoctors().get(childPos).getDoctorName());
                    mListIdData.add(mGroundList.get(parentPos).getDoctors().get(childPos).getUserId());
                }
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击事件
                Intent intent = new Intent();
                intent.putStringArrayListExtra("list", mListData);
                // The ArrayList<Integer> goes in as a Serializable extra, while the names go in as
                // a string array list.
                intent.putExtra("listId", mListIdData);
                // Result code is 200, not RESULT_OK (-1), so the receiving screen has to test for
                // 200.
                setResult(200, intent);
                finish();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                charSequence.toString();
                // hasInput(true) counts spaces too, so even a single space shows the clear icon on
                // the right beside the search icon on the left.
                if (hasInput(true)) {
                    Drawable icon1 = getResources().getDrawable(R.drawable.base_ic_clear_edit);
                    icon1.setBounds(0, 0, 45, 45);
                    Drawable icon = getResources().getDrawable(R.drawable.base_icon_search_flock);
                    icon.setBounds(0, 0, 35, 35);
                    etSearch.setCompoundDrawables(icon, null, icon1, null);
                }
                // Every text change reloads the list; the keyboard stays open for the next
                // character.
                getGroundDoctor();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of the compound drawables is the right-hand one, the clear icon; while
                // it is absent the touch passes straight to the EditText.
                Drawable drawable = etSearch.getCompoundDrawables()[2];
                if (drawable == null) {
                    return false;
                }
                // Only the finger-up event acts, so one tap clears the text once rather than on
                // both down and up.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // The tap counts as on the clear icon when it lies within the icon's intrinsic
                // width of the right padding. Example: width 600, right padding 20, icon width 45
                // means x above 535.
                if (event.getX() > etSearch.getWidth() - etSearch.getPaddingRight() - drawable.getIntrinsicWidth()) {
                    // Setting "" fires onTextChanged above, which already requests the list with
                    // an empty query. The icons are then reset to search-only.
                    etSearch.setText("");
                    Drawable icon = getResources().getDrawable(R.drawable.base_icon_search_flock);
                    icon.setBounds(0, 0, 35, 35);
                    etSearch.setCompoundDrawables(icon, null, null, null);
                    getGroundDoctor();
                }
                // Returning false lets the EditText still handle the touch, for focus and cursor
                // placement.
                return false;
            }
        });
    }

    @Override
    public void handleData() {
        super.handleData();
        // The first load uses the search box's current text, so it starts unfiltered unless text
        // was restored.
        getGroundDoctor();
    }
    /**
     * Posts the current search text. On success the shared mGroundList is refilled in place and
     * the earlier picks are re-marked.
     */
    private void getGroundDoctor() {
        //加载中
        ProgressDialogUtils.showHUD(mContext,"加载中");
        XHttp.postNormal(ServiceAPI.class).groundDoctorList(etSearch.getText().toString()).enqueue(new XCallback<List<GroundDoctorBean>>() {
            @Override
            public void onSuccess(List<GroundDoctorBean> resp) {
                //关闭加载中
                ProgressDialogUtils.closeHUD();
                //显示解析数据
                if (resp != null) {
                    mGroundList.clear();
                    mGroundList.addAll(resp);
                    for (GroundDoctorBean ground : mGroundList) {
                        // Groups with a null doctor list are skipped, so the nested loop never
                        // dereferences null.
                        if (ground.getDoctors() == null) {
                            continue;
                        }
                        for (int j = 0; j < ground.getDoctors().size(); j++) {
                            // This only sets checked to true, never false, so each fresh bean
                            // keeps whatever flag the reply carried unless its id was picked.
                            if (mListIdData.contains(ground.getDoctors().get(j).getUserId())) {
                                ground.getDoctors().get(j).setChecked(true);
                            }
                        }
                    }
                    reportObjectHolder.notifyDataSetChanged();
                }
            }

            @Override
            public void onErrCode(String code, String msg, List<GroundDoctorBean> errResp) {
                //关闭加载中
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
            }

            @Override
            public void onFailure(String msg) {
                //关闭加载中
                ProgressDialogUtils.closeHUD();
                ToastUtils.show(msg);
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    /**
     * With includeSpaces true, raw length counts, so "  " is input; with false, the text is
     * trimmed first. Only the true form is called in this class.
     */
    private boolean hasInput(boolean includeSpaces) {
        if (includeSpaces) {
            return etSearch.getText().toString().length() > 0;
        }
        return etSearch.getText().toString().trim().length() > 0;
    }

}
