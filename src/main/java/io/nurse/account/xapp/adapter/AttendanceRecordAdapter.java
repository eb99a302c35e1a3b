/*
 * Shows one day of attendance as the day text plus a nested vertical list of that day's sign-in
 * entries. bindViews builds the nested list once per row, with its own adapter over a list this
 * holder owns. handleData replaces that list's contents and notifies the adapter, so the same
 * adapter and list are reused each time the row is rebound.
 */
package io.nurse.account.xapp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldenex.base.adapter.base.IBaseViewHolder;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.visit.AttendanceRecordBean;
import io.nurse.account.xapp.util.ColorListItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AttendanceRecordAdapter implements IBaseViewHolder<AttendanceRecordBean> {

    private TextView date;
    private RecyclerView signItem;
    private List<AttendanceRecordBean.SignInVODTO> signInVO;
    private SignRecordItem  signRecordItem;
    @Override
    public Object getContentView() {
        return R.layout.item_attendance_record;
    }

    @Override
    public void bindViews(View view) {
        date = (TextView)view.findViewById(R.id.tv_date);
        signItem = (RecyclerView) view.findViewById(R.id.rv_sign_item);
        LinearLayoutManager  layoutManager = new LinearLayoutManager(view.getContext(),LinearLayoutManager.VERTICAL,false);
        signItem.setLayoutManager(layoutManager);
        // The divider decoration is added here, once per row, so rebinding does not stack extra
        // decorations.
        signItem.addItemDecoration(new ColorListItemDecoration(view.getContext(), LinearLayoutManager.VERTICAL, 0, 10));
        signInVO = new ArrayList<>();
        signRecordItem =  new SignRecordItem(view.getContext(),signInVO);

        signItem.setAdapter(signRecordItem);
    }

    @Override
    public void handleData(AttendanceRecordBean bean, int indexes) {
        if(bean == null){
            return;
        }
          date.setText(bean.getDay());
          List<AttendanceRecordBean.SignInVODTO>  list = bean.getSignInVO();
          // Clearing before adding keeps a previous day's entries out of a reused row.
          signInVO.clear();
          signInVO.addAll(list);
          // A full refresh is needed because the adapter's backing list was changed in place.
          signRecordItem.notifyDataSetChanged();

    }
}
