/*
 * Creates a team from a name the user types. The name field is capped at 30 characters and a label
 * shows how many remain; the invite button submits it. A non-blank name is sent with systemId 17
 * as a JSON body. On success, the screen opens DoctorTeamActivity and closes itself; on error it
 * only shows the returned message.
 */
package io.nurse.account.xapp.activity.newdoctor;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.net.base.XResponse;
import com.raldenex.utils.IntentUtil;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.network.api.ServiceAPI;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EstablishTeamActivity extends XCompatActivity implements View.OnClickListener {

    private static final String TAG = "EstablishTeamActivity";
    private LayoutTitle mLayoutTitle;
    private EditText etTeamName;
    private TextView numberWords;
    private TextView inviteTeamMembers;
    private int selectionStat;
    private int selectionEnd;
    private CharSequence wordNumber;
    /**
     * Maximum team-name length, used both for trimming and for the count label.
     */
    private int num = 30;
    @Override
    public Object getContentView() {
        return R.layout.activity_establish_team;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("创建团队");
        mLayoutTitle.setLeft_res(R.drawable.icon_back)
                .setLeft_resOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        etTeamName = (EditText) findViewById(R.id.et_team_name);
        numberWords = (TextView) findViewById(R.id.tv_number_words);
        inviteTeamMembers = (TextView) findViewById(R.id.invite_team_members);
        inviteTeamMembers.setOnClickListener(this);
        // 限制团队名称字数并显示剩余字数
        etTeamName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Keeps the text for the length check in afterTextChanged.
                wordNumber = charSequence;
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // The label shows the characters left: 5 typed gives "25/30". Past the limit it
                // briefly reads "-1/30", until the trim below calls setText, which runs this
                // watcher again and redraws "0/30".
                int len = num - editable.length();
                numberWords.setText(len+"/"+num);
                selectionStat= etTeamName.getSelectionStart();
                selectionEnd = etTeamName.getSelectionEnd();
                if (wordNumber.length()>num){
                    // Deletes the character before the cursor, so a keystroke past 30 characters
                    // is dropped.
                    editable.delete(selectionStat-1, selectionEnd);
                    int tempSelection = selectionEnd;
                    etTeamName.setText(editable);
                    etTeamName.setSelection(tempSelection);
                }
            }

        });
    }
    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.invite_team_members){
            // Blank or whitespace-only names are refused, but the untrimmed text is what gets
            // sent.
            if (!TextUtils.isEmpty(etTeamName.getText().toString().trim())){   //输入团队名称
                getEstablishTeam();
            }else {
                ToastUtils.show("请输入团队名称");
            }
        }
    }

    /**
     * Posts teamName and systemId 17 as JSON; each callback branch closes the HUD.
     */
    private void getEstablishTeam() {
        ProgressDialogUtils.showHUD(mContext,"加载中");
        Map<String,Object> map= new HashMap<>();
        map.put("teamName",etTeamName.getText().toString());
        map.put("systemId",17);
        XHttp.postNormal(ServiceAPI.class)
                .getEstablishTeam(RequestBody.create(MediaType.parse("application/json"),
                        GsonUtils.toString(map)))
                .enqueue(new XCallback<XResponse>() {
                    @Override
                    public void onSuccess(XResponse result) {
                        Log.d(TAG, "onSuccess: getEstablishTeam" + result);
                        ProgressDialogUtils.closeHUD();
                        // Opens DoctorTeamActivity before finishing, so that screen takes this
                        // one's place.
                        IntentUtil.intent(EstablishTeamActivity.this, DoctorTeamActivity.class);
                        EstablishTeamActivity.this.finish();
                    }
                    @Override
                    public void onErrCode(String code, String message, XResponse response) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(message);
                    }

                    @Override
                    public void onFailure(String message) {
                        ProgressDialogUtils.closeHUD();
                        ToastUtils.show(message);
                    }
                });


    }

}
