/*
 * Chooses the row holder for each MutiacBean from the bean's own type field and builds it through
 * the library's WrapperRcAdapter.
 */
package io.nurse.account.xapp.adapter;

import android.app.Activity;

import com.raldenex.base.adapter.base.EmptyViewHolder;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.base.adapter.base.WrapperRcAdapter;

import io.nurse.account.xapp.bean.MutiacBean;

public class MutiacAdapter extends WrapperRcAdapter<MutiacBean> {

    public int headerType = 0;
    private Activity mActivity;

    public MutiacAdapter() {
    }

    public MutiacAdapter(Activity activity) {
        mActivity = activity;
    }

    @Override
    public IBaseViewHolder bridge_createViewHolder(int viewType) {
        // View type 0 gets the show-item holder and 1 the complete holder. Any other value falls
        // back to an EmptyViewHolder.
        if( viewType == 0) {
            return new ServiceShowItemViewHolder();
        }else if(viewType == 1){
            return new ServiceCompleteViewHolder();
        }else {
            return new EmptyViewHolder<>();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each row's view type is the type field of its bean.
        return getItem(position).type;
    }
}
