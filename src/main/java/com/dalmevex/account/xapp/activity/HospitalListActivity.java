/*
 * Lets the user pick a hospital by narrowing province, city and region. handleData starts
 * getProvince, whose response fills the province list, takes its first entry as the current
 * province and chains getCity, whose response preselects the first city. A bottom PopupWindow
 * built by initWindow holds both lists; confirming calls getArea, which refills regionList for the
 * left list and shows the first region's organizations on the right through doHospital. The fields
 * mArea, mCityName and cityId are shared by the network callbacks and the click handlers. Tapping
 * a hospital posts a ChooseHospitalEvent on the default EventBus and closes the screen.
 */
package com.dalmevex.account.xapp.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmevex.account.R;
import com.dalmevex.account.xapp.adapter.AreaTextHolder;
import com.dalmevex.account.xapp.adapter.CityAdapter;
import com.dalmevex.account.xapp.adapter.HospitalTextViewHolder;
import com.dalmevex.account.xapp.adapter.ProvinceAdapter;
import com.dalmevex.account.xapp.bean.AreaBean;
import com.dalmevex.account.xapp.bean.FindProvinceBean;
import com.dalmevex.account.xapp.bean.FindProvinceCityBean;
import com.dalmevex.account.xapp.bean.OrganizationBean;
import com.dalmevex.account.xapp.network.api.AccountAPI;
import com.dalmevex.account.xapp.presenter.IPersonalPresenter;
import io.nurse.account.xapp.util.ColorListItemDecoration;
import com.umeng.socialize.utils.ContextUtil;
import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.utils.json.GsonUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class HospitalListActivity extends XCompatActivity {

    private static final String TAG = "HospitalListActivity";
    public RecyclerView                           leftCategoryList;
    public RecyclerView                           rightContentList;
    private LayoutTitle                           mLayoutTitle;
    private LinearLayout                          llHospitalLocation;
    private TextView                              tvHospitalLocation;
    private PopupWindow                           window;//弹框
    private List<FindProvinceBean>                mAreaList;//省级行政区域集合
    private List<FindProvinceCityBean>            mCityList;//城市列表
    private ProvinceAdapter                       provinceAdapter;//省级
    private CityAdapter                           cityAdapter;//市级
    private IPersonalPresenter                    mPersonalPresenter;
    private WrapperRcAdapter                      mRightAdapter;
    private String                                mArea;//存储选中的省
    private String                                cityId;//存储选中的城市ID
    private String                                mCityName;//存储选中的城市
    /**
     * Passed to AreaTextHolder at bind time and refilled in place by getArea, so the field itself
     * is never reassigned; doHospital reads entries by the position the left list reports.
     */
    List<AreaBean>         regionList    = new ArrayList<>(); //地区集合
    /**
     * Points at the organizationDtos list of the region last shown by doHospital; the right-list
     * click handler indexes it with the adapter position, so both must come from the same region.
     */
    List<OrganizationBean> organizations = new ArrayList<>(); //医院集合
    List<OrganizationBean> hospitalList  = new ArrayList<>(); //选中后医院集合
    private AreaTextHolder   areaTextHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Object getContentView() {
        return R.layout.activity_selected;
    }

    @Override
    public void bindViews() {
        mLayoutTitle = new LayoutTitle(this);
        mLayoutTitle.setCenter_txt("所在医院");
        mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        llHospitalLocation = findViewById(R.id.ll_hospital_location);
        tvHospitalLocation = findViewById(R.id.tv_hospital_location);
        leftCategoryList = findViewById(R.id.left_category_list);
        rightContentList = findViewById(R.id.right_content_list);

        leftCategoryList.setLayoutManager(new LinearLayoutManager(ContextUtil.getContext()));
        rightContentList.setLayoutManager(new LinearLayoutManager(ContextUtil.getContext()));

        areaTextHolder = new AreaTextHolder(this, regionList);
        leftCategoryList.setAdapter(areaTextHolder);

        mRightAdapter = new SimpleRcAdapter() {
            @Override
            public IBaseViewHolder bridge_createViewHolder(int i) {
                return new HospitalTextViewHolder();
            }
        };
        rightContentList.addItemDecoration(new ColorListItemDecoration(mContext, 1, 1f, 10));
        rightContentList.setAdapter(mRightAdapter);

        areaTextHolder.setOnItemClickListener(new AreaTextHolder.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // The highlight moves before the redraw so the tapped region shows as selected,
                // then the right list is rebuilt for the same position.
                areaTextHolder.setmPos(position);
                areaTextHolder.notifyDataSetChanged();
                doHospital(position);
            }
        });

        mRightAdapter.setOnItemClickListener(new WrapperRcAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ChooseHospitalEvent chooseHospitalEvent = new ChooseHospitalEvent();
                // Guards an empty list; otherwise position maps one to one onto organizations,
                // because doHospital added that same list to the emptied adapter.
                if (organizations.size() == 0) return;
                OrganizationBean organizationBean = organizations.get(position);
                chooseHospitalEvent.name = organizationBean.organizationName;
                chooseHospitalEvent.id = organizationBean.id;
                // Subscribers receive the hospital's id and organizationName, and the screen
                // finishes right after posting.
                EventBus.getDefault().post(chooseHospitalEvent);
                finish();
            }
        });

        llHospitalLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // window is created by initWindow at the end of bindViews, so it exists before any
                // click can reach here; the activity is dimmed to 40% opacity until cancel or
                // confirm restores it to 1.0.
                window.showAtLocation(llHospitalLocation, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                setBackgroundAlpha(0.4f);
            }
        });
        initWindow();
    }

    @Override
    public void onResume() {
        super.onResume();
        //沉浸状态栏
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void handleData() {
        super.handleData();
        getProvince();
    }

    /**
     * Builds the province and city popup; mAreaList, mCityList and both adapters created here are
     * what the getProvince and getCity responses later clear, refill and notify.
     */
    private void initWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_hospital_list, null);
        RecyclerView rv_province = view.findViewById(R.id.rv_province);
        mAreaList = new ArrayList<>();
        rv_province.setLayoutManager(new LinearLayoutManager(this));
        rv_province.addItemDecoration(new ColorListItemDecoration(mContext, 1, 0.0f, 10));
        provinceAdapter = new ProvinceAdapter(this, mAreaList);
        rv_province.setAdapter(provinceAdapter);
        provinceAdapter.notifyDataSetChanged();

        RecyclerView rv_city = view.findViewById(R.id.rv_city);
        mCityList = new ArrayList<>();
        rv_city.setLayoutManager(new LinearLayoutManager(this));
        rv_city.addItemDecoration(new ColorListItemDecoration(mContext, 1, 0.0f, 10));
        cityAdapter = new CityAdapter(this, mCityList);
        rv_city.setAdapter(cityAdapter);
        cityAdapter.notifyDataSetChanged();

        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvDetermine = view.findViewById(R.id.tv_determine);
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Touches outside do not dismiss the popup, so cancel and confirm are the two paths in
        // this class that dismiss it and undo the dimming.
        window.setOutsideTouchable(false); //点击范围以外不消失
        window.setFocusable(false); // 无法获取焦点
        window.setTouchable(true); // 弹框可接收触摸事件

        tvDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm does nothing while no city is chosen, for example between a province tap
                // and its getCity response, or for a province whose city list came back empty.
                if (cityId == null) return;
                // Province and city names are joined with no separator, e.g. province "A" and city
                // "B" give "AB".
                tvHospitalLocation.setText(mArea + mCityName);
                getArea(cityId);
                setBackgroundAlpha(1.0f);
                window.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBackgroundAlpha(1.0f);
                window.dismiss();
            }
        });

        provinceAdapter.setOnItemClickListener(new ProvinceAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // The province name changes at once. The city name and id are cleared here and
                // set when the getCity response arrives, to its first entry.
                mArea = mAreaList.get(position).getProvince();
                mCityName = null;
                cityId = null;
                provinceAdapter.setCurrentPosition(position);
                provinceAdapter.notifyDataSetChanged();
                getCity(mAreaList.get(position).getProvinceId());
            }
        });

        cityAdapter.setOnItemClickListener(new CityAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // A city tap overrides the first-city default set by getCity, so confirm uses the
                // tapped city's id.
                mCityName = mCityList.get(position).getCity();
                cityId = mCityList.get(position).getCityId();
                cityAdapter.setCurrentPosition(position);
                cityAdapter.notifyDataSetChanged();
            }
        });
    }

    private void getProvince() {
        // The progress dialog opened here is closed in every callback branch of this request.
        ProgressDialogUtils.show(mContext, "正在加载....");
        XHttp.postNormal(AccountAPI.class).getFindProvince().enqueue(new XCallback<List<FindProvinceBean>>() {
            @Override
            public void onSuccess(List<FindProvinceBean> data) {
                ProgressDialogUtils.closeHUD();
                // A null or empty response leaves the province list and selection as they were and
                // loads no cities.
                if (data != null && data.size() > 0) {
                    mAreaList.clear();
                    mAreaList.addAll(data);
                    provinceAdapter.notifyDataSetChanged();
                    // Only the province name is set here; the city name and id wait for the
                    // getCity response.
                    mArea = mAreaList.get(0).getProvince();
                    getCity(mAreaList.get(0).getProvinceId());
                }
            }

            @Override
            public void onErrCode(String code, String msg, List<FindProvinceBean> data) {
                ToastUtils.show(msg);
                ProgressDialogUtils.closeHUD();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.show(msg);
                ProgressDialogUtils.closeHUD();
            }
        });
    }

    private void getCity(String provinceId) {
        // Called for the first province load and again on each province tap; each response
        // replaces mCityList as a whole rather than appending to it.
        XHttp.postNormal(AccountAPI.class).getFindProvinceCityAreas(provinceId).enqueue(new XCallback<List<FindProvinceCityBean>>() {
            @Override
            public void onSuccess(List<FindProvinceCityBean> data) {
                ProgressDialogUtils.closeHUD();
                // An empty city list clears the view and leaves mCityName and cityId unset.
                if (data != null) {
                    mCityList.clear();
                    mCityList.addAll(data);
                    cityAdapter.notifyDataSetChanged();
                    if (!mCityList.isEmpty()) {
                        mCityName = mCityList.get(0).getCity();
                        cityId = mCityList.get(0).getCityId();
                    }
                }
            }

            @Override
            public void onErrCode(String code, String msg, List<FindProvinceCityBean> data) {
                ToastUtils.show(msg);
                ProgressDialogUtils.closeHUD();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.show(msg);
                ProgressDialogUtils.closeHUD();
            }
        });
    }

    /**
     * Loads the regions of a city, each carrying its organizationDtos. The JSON body looks like
     * {"cityId":"<id>","systemId":4}. Error and failure responses show the message and empty
     * both lists.
     */
    private void getArea(String cityId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("cityId", cityId);
        map.put("systemId", 4);
        XHttp.postJson(AccountAPI.class)
                .getCityHospital(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toString(map)))
                .enqueue(new XCallback<List<AreaBean>>() {
            @Override
            public void onSuccess(List<AreaBean> data) {
                ProgressDialogUtils.closeHUD();
                Log.i("Test", "onSuccess: getCityHospital" + data);
                // A null body leaves the lists unchanged; any list, even an empty one, replaces
                // regionList, and doHospital(0) then clears the right list and returns early when
                // it is empty.
                if (data != null) {
                    regionList.clear();
                    regionList.addAll(data);
                    // The selection resets to the first region so the left highlight matches the
                    // hospitals doHospital(0) shows.
                    areaTextHolder.setmPos(0);
                    areaTextHolder.notifyDataSetChanged();
                    doHospital(0);
                }
            }

            @Override
            public void onErrCode(String code, String msg, List<AreaBean> data) {
                ToastUtils.show(msg);
                regionList.clear();
                areaTextHolder.notifyDataSetChanged();
                doHospital(0);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.show(msg);
                regionList.clear();
                areaTextHolder.notifyDataSetChanged();
                doHospital(0);
            }

        });
    }

    /**
     * Rebuilds the right list for the region at position. The adapter is emptied first, so an
     * empty regionList leaves the right list blank; otherwise position must be a valid index into
     * regionList, which holds for 0 once it has at least one entry.
     */
    private void doHospital(int position) {
        if (mRightAdapter != null) {
            mRightAdapter.set(new ArrayList<>());
        }
        if (regionList == null || regionList.size() == 0) return;
        // organizations is reassigned to the region's own list so the click handler and the
        // adapter see the same items in the same order.
        organizations = regionList.get(position).organizationDtos;
        mRightAdapter.addAll(organizations);
        // Scrolls back to the top so a newly chosen region does not open at the previous scroll
        // offset.
        rightContentList.scrollToPosition(0);
        mRightAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 实现当 PopupWindow 显示时，外界背景颜色改变，关闭 PopupWindow 后，外界背景颜色改变
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole activity window behind the popup, e.g. 0.4f while it is
        // open and 1.0f after.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Posted on EventBus when a hospital is tapped; id and name are taken from the chosen
     * OrganizationBean.
     */
    public class ChooseHospitalEvent {
        public long id;             //医院选中item的ID
        public String name; //医院选中item的名称
    }

}
