/*
 * Screen for editing an existing follow-up plan, identified by "planId" in the intent's "data"
 * bundle. handleData starts three network loads: the plan details, the start-node options and the
 * follow content options. It also builds a local days/unit picker. The plan's items live in
 * planItemsDTOS, which is the same list the adapter renders. Adapter callbacks record which row is
 * being edited (dayPosition, sendFollow) before opening a picker, and the picker's select handler
 * then changes that row. Saving turns the form and the item list into JSON, posts it, broadcasts a
 * FollowCollectionEven and closes the screen.
 */
package io.nurse.account.xapp.activity.newdoctor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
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
import io.nurse.account.xapp.bean.FollowBean;
import io.nurse.account.xapp.bean.PlanDetailsBean;
import io.nurse.account.xapp.bean.newdoctor.ContentFollowBean;
import io.nurse.account.xapp.bean.newdoctor.FollowCollectionEven;
import io.nurse.account.xapp.fragment.newfragment.activity.EducationMaterialsActivity;
import io.nurse.account.xapp.network.api.ServiceAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements View.OnClickListener only to handle the remove-from-collection row; every other view
 * gets its own anonymous listener.
 */
public class FollowEditActivity extends XCompatActivity implements View.OnClickListener{
    private LayoutTitle mLayoutTitle;
    private EditText etName;
    private TextView startNode;
    /**
     * Loaded from getTeamVisible and saved as teamVisible; switchColleagueSo is paired with
     * allVisible in the same way.
     */
    private Switch all_day_switch;
    private Switch switchColleagueSo;
    private RecyclerView rvListFollow;
    private LinearLayout llStartNode;
    private TextView addFollow;
    private RelativeLayout rlRemoveCollection;

    /**
     * The adapter holds this same instance, so each add, remove or field change must be followed
     * by a notify call for the rows to redraw.
     */
    private List<PlanDetailsBean.PlanItemsDTO> planItemsDTOS;//Item的bean的集合
    /**
     * Read once from the intent bundle; sent with the details request, the save request and the
     * remove request.
     */
    private int planId;
    private int teamVisible; //1开启，0 关闭
    private int allVisible;
    private EditFollowAdapter editFollowAdapter;

    private OptionsPickerView pvStartNodeOptions;//选择首次后的弹窗
    private OptionsPickerView pvDaysOptions;//天数
    private OptionsPickerView pvAddFollowOptions;//添加随访选项

    /**
     * Display name of the current start node, copied into new rows by getAddFrequency; replaced
     * whenever the start-node picker selects an entry.
     */
    private String mStartNode;
    /**
     * Numeric code of the start node, sent as "startNode" on save; the picker sets it by parsing
     * FollowBean.getCode().
     */
    private int idStartNode;
    /**
     * Day counts "1".."59"; companyList holds a separate 天/周/月 list per day entry, so the second
     * picker column is the same for every day.
     */
    private List<String> daysList;
    private List<List<String>> companyList;
    private String planName;
    private int sendFollow;//正在添加随访内容的位置
    /**
     * Material being built by the content picker. For codes "5" and "6" it stays pending until
     * onActivityResult fills in its name and url and attaches it to the row at sendFollow.
     */
    private PlanDetailsBean.PlanItemsDTO.PlanItemMaterialDTO planItemMaterial1;

    private int dayPosition;//正在编辑的天数的位置

    @Override
    public Object getContentView() {
        return R.layout.activity_follow_edit;
    }

    @Override
    public void bindViews() {
        // The title bar's right-hand "保存" action is the only path to getSave; the back icon
        // finishes without saving.
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("编辑随访计划");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLayoutTitle.setRight_txt("保存").setRight_txt_color(getResources().getColor(R.color.blue_1cc8c9)).setRight_txtOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSave();
            }
        });

        etName = (EditText) findViewById(R.id.et_name);
        startNode = (TextView) findViewById(R.id.tv_start_node);
        all_day_switch = (Switch) findViewById(R.id.all_day_switch);
        switchColleagueSo = (Switch) findViewById(R.id.switch_colleague_so);
        rvListFollow = (RecyclerView) findViewById(R.id.rv_list_follow);
        llStartNode = (LinearLayout) findViewById(R.id.ll_start_node);
        addFollow = (TextView) findViewById(R.id.tv_add_follow);
        rlRemoveCollection = (RelativeLayout) findViewById(R.id.rl_remove_collection);
        rlRemoveCollection.setOnClickListener(this);
        // A vertical LinearLayoutManager gives one row per plan item; the list is created empty
        // and filled later by getData.
        rvListFollow.setLayoutManager(new LinearLayoutManager(FollowEditActivity.this, LinearLayoutManager.VERTICAL, false));
        planItemsDTOS = new ArrayList<>();
        editFollowAdapter = new EditFollowAdapter(FollowEditActivity.this, planItemsDTOS);
        rvListFollow.setAdapter(editFollowAdapter);
        daysList = new ArrayList<>();
        companyList = new ArrayList<>();

        // The start-node picker exists only after getFollow's response arrives, so a tap before
        // then does nothing.
        llStartNode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pvStartNodeOptions != null) {
                    pvStartNodeOptions.show();  //弹窗显示
                }
            }
        });

        addFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAddFrequency();
            }
        });

        // Each callback receives an adapter position that indexes directly into planItemsDTOS.
        editFollowAdapter.setOnItemClickListener(new EditFollowAdapter.OnItemClickListener() { //Item点击的逻辑
            @Override
            public void itemClick(TextView day, TextView company, int position) {
                // Remembered so the days picker's select handler knows which row's cycle and unit
                // to overwrite.
                dayPosition = position;
                if (pvDaysOptions != null){
                    pvDaysOptions.show();
                }
            }

            @Override
            public void itemDeleteClick(int position) {
                // notifyItemRemoved animates the removal, and notifyDataSetChanged then rebinds
                // the later rows so that the positions they report are shifted down by one.
                planItemsDTOS.remove(position);
                editFollowAdapter.notifyItemRemoved(position);
                editFollowAdapter.notifyDataSetChanged();
            }

            @Override
            public void itemAddClick(int position) {
                // Remembered so the content picker, or onActivityResult for materials that open
                // another screen, adds the material to this row.
                sendFollow = position;
                if (pvAddFollowOptions != null){
                    pvAddFollowOptions.show();
                }
            }

            @Override
            public void chileDeleteClick(int position, int position1) {
                        // The first argument is the plan item row and the second is the index in
                        // that row's material list.
                        planItemsDTOS.get(position).getPlanItemMaterial().remove(position1);
                        editFollowAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    private void getAddFrequency() { //点击手动添加添加项
        // New row: the plan name is the chosen start node when the start-node text is non-blank,
        // otherwise the literal "首次后".
        PlanDetailsBean.PlanItemsDTO planItemsDTO = new PlanDetailsBean.PlanItemsDTO();
        if (!TextUtils.isEmpty(startNode.getText().toString().trim())){
            planItemsDTO.setPlanName(mStartNode);
        }else {
            planItemsDTO.setPlanName("首次后");
        }

        // The cycle defaults to the row's 1-based index, for example 3 existing rows give a new
        // row with cycle 4 in 天; the user can change it with the days picker.
        planItemsDTO.setFollowUpCycle(planItemsDTOS.size() +1);
        planItemsDTO.setTimeUnit("天");
        planItemsDTOS.add(planItemsDTO);
        // Re-attaches the same adapter before notifying, so the whole list is rebound with the new
        // row at the end.
        rvListFollow.setAdapter(editFollowAdapter);
        editFollowAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleData() {
        super.handleData();

        // Assumes the launching intent always carries the "data" bundle; without it, getInt would
        // be called on null.
        Bundle bundle = getIntent().getBundleExtra("data");
        planId = bundle.getInt("planId");
        getDetails(planId);

        getFollow();//获取首次后的数据

        // f runs from 1 to 59, giving 59 day entries. Example: choosing index 6 in the first
        // column and index 1 in the second yields cycle 7 with unit 周.
        for (int f = 1; f < 60; f++){
            daysList.add(""+f);
            List<String> companyList1 = new ArrayList<>();
            companyList1.add("天");
            companyList1.add("周");
            companyList1.add("月");
            companyList.add(companyList1);
                    }
        // Built synchronously from local data, so the days picker is ready before any network
        // response.
        initDaysOptionPicker(daysList,companyList);

        getContentFollow(); //随访内容数据
    }

    /**
     * Shows the progress HUD; the success, error-code and failure paths each close it.
     */
    private void getDetails(int planID) {
        ProgressDialogUtils.showHUD(FollowEditActivity.this, "加载中");
        XHttp.postNormal(ServiceAPI.class)
                .getPlanDetails(planID,"remindTime")
                .enqueue(new XCallback<PlanDetailsBean>() {
                    @Override
                    public void onSuccess(PlanDetailsBean bean) {
                        ProgressDialogUtils.closeHUD();
                        // A null body leaves the form empty without a message.
                        if (bean != null) {
                            getData(bean);
                        }
                    }

                    @Override
                    public void onErrCode(String errCode, String errMsg, PlanDetailsBean bean) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errMsg);
                    }

                    @Override
                    public void onFailure(String message) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(message);
                    }
                });
    }

    private void getData(PlanDetailsBean result) {
        // The same start-node description fills mStartNode, the visible text and planName, which
        // keeps new rows and loaded rows consistent.
        mStartNode = result.getStartNodeDesc();
        etName.setText(result.getPlanName());
        startNode.setText(result.getStartNodeDesc());
        idStartNode = result.getStartNode();//存放当前首次后
        // Requires getTeamVisible and getAllVisible to return booleans; getSave turns the switch
        // states back into 1 or 0.
        all_day_switch.setChecked(result.getTeamVisible());
        switchColleagueSo.setChecked(result.getAllVisible());

        planName = result.getStartNodeDesc();
        // clear() then addAll() keeps the list instance the adapter holds, instead of replacing
        // it.
        planItemsDTOS.clear();
        planItemsDTOS.addAll(result.getPlanItems());
        // Each loaded item's plan name is overwritten with the start-node description; the
        // server's item names are not kept.
        for (int p = 0; p < result.getPlanItems().size();p++){
            planItemsDTOS.get(p).setPlanName(planName);
        }

        editFollowAdapter.notifyDataSetChanged();
    }

    private void getSave() { //保存编辑的数据
        ProgressDialogUtils.showHUD(this, "加载中");
        // Keys are the JSON field names of the save request; planItems is serialized from the live
        // row list, including any added materials.
        HashMap<Object, Object> hashMap = new HashMap<>();
        hashMap.put("planId",planId);
        hashMap.put("planName",etName.getText().toString().trim());//计划名称
        hashMap.put("startNode",idStartNode); //首次后的id
        // A checked switch is sent as 1 and an unchecked one as 0; the fields are recomputed on
        // every save.
        if (all_day_switch.isChecked()){
            teamVisible = 1;
        }else {
            teamVisible = 0;
        }
        hashMap.put("teamVisible",teamVisible);
        if (switchColleagueSo.isChecked()){
            allVisible = 1;
        }else {
            allVisible = 0;
        }
        hashMap.put("allVisible",allVisible);

        hashMap.put("planItems",planItemsDTOS); //编辑的内容

        String toString1 = GsonUtils.toString(hashMap);

        // The JSON string is sent as the raw request body with the application/json media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), toString1);

        XHttp.postNormal(ServiceAPI.class)
                .getSaveFollow(requestBody)
                .enqueue(new XCallback<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show("编辑成功");
                        // Notifies EventBus subscribers that plan data changed before this screen
                        // finishes.
                        EventBus.getDefault().post(new FollowCollectionEven());
                        finish();
                    }

                    @Override
                    public void onErrCode(String errCode, String errMsg, Object result) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errMsg);
                    }

                    @Override
                    public void onFailure(String message) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(message);
                    }
                });
    }

    private void getFollow() {
        HashMap<String, String> map = new HashMap<>();
        // Asks for dictionary type "0084"; each returned FollowBean supplies a display name and a
        // numeric code.
        map.put("type","0084");

        String s = GsonUtils.toString(map);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), s);

        XHttp.postJson(ServiceAPI.class)
                .getFollow(requestBody)
                .enqueue(new XCallback<List<FollowBean>>() {
                    @Override
                    public void onSuccess(List<FollowBean> result) {
                        // Closes the HUD that getDetails opened, since this call does not open one
                        // itself.
                        ProgressDialogUtils.closeHUD();
                        Log.i("Test", "onSuccess: getDictInfo" + result);
                        if (result == null) {
                            return;
                        }
                        List<String> options1Items = new ArrayList<>();
                        // Picker labels are built in the same order as the bean list, so a
                        // selected index maps straight back to its FollowBean.
                        for (FollowBean cardItem:result){
                            options1Items.add(cardItem.getName());
                        }
                        iniStartNodeOptionPicker(options1Items,result);
                    }

                    @Override
                    public void onErrCode(String errCode, String errMsg, List<FollowBean> result) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errMsg);
                    }

                    @Override
                    public void onFailure(String message) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(message);
                    }
                });
    }

    /**
     * Fetches the content options for type "0086"; the picker built from them is what itemAddClick
     * opens.
     */
    private void getContentFollow() {
        XHttp.postJson(ServiceAPI.class)
                .getContentFollow("0086")
                .enqueue(new XCallback<List<ContentFollowBean>>() {
                    @Override
                    public void onSuccess(List<ContentFollowBean> result) {
                        ProgressDialogUtils.closeHUD();
                        Log.i("Test", "onSuccess: getDictInfo" + result);
                        if (result == null) {
                            return;
                        }
                        List<String> options1Items = new ArrayList<>();
                        for (ContentFollowBean cardItem:result){
                            options1Items.add(cardItem.getName());
                        }
                        initContentFollowOptionPicker(options1Items,result);
                    }

                    @Override
                    public void onErrCode(String errCode, String errMsg, List<ContentFollowBean> result) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errMsg);
                    }

                    @Override
                    public void onFailure(String message) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(message);
                    }
                });
    }

    private void iniStartNodeOptionPicker(List<String> options1Items, List<FollowBean> cardItem) { //弹窗数据
        // With an empty or null option list no picker is built, and the start-node row stays
        // inert.
        if (cardItem == null || cardItem.size() == 0) {
            return;
        }
        // On selection, the chosen entry's name and parsed code become the current start node, and
        // every existing row's plan name is rewritten to match.
        pvStartNodeOptions = new OptionsPickerBuilder(FollowEditActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                FollowBean cardItemBean = cardItem.get(options1);
                if (cardItemBean == null)
                    return;
                startNode.setText(cardItemBean.getName());//选择完成后，拿到值赋值给TextView
                mStartNode = cardItemBean.getName();
                // Integer.parseInt throws NumberFormatException if a code is not numeric.
                idStartNode = Integer.parseInt(cardItemBean.getCode());
                for (int p = 0; p < planItemsDTOS.size(); p++){
                    planItemsDTOS.get(p).setPlanName(cardItemBean.getName());//更改plan的Item的内容首次后
                }
                editFollowAdapter.notifyDataSetChanged();
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {

            @Override
            public void customLayout(View v) {
                // tvAdd is looked up but given no listener, so only finish and cancel react.
                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                final TextView tvAdd = (TextView) v.findViewById(R.id.tv_add);
                final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData fires the OnOptionsSelectListener with the current wheel
                        // positions before the picker closes; cancel only dismisses.
                        pvStartNodeOptions.returnData();
                        pvStartNodeOptions.dismiss();
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvStartNodeOptions.dismiss();
                    }
                });
            }
        }).isDialog(false)
                .setOutSideCancelable(true)
                .build();
        // One column only: the index passed back as options1 selects from cardItem.
        pvStartNodeOptions.setPicker(options1Items);
    }

    private void initDaysOptionPicker(List<String> results, List<List<String>> resultsCompany) {
        // Returns when results is null, or when results is empty and resultsCompany is null; the
        // next check also returns when resultsCompany is empty.
        if (results == null || (results.size() == 0) && resultsCompany == null ) {
            return;
        }
        if (resultsCompany.size() == 0)
            return;
        // Selection writes to the row at dayPosition, which itemClick sets just before showing
        // this picker.
        pvDaysOptions = new OptionsPickerBuilder(FollowEditActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                planItemsDTOS.get(dayPosition).setFollowUpCycle(Integer.valueOf(results.get(options1)));
                // option2 indexes the unit list belonging to the chosen day, here always 天, 周 or
                // 月.
                List<String> list = resultsCompany.get(options1);
                planItemsDTOS.get(dayPosition).setTimeUnit(list.get(option2));
                editFollowAdapter.notifyDataSetChanged();
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {

            @Override
            public void customLayout(View v) {
                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                final TextView tvAdd = (TextView) v.findViewById(R.id.tv_add);
                final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
        }).isDialog(false)
                .setOutSideCancelable(true)
                .build();
        // Two linked columns: day counts, then units for the selected day.
        pvDaysOptions.setPicker(results, resultsCompany);
    }

    private void initContentFollowOptionPicker(List<String> options1Items, List<ContentFollowBean> cardItem) { //随访内容的弹窗
        if (cardItem == null || cardItem.size() == 0) {
            return;
        }
        // Each selection creates a fresh material from the chosen entry's value, name and code.
        // Codes "5" and "6" open a chooser screen; any other code is attached at once.
        pvAddFollowOptions = new OptionsPickerBuilder(FollowEditActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                ContentFollowBean cardItemBean = cardItem.get(options1);
                planItemMaterial1 = new PlanDetailsBean.PlanItemsDTO.PlanItemMaterialDTO();
                planItemMaterial1.setMaterialContent(cardItemBean.getValue());
                planItemMaterial1.setMaterialName(cardItemBean.getName());
                // The code becomes materialType; Integer.valueOf throws on a non-numeric code.
                planItemMaterial1.setMaterialType(Integer.valueOf(cardItemBean.getCode()));

                // Code "5" opens the education materials list and "6" the questionnaire list, both
                // with typeJump 7 and request code 300. The material stays in planItemMaterial1
                // until a result returns.
                if (cardItemBean.getCode().equals("5")) { //随访教育资源
                    Intent intent2 = new Intent();
                    intent2.putExtra("typeJump",7);
                    intent2.setClass(FollowEditActivity.this, EducationMaterialsActivity.class);
                    startActivityForResult(intent2,300);
                }else if (cardItemBean.getCode().equals("6")){ //问卷
                    Intent intent3 = new Intent();
                    intent3.putExtra("typeJump",7);
                    intent3.setClass(FollowEditActivity.this, QuestionnaireListActivity.class);
                    startActivityForResult(intent3,300);
                }else {
                    //点击对于的随访周期增加随访任务
                    PlanDetailsBean.PlanItemsDTO planItemsDTO = planItemsDTOS.get(sendFollow);
                    // The row may have no material list yet, so one is created holding this
                    // material; otherwise the material is appended.
                    if (planItemsDTO.getPlanItemMaterial() == null){
                        List<PlanDetailsBean.PlanItemsDTO.PlanItemMaterialDTO> list = new ArrayList<>();
                        list.add(planItemMaterial1);
                        planItemsDTO.setPlanItemMaterial(list);
                    }else {
                        planItemsDTO.getPlanItemMaterial().add(planItemMaterial1);
                    }
                    editFollowAdapter.notifyDataSetChanged();
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {

            @Override
            public void customLayout(View v) {
                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                final TextView tvAdd = (TextView) v.findViewById(R.id.tv_add);
                final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {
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
        }).isDialog(false)
                .setOutSideCancelable(true)
                .build();
        // A single column listing the content names in server order.
        pvAddFollowOptions.setPicker(options1Items);
    }

    @Override
    public void onClick(View v) {
        // The only id registered with this listener is rl_remove_collection.
        switch (v.getId()){
            case R.id.rl_remove_collection: //移除收藏当前数据
                getFollowRemoveCollection();
                break;
        }
    }

    private void getFollowRemoveCollection() {
        // The map stays empty, so the request body is an empty JSON object and planId travels as
        // its own argument.
        HashMap<Object, Object> hashMap = new HashMap<>();
        ProgressDialogUtils.showHUD(FollowEditActivity.this, "加载中");
        XHttp.postNormal(ServiceAPI.class)
                .getFollowRemoveCollection(planId,
                RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(hashMap)))
                .enqueue(new XCallback<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        ProgressDialogUtils.closeHUD();
                        // Same broadcast as a successful save, so listeners refresh after removal
                        // too.
                        EventBus.getDefault().post(new FollowCollectionEven());
                        finish();
                        ToastUtils.show("移除成功");
                    }

                    @Override
                    public void onErrCode(String errCode, String errMsg, Object result) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(errMsg);
                    }

                    @Override
                    public void onFailure(String message) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(message);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Matches on resultCode 300, not requestCode, so any child screen returning 300 is handled
        // here.
        if (resultCode == 300){
            String path = data.getStringExtra("path");
            String name = data.getStringExtra("name");
            // Without a path, such as when the chooser returns no selection, the pending material
            // is dropped and not attached.
            if (TextUtils.isEmpty(path)){
                return;
            }
            // The returned name replaces the content value copied from the picker entry, and path
            // becomes the material's url.
            planItemMaterial1.setMaterialContent(name);
            planItemMaterial1.setMaterialUrl(path);
            // Attaches to the row recorded in sendFollow when the picker opened, creating the
            // row's material list if it is null.
            PlanDetailsBean.PlanItemsDTO planItemsDTO = planItemsDTOS.get(sendFollow);
            if (planItemsDTO.getPlanItemMaterial() == null){
                List<PlanDetailsBean.PlanItemsDTO.PlanItemMaterialDTO> list = new ArrayList<>();
                list.add(planItemMaterial1);
                planItemsDTO.setPlanItemMaterial(list);
            }else {
                planItemsDTO.getPlanItemMaterial().add(planItemMaterial1);
            }
            editFollowAdapter.notifyDataSetChanged();
        }
    }
}
