/*
 * Builds a new follow-up plan from a name, a start node, a list of follow-up rows and two
 * visibility switches, and sends it all as one JSON body when the title's save text is tapped.
 * handleData starts two requests whose results build the start-node picker and the content picker,
 * and it fills the day/unit picker locally. Each picker stays null until it is built, and the tap
 * that would open it does nothing until then. The rows live in newlyFollowBeanList, which the
 * adapter and every picker callback use; a callback finds its row through dayPosition or
 * sendFollow, which is set just before that picker opens. Materials of type 5 or 6 are chosen in
 * another screen and come back through onActivityResult, and a successful save posts a
 * FollowCollectionEven and closes the screen.
 */
package io.nurse.account.xapp.fragment.newfragment.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.raldenex.utils.KeyBoardUtils;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.newdoctor.QuestionnaireListActivity;
import io.nurse.account.xapp.adapter.NewlyFollowAdapter;
import io.nurse.account.xapp.bean.FollowBean;
import io.nurse.account.xapp.bean.newdoctor.ContentFollowBean;
import io.nurse.account.xapp.bean.newdoctor.FollowCollectionEven;
import io.nurse.account.xapp.bean.newdoctor.NewlyFollowBean;
import io.nurse.account.xapp.bean.PlanDetailsBean.PlanItemsDTO.PlanItemMaterialDTO;
import io.nurse.account.xapp.network.api.ServiceAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class NewFlupManageActivity extends XCompatActivity implements View.OnClickListener{

    private LayoutTitle mLayoutTitle;
    private RecyclerView rvListFollow;
    private LinearLayout llStartNode;
    private TextView tvStartNode,addFollow;
    /**
     * Picker columns filled in handleData: daysList holds "1" to "59", and companyList holds one
     * list of the same three units for each day entry.
     */
    private  List<String> daysList ;
    private List<List<String>> companyList;
    /**
     * Built lazily: the start-node and content pickers are built once their requests return a
     * non-empty list, and the days picker is built in handleData.
     */
    private OptionsPickerView pvStartNodeOptions,pvDaysOptions,pvAddFollowOptions;
    private NewlyFollowAdapter newlyFollowAdapter;
    private List<NewlyFollowBean>  newlyFollowBeanList ;
    private NewlyFollowBean newlyFollowBean ;
    private String mStartNode;
    /**
     * The material picked last in the content picker. For codes 5 and 6 it is held here until
     * onActivityResult adds the returned name and path and attaches it to a row.
     */
    private PlanItemMaterialDTO planItemMaterial1;
    /**
     * Code of the chosen start node. Only the start-node picker sets it, and getSaveJudge refuses
     * to save while it is empty.
     */
    private String idStartNode;
    private EditText etName;
    /**
     * Row whose add-material button was tapped last; the content picker and onActivityResult
     * append materials to this row.
     */
    private int sendFollow;
    private Switch allDaySwitch,switchAllVisible;
    private int teamVisible;
    private int allVisible;
    /**
     * Row whose cycle text was tapped last; the days picker callback writes the chosen cycle and
     * unit into it.
     */
    private int dayPosition;
    /**
     * Default cycle for the next new row. It goes up by one before every add and never goes down,
     * so after adding rows 1, 2 and 3 and deleting one, the next row starts at 4.
     */
    private int day = 0;

    @Override
    public Object getContentView() {
        return R.layout.activity_new_flup_manage;
    }

    @Override
    public void bindViews() {

        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("新建随访计划");
        mLayoutTitle.setRight_txt("保存");
        mLayoutTitle.setRight_txt_color(getResources().getColor(R.color.blue_1cc8c9));
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLayoutTitle.setRight_txtOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validates the name, the start node and the rows first; the request is only sent
                // when all three pass.
                getSaveJudge();
            }
        });
        rvListFollow = findViewById(R.id.rv_list_follow);
        llStartNode = findViewById(R.id.ll_start_node);
        tvStartNode = findViewById(R.id.tv_start_node);
        addFollow = findViewById(R.id.tv_add_follow);
        etName = findViewById(R.id.et_name);
        allDaySwitch = findViewById(R.id.all_day_switch);
        switchAllVisible = findViewById(R.id.switch_all_visible);
        rvListFollow.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL, false));
        daysList = new ArrayList<>();
        companyList = new ArrayList<>();
        newlyFollowBeanList = new ArrayList<>();
        // The cast holds because newlyFollowBeanList is created as an ArrayList on the line above.
        newlyFollowAdapter = new NewlyFollowAdapter(this,(ArrayList<NewlyFollowBean>) newlyFollowBeanList);
        llStartNode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.closeKeybord(etName,NewFlupManageActivity.this);
                // Until the start-node request has returned a non-empty list, a tap here only
                // hides the keyboard.
                if (pvStartNodeOptions == null) {
                    return;
                }
                pvStartNodeOptions.show();
            }
        });

        addFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Incremented before the row is built, so the first row gets cycle 1.
                day=day+1;
                getAddFrequency();
            }
        });

        newlyFollowAdapter.setOnItemClickListener(new NewlyFollowAdapter.OnItemClickListener() {
            @Override
            public void itemClick(TextView mTextView, TextView mTextView1,  int position) {
                dayPosition = position;
                if (pvDaysOptions == null) {
                    return;
                }
                pvDaysOptions.show();
            }

            @Override
            public void itemDeleteClick(int position) {
                // Deleting a row leaves day, dayPosition and sendFollow as they were, so a later
                // picker result can point at a shifted or missing index.
                newlyFollowBeanList.remove(position);
                newlyFollowAdapter.notifyItemRemoved(position);
                newlyFollowAdapter.notifyDataSetChanged();

            }

            @Override
            public void itemAddClick(int position) {
                sendFollow=position;
                if (pvAddFollowOptions == null) {
                    return;
                }
                pvAddFollowOptions.show();
            }

            @Override
            public void chileDeleteClick(int groupPosition, int childPosition) {
                newlyFollowBeanList.remove(newlyFollowBeanList.get(groupPosition).getPlanItemMaterial().get(childPosition));
                // Drops the tapped material from that row's own material list.
                newlyFollowBeanList.get(groupPosition).getPlanItemMaterial().remove(childPosition);
                newlyFollowAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Appends a row with the current day count as its cycle and 天 as its unit. Its title is the
     * chosen start-node name once one has been picked, otherwise the fixed default; a later
     * start-node pick renames every row anyway.
     */
    private void getAddFrequency() {
        newlyFollowBean = new NewlyFollowBean();
        if (!TextUtils.isEmpty(tvStartNode.getText().toString().trim())){
            newlyFollowBean.setTitleName(mStartNode);
        }else {
            newlyFollowBean.setTitleName("首次后");
        }


        newlyFollowBean.setFollowUpCycle(day);
        newlyFollowBean.setTimeUnit("天");
        newlyFollowBeanList.add(newlyFollowBean);
        // The adapter is attached on every add, and the first add is what attaches it, since
        // bindViews never sets it on the RecyclerView.
        rvListFollow.setAdapter(newlyFollowAdapter);
        newlyFollowAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {


    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied on every resume, so the light status bar is restored after returning from the
        // material or questionnaire screens.
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();
        // Both requests run asynchronously, and each builds its own picker, so the order of their
        // replies does not matter.
        getFollow();
        getContentFollow();
        // Runs for i = 1 to 59, giving 59 day entries. Each entry gets its own three-unit list, so
        // the second column always offers 天, 周 and 月.
        for (int i = 1;i<60;i++){
            daysList.add(""+i);
            List<String> companys = new ArrayList<>();
            companys.add("天");
            companys.add("周");
            companys.add("月");
            companyList.add(companys);
        }
        // Built synchronously here, so the days picker is ready before the first row can be
        // tapped.
        initDaysOptionPicker(daysList,companyList);

    }


    //    随访起始节点
    private void getFollow(){
        final Map<String, Object> params = new HashMap<>();
        // The dictionary type is sent in the JSON body, unlike the content request, which passes
        // its type as a plain argument.
        params.put("type", "0084");


        XHttp.postJson(ServiceAPI.class)
                .getFollow(
                        RequestBody.create(
                                MediaType.parse("application/json"),GsonUtils.toString(params)
                        )
                )
                .enqueue(new XCallback<List<FollowBean>>() {
                    @Override
                    public void onSuccess(List<FollowBean> result) {
                        ProgressDialogUtils.closeHUD();
                        Log.i("Test", "onSuccess: getDictInfo"+ result);
                        // A null result leaves the picker unbuilt, and iniStartNodeOptionPicker
                        // also returns early on an empty list.
                        if (result!=null){
                            List<String>       options   = new ArrayList<>();
                            for (FollowBean bean :result) {
                                options.add(bean.getName());

                            }
                            // Names are added in the same order as the beans, so a picker position
                            // maps straight back to its bean.
                            iniStartNodeOptionPicker(options,result);
                        }
                    }

                    @Override
                    public void onErrCode(String errCode, String noticeMsg, List<FollowBean> result) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(noticeMsg);
                    }

                    @Override
                    public void onFailure(String tip) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(tip);
                    }
                });
    }

    private void getContentFollow(){
        XHttp.postJson(ServiceAPI.class)
                .getContentFollow(
                        "0086"
                )
                .enqueue(new XCallback<List<ContentFollowBean>>() {
                    @Override
                    public void onSuccess(List<ContentFollowBean> result) {
                        ProgressDialogUtils.closeHUD();
                        Log.i("Test", "onSuccess: getDictInfo"+ result);
                        if (result!=null){
                            List<String>       options   = new ArrayList<>();
                            for (ContentFollowBean bean :result) {
                                options.add(bean.getName());

                            }
                            initContentFollowOptionPicker(options,result);
                        }
                    }

                    @Override
                    public void onErrCode(String errCode, String noticeMsg, List<ContentFollowBean> result) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(noticeMsg);
                    }

                    @Override
                    public void onFailure(String tip) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(tip);
                    }
                });
    }

    private void iniStartNodeOptionPicker(List<String> options, final List<FollowBean> cardItem) {
        if (cardItem == null || cardItem.size()==0){
            return ;
        }
        pvStartNodeOptions = new OptionsPickerBuilder(NewFlupManageActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes the wheel, which holds the names in the same order as cardItem.
                FollowBean bean = cardItem.get(options1);
                if (bean==null){
                    return ;
                }
                tvStartNode.setText(bean.getName());
                mStartNode=bean.getName();
                // The code is what the save request sends as startNode; the name is only shown and
                // used as row titles.
                idStartNode = bean.getCode();
                // Retitles every existing row, so rows added before the pick also show the new
                // start node.
                for (int i = 0; i < newlyFollowBeanList.size(); i++) {
                    newlyFollowBeanList.get(i).setTitleName(bean.getName());
                }
                newlyFollowAdapter.notifyDataSetChanged();
            }
        })

                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView tvAdd = (TextView) v.findViewById(R.id.tv_add);
                        final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onOptionsSelect with the current wheel
                                // positions, and then the picker closes. Cancel, and tapping
                                // outside because of setOutSideCancelable, close it without any
                                // callback.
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
                })
                .isDialog(false)
                .setOutSideCancelable(true)
                .build();

        pvStartNodeOptions.setPicker(options);//一级选择器
    }

    private void initDaysOptionPicker(final List<String> results, final List<List<String>> resultsCompany) {
        if (results == null || (results.size()==0 && resultsCompany== null) || resultsCompany.size()==0){
            return ;
        }
        pvDaysOptions = new OptionsPickerBuilder(NewFlupManageActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The day string is parsed back to a number, so picking "14" gives a cycle of 14.
                newlyFollowBeanList.get(dayPosition).setFollowUpCycle(Integer.parseInt(results.get(options1)));
                // Every row of resultsCompany holds the same three units, so the unit depends only
                // on option2; option2 = 1 gives 周.
                List<String> strings = resultsCompany.get(option2);
                newlyFollowBeanList.get(dayPosition).setTimeUnit(strings.get(option2));
                newlyFollowAdapter.notifyDataSetChanged();
            }
        })

                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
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
                })
                .isDialog(false)
                .setOutSideCancelable(true)
                .build();

        // Two linked columns: a day count and, for each count, its unit list.
        pvDaysOptions.setPicker(results,resultsCompany);
    }
    //    随访内容
    private void initContentFollowOptionPicker(List<String> options, final List<ContentFollowBean> cardItem) {
        if (cardItem == null || cardItem.size()==0){
            return ;
        }
        pvAddFollowOptions = new OptionsPickerBuilder(NewFlupManageActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                ContentFollowBean bean = cardItem.get(options1);

                planItemMaterial1  = new PlanItemMaterialDTO();
                planItemMaterial1.setMaterialContent(bean.getValue());
                planItemMaterial1.setMaterialName(bean.getName());
                // The code must be a decimal integer string, or Integer.valueOf throws
                // NumberFormatException inside the callback.
                planItemMaterial1.setMaterialType(Integer.valueOf(bean.getCode()));
                // Codes 5 and 6 open a chooser screen with typeJump 7 and request code 300. No row
                // is changed until a result comes back.
                if (bean.getCode().equals("5")){
//                    教育材料
                    Intent intent = new Intent();
                    intent.putExtra("typeJump",7);
                    intent.setClass(NewFlupManageActivity.this,EducationMaterialsActivity.class);
                    startActivityForResult(intent,300);

                }else if (bean.getCode().equals("6")){
//                    问卷列表
                    Intent intent = new Intent();
                    intent.putExtra("typeJump",7);
                    intent.setClass(NewFlupManageActivity.this, QuestionnaireListActivity.class);
                    startActivityForResult(intent,300);
                }else {
                    // Any other code attaches the material at once to the row at sendFollow.
                    NewlyFollowBean bean11 = newlyFollowBeanList.get(sendFollow);
                    List<PlanItemMaterialDTO> addPlanItemMaterial = bean11.getPlanItemMaterial();
                    // A row starts with no material list, so the first material creates one.
                    if (addPlanItemMaterial == null) {
                        List<PlanItemMaterialDTO> planItemMaterial =  new ArrayList<>();
                        planItemMaterial.add(planItemMaterial1);
                        bean11.setPlanItemMaterial(planItemMaterial);
                    } else {
                        addPlanItemMaterial.add(planItemMaterial1);
                    }
                    newlyFollowAdapter.notifyDataSetChanged();
                }
            }
        })

                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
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
                })
                .isDialog(false)
                .setOutSideCancelable(true)
                .build();

        pvAddFollowOptions.setPicker(options);//一级选择器
    }

    /**
     * Finishes a type-5 or type-6 pick. The result is accepted only when resultCode is 300, the
     * returned path is not empty, and the pending material and its target item still exist.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 300) {
            String path = data.getStringExtra("path");
            String name = data.getStringExtra("name");
            if (TextUtils.isEmpty(path)) {
                return;
            }
            // The target row may have been deleted while the chooser was open, so the result is
            // dropped if the index is now out of range.
            if (planItemMaterial1 == null || sendFollow >= newlyFollowBeanList.size()) {
                return;
            }
            // The returned name replaces the content value that the picker set from the dictionary
            // bean.
            planItemMaterial1.setMaterialContent(name);
            planItemMaterial1.setMaterialUrl(path);

            NewlyFollowBean bean = newlyFollowBeanList.get(sendFollow);
            List<PlanItemMaterialDTO> addPlanItemMaterial = bean.getPlanItemMaterial();
            // This is the same lazy list creation as the direct-attach branch of the content
            // picker.
            if (addPlanItemMaterial == null) {
                List<PlanItemMaterialDTO> planItemMaterial =  new ArrayList<>();
                planItemMaterial.add(planItemMaterial1);
                bean.setPlanItemMaterial(planItemMaterial);
            } else {
                addPlanItemMaterial.add(planItemMaterial1);
            }
            newlyFollowAdapter.notifyDataSetChanged();
        }
    }

    private void getSave(){
        ProgressDialogUtils.showHUD(this,"加载中");
       final Map<String, Object> params = new HashMap<>();
        params.put("planId",null);
        params.put("planName",etName.getText().toString().trim());
        params.put("startNode",idStartNode);
        // Each switch becomes 1 when checked and 0 otherwise: allDaySwitch drives teamVisible and
        // switchAllVisible drives allVisible.
        if(allDaySwitch.isChecked()){
            teamVisible=1;
        }else {
            teamVisible=0;
        }
        params.put("teamVisible",teamVisible);
        if(switchAllVisible.isChecked()){
            allVisible=1;
        }else {
            allVisible=0;
        }
        params.put("allVisible",allVisible);
        // The rows are serialized whole by GsonUtils, with each row's cycle, unit, title and
        // materials.
        params.put("planItems",newlyFollowBeanList);



        Log.d("11111", GsonUtils.toString(params));

        XHttp.postNormal(ServiceAPI.class)
                .getSaveFollow(
                        RequestBody.create(
                                MediaType.parse("application/json"),GsonUtils.toString(params)
                        )
                )
                .enqueue(new XCallback<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show("新建成功");
                        // Tells EventBus subscribers that a plan was created before this screen
                        // closes.
                        EventBus.getDefault().post(new FollowCollectionEven());
                        NewFlupManageActivity.this.finish();
                    }

                    @Override
                    public void onErrCode(String errCode, String noticeMsg, Object result) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(noticeMsg);
                    }

                    @Override
                    public void onFailure(String tip) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(tip);
                    }
                });
    }

    /**
     * Checks run in order, and only the first failure is shown as a toast. An empty name, no
     * picked start node or zero rows each block the save.
     */
    private void getSaveJudge() {
        if (TextUtils.isEmpty(etName.getText().toString().trim())){
            ToastUtils.show("请输入随访计划名称");
        }else if (TextUtils.isEmpty(idStartNode)){
            ToastUtils.show("请输入随访开始节点");

        }else if (newlyFollowBeanList.size() == 0 || newlyFollowBeanList==null){
            ToastUtils.show("请添加随访次数");
        }else {
            getSave();
        }

    }
}
