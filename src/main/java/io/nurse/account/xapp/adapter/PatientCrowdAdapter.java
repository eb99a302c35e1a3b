/*
 * Binds one patient row in a crowd list. bindViews caches the views of item_patient_crowd.
 * handleData puts name, sex and age on one line, loads the avatar, shows the address and styles a
 * label tag. A row click hands the patient id and manage id of the bean bound last to that row to
 * the listener set through setOnItemClickListener.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.imageloader.ImageCache;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.patientArchives.PatientListBean;

public class PatientCrowdAdapter implements IBaseViewHolder<PatientListBean> {

    private View mItemView;
    private Context mContext;
    private TextView name;
    private RoundedImageView avatar;
    private TextView address;
    private TextView tag;

    @Override
    public Object getContentView() {

        return R.layout.item_patient_crowd;
    }

    @Override
    public void bindViews(View float_content) {
        // The row root is kept so handleData can attach its click listener to the whole row.
        mItemView = float_content;
        mContext = float_content.getContext();
        name = float_content.findViewById(R.id.tv_name);
        avatar = float_content.findViewById(R.id.riv_avatar);
        address = float_content.findViewById(R.id.tv_address);
        tag = float_content.findViewById(R.id.tv_tag);

    }

    @Override
    public void handleData(PatientListBean bean, int position) {
        // A null bean returns early and leaves the row's earlier text, tag and click listener in
        // place.
        if (bean == null) {
            return;
        }
        // Example: a name, sex 女 and age 30 are joined with runs of seven spaces and end in "30岁".
        name.setText(bean.getPatientName() + "       " + bean.getPatientSex() + "       " + bean.getPatientAge() + "岁");
        if (!TextUtils.isEmpty(bean.getHeadImgUrl())) {
            // The same default drawable goes to the loader and is set directly when the URL is
            // empty, so an empty URL clears the previous patient's photo from a recycled row.
            ImageCache.display(bean.getHeadImgUrl(), avatar, R.drawable.bg_package_default);
        } else {
            avatar.setImageResource(R.drawable.bg_package_default);
        }
        // A null or empty address becomes an empty string, which clears text left from a recycled
        // row.
        address.setText(TextUtils.isEmpty(bean.getDetailAddress()) ? "" : bean.getDetailAddress());
        // The known labels are focus_on, secondary and normal. Any other non-empty label hides the
        // tag, and an empty label hides it too.
        if (!TextUtils.isEmpty(bean.getPatientLabel())) {
            tag.setVisibility(View.VISIBLE);
            if (bean.getPatientLabel().equals("focus_on")) {
                tag.setText("重点人群");
                tag.setTextColor(mContext.getResources().getColor(R.color.color_FF2222));
                tag.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_e02020));
            } else if (bean.getPatientLabel().equals("secondary")) {
                tag.setText("次重点人群");
                tag.setTextColor(mContext.getResources().getColor(R.color.color_F7B500));
                tag.setBackground(mContext.getResources().getDrawable(R.drawable.shape_secondary_focus));
            } else if (bean.getPatientLabel().equals("normal")) {
                tag.setText("一般人群");
                tag.setTextColor(mContext.getResources().getColor(R.color.color_1ED175));
                tag.setBackground(mContext.getResources().getDrawable(R.drawable.shape_commonly));
            } else {
                tag.setVisibility(View.GONE);
            }
        } else {
            tag.setVisibility(View.GONE);
        }
        // A new listener is attached on each bind and captures this bean, so a click reports the
        // item shown now. The listener field is read at click time, so one set after binding still
        // receives clicks.
        mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick(bean.getPatientId(),bean.getManageId());
                }

            }
        });
    }

    public interface OnItemClickListener{
        void itemClick(Long patientId,Long manageId);
    }
    /**
     * Null until setOnItemClickListener is called, and while it is null, row clicks do nothing.
     */
    private OnItemClickListener onItemClickListener ;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
}
