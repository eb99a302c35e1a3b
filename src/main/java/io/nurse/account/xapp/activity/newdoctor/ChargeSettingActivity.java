/*
 * Shows a doctor's consultation and charge switches, loads their saved state from the server and
 * sends each change back as it is made. handleData fetches the list of configured items, and
 * getSwitchButton matches each item by its function code to one switch, stores the item's id and
 * sets the switch, its amount field and the rows that go with it. Each handled switch change and
 * each Send action writes the shared fields function, allId, status and, for Send, price or
 * number, then calls getSubmitFunctionRelation, which copies those fields into one request. Those
 * fields must be set before that call, and a failed request reads function again to choose which
 * switch to put back.
 */
package io.nurse.account.xapp.activity.newdoctor;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.suke.widget.SwitchButton;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.utils.IntentUtil;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.newdoctor.ChargeSettingBean;
import io.nurse.account.xapp.network.api.ServiceAPI;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 *功能: 项目及收费设置
 */
public class ChargeSettingActivity extends XCompatActivity{

    private static final String TAG = "ChargeSettingActivity";
    private LayoutTitle mLayoutTitle;//标题栏

    private SwitchButton telephone;//电话咨询
    private EditText money;//金钱

    private SwitchButton video;//视频咨询
    private EditText videoMoney;//视频问诊金额
    private LinearLayout llVideoMoney;
    private SwitchButton graphic;//图文咨询
    private EditText graphicMoney;//图文问诊金额
    private LinearLayout llGraphicMoney;
    private SwitchButton freeClinic;//是否开启免费再诊
    private EditText etFrequency;//再诊频率
    private LinearLayout llFreeClinic;
    private LinearLayout llFrequency;
    private LinearLayout ll_approval;//初复诊配置

    private Switch consultation;//是否开启初复诊
    private Switch report;//是否开启报告审批
    private EditText etReportAmount;//报告审批收费金额
    private LinearLayout llReportMoney;
    private Switch approval;//是否开启初复诊配置
    private int function;//功能项目(2 视频问诊 3 初复诊 4 免费再诊 5 报告审批 6 图文问诊)
    /**
     * Set by each listener to the id that getSwitchButton stored for its item; it stays null for
     * an item the loaded list did not contain.
     */
    private String allId;//配置项目的id
    private String consultationId; //初复诊id
    private String freeClinicId; //免费再诊id
    private String reportId; //报告审批id
    private String graphicId; //图文问诊id
    private String videoId; //视频问诊id
    private String approvalId; //初复诊配置id
    private int status;//功能开启标识(1-开启 0-未开启)
    /**
     * price and number hold the amount or frequency just saved with Send. They are cleared once
     * sent, so a request carries only the value of the item being sent and a toggle carries none.
     */
    private String price;//收费的金额
    private String number;//收费再诊次数
    /**
     * Code of the approval item, 1 or 8, taken from the loaded list; it stays 0 until the list
     * arrives.
     */
    private int functionIndex; //只做初复诊配置的科室项目区分用
    /**
     * Read and cleared by getSubmitFunctionRelation when it works out restore.
     */
    private boolean toggled; //下一次提交是否由开关切换触发

    @Override
    public Object getContentView() {
        return R.layout.activity_charge_setting;
    }

    /**
     * Looks up the views and registers one listener per switch and per amount field; nothing is
     * sent from here, only when a listener fires.
     */
    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("项目及收费设置");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        graphic = findViewById(R.id.switch_button_graphic);
        graphicMoney = findViewById(R.id.et_graphic_money);
        llGraphicMoney = findViewById(R.id.ll_graphic_money);
        telephone = findViewById(R.id.switch_button_telephone);
        money = findViewById(R.id.et_money);
        video = findViewById(R.id.switch_button_video);
        videoMoney = findViewById(R.id.et_video_money);
        llVideoMoney = findViewById(R.id.ll_video_money);
        freeClinic = findViewById(R.id.switch_button_free_clinic);
        etFrequency = findViewById(R.id.et_frequency);
        llFreeClinic = findViewById(R.id.ll_free_clinic);
        llFrequency = findViewById(R.id.ll_frequency);
        consultation = findViewById(R.id.switch_button_consultation);
        report = findViewById(R.id.switch_button_report);
        etReportAmount = findViewById(R.id.et_report_money);
        llReportMoney = findViewById(R.id.ll_report_money);
        approval = findViewById(R.id.switch_button_approval);
        ll_approval = findViewById(R.id.ll_approval);
        // Tapping the initial/follow-up configuration row opens PlusSettingActivity; the code
        // shows this row while the approval switch is on and hides it while it is off.
        ll_approval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.intent(ChargeSettingActivity.this,PlusSettingActivity.class);
            }
        });

        //图文问诊开关
        graphic.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // A toggle carries no price, because price was cleared by the last send; turning
                // graphic on sends function 6, graphicId and status 1.
                function = 6;
                allId = graphicId;
                // Marks the next request as a toggle so that a failure flips the switch back; the
                // Send actions never set it, so they leave it false.
                toggled = true;
                if(isChecked){
                    status = 1;
                    llGraphicMoney.setVisibility(View.VISIBLE);
                }else{
                    status = 0;
                    llGraphicMoney.setVisibility(View.GONE);
                }
                getSubmitFunctionRelation();
            }
        });
        //图文问诊输入
        graphicMoney.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's Send action saves the amount; other editor actions return
                // false so the default handling goes on, and typing alone sends nothing.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    function = 6;
                    allId = graphicId;
                    // Status is read from the switch, not changed, so saving an amount keeps the
                    // item on or off as it is; with graphic off, status 0 goes out along with the
                    // price.
                    status = graphic.isChecked() ? 1 : 0;
                    // The trimmed text is sent as a string; an empty field sends an empty price.
                    price = graphicMoney.getText().toString().trim();
                    getSubmitFunctionRelation();
                    return true;
                }
                return false;
            }
        });
        //视频问诊开关
        video.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Same steps as the graphic switch with code 2; the video amount row shows only
                // while the switch is on.
                function = 2;
                allId = videoId;
                toggled = true;
                if(isChecked){
                    status = 1;
                    llVideoMoney.setVisibility(View.VISIBLE);
                }else{
                    status = 0;
                    llVideoMoney.setVisibility(View.GONE);
                }
                getSubmitFunctionRelation();
            }
        });
        //视频问诊输入
        videoMoney.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    function = 2;
                    allId = videoId;
                    status = video.isChecked() ? 1 : 0;
                    price = videoMoney.getText().toString().trim();
                    getSubmitFunctionRelation();
                    return true;
                }
                return false;
            }
        });
        //初复诊开关
        consultation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
           @Override
           public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
               if (buttonView.isPressed()) { //只处理用户点击触发的切换
                   function = 3;
                   allId = consultationId;
                   toggled = true;
                   if(isChecked){
                       status = 1;
                       llFreeClinic.setVisibility(View.GONE);
                       if(freeClinic.isChecked()){
                           llFrequency.setVisibility(View.GONE);
                       }else{
                           llFrequency.setVisibility(View.GONE);
                       }
                   }else{
                       status = 0;
                       llFreeClinic.setVisibility(View.GONE);
                       llFrequency.setVisibility(View.GONE);
                   }
                   getSubmitFunctionRelation();
               } else {
                   // Changes not made by a press, such as those from getSwitchButton and the
                   // rollback, are only logged and send nothing.
                   Log.d("devlog",buttonView.isPressed()+"----");
                   return;
               }
           }
       });
        //是否开启免费再诊
        freeClinic.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Turning free revisit on shows the frequency row whatever the consultation switch
                // holds, while the load in getSwitchButton also needs consultation on.
                function = 4;
                allId = freeClinicId;
                toggled = true;
                if(isChecked){
                    status = 1;
                    llFrequency.setVisibility(View.VISIBLE);
                }else{
                    status = 0;
                    llFrequency.setVisibility(View.GONE);
                }
                getSubmitFunctionRelation();
            }
        });
        //输入再诊频率
        etFrequency.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    function = 4;
                    allId = freeClinicId;
                    status = freeClinic.isChecked() ? 1 : 0;
                    // The frequency goes out as visitNumber, not price, so price stays null in
                    // this request.
                    number = etFrequency.getText().toString().trim();
                    getSubmitFunctionRelation();
                    return true;
                }
                return false;
            }
        });
        //是否开启报告审批
        report.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isPressed()) { //只处理用户点击触发的切换
                    function = 5;
                    allId = reportId;
                    toggled = true;
                    if(isChecked){
                        status = 1;
                        llReportMoney.setVisibility(View.GONE);
                    }else{
                        status = 0;
                        llReportMoney.setVisibility(View.GONE);
                    }
                    getSubmitFunctionRelation();
                } else {
                    return;
                }
            }
        });
        //输入报告审批费
        etReportAmount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    function = 5;
                    allId = reportId;
                    status = report.isChecked() ? 1 : 0;
                    price = etReportAmount.getText().toString().trim();
                    getSubmitFunctionRelation();
                    return true;
                }
                return false;
            }
        });
        approval.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isPressed()) { //只处理用户点击触发的切换
                    // The approval item has no fixed code: function takes the code the loaded list
                    // gave it, so if the list held function "8" a toggle sends 8; pressed before
                    // the list loads, it sends 0 with a null id.
                    function = functionIndex;
                    allId = approvalId;
                    toggled = true;
                    if(isChecked){
                        status = 1;
                        ll_approval.setVisibility(View.VISIBLE);
                    }else{
                        status = 0;
                        ll_approval.setVisibility(View.GONE);
                    }
                    getSubmitFunctionRelation();
                } else {
                    return;
                }
            }
        });
    }

    /**
     * Applied on each resume rather than once, so it is set again whenever this screen comes back
     * to the front.
     */
    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Runs the base handling first, then requests the saved items that fill the switches.
     */
    @Override
    public void handleData() {
        super.handleData();
        getDoctorFunctionRelation();
    }

    //获取收费配置和项目配置列表
    private void getDoctorFunctionRelation(){
        // The dialog is closed in each of the three callbacks, so every outcome removes it.
        ProgressDialogUtils.showHUD(mContext,"加载中");
        // The value 17 passed here is the same one sent as systemId with each change.
        XHttp.postNormal(ServiceAPI.class)
                .getDoctorFunction(17)
                .enqueue(new XCallback<List<ChargeSettingBean>>() {
                    @Override
                    public void onSuccess(List<ChargeSettingBean> data) {
                        Log.d(TAG, "onSuccess: getSignDetail"+data);
                        ProgressDialogUtils.closeHUD();
                        // A null list leaves every switch in its layout state and stores no ids,
                        // so later changes send a null id.
                        if(data!=null){
                            getSwitchButton(data);
                        }

                    }

                    @Override
                    public void onErrCode(String errCode, String msg, List<ChargeSettingBean> data) {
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

    //默认开关
    private void getSwitchButton(List<ChargeSettingBean> data){
        // Each item is matched by its function string; codes other than 1 to 6 and 8 are skipped,
        // and if two items share a code the later one sets the id and the switch.
        for(int i =0;i<data.size();i++){
            if(data.get(i).getFunction().equals("1")||data.get(i).getFunction().equals("8")){
                approvalId = data.get(i).getId();
                // Codes 1 and 8 both drive the approval switch; functionIndex keeps which one
                // arrived so approval toggles send it back.
                functionIndex = Integer.parseInt(data.get(i).getFunction());
                // Only status 1 counts as on; any other value turns the switch off and hides its
                // row.
                if(data.get(i).getStatus() == 1){
                    approval.setChecked(true);
                    ll_approval.setVisibility(View.VISIBLE);
                }else{
                    approval.setChecked(false);
                    ll_approval.setVisibility(View.GONE);
                }
            }else if(data.get(i).getFunction().equals("2")){
                videoId = data.get(i).getId();
                if(data.get(i).getStatus() == 1){
                    setChecked(video, true);
                    llVideoMoney.setVisibility(View.VISIBLE);
                }else{
                    setChecked(video, false);
                    llVideoMoney.setVisibility(View.GONE);
                }
                // The price is written even when the item is off, so the hidden field already
                // holds it when the switch is turned on.
                videoMoney.setText(""+data.get(i).getPrice());
            }else if(data.get(i).getFunction().equals("3")){
                consultationId = data.get(i).getId();
                if(data.get(i).getStatus() == 1){
                    consultation.setChecked(true);
                    llFreeClinic.setVisibility(View.GONE);
                    if(freeClinic.isChecked()){
                        llFrequency.setVisibility(View.GONE);
                    }else{
                        llFrequency.setVisibility(View.GONE);
                    }
                }else{
                    consultation.setChecked(false);
                    llFreeClinic.setVisibility(View.GONE);
                    llFrequency.setVisibility(View.GONE);
                }
            }else if(data.get(i).getFunction().equals("4")){
                freeClinicId = data.get(i).getId();
                if(data.get(i).getStatus() == 1){
                    setChecked(freeClinic, true);
                    // This reads whatever consultation holds when item 4 is reached, and a later
                    // item 3 hides llFrequency again, so the frequency row shows only when item 4
                    // is on, consultation is on by then, and no item 3 follows.
                    if(consultation.isChecked()){
                        llFrequency.setVisibility(View.VISIBLE);
                    }else{
                        llFrequency.setVisibility(View.GONE);
                    }
                }else {
                    setChecked(freeClinic, false);
                    llFrequency.setVisibility(View.GONE);
                }
                // The concatenation turns the visit number into text whatever its type, e.g. 3
                // becomes "3".
                etFrequency.setText(""+data.get(i).getVisitNumber());
            }else if(data.get(i).getFunction().equals("5")){
                reportId = data.get(i).getId();
                if(data.get(i).getStatus() == 1){
                    report.setChecked(true);
                    llReportMoney.setVisibility(View.GONE);
                }else{
                    report.setChecked(false);
                    llReportMoney.setVisibility(View.GONE);
                }
                etReportAmount.setText(data.get(i).getPrice());
            }else if(data.get(i).getFunction().equals("6")){
                graphicId = data.get(i).getId();
                if(data.get(i).getStatus() == 1 ){
                    setChecked(graphic, true);
                    llGraphicMoney.setVisibility(View.VISIBLE);
                }else{
                    setChecked(graphic, false);
                    llGraphicMoney.setVisibility(View.GONE);
                }
                graphicMoney.setText(data.get(i).getPrice());
            }
        }
    }

    // SwitchButton tells its listener of an animated setChecked once the animation ends; without
    // the effect it changes state silently, so setting it in code sends no request.
    private void setChecked(SwitchButton button, boolean checked) {
        button.setEnableEffect(false);
        button.setChecked(checked);
        button.setEnableEffect(true);
    }

    //开关
    private void getSubmitFunctionRelation(){
        // The dialog stays up until one of the callbacks closes it.
        ProgressDialogUtils.showHUD(mContext,"加载中");
        // A failed toggle puts the switch back; a failed Send leaves it as it is.
        final boolean restore = toggled ? status == 0 : status == 1;
        // Cleared at once so that a later Send, which never sets it, is not taken for a toggle.
        toggled = false;
        // The keys become the JSON field names of the request body built from this map by
        // GsonUtils.
        Map<String,Object> mParams = new HashMap<>();
        mParams.put("id",allId);
        mParams.put("function",function);
        mParams.put("status",status);
        // Same 17 that getDoctorFunctionRelation sends when loading the list.
        mParams.put("systemId",17);
        mParams.put("price",price);
        mParams.put("visitNumber",number);
        price = null;
        number = null;
        XHttp.postNormal(ServiceAPI.class)
                .getSubmitFunction(RequestBody.create(MediaType.parse("application/json"),GsonUtils.toString(mParams)))
                .enqueue(new XCallback<List<ChargeSettingBean>>() {
                    @Override
                    public void onSuccess(List<ChargeSettingBean> data) {
                        // Success changes nothing on screen: the switch and fields already show
                        // what was sent, and the returned list is only logged.
                        Log.d(TAG, "onSuccess: getSignDetail"+data);
                        ProgressDialogUtils.closeHUD();
                    }

                    @Override
                    public void onErrCode(String errCode, String msg, List<ChargeSettingBean> data) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                        // The rollback puts the switch back to its state before the request. The
                        // listeners ignore these calls made in code, so no second request
                        // follows.
                        if(function ==5){
                            report.setChecked(restore);
                            llReportMoney.setVisibility(View.GONE);
                        } else if(function==3){
                            consultation.setChecked(restore);
                            llFreeClinic.setVisibility(View.GONE);
                            llFrequency.setVisibility(View.GONE);
                        } else if(function==2||function==4||function==6){
                            // One nested choice picks both the switch and its row: 2 gives video
                            // with llVideoMoney, 4 gives freeClinic with llFrequency, 6 gives
                            // graphic with llGraphicMoney; the row shows only if the switch is
                            // restored to on.
                            setChecked(function==2?video:function==4?freeClinic:graphic, restore);
                            (function==2?llVideoMoney:function==4?llFrequency:llGraphicMoney).setVisibility(restore?View.VISIBLE:View.GONE);
                        }else{
                            approval.setChecked(restore);
                            ll_approval.setVisibility(restore?View.VISIBLE:View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(msg);
                        // Same rollback as in onErrCode, run when the request fails; the two
                        // blocks must be changed together so both outcomes restore the same way.
                        if(function ==5){
                            report.setChecked(restore);
                            llReportMoney.setVisibility(View.GONE);
                        } else if(function==3){
                            consultation.setChecked(restore);
                            llFreeClinic.setVisibility(View.GONE);
                            llFrequency.setVisibility(View.GONE);
                        } else if(function==2||function==4||function==6){
                            setChecked(function==2?video:function==4?freeClinic:graphic, restore);
                            (function==2?llVideoMoney:function==4?llFrequency:llGraphicMoney).setVisibility(restore?View.VISIBLE:View.GONE);
                        }else{
                            approval.setChecked(restore);
                            ll_approval.setVisibility(restore?View.VISIBLE:View.GONE);
                        }
                    }
                });
    }
}
