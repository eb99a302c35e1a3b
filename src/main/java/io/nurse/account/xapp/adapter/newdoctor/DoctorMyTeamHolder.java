/*
 * Row view holder for team members on the shared cooperative-doctor layout, set up as a decision
 * row with agree and refuse buttons and no plus-application icon. handleData fills the name, title
 * and workplace from a TeamMembersMesVosDTO, then wires both buttons to report the bound position
 * to an optional OnItemClickListener.
 */
package io.nurse.account.xapp.adapter.newdoctor;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldenex.base.adapter.base.IBaseViewHolder;
import com.raldenex.photo.widget.RectImageView;

import io.nurse.account.R;
import io.nurse.account.xapp.bean.newdoctor.ShowTeamMembersBean;

public class DoctorMyTeamHolder implements IBaseViewHolder<ShowTeamMembersBean.TeamMembersMesVosDTO> {
    private RectImageView ivAvatar;
    private TextView name;
    private TextView address;
    private TextView tvPost;
    private ImageView iv_plus_application;
    private TextView agree;
    private TextView refuse;
    private OnItemClickListener onItemClickListener;

    @Override
    public Object getContentView() {
        return R.layout.item_cooperative_doctor;
    }

    @Override
    public void bindViews(View view) {
        ivAvatar = view.findViewById(R.id.iv_avatar);
        name = view.findViewById(R.id.tv_name);
        address = view.findViewById(R.id.tv_address);
        tvPost = view.findViewById(R.id.tv_post);
        iv_plus_application = view.findViewById(R.id.iv_plus_application);
        agree = view.findViewById(R.id.tv_agree);
        refuse = view.findViewById(R.id.tv_refuse);
        // Visibility is fixed once per inflated row here rather than on each bind, because every
        // row of this holder shows the same buttons.
        iv_plus_application.setVisibility(View.GONE);
        agree.setVisibility(View.VISIBLE);
        refuse.setVisibility(View.VISIBLE);
    }

    @Override
    public void handleData(ShowTeamMembersBean.TeamMembersMesVosDTO teamMembersMesVos, int position) {
        // An empty or null name or title becomes an empty string, so a recycled row never keeps
        // the previous member's text.
        name.setText(TextUtils.isEmpty(teamMembersMesVos.getDoctorName()) ? "" : teamMembersMesVos.getDoctorName());
        tvPost.setText(!TextUtils.isEmpty(teamMembersMesVos.getTitle()) ? teamMembersMesVos.getTitle() : "");
        // Organization and department are joined with two spaces by plain concatenation, so a null
        // part shows as the word null; for example, organization A with no department displays as
        // "A  null".
        address.setText(teamMembersMesVos.getOrganizationName()+"  "+teamMembersMesVos.getDeptName());
        // The listener is read when the button is clicked, so setOnItemClickListener may be called
        // after rows are bound.
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemAgreeClick(position);
                }
            }
        });
        refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemRefuseClick(position);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void itemAgreeClick(int position);

        void itemRefuseClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
