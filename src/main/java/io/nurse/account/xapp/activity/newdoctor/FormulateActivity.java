/*
 * Edits a patient's follow-up plan: it loads the plan by planId, lists its items, and lets the
 * user change each item's interval and unit, add items, and attach materials. It then saves the
 * whole plan as JSON. planItemsDTOS is the one list the adapter renders, and every edit changes it
 * in place and then refreshes the adapter. The dayPosition and sendFollow fields record which row
 * opened a picker, and the picker's callback reads them later. The day picker is built in
 * handleData, but the material picker exists only after the dictionary request succeeds with
 * entries, so until then a row's add action does nothing.
 */
package io.nurse.account.xapp.activity.newdoctor;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.EditFollowAdapter;
import io.nurse.account.xapp.bean.PlanDetailsBean;
import io.nurse.account.xapp.bean.newdoctor.ContentFollowBean;
import io.nurse.account.xapp.fragment.newfragment.activity.EducationMaterialsActivity;
import io.nurse.account.xapp.network.api.ServiceAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * @description: 制定随访计划
 */
public class FormulateActivity extends XCompatActivity {

    private LayoutTitle mLayoutTitle;
    private TextView mPlanName;
    private TextView mFollowPatients;
    private TextView mVisitTime;
    private RecyclerView rvListFollow;
    private TextView addFollow;
    /**
     * The same list instance is handed to EditFollowAdapter, so it is cleared and refilled, never
     * reassigned.
     */
    private List<PlanDetailsBean.PlanItemsDTO> planItemsDTOS;
    private EditFollowAdapter editFollowAdapter;
    private OptionsPickerView pvDaysOptions;
    private OptionsPickerView pvAddFollowOptions;
    private List<String> daysList;
    private List<List<String>> companyList;
    /**
     * Row index set when a row's day field is tapped; the day picker's callback writes to this
     * row.
     */
    private int dayPosition;
    private int planId;
    /**
     * Boxed, so it stays null until plan details load, and it is sent as-is on save.
     */
    private Integer patientUserId;
    private Integer startNode;
    /**
     * The start-node description from the plan details, used as the label for every item row.
     */
    private String planName;
    /**
     * Row index set by a row's add action; the chosen material is appended to this row.
     */
    private int sendFollow;
    /**
     * The material being built. It is kept as a field so that onActivityResult can fill in the
     * file path after a picker screen returns.
     */
    private PlanDetailsBean.PlanItemsDTO.PlanItemMaterialDTO planItemMaterial1;

    @Override
    public Object getContentView() {
        return R.layout.activity_formulate;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("制定随访计划");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // "完成" sends the current plan to the server via getPatientSave.
        mLayoutTitle.setRight_txt("完成").setRight_txt_color(getResources().getColor(R.color.blue_1cc8c9)).setRight_txtOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPatientSave();
            }
        });
        mPlanName = (TextView) findViewById(R.id.tv_plan_name);
        mFollowPatients = (TextView) findViewById(R.id.tv_follow_patients);
        mVisitTime = (TextView) findViewById(R.id.tv_visit_time);
        rvListFollow = (RecyclerView) findViewById(R.id.rv_list_follow);
        addFollow = (TextView) findViewById(R.id.tv_add_follow);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvListFollow.setLayoutManager(linearLayoutManager);

        planItemsDTOS = new ArrayList<>();
        editFollowAdapter = new EditFollowAdapter(this, planItemsDTOS);
        rvListFollow.setAdapter(editFollowAdapter);

        daysList = new ArrayList<>();
        companyList = new ArrayList<>();
        addFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getAddFrequency();
            }
        });

        editFollowAdapter.setOnItemClickListener(new EditFollowAdapter.OnItemClickListener() {
            @Override
            public void itemClick(TextView followDay, TextView unit, int position) {
                dayPosition = position;
                if (pvDaysOptions == null) {
                    return;
                }

                pvDaysOptions.show();
            }

            @Override
            public void itemDeleteClick(int position) {
                // notifyDataSetChanged after the removal rebinds every remaining row, because each
                // row after the removed one now sits one index lower.
                planItemsDTOS.remove(position);
                editFollowAdapter.notifyItemRemoved(position);
                editFollowAdapter.notifyDataSetChanged();
            }

            @Override
            public void itemAddClick(int position) {
                sendFollow = position;
                // Null until getContentFollow returns a non-empty dictionary.
                if (pvAddFollowOptions == null) {
                    return;
                }

                pvAddFollowOptions.show();
            }

            @Override
            public void chileDeleteClick(int parentPosition, int chileDeletePosition) {
                // Expects the parent item's material list to already exist; it removes by index,
                // not by value.
                planItemsDTOS.get(parentPosition).getPlanItemMaterial().remove(chileDeletePosition);//移除指定索引下的集合
                editFollowAdapter.notifyDataSetChanged();
            }

        });

    }

    private void getAddFrequency() {
        PlanDetailsBean.PlanItemsDTO planItemsDTO = new PlanDetailsBean.PlanItemsDTO();
        // A null, empty or all-whitespace planName falls back to the default label "首次后".
        if (!TextUtils.isEmpty(planName) && !TextUtils.isEmpty(planName.trim())) {
            planItemsDTO.setPlanName(planName);
        } else {
            planItemsDTO.setPlanName("首次后");
        }
        // The default interval is the new row's 1-based position: with 3 rows already present, the
        // new row gets 4 天.
        planItemsDTO.setFollowUpCycle(planItemsDTOS.size() + 1);
        planItemsDTO.setTimeUnit("天");

        planItemsDTOS.add(planItemsDTO);
        // The adapter is set again, then refreshed, so the appended row is shown.
        rvListFollow.setAdapter(editFollowAdapter);
        editFollowAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();
        // The launching Intent must carry a "data" bundle; if it holds no planId, getInt yields 0.
        planId = getIntent().getBundleExtra("data").getInt("planId");
        getPlanDetails();
        // Runs for i = 1..59, giving 59 day values "1" to "59". Each value is paired with its own
        // unit list {天, 周, 月}, so companyList.get(k) is the second wheel for daysList.get(k).
        for (int i = 1; i < 60; i++) {
            daysList.add(i + "");
            List<String> aa = new ArrayList<>();
            aa.add("天");
            aa.add("周");
            aa.add("月");
            companyList.add(aa);
        }

        initDaysOptionPicker(daysList, companyList);

        // Runs alongside the details request; both close the loading HUD, so whichever finishes
        // first hides it.
        getContentFollow();
    }

    /**
     * 查询计划详情
     *
     */
    private void getPlanDetails() {
        // Every callback below closes this HUD, whatever the outcome.
        ProgressDialogUtils.showHUD(this, "加载中");
        XHttp.postNormal(ServiceAPI.class)
                .getPlanDetails(planId,"remindTime")
                .enqueue(new XCallback<PlanDetailsBean>() {
                    @Override
                    public void onSuccess(PlanDetailsBean planDetailsBean) {
                        ProgressDialogUtils.closeHUD();
                        // A null body on success leaves the screen unfilled, with no message.
                        if (planDetailsBean != null) {
                            getData(planDetailsBean);
                        }
                    }

                    @Override
                    public void onErrCode(String errCode, String msg, PlanDetailsBean planDetailsBean) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errMsg);
                    }
                });
    }

    private void getData(PlanDetailsBean planDetailsBean) {
        // Concatenating with "" turns each getter's result into text, whatever its type.
        mPlanName.setText(planDetailsBean.getPlanName() + "");
        mFollowPatients.setText(planDetailsBean.getPatientName() + "");
        mVisitTime.setText(planDetailsBean.getPlanTime() + "");
        patientUserId = planDetailsBean.getPatientUserId();
        startNode = planDetailsBean.getStartNode();
        planName = planDetailsBean.getStartNodeDesc();
        // Refilled in place so the adapter keeps reading the same list.
        planItemsDTOS.clear();
        planItemsDTOS.addAll(planDetailsBean.getPlanItems());
        // Every loaded item gets the start-node description as its label, the same value
        // getAddFrequency later uses for new rows.
        for (int i = 0; i < planDetailsBean.getPlanItems().size(); i++) {
            planItemsDTOS.get(i).setPlanName(planName);
        }
        editFollowAdapter.notifyDataSetChanged();
    }


    /**
     * Every callback closes the HUD even though this method does not open it.
     */
    private void getContentFollow() {
        XHttp.postJson(ServiceAPI.class)
                .getContentFollow("0086")
                .enqueue(new XCallback<List<ContentFollowBean>>() {
                    @Override
                    public void onSuccess(List<ContentFollowBean> contentFollowBean) {
                        ProgressDialogUtils.closeHUD();
                        Log.i("Test", "onSuccess: getDictInfo" + contentFollowBean);
                        if (contentFollowBean != null) {
                            // Names are collected in the same order as the beans, so the picker's
                            // selected index options1 points to the matching ContentFollowBean.
                            List<String> dataList = new ArrayList<>();
                            for (ContentFollowBean followBean : contentFollowBean) {
                                dataList.add(followBean.getName());
                            }

                            initContentFollowOptionPicker(dataList, contentFollowBean);
                        }
                    }

                    @Override
                    public void onErrCode(String errCode, String msg, List<ContentFollowBean> contentFollowBean) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errMsg);
                    }
                });
    }

    /**
     * 初始化天例表选项
     */
    private void initDaysOptionPicker(List<String> results, List<List<String>> aa) {
        // With the 59 day values and 59 unit lists built in handleData, none of these conditions
        // hold, so the picker is always built from there.
        if (results == null || (results.size() == 0 && aa == null) || aa.size() == 0) {
            return;
        }

        pvDaysOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The first wheel index selects the day text and the second selects the unit. For
                // example, options1 = 6 and options2 = 1 give "7" and "周", so the row becomes 7 周.
                planItemsDTOS.get(dayPosition).setFollowUpCycle(Integer.valueOf(results.get(options1)));
                List<String> opt2List = aa.get(options1);
                planItemsDTOS.get(dayPosition).setTimeUnit(opt2List.get(options2));
                editFollowAdapter.notifyDataSetChanged();
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView finishTv = (TextView) v.findViewById(R.id.tv_finish);
                TextView tvAdd = (TextView) v.findViewById(R.id.tv_add);
                TextView cancelTv = (TextView) v.findViewById(R.id.tv_cancel);
                finishTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData hands the wheels' current positions to the select listener
                        // above before the picker closes.
                        pvDaysOptions.returnData();
                        pvDaysOptions.dismiss();
                    }
                });
                cancelTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel closes the picker without calling the select listener, so the row
                        // stays unchanged.
                        pvDaysOptions.dismiss();
                    }
                });
            }
        })
                .isDialog(false)
                .setOutSideCancelable(true)
                .build();
        // Passing two lists makes a linked two-wheel picker.
        pvDaysOptions.setPicker(results, aa);//二级选择器
    }

    private void initContentFollowOptionPicker(List<String> results, List<ContentFollowBean> contentFollowBean) {
        if (contentFollowBean == null || contentFollowBean.size() == 0) {
            return;
        }

        pvAddFollowOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // A fresh material object is built for each selection. Integer.valueOf throws
                // NumberFormatException if the entry's code is not numeric.
                ContentFollowBean followBean = contentFollowBean.get(options1);
                planItemMaterial1 = new PlanDetailsBean.PlanItemsDTO.PlanItemMaterialDTO();
                planItemMaterial1.setMaterialContent(followBean.getValue());
                planItemMaterial1.setMaterialName(followBean.getName());
                planItemMaterial1.setMaterialType(Integer.valueOf(followBean.getCode()));
                // Codes "5" and "6" need a further choice. Each opens a list screen with typeJump
                // 7 and request code 300, and the material is attached later in onActivityResult.
                // Every other code is attached at once to row sendFollow.
                if (followBean.getCode().equals("5")) {
                    Intent intent = new Intent();
                    intent.putExtra("typeJump", 7);
                    intent.setClass(FormulateActivity.this, EducationMaterialsActivity.class);
                    startActivityForResult(intent, 300);
                } else if (followBean.getCode().equals("6")) {
                    Intent intent = new Intent();
                    intent.putExtra("typeJump", 7);
                    intent.setClass(FormulateActivity.this, QuestionnaireListActivity.class);
                    startActivityForResult(intent, 300);
                } else {
                    PlanDetailsBean.PlanItemsDTO dto = planItemsDTOS.get(sendFollow);
                    // The item's material list is created on first use and appended to after that.
                    if (dto.getPlanItemMaterial() == null) {
                        List<PlanDetailsBean.PlanItemsDTO.PlanItemMaterialDTO> stringList = new ArrayList<>();
                        stringList.add(planItemMaterial1);
                        dto.setPlanItemMaterial(stringList);
                    } else {
                        dto.getPlanItemMaterial().add(planItemMaterial1);
                    }

                    editFollowAdapter.notifyDataSetChanged();
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView finishTv = (TextView) v.findViewById(R.id.tv_finish);
                TextView tvAdd = (TextView) v.findViewById(R.id.tv_add);
                TextView cancelTv = (TextView) v.findViewById(R.id.tv_cancel);
                finishTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvAddFollowOptions.returnData();
                        pvAddFollowOptions.dismiss();
                    }
                });
                cancelTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvAddFollowOptions.dismiss();
                    }
                });
            }
        })
                .isDialog(false)
                .setOutSideCancelable(true)
                .build();
        // Passing one list makes a single-wheel picker of dictionary names.
        pvAddFollowOptions.setPicker(results);//一级选择器
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This branches on resultCode, not requestCode, so any returning screen that sets result
        // 300 is treated as a material choice.
        switch (resultCode) {
            case 300:
                String path = data.getStringExtra("path");
                String name = data.getStringExtra("name");
                // A null or empty path attaches nothing, and the half-built material is left
                // unused.
                if (TextUtils.isEmpty(path)) {
                    return;
                }
                // The returned name replaces the dictionary value set as content when the picker
                // selection was made.
                planItemMaterial1.setMaterialContent(name);
                planItemMaterial1.setMaterialUrl(path);

                PlanDetailsBean.PlanItemsDTO dto = planItemsDTOS.get(sendFollow);
                if (dto.getPlanItemMaterial() == null) {
                    List<PlanDetailsBean.PlanItemsDTO.PlanItemMaterialDTO> stringList = new ArrayList<>();
                    stringList.add(planItemMaterial1);
                    dto.setPlanItemMaterial(stringList);
                } else {
                    dto.getPlanItemMaterial().add(planItemMaterial1);
                }

                editFollowAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * The plan name is sent untrimmed, while the patient name and time are trimmed. startNode and
     * patientUserId are null if the details never loaded.
     */
    private void getPatientSave() {
        ProgressDialogUtils.showHUD(this, "加载中");
        Map<String, Object> map = new HashMap<>();
        map.put("planId", planId);
        map.put("planName", mPlanName.getText().toString());
        map.put("startNode", startNode);

        map.put("patientUserId", patientUserId);
        map.put("patientName", mFollowPatients.getText().toString().trim());
        map.put("planTime", mVisitTime.getText().toString().trim());

        // The item list is serialised by GsonUtils together with the header fields into one JSON
        // request body.
        map.put("planItems", planItemsDTOS);

        XHttp.postNormal(ServiceAPI.class)
                .getPatientSave(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(map)))
                .enqueue(new XCallback<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show("编辑成功");
                        // The screen closes only after a successful save; on an error it stays
                        // open with the entered edits.
                        finish();
                    }

                    @Override
                    public void onErrCode(String errCode, String msg, Object o) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errMsg);
                    }
                });
    }
}
