/*
 * Lets the user pick waste consumables for a service pack order and hands the choice back through
 * EventBus. bindViews sets up the title, the submit button and a two-column staggered grid.
 * handleData reads the order id, makes each tapped row toggle its item's selected flag and loads
 * the items with getWasteConsumableList. Submitting collects the selected items, builds a display
 * name from them and the free-text field, posts a WasteEvent with tag 1 and closes the screen.
 */
package io.nurse.account.xapp.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.raldenex.base.activity.XCompatActivity;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;
import com.raldenex.base.adapter.simple.SimpleRcAdapter;
import com.raldenex.net.base.XCallback;
import com.raldenex.net.base.XHttp;
import com.raldenex.utils.StatusBarUtil;
import com.raldenex.utils.ToastUtils;
import com.raldenex.widget.LayoutTitle;
import com.raldenex.widget.dialog.ProgressDialogUtils;

import io.nurse.account.R;
import io.nurse.account.xapp.adapter.DeliverListViewHolder;
import io.nurse.account.xapp.bean.WasteBean;
import io.nurse.account.xapp.bean.WasteEvent;
import io.nurse.account.xapp.network.api.ServiceAPI;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WasteDeliverActivity extends XCompatActivity implements View.OnClickListener {
  private static final String TAG = WasteDeliverActivity.class.getSimpleName();
  private LayoutTitle mLayoutTitle;
  /**
   * Read from the intent extra "userServicePackOrderId", 0 when missing; sent as the key of the
   * consumable list request.
   */
  private long mOrderId;
  private Button btnSubmit;
  private EditText edtComplement;
  private RecyclerView deliverListView;
  private WrapperRcAdapter adapter;
  /**
   * Items behind both grid clicks and submission; replaced by the loaded data, so it stays empty
   * if the request returns nothing or fails.
   */
  List<WasteBean> list = new ArrayList<>();


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public Object getContentView() {
    return R.layout.activity_waste_deliver;
  }

  @Override
  public void bindViews() {
    mLayoutTitle = new LayoutTitle(this);
    mLayoutTitle.setCenter_txt(mContext.getResources().getString(R.string.view_waste));
    mLayoutTitle.setLeft_res(R.drawable.icon_back).setLeft_resOnClick(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    btnSubmit = (Button) findViewById(R.id.btn_submit);
    btnSubmit.setOnClickListener(this);
    edtComplement = findViewById(R.id.edt_complement);
    deliverListView = findViewById(R.id.ry_deliver);
    StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    deliverListView.setLayoutManager(manager);
    adapter = new SimpleRcAdapter() {
      @Override
      public IBaseViewHolder bridge_createViewHolder(int viewType) {
        return new DeliverListViewHolder();
      }
    };
    deliverListView.setAdapter((RecyclerView.Adapter) adapter);

  }

  @Override
  public void onResume() {
    super.onResume();
    StatusBarUtil.setLightMode(this);
  }

  @Override
  public void handleData() {
    super.handleData();
    mOrderId = getIntent().getLongExtra("userServicePackOrderId", 0);
    adapter.setOnItemClickListener(new WrapperRcAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        // position indexes list directly, which relies on the adapter having been filled from the
        // same data in the same order.
        if (list != null && list.size() > 0 && list.get(position) != null) {
          list.get(position).selected = !list.get(position).selected;
          adapter.notifyDataSetChanged();
        }

      }
    });
    getWasteConsumableList();
  }


  private void getWasteConsumableList() {
    ProgressDialogUtils.showHUD(mContext, "加载中");
    XHttp.postNormal(ServiceAPI.class).getWasteConsumeList(mOrderId).enqueue(new XCallback<List<WasteBean>>() {
      @Override
      public void onSuccess(List<WasteBean> data) {
        Log.d(TAG, "onSuccess: getWasteConsumeList" + data);
        ProgressDialogUtils.closeHUD();
        // A null or empty result keeps list empty, so submitting then shows the first toast.
        if (data != null && data.size() > 0) {
          list = data;
          adapter.addAll(data);
          adapter.notifyDataSetChanged();
        }
      }

      @Override
      public void onErrCode(String code, String message, List<WasteBean> data) {
        ProgressDialogUtils.closeHUD();
        ToastUtils.show(message);

      }

      @Override
      public void onFailure(String e) {
        ProgressDialogUtils.closeHUD();
        ToastUtils.show(e);

      }
    });
  }

  @Override
  public void onClick(View view) {
    if (list.size() == 0) {
      ToastUtils.show("请先选择标签投递物");
      return;
    }
    List<WasteBean> selectedWasteBeans = new ArrayList<>();
    for (WasteBean bean : list) {
      if (bean.selected) {
        selectedWasteBeans.add(bean);
      }
    }
    if (selectedWasteBeans.size() == 0) {
      ToastUtils.show("请先选择投递物");
      return;
    }
    // Joins the selected names with commas. Example: names A and B with empty text give "A,B,"
    // trimmed to "A,B"; with text C they give "A,B,C", the trailing comma acting as the separator.
    // Items with empty names are skipped, and with no names and no text, name stays empty.
    String name = "";
    for (WasteBean bean : selectedWasteBeans) {
      if (bean != null && !TextUtils.isEmpty(bean.consumablesName)) {
        name = name + bean.consumablesName + ",";
      }
    }
    if (!TextUtils.isEmpty(edtComplement.getText().toString())) {
      name = name + edtComplement.getText().toString();
    } else if (name.length() > 0) {
      name = name.substring(0, name.length() - 1);
    }
    WasteEvent wasteEvent = new WasteEvent();
    wasteEvent.tag = 1;
    wasteEvent.name = name;
    // inputWaste carries the raw text separately, so receivers get it on its own even though it is
    // also merged into name.
    wasteEvent.inputWaste = edtComplement.getText().toString();
    wasteEvent.selectedWasteBeans = selectedWasteBeans;
    EventBus.getDefault().post(wasteEvent);
    finish();
  }

}
