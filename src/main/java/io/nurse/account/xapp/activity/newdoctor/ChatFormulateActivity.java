/*
 * Lets the user edit and save a follow-up plan for the patient of a chat. handleData reads planId,
 * chatName and chatId from the intent's "data" bundle, then loads the plan details and the content
 * dictionary over the network and builds two option pickers. planItemsDTOS is the one list behind
 * EditFollowAdapter: each adapter callback first records which row it is working on (dayPosition
 * or sendFollow) and then shows a picker, and the picker's select callback changes that row.
 * Content with code "5" or "6" is chosen in a child activity and attached in onActivityResult
 * through the shared planItemMaterial1. The title's right button posts the whole plan as JSON, and
 * on success it broadcasts a FollowChatEven and closes.
 */
package io.nurse.account.xapp.activity.newdoctor;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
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
import com.raldenex.user.FollowChatEven;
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
import io.nurse.account.xapp.util.TimePickerDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class ChatFormulateActivity extends XCompatActivity {
    private LayoutTitle mLayoutTitle;
    private TextView addFollow;
    private RecyclerView rvListFollow;
    private TextView mTime;
    private TextView mVisitTime;
    private TextView tvFollowPatients;
    private EditFollowAdapter editFollowAdapter;
    /**
     * The same instance is handed to editFollowAdapter, so every add, remove or edit here must be
     * followed by a notify call to show on screen.
     */
    private List<PlanDetailsBean.PlanItemsDTO> planItemsDTOS;
    private Integer patientUserId;
    /**
     * planId is read from the intent and sent back unchanged on save. sendFollow is the row index
     * set by itemAddClick and read whenever a material is attached.
     */
    private int planId, sendFollow;
    private EditText etPlanName;
    /**
     * Row index set by itemClick; the days picker's select callback writes the cycle and unit into
     * this row.
     */
    private int dayPosition;
    private String planName, chatId, chatName;
    private List<String> daysList;
    /**
     * Runs in parallel with daysList: entry i holds the unit choices for daysList entry i, which
     * is the shape the linked two-column picker needs.
     */
    private List<List<String>> companyList;
    private OptionsPickerView pvDaysOptions;
    private OptionsPickerView pvAddFollowOptions;
    /**
     * Taken from the plan details and echoed back as is in the save request.
     */
    private Integer startNode;
    /**
     * Built when content is picked and kept across the child activity, so onActivityResult can
     * fill the path and name into this same object.
     */
    private PlanDetailsBean.PlanItemsDTO.PlanItemMaterialDTO planItemMaterial1;


    @Override
    public Object getContentView() {
        return R.layout.activity_chat_formulate;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("制定随访计划");
        mLayoutTitle.setLeft_res(R.drawable.icon_back)
                .setLeft_resOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        mLayoutTitle.setRight_txt("完成").setRight_txt_color(getResources().getColor(R.color.blue_1cc8c9))
                .setRight_txtOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPatientSave();
                    }
                });
        etPlanName = findViewById(R.id.et_plan_name);
        tvFollowPatients = findViewById(R.id.tv_follow_patients);
        mTime = findViewById(R.id.tv_time);
        mVisitTime = findViewById(R.id.tv_visit_time);
        rvListFollow = findViewById(R.id.rv_list_follow);
        addFollow = findViewById(R.id.tv_add_follow);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvListFollow.setLayoutManager(manager);
        planItemsDTOS = new ArrayList<PlanDetailsBean.PlanItemsDTO>();
        // The cast holds because planItemsDTOS was created as an ArrayList on the line above.
        // Sharing the instance is what lets the notify calls reflect the list's changes.
        editFollowAdapter = new EditFollowAdapter(this, (ArrayList<PlanDetailsBean.PlanItemsDTO>) planItemsDTOS);
        rvListFollow.setAdapter(editFollowAdapter);
        daysList = new ArrayList<>();
        companyList = new ArrayList<>();
        // The cursor stays hidden until the first touch. The touch listener returns false, so the
        // EditText still handles the event itself (focus, keyboard).
        etPlanName.setCursorVisible(false);
        etPlanName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    etPlanName.setCursorVisible(true);
                }
                return false;
            }
        });
        addFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAddFrequency();
            }
        });

        editFollowAdapter.setOnItemClickListener(new EditFollowAdapter.OnItemClickListener() {

            @Override
            public void itemClick(TextView times, TextView company, int position) {
                dayPosition = position;
                // pvDaysOptions is built in handleData and stays null if the option lists were
                // empty; in that case the tap does nothing.
                if (pvDaysOptions == null) return;
                pvDaysOptions.show();
            }

            @Override
            public void itemDeleteClick(int position) {
                // Deleting a row shifts the indexes of the rows below it; both notify calls redraw
                // the list.
                planItemsDTOS.remove(position);
                editFollowAdapter.notifyItemRemoved(position);
                editFollowAdapter.notifyDataSetChanged();
            }

            @Override
            public void itemAddClick(int position) {
                sendFollow = position;
                // pvAddFollowOptions exists only after getContentFollow returns a non-empty list,
                // so until then the add button does nothing.
                if (pvAddFollowOptions == null) return;
                pvAddFollowOptions.show();
            }

            @Override
            public void chileDeleteClick(int position, int positionChile) {
                // Drops one material from the given row's material list and redraws the whole
                // list.
                planItemsDTOS.get(position).getPlanItemMaterial().remove(positionChile);
                editFollowAdapter.notifyDataSetChanged();

            }
        });

        mVisitTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared TimePickerDialog instance is initialised first, then getTimePicker
                // attaches the listener that writes the chosen time into mVisitTime.
                TimePickerDialog.getInstance(ChatFormulateActivity.this).initTimePicker();
                getTimePicker();
            }
        });
    }

    //随访频次
    private void getAddFrequency() {
        // New rows take the start-node description loaded by getData as their name, or "首次后" when
        // it is missing or blank. Their cycle is the row count plus one, so with 2 rows the new
        // one starts at 3, with unit "天".
        PlanDetailsBean.PlanItemsDTO planItemsDTO = new PlanDetailsBean.PlanItemsDTO();
        if (planName != null && !TextUtils.isEmpty(planName.trim())) {
            planItemsDTO.setPlanName(planName);
        } else {
            planItemsDTO.setPlanName("首次后");
        }
        int followUp = planItemsDTOS.size()+1;
        planItemsDTO.setFollowUpCycle(followUp);
        planItemsDTO.setTimeUnit("天");
        planItemsDTOS.add(planItemsDTO);
        // Setting the same adapter again forces a full rebind, in addition to the notify call.
        rvListFollow.setAdapter(editFollowAdapter);
        editFollowAdapter.notifyDataSetChanged();
    }

    private void getTimePicker() {
        // Replaces any earlier listener on the shared dialog. Only the time callback is used; the
        // position callback is left empty.
        TimePickerDialog.getInstance(this).setTimeClickListener(new TimePickerDialog.TimeClickListener() {
            @Override
            public void onTimeDialogClick(String picker) {
                mVisitTime.setText(picker);
            }

            @Override
            public void onPositionOptions(String type, Integer options1) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();
        // The launching intent must carry a "data" bundle. Each getBundleExtra call reads it
        // again.
        planId = getIntent().getBundleExtra("data").getInt("planId");
        chatName = getIntent().getBundleExtra("data").getString("chatName");
        chatId = getIntent().getBundleExtra("data").getString("chatId");
        tvFollowPatients.setText(chatName + "");
        // The request is asynchronous, so the loop and the picker setup below run before the plan
        // details arrive.
        getPlanDetails();
        // i runs from 1 to 59, which gives 59 day entries, each with its own 天/周/月 list. Picking
        // index 6 in the first column and index 1 in the second sets the cycle to 7 and the unit
        // to "周".
        for (int i = 1; i < 60; i++) {
            daysList.add(i + "");
            List<String> company = new ArrayList<>();
            company.add("天");
            company.add("周");
            company.add("月");
            companyList.add(company);
        }
        initDaysOptionPicker(daysList, companyList);
        // Also asynchronous. The content picker is built only once this response comes back.
        getContentFollow();
    }

    private void getPlanDetails() {
        ProgressDialogUtils.showHUD(this, "加载中");
        XHttp.postNormal(ServiceAPI.class).getPlanDetails(planId, "remindTime").enqueue(new XCallback<PlanDetailsBean>() {
            @Override
            public void onSuccess(PlanDetailsBean response) {
                // The HUD is closed in all three outcomes. A null body leaves the row list as it
                // was.
                ProgressDialogUtils.closeHUD();
                if (response != null) {
                    getData(response);
                }
            }

            @Override
            public void onErrCode(String code, String msg, PlanDetailsBean Result) {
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

    private void getData(PlanDetailsBean response) {
        etPlanName.setText(response.getPlanName() + "");
        mTime.setText("请选择" + response.getStartNodeDesc() + "时间");
        patientUserId = response.getPatientUserId();
        startNode = response.getStartNode();
        // The start-node description is reused as every row's display name and is also the default
        // name for rows added later.
        planName = response.getStartNodeDesc();
        // clear plus addAll refills the list in place, so the adapter keeps pointing at the same
        // instance.
        planItemsDTOS.clear();
        planItemsDTOS.addAll(response.getPlanItems());
        // Overwrites each loaded row's planName with the start-node description.
        for (int i = 0; i < response.getPlanItems().size(); i++) {
            planItemsDTOS.get(i).setPlanName(planName);
        }
        editFollowAdapter.notifyDataSetChanged();
    }

    //内容选择
    private void getContentFollow() {
        XHttp.postJson(ServiceAPI.class).getContentFollow("0086").enqueue(new XCallback<List<ContentFollowBean>>() {
            @Override
            public void onSuccess(List<ContentFollowBean> response) {
                ProgressDialogUtils.closeHUD();
                Log.i("Test", "onSuccess: getDictInfo" + response);
                if (response != null) {
                    // Names are collected in response order, so picker index option1 maps straight
                    // back to cardItem.get(option1).
                    List<String> list = new ArrayList<>();
                    for (ContentFollowBean contentFollow : response) {
                        list.add(contentFollow.getName());
                    }
                    initContentFollowOptionPicker(list, response);
                }
            }

            @Override
            public void onErrCode(String code, String msg, List<ContentFollowBean> Result) {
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

    //天数选择
    private void initDaysOptionPicker(List<String> results, List<List<String>> resultsCompany) {//条件选择器初始化
        // An empty unit list returns before the picker is built. pvDaysOptions then stays null,
        // and itemClick ignores taps.
        if (results == null || (results.size() == 0 && resultsCompany == null))//空数据
            return;
        if (resultsCompany == null || resultsCompany.size() == 0) return;//空数据
        pvDaysOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                planItemsDTOS.get(dayPosition).setFollowUpCycle(Integer.valueOf(results.get(options1)));
                // s is the unit list for the chosen day. option2 is an index into it, so the unit
                // always comes from the row that matches the chosen day.
                List<String> s = resultsCompany.get(options1);
                planItemsDTOS.get(dayPosition).setTimeUnit(s.get(option2));
                editFollowAdapter.notifyDataSetChanged();
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvSubmit = v.findViewById(R.id.tv_finish);
                TextView tvDetermine = v.findViewById(R.id.tv_add);
                TextView tvCancel = v.findViewById(R.id.tv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData fires onOptionsSelect with the wheels' current positions. The
                        // picker is then dismissed.
                        pvDaysOptions.returnData();
                        pvDaysOptions.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvDaysOptions.dismiss();
                    }
                });
            }
        }).isDialog(false).setOutSideCancelable(true).build();
        // Two-level linked data: the second column shows resultsCompany.get(i) for the first
        // column's index i.
        pvDaysOptions.setPicker(results, resultsCompany);
    }

    //内容选择器
    private void initContentFollowOptionPicker(List<String> list, List<ContentFollowBean> cardItem) {//条件选择器初始化
        if (cardItem == null || cardItem.size() == 0) return;//空数据
        pvAddFollowOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int options3, View v) {
                ContentFollowBean department = cardItem.get(option1);
                // A new material object replaces the field on every selection. The dictionary's
                // value, name and code become its content, name and type.
                planItemMaterial1 = new PlanDetailsBean.PlanItemsDTO.PlanItemMaterialDTO();
                planItemMaterial1.setMaterialContent(department.getValue());
                planItemMaterial1.setMaterialName(department.getName());
                // Integer.valueOf throws NumberFormatException if the code is not numeric.
                planItemMaterial1.setMaterialType(Integer.valueOf(department.getCode()));
                // Codes "5" and "6" open a list activity with typeJump 7 and request code 300.
                // Attaching to the row waits until onActivityResult; the row stays the one held in
                // sendFollow.
                if (department.getCode().equals("5")) {
                    Intent intent = new Intent();
                    intent.putExtra("typeJump", 7);
                    intent.setClass(ChatFormulateActivity.this, EducationMaterialsActivity.class);
                    startActivityForResult(intent, 300);
                } else if (department.getCode().equals("6")) {
                    Intent intent = new Intent();
                    intent.putExtra("typeJump", 7);
                    intent.setClass(ChatFormulateActivity.this, QuestionnaireListActivity.class);
                    startActivityForResult(intent, 300);
                } else {
                    // Any other code is attached at once to row sendFollow, creating the material
                    // list when the row has none yet.
                    PlanDetailsBean.PlanItemsDTO planItemsDTO = planItemsDTOS.get(sendFollow);
                    if (planItemsDTO.getPlanItemMaterial() == null) {
                        List<PlanDetailsBean.PlanItemsDTO.PlanItemMaterialDTO> material = new ArrayList<>();
                        material.add(planItemMaterial1);
                        planItemsDTO.setPlanItemMaterial(material);
                    } else {
                        planItemsDTO.getPlanItemMaterial().add(planItemMaterial1);
                    }
                    editFollowAdapter.notifyDataSetChanged();
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvSubmit = v.findViewById(R.id.tv_finish);
                TextView tvDetermine = v.findViewById(R.id.tv_add);
                TextView tvCancel = v.findViewById(R.id.tv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvAddFollowOptions.returnData();
                        pvAddFollowOptions.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvAddFollowOptions.dismiss();
                    }
                });
            }
        }).isDialog(false).setOutSideCancelable(true).build();
        // Single-column picker over the dictionary names.
        pvAddFollowOptions.setPicker(list);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so either child activity has to finish with result 300
        // for the material to be attached.
        if (resultCode == 300) {
            String path = data.getStringExtra("path");
            String name = data.getStringExtra("name");
            // A missing or empty path attaches nothing, and the prepared material is left unused.
            if (TextUtils.isEmpty(path)) return;
            // The returned name replaces the content value that was set from the dictionary at
            // selection time.
            planItemMaterial1.setMaterialContent(name);
            planItemMaterial1.setMaterialUrl(path);
            // Attaches to row sendFollow in the same way as the direct path in the content picker.
            PlanDetailsBean.PlanItemsDTO planItemsDTO = planItemsDTOS.get(sendFollow);
            if (planItemsDTO.getPlanItemMaterial() == null) {
                List<PlanDetailsBean.PlanItemsDTO.PlanItemMaterialDTO> material = new ArrayList<>();
                material.add(planItemMaterial1);
                planItemsDTO.setPlanItemMaterial(material);
            } else {
                planItemsDTO.getPlanItemMaterial().add(planItemMaterial1);
            }
            editFollowAdapter.notifyDataSetChanged();

        }
    }

    private void getPatientSave() {
        ProgressDialogUtils.showHUD(this, "加载中");
        //创建一个map集合
        HashMap<String, Object> map = new HashMap<>();
        // The request body is built from the current screen state rather than the loaded bean, so
        // any text edited on screen is what gets saved.
        map.put("planId", planId);
        map.put("planName", etPlanName.getText().toString());
        map.put("startNode", startNode);
        // Sends chatId from the intent as the patient id, not the patientUserId loaded in getData.
        map.put("patientUserId", chatId);//随访用户
        map.put("patientName", tvFollowPatients.getText().toString().trim());
        // Sends whatever text mVisitTime shows, whether or not a time was picked.
        map.put("planTime", mVisitTime.getText().toString().trim());//随访时间
        // The row list, including each row's nested materials, is serialised by GsonUtils along
        // with the other fields.
        map.put("planItems", planItemsDTOS);
        // The map goes out as a JSON string wrapped in an application/json request body.
        XHttp.postNormal(ServiceAPI.class).getPatientSave(
                RequestBody.create(MediaType.parse("application/json"),
                        GsonUtils.toString(map))).enqueue(new XCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                ProgressDialogUtils.closeHUD();
                // On success, listeners get a FollowChatEven carrying chatName before the screen
                // closes. On error or failure the screen stays open with the HUD closed, so the
                // user can try again.
                FollowChatEven followChatEven = new FollowChatEven();
                followChatEven.setName(chatName);
                EventBus.getDefault().post(followChatEven);
                finish();
            }

            @Override
            public void onErrCode(String code, String msg, Object Result) {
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
