/*
 * Shows the user's teams in a vertical list loaded from getShowTeams, and routes taps from the
 * adapter. Tapping an item opens DoctorTeamListActivity with that team's id, name and leader flag.
 * The sign-out and dissolve callbacks both show one shared DoctorTipDialog, each with its own
 * message. getShowTeams refills mList in place and then notifies the adapter that was built around
 * that same list. The create-team button is shown or hidden by the server's isCreateNewTeam flag.
 * When tapped, it opens EstablishTeamActivity and closes this screen.
 */
package io.nurse.account.xapp.activity.newdoctor;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.utils.IntentUtil;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.newdoctor.DoctorTeamAdapter;
import io.nurse.account.xapp.bean.newdoctor.ShowTeamBean;
import io.nurse.account.xapp.network.api.ServiceAPI;
import io.nurse.account.xapp.util.ColorListItemDecoration;
import io.nurse.account.xapp.util.DoctorTipDialog;

import java.util.ArrayList;
import java.util.List;

public class DoctorTeamActivity extends XCompatActivity {
    private static final String TAG = "DoctorTeamActivity";
    private LayoutTitle mLayoutTitle;
    private RecyclerView superRecyclerList;
    private DoctorTeamAdapter doctorTeamAdapter;
    /**
     * Backing list handed to doctorTeamAdapter. Each successful load clears and refills it in
     * place, so the positions passed to the adapter callbacks index into it.
     */
    private List<ShowTeamBean.TeamVosDTO> mList;
    private TextView establishTeam;
    private int type = 0;
    /**
     * A single dialog instance reused for both confirmations. Only its arguments change between
     * uses.
     */
    private DoctorTipDialog doctorTipDialog;
    @Override
    public Object getContentView() {
        return R.layout.activity_doctor_team;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("团队列表");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        superRecyclerList = (RecyclerView) findViewById(R.id.superRy);
        establishTeam = (TextView) findViewById(R.id.tv_establish_team);
        // Created before the adapter so the adapter receives this exact list instance, which later
        // loads then mutate.
        mList = new ArrayList<>();
        superRecyclerList.setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        superRecyclerList.setLayoutManager(manager);
        doctorTeamAdapter = new DoctorTeamAdapter(DoctorTeamActivity.this, mList);
        superRecyclerList.addItemDecoration(new ColorListItemDecoration(mContext, LinearLayoutManager.VERTICAL, 0.5f, 10));
        superRecyclerList.setAdapter(doctorTeamAdapter);
        mLayoutTitle.setRight_txt_color(getResources().getColor(R.color.blue_1cc8c9));
        doctorTipDialog = new DoctorTipDialog();
        doctorTeamAdapter.setOnItemClickListener(new DoctorTeamAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                Bundle bundle = new Bundle();
                // DoctorTeamListActivity reads these same three keys (teamId, teamName, isLeader)
                // from the bundle it is launched with.
                bundle.putString("teamId",mList.get(position).getTeamId());
                bundle.putString("teamName",mList.get(position).getTeamName());
                bundle.putInt("isLeader",mList.get(position).getIsLeader());
                IntentUtil.intent(DoctorTeamActivity.this,DoctorTeamListActivity.class,bundle);

            }

            @Override
            public void signOutClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("content","确认退出改团队？");
                // The message travels through the fragment arguments, set just before show, so the
                // dialog shows the text for this particular action.
                doctorTipDialog.setArguments(bundle);
                doctorTipDialog.show(getSupportFragmentManager(),"doctorTipDialog");
                getTipDialog();
            }

            @Override
            public void dissolutionClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("content","您是该团队对长，是否确认\n解散该团队？");
                // Same shared dialog as sign-out, given the dissolve message instead.
                doctorTipDialog.setArguments(bundle);
                doctorTipDialog.show(getSupportFragmentManager(),"doctorTipDialog");
                getTipDialog();
            }
        });
        establishTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calling finish right after launching means leaving team creation does not return
                // to this list.
                IntentUtil.intentAuthentication(mContext,EstablishTeamActivity.class);
                finish();
            }
        });
    }

    private void getTipDialog() {


    }
    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }
    @Override
    public void handleData() {
        super.handleData();
        // Fetches the team list whenever the base activity runs handleData.
        getShowTeams();
    }

    private void getShowTeams() {
        // Every callback path closes the progress HUD, whether it is a success, a server error
        // code or a transport failure.
        XHttp.postNormal(ServiceAPI.class).getShowTeams().enqueue(new XCallback<ShowTeamBean>() {
            public void onSuccess(ShowTeamBean bean) {
                ProgressDialogUtils.closeHUD();
                Log.d("nSuccess: user", "getShowTeams: user" + bean);
                // A null bean leaves the previous rows and the button visibility as they were.
                if (bean != null) {
                    mList.clear();
                    mList.addAll(bean.getTeamVos());
                    // The adapter holds mList itself, so after the in-place refill a full notify
                    // is enough to redraw.
                    doctorTeamAdapter.notifyDataSetChanged();
                   // Only the value 1 shows the create-team button. Any other value, for example
                   // 0, hides it.
                   if(bean.getIsCreateNewTeam()==1){
                       establishTeam.setVisibility(View.VISIBLE);
                   }else {
                       establishTeam.setVisibility(View.GONE);

                   }


                }
            }

            @Override
            public void onErrCode(String msgCode, String showMsg, ShowTeamBean bean) {

                ProgressDialogUtils.closeHUD();
                // Server errors are only toasted, and the list keeps its current contents.
                ToastUtils.show(showMsg);
            }

            @Override
            public void onFailure(String msgDesc) {
                ProgressDialogUtils.closeHUD();
                // Transport failures are handled like server errors: the HUD closes and the
                // description is toasted.
                ToastUtils.show(msgDesc);
            }
        });
    }

}
