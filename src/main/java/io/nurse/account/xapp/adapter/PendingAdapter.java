/*
 * RecyclerView adapter for pending items, where each list entry is a string code. getItemViewType
 * maps the codes "0" to "4" to five row kinds. onCreateViewHolder inflates a layout for each kind
 * and wraps it in that kind's holder class, and onBindViewHolder branches on the holder's class.
 * The ordinary, speed and free kinds share layout_ordinary and its tv_ordinary_* ids, while
 * approval and new-patient rows each have their own layout. Each holder looks up its text views
 * once, in its constructor.
 */
package io.nurse.account.xapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.nurse.account.R;

import java.util.List;

public class PendingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Each entry is a type code compared with equals in getItemViewType, so a null entry throws
     * there.
     */
    private List<String> mList;

    public PendingAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Row kinds returned by getItemViewType and matched by the case labels in onCreateViewHolder.
     * The five values must stay distinct for the switch to tell the kinds apart.
     */
    private final static int ORDINARY = 0;
    private final static int SPEED = 1;
    private final static int FREE = 2;
    private final static int APPROVAL = 3;
    private final static int NEW_PATIENT = 4;

    @Override
    public int getItemViewType(int position) {
        // Example: "3" maps to APPROVAL. Codes must match exactly, so " 3", "03" or "5" fall
        // through to RecyclerView.Adapter's default of 0, which equals ORDINARY, and those rows
        // are built as ordinary ones.
        if (mList.get(position).equals("0")){
            return ORDINARY;
        }else if (mList.get(position).equals("1")){
            return SPEED;
        }else if (mList.get(position).equals("2")){
            return FREE;
        }else if (mList.get(position).equals("3")){
            return APPROVAL;
        }else if (mList.get(position).equals("4")){
            return NEW_PATIENT;
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {

            case ORDINARY:
                //普通
                final View viewOrdinary = LayoutInflater.from(mContext).inflate(R.layout.layout_ordinary, parent, false);
                HolderViewOrdinary holderViewOrdinary = new HolderViewOrdinary(viewOrdinary);
                return holderViewOrdinary;


            case SPEED:
                //加急
                final View viewSpeed = LayoutInflater.from(mContext).inflate(R.layout.layout_ordinary, parent, false);
                HolderViewSpeed holderViewSpeed = new HolderViewSpeed(viewSpeed);
                return holderViewSpeed;

            case FREE:
                //自由
                final View viewFree = LayoutInflater.from(mContext).inflate(R.layout.layout_ordinary, parent, false);
                HolderViewFree holderViewFree = new HolderViewFree(viewFree);
                return holderViewFree;

            case APPROVAL:
                //审批
                final View viewApproval = LayoutInflater.from(mContext).inflate(R.layout.layout_approval, parent, false);
                HolderViewApproval holderViewApproval = new HolderViewApproval(viewApproval);
                return holderViewApproval;

            case NEW_PATIENT:
                //看新病患
                final View viewPatient = LayoutInflater.from(mContext).inflate(R.layout.layout_new_patient, parent, false);
                HolderViewPatient holderViewPatient = new HolderViewPatient(viewPatient);
                return holderViewPatient;



        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The branch is chosen by the holder's class rather than by getItemViewType. It follows
        // whatever onCreateViewHolder built for the row, and the holder classes are unrelated, so
        // a holder can match only one branch.
        if (holder instanceof HolderViewOrdinary) {

        } else if (holder instanceof HolderViewSpeed) {

        } else if (holder instanceof HolderViewFree) {

        } else if (holder instanceof HolderViewApproval) {

        } else if (holder instanceof HolderViewPatient) {

        }
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    /**
     * Caches the seven layout_ordinary views for a normal-priority row: its time, problem,
     * information, phone, subscribe time, refuse and order text views.
     */
    public class HolderViewOrdinary extends RecyclerView.ViewHolder {
        private TextView ordinaryTime;
        private TextView ordinaryProblem;
        private TextView ordinaryInformation;
        private TextView ordinaryPhone;
        private TextView ordinarySubscribeTime;
        private TextView ordinaryRefuse;
        private TextView ordinaryOrder;


        public HolderViewOrdinary(View itemView) {
            super(itemView);

            ordinaryTime = itemView.findViewById(R.id.tv_ordinary_time);
            ordinaryProblem = itemView.findViewById(R.id.tv_ordinary_problem);
            ordinaryInformation = itemView.findViewById(R.id.tv_ordinary_information);
            ordinaryPhone = itemView.findViewById(R.id.tv_ordinary_phone);
            ordinarySubscribeTime = itemView.findViewById(R.id.tv_ordinary_subscribe_time);
            ordinaryRefuse = itemView.findViewById(R.id.tv_ordinary_refuse);
            ordinaryOrder = itemView.findViewById(R.id.tv_ordinary_order);

        }


    }

    /**
     * Same fields and ids as HolderViewOrdinary. The separate class lets onBindViewHolder tell
     * speed rows from ordinary ones with instanceof.
     */
    public class HolderViewSpeed extends RecyclerView.ViewHolder {
        private TextView ordinaryTime;
        private TextView ordinaryProblem;
        private TextView ordinaryInformation;
        private TextView ordinaryPhone;
        private TextView ordinarySubscribeTime;
        private TextView ordinaryRefuse;
        private TextView ordinaryOrder;

        public HolderViewSpeed(View itemView) {
            super(itemView);
            ordinaryTime = itemView.findViewById(R.id.tv_ordinary_time);
            ordinaryProblem = itemView.findViewById(R.id.tv_ordinary_problem);
            ordinaryInformation = itemView.findViewById(R.id.tv_ordinary_information);
            ordinaryPhone = itemView.findViewById(R.id.tv_ordinary_phone);
            ordinarySubscribeTime = itemView.findViewById(R.id.tv_ordinary_subscribe_time);
            ordinaryRefuse = itemView.findViewById(R.id.tv_ordinary_refuse);
            ordinaryOrder = itemView.findViewById(R.id.tv_ordinary_order);

        }


    }

    public class HolderViewFree extends RecyclerView.ViewHolder {
        private TextView freeInformation;
        private TextView freeOrder;
        private TextView freePhone;
        private TextView freeProblem;
        private TextView freeRefuse;
        private TextView freeTime;
        private TextView ordinaryTime;
        private TextView ordinaryProblem;
        private TextView ordinaryInformation;
        private TextView ordinaryPhone;
        private TextView ordinarySubscribeTime;
        private TextView ordinaryRefuse;
        private TextView ordinaryOrder;

        public HolderViewFree(View itemView) {
            super(itemView);
            // The same seven tv_ordinary_* lookups as the other two ordinary-layout holders,
            // because free rows inflate layout_ordinary.
            ordinaryTime = itemView.findViewById(R.id.tv_ordinary_time);
            ordinaryProblem = itemView.findViewById(R.id.tv_ordinary_problem);
            ordinaryInformation = itemView.findViewById(R.id.tv_ordinary_information);
            ordinaryPhone = itemView.findViewById(R.id.tv_ordinary_phone);
            ordinarySubscribeTime = itemView.findViewById(R.id.tv_ordinary_subscribe_time);
            ordinaryRefuse = itemView.findViewById(R.id.tv_ordinary_refuse);
            ordinaryOrder = itemView.findViewById(R.id.tv_ordinary_order);
        }


    }

    /**
     * Caches the seven views of layout_approval, including the refuse and agree text views.
     */
    public class HolderViewApproval extends RecyclerView.ViewHolder {
        private TextView approvalTime;
        private TextView approvalPatient;
        private TextView approvalPhone;
        private TextView approvalCard;
        private TextView approvalSeeTime;
        private TextView approvalRefuse;
        private TextView approvalAgree;

        public HolderViewApproval(View itemView) {
            super(itemView);
            approvalTime = itemView.findViewById(R.id.tv_approval_time);
            approvalPatient = itemView.findViewById(R.id.tv_approval_patient);
            approvalPhone = itemView.findViewById(R.id.tv_approval_phone);
            approvalCard = itemView.findViewById(R.id.tv_approval_card);
            approvalSeeTime = itemView.findViewById(R.id.tv_approval_see_time);
            approvalRefuse = itemView.findViewById(R.id.tv_approval_refuse);
            approvalAgree = itemView.findViewById(R.id.tv_approval_agree);


        }


    }

    /**
     * Caches the six views of layout_new_patient, including the refuse and adopt text views.
     */
    public class HolderViewPatient extends RecyclerView.ViewHolder {
        private TextView patientTime;
        private TextView patientInformation;
        private TextView patientPhone;
        private TextView patientCard;
        private TextView patientRefuse;
        private TextView patientAdopt;

        public HolderViewPatient(View itemView) {
            super(itemView);

            patientTime = itemView.findViewById(R.id.tv_patient_time);
            patientInformation = itemView.findViewById(R.id.tv_patient_information);
            patientPhone = itemView.findViewById(R.id.tv_patient_phone);
            patientCard = itemView.findViewById(R.id.tv_patient_card);
            patientRefuse = itemView.findViewById(R.id.tv_patient_refuse);
            patientAdopt = itemView.findViewById(R.id.tv_patient_adopt);
        }


    }
}
