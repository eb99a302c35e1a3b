/*
 * Supplies the pages of a tabbed ViewPager, one per TabColumnBean, choosing each page's fragment
 * from the mode number given at construction plus the tab's position. Most modes build a new
 * fragment on every getItem call and pass it the tab's index or the tab's id, code, type, systemId
 * or chatId in a Bundle. Mode 0 instead reuses one SignFragment per position, created by
 * reflection and held in a map keyed by position. Page titles come from each tab's name. The
 * remaining overrides give the FragmentStatePagerAdapterEx base index lookup, null-safe equality
 * and reverse index lookup over the same tab list, which setTabList can replace.
 */
package io.nurse.account.xapp.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.raldenex.user.UserManager;

import io.nurse.account.xapp.bean.TabColumnBean;
import io.nurse.account.xapp.fragment.AgentOrderFragment;
import io.nurse.account.xapp.fragment.AgentServiceFragment;
import io.nurse.account.xapp.fragment.AppointmentRecordListFragment;
import io.nurse.account.xapp.fragment.ApprovalFragment;
import io.nurse.account.xapp.fragment.CompletedRoomFragment;
import io.nurse.account.xapp.fragment.ConsultingFragment;
import io.nurse.account.xapp.fragment.DepartmentListFragment;
import io.nurse.account.xapp.fragment.DepartmentRankingFragment;
import io.nurse.account.xapp.fragment.GraphicListFragment;
import io.nurse.account.xapp.fragment.MedicalServiceListFragment;
import io.nurse.account.xapp.fragment.NewPatientFragment;
import io.nurse.account.xapp.fragment.NurseConsultingFragment;
import io.nurse.account.xapp.fragment.NursePendingFragment;
import io.nurse.account.xapp.fragment.OrderAcceptedFragment;
import io.nurse.account.xapp.fragment.PendingFragment;
import io.nurse.account.xapp.fragment.PersonnelListFragment;
import io.nurse.account.xapp.fragment.PersonnelRankingFragment;
import io.nurse.account.xapp.fragment.PosterListFragment;
import io.nurse.account.xapp.fragment.QuestCollectionFragment;
import io.nurse.account.xapp.fragment.ReceivedFragment;
import io.nurse.account.xapp.fragment.ReportInterpretFragment;
import io.nurse.account.xapp.fragment.SalesServiceRankingFragment;
import io.nurse.account.xapp.fragment.SalesStatisticsFragment;
import io.nurse.account.xapp.fragment.ServiceListFragment;
import io.nurse.account.xapp.fragment.ServiceRecordListFragment;
import io.nurse.account.xapp.fragment.ServiceStatisticsFragment;
import io.nurse.account.xapp.fragment.SignFragment;
import io.nurse.account.xapp.fragment.SubmittedFragment;
import io.nurse.account.xapp.util.FragmentStatePagerAdapterEx;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

/**
 * ViewPager 适配器
 */
public class ViewPagerAdapter extends FragmentStatePagerAdapterEx<TabColumnBean> {


    /**
     * Selects which group of fragments getItem returns; values 0 through 14 have branches, and any
     * other value gets a new SignFragment for every position.
     */
    int mMode;
    /**
     * Backs the page count, the titles and the per-tab arguments; it is held by reference and
     * swapped wholesale by setTabList.
     */
    List<TabColumnBean> TabColumnBeans;
    public ViewPagerAdapter(FragmentManager fm, List<TabColumnBean> tabs, int model) {
        super(fm);
        TabColumnBeans = tabs;
        mMode = model;
        cacheHashMap.clear();
    }

    @Override
    public int getCount() {
        // The page count equals the tab count, so getItem positions run from 0 to size minus one.
        return TabColumnBeans.size();
    }


    /**
     * Holds the instances made by getFragmentByTag, keyed only by position and not by class name;
     * only mode 0 reads it, and setTabList leaves it untouched.
     */
    private HashMap<Integer,Object> cacheHashMap=new HashMap<>();

    // Creates the fragment by reflection via its static newInstance() and caches it per position
    private Object getFragmentByTag(int position,String tag) {
        // A null or empty class name returns null without touching the cache.
        if ((null != tag) && (tag.length() > 0)) {
            try {
                // A cached entry is returned for its position even if a different class name is
                // passed later.
                if(cacheHashMap.containsKey(position)){
                    return cacheHashMap.get(position);
                }else {
                    Class<?> fragmentClass = Class.forName(tag);
                    // The method is looked up by name with no parameters and invoked with a null
                    // receiver, which only works if it is static.
                    Method method = fragmentClass.getMethod("newInstance");
                    Object instance = method.invoke(null);

                    cacheHashMap.put(position,instance);
                    return instance;
                }

            } catch (Exception e) {
               // Any reflective failure, such as an unknown class or a missing method, returns
               // null and caches nothing.
               return null;
            }
        }
        return null;
    }


    @Override
    public Fragment getItem(int position) {
        if(mMode == 0){
            //约诊
            SignFragment fragment= (SignFragment) getFragmentByTag(position,SignFragment.class.getName());
            // The state is the one-based tab number, so position 0 gives 1, and it is written
            // again on every call to the cached instance.
            fragment.state = position+1;
            return fragment;
        }
        if(mMode == 1){//接诊
            // Positions map to fixed state strings; a position above 3 matches none of the later
            // mode checks and reaches the SignFragment default at the end.
            if(position == 0){
                Bundle bundle = new Bundle();
                bundle.putString("state","all");
                return OrderAcceptedFragment.newInstance(bundle);
            }else if(position == 1){
                Bundle bundle = new Bundle();
                bundle.putString("state","served");
                return OrderAcceptedFragment.newInstance (bundle);
            }else if(position == 2){
                Bundle bundle = new Bundle();
                bundle.putString("state","inservice");
                return OrderAcceptedFragment.newInstance(bundle);
            }else if(position == 3){
                Bundle bundle = new Bundle();
                bundle.putString("state","finished");
                return OrderAcceptedFragment.newInstance(bundle);
            }
        }
        if(mMode == 2){//图文
            Bundle bundle = new Bundle();
            // Unlike most modes, the state here is the tab's id rather than its index.
            bundle.putInt("state",TabColumnBeans.get(position).id);
            return GraphicListFragment.getInstance(bundle);

        }

        if(mMode == 3){//服务记录
            Bundle bundle = new Bundle();
            bundle.putInt("state",position);
            return ServiceRecordListFragment.getInstance(bundle);
        }
        if(mMode == 4){//对外服务
            // The fragment depends on the current doctor's doctorType: types 3 and 7 get the agent
            // view, which is not given the tab's type value.
            if(UserManager.getDoctor().doctorType == 3 || UserManager.getDoctor().doctorType == 7){
                Bundle bundle = new Bundle();
                bundle.putInt("state",position);
                bundle.putInt("systemId",TabColumnBeans.get(position).getSystemId());
                return AgentServiceFragment.getInstance(bundle);
            }else {
                Bundle bundle = new Bundle();
                bundle.putInt("state",position);
                bundle.putInt("type",TabColumnBeans.get(position).getType());
                bundle.putInt("systemId",TabColumnBeans.get(position).getSystemId());
                return MedicalServiceListFragment.getInstance(bundle);
            }
        }
        if(mMode == 5){//代理服务
            Bundle bundle = new Bundle();
            bundle.putInt("state",position);

            return AgentOrderFragment.getInstance(bundle);
        }
        if(mMode == 6){//服务排行
            if(position == 0){
                return  SalesServiceRankingFragment.getInstance();
            }else if(position == 1){
                return  DepartmentRankingFragment.getInstance();
            }else if(position == 2){
                return  PersonnelRankingFragment.getInstance();
            }
        }
        if(mMode == 7){
            if(position == 0){//已提交
               return SubmittedFragment.getInstance();
            }else if(position == 1){//收到的
                return ReceivedFragment.getInstance();
            }
        }
        if(mMode == 8){//推广海报
            Bundle bundle = new Bundle();
            // The tab's code string is the only argument passed.
            bundle.putString("code",TabColumnBeans.get(position).code);
            return PosterListFragment.getInstance(bundle);
        }
        if(mMode == 9){//业绩统计
            if(position == 0){//销售统计
                return SalesStatisticsFragment.getInstance();
            }else if(position == 1){//服务统计
                return ServiceStatisticsFragment.getInstance();
            }
        }
        if(mMode == 10){//服务清单
            if(position == 0){//按服务
                return ServiceListFragment.getInstance();
            }else if(position == 1){//按部门
                return DepartmentListFragment.getInstance();
            }else if(position == 2){//按人员
                return PersonnelListFragment.getInstance();
            }
        }
        if(mMode == 11){//沟通列表
            if(position == 0){
                return PendingFragment.getInstance();
            }
            if(position == 1){
                return ConsultingFragment.getInstance();
            }
            if(position == 2){
                return ReportInterpretFragment.getInstance();
            }
            if(position == 3){
                return ApprovalFragment.getInstance();
            }
            if(position == 4){
                return NewPatientFragment.getInstance();
            }
        }
        if(mMode == 12){//问诊收集
            Bundle bundle = new Bundle();
            bundle.putInt("state",position);
            // Four values come from the tab: its index as state, its code as typeJump, its type as
            // differenceType, and its chatId.
            bundle.putString("typeJump",TabColumnBeans.get(position).getCode());
            bundle.putInt("differenceType",TabColumnBeans.get(position).getType());
            bundle.putString("chatId",TabColumnBeans.get(position).getChatId());
            return QuestCollectionFragment.getInstance(bundle);
        }

        if(mMode == 13){
            Bundle bundle = new Bundle();
            bundle.putInt("state",position);
            return AppointmentRecordListFragment.getInstance(bundle);
        }
        if(mMode == 14){//护士
            if(position == 0){
                return NursePendingFragment.getInstance();
            }
            if(position == 1){
               return NurseConsultingFragment.getInstance();
            }
            if(position == 2){
                return CompletedRoomFragment.getInstance();
            }
        }

        // Fallback for an unknown mode, or for a position with no branch in modes 1, 6, 7, 9, 10,
        // 11 and 14; unlike mode 0, this instance is not cached.
        return SignFragment.newInstance();
    }
    @Override
    public CharSequence getPageTitle(int position) {
        // There is no bounds check here, so an out-of-range position throws; getItemData is the
        // range-checked lookup.
        return TabColumnBeans.get(position).name;
    }


    @Override
    public TabColumnBean getItemData(int position) {
        // Out-of-range positions, including -1, give null instead of throwing.
        if (position < 0 || position >= TabColumnBeans.size()) {
            return null;
        }
        return TabColumnBeans.get(position);
    }

    @Override
    public boolean dataEquals(TabColumnBean data1, TabColumnBean data2) {
        // Two nulls count as equal; otherwise TabColumnBean's equals decides.
        if (data1 == null) {
            return data2 == null;
        } else {
            return data1.equals(data2);
        }
    }

    @Override
    public int getDataPosition(TabColumnBean itemData) {
        // indexOf gives -1 for a bean not in the list, while a null list reports 0.
        return TabColumnBeans != null ? TabColumnBeans.indexOf(itemData) : 0;
    }



    public void setTabList(List<TabColumnBean> tabs) {
        // Only the tab list changes; the mode and the position-keyed cache stay, so a mode-0 page
        // at a reused position keeps its earlier SignFragment.
        TabColumnBeans = tabs;
        notifyDataSetChanged();
    }



}
