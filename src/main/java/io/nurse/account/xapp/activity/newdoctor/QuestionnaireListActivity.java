/*
 * Hosts a two-tab questionnaire list, "我的收藏" and "全部", on a ViewPager whose tabs carry the jump
 * type, origin type and chat id from the intent. bindViews builds the title bar, reads the extras,
 * and only then calls initPager, so the tab beans see the values already read. The screen finishes
 * whenever a ChatEven is posted, as happens when QuestWebActivity sends a questionnaire to a chat.
 */
package io.nurse.account.xapp.activity.newdoctor;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.user.ChatEven;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.widget.LayoutTitle;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.ViewPagerAdapter;
import io.nurse.account.xapp.bean.TabColumnBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionnaireListActivity extends XCompatActivity {
    private LayoutTitle mLayoutTitle;

    private TabLayout tablayout;


    private ViewPager viewPager;
    private ViewPagerAdapter mViewPagerAdapter;

    private List<TabColumnBean> tabList;

    private int typeJump; //跳转类型
    private int differenceType; //判断从聊天跳转，还是从后台跳转
    private String chatId; //聊天室的id


    @Override
    public Object getContentView() {
        return  R.layout.activity_propaganda;
    }


    /**
     * Opts in to EventBus so that onMessageEvent can receive ChatEven posts.
     */
    @Override
    public boolean isUseEventBus() {
        return true;
    }


    @Override
    public void bindViews() {

        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("问卷列表");
        mLayoutTitle.setLeft_res(R.drawable.icon_back)
                .setLeft_resOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        tablayout = findViewById(R.id.tab_title);
        viewPager = findViewById(R.id.vp_pager);

        typeJump=getIntent().getIntExtra("typeJump",0);
        differenceType=getIntent().getIntExtra("differenceType",0);
        chatId = getIntent().getStringExtra("chatId");
        // A missing chat id becomes empty so the tab beans never carry null.
        if(chatId==null){
            chatId="";
        }

        initPager();

    }

    /**
     * ChatEven 关闭页面
     * @param chatEven
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChatEven chatEven) {
        if (chatEven != null) {
            finish();

        }
    }



    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(QuestionnaireListActivity.this);
    }


    /**
     * 初始化viewPager
     */
    private void initPager() {
        // Both tabs share code, type and chatId and differ only in name. Insertion order sets page
        // order, so index 0 is 我的收藏.
        tabList = new ArrayList<>();
        TabColumnBean myBean =new TabColumnBean();

        TabColumnBean AllBean =new TabColumnBean();

        myBean.setName("我的收藏");
        myBean.setCode(String.valueOf(typeJump));
        myBean.setType(differenceType);
        myBean.setChatId(chatId);

        AllBean.setName("全部");
        AllBean.setCode(String.valueOf(typeJump));
        AllBean.setType(differenceType);
        AllBean.setChatId(chatId);

        tabList.add(myBean);
        tabList.add(AllBean);

        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), tabList,12);
        viewPager.setAdapter(mViewPagerAdapter);
        tablayout.setupWithViewPager(viewPager);
        // Opens on the first tab without the scroll animation.
        viewPager.setCurrentItem(0,false);
        mViewPagerAdapter.setTabList(tabList);

    }



}
