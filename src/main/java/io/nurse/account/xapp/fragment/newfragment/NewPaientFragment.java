/*
 * Builds a patient home screen with a three-item menu grid above a one-page pager that holds a
 * chat conversation list. bindViews looks up both views in mRootView and fills the grid from a
 * fixed list of icon and title pairs. A grid tap is routed by its position to the matching screen.
 * The pager gets its adapter last, with the conversation fragment as its only page.
 */
package io.nurse.account.xapp.fragment.newfragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUIConversationFragment;
import com.raldenex.base.activity.XFragment;

import io.nurse.account.R;
import io.nurse.account.xapp.activity.newdoctor.QuestionnaireListActivity;
import io.nurse.account.xapp.fragment.newfragment.activity.EducationMaterialsActivity;
import io.nurse.account.xapp.fragment.newfragment.activity.FlupManageActivity;
import io.nurse.account.xapp.fragment.newfragment.adapter.GridAdapter;
import io.nurse.account.xapp.fragment.newfragment.entity.GridBean;
import io.nurse.account.xapp.util.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewPaientFragment extends XFragment implements View.OnClickListener {



    private GridView menugrid;
    private ViewPager2 mainViewPager;
    private FragmentAdapter fragmentAdapter;

    @Override
    public Object getContentView() {
        return R.layout.fragment_newpaient;
    }

    /**
     * Creates the fragment with no arguments, since all setup happens in bindViews.
     */
    public static NewPaientFragment newInstance() {
        NewPaientFragment homeFragment = new NewPaientFragment();
        return homeFragment;
    }

    @Override
    public void bindViews() {
        menugrid=mRootView.findViewById(R.id.menugrid);
        mainViewPager=mRootView.findViewById(R.id.vp_im_information);
        List<GridBean> gridBeanList = new ArrayList<>();

        GridBean gridBean=null;

        // The order of these adds fixes the grid positions read by onItemClick: 0 opens
        // FlupManageActivity, 1 EducationMaterialsActivity and 2 QuestionnaireListActivity, so
        // inserting or reordering an item must be matched there.
        gridBean=new GridBean(R.drawable.ic_follow_management,"随访管理");
        gridBeanList.add(gridBean);
        gridBean=new GridBean(R.drawable.ic_propaganda,"宣教中心");
        gridBeanList.add(gridBean);
        gridBean=new GridBean(R.drawable.ic_questionnaire,"问卷列表");
        gridBeanList.add(gridBean);

        GridAdapter gridAdapter = new GridAdapter(getContext(), gridBeanList);
        menugrid.setAdapter(gridAdapter);

        menugrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position outside 0 to 2 does nothing, so a new grid item needs its own branch.
                if(position==0){
                    startActivity(new Intent(getContext(), FlupManageActivity.class));
                }else if (position==1){
                    startActivity(new Intent(getContext(), EducationMaterialsActivity.class));
                }else if (position==2){
                    startActivity(new Intent(getContext(), QuestionnaireListActivity.class));
                }
            }
        });



        List<Fragment> fragmentList=new ArrayList<>();
        TUIConversationFragment tuiConversationFragment = new TUIConversationFragment();
        fragmentList.add(tuiConversationFragment);
        //初始化ViewPager
        fragmentAdapter=new FragmentAdapter(getActivity());
        fragmentAdapter.setFragmentList(fragmentList); //设置fragment顺序
        // With a single page the offscreen limit of 1 has no neighbour to keep alive; it only
        // takes effect if more fragments are added to fragmentList.
        mainViewPager.setOffscreenPageLimit(1);
        mainViewPager.setAdapter(fragmentAdapter);
        // Moves straight to page 0, the only page, without a scroll animation.
        mainViewPager.setCurrentItem(0, false);

    }




    @Override
    public void onClick(View v) {
    }
}
