/*
 * Holds one recruitment description: a cover image, a description image and a list of items the
 * user can pick. Only the nested item type is Parcelable, so a list of items can travel in a
 * Bundle, and RecruitDialog reads it that way, while the outer bean cannot.
 */
package com.valderex.circle.xapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Expert recruitment for the doctor's type: cover card, description page and the items one can join.
 */
public class RecruitBean {
    private String coverImg;
    private String describeImg;
    /**
     * Null when the response omits it; RecruitDialog also treats a missing list as showing no
     * rows.
     */
    private List<DoctorRecruitItemsDTO> doctorRecruitItems;

    public String getCoverImg() {
        return coverImg;
    }

    public String getDescribeImg() {
        return describeImg;
    }

    public List<DoctorRecruitItemsDTO> getDoctorRecruitItems() {
        return doctorRecruitItems;
    }

    /**
     * One recruit item: its agreement (PDF url), the assistant page shown after signing, and its ids.
     */
    public static class DoctorRecruitItemsDTO implements Parcelable {
        private String id;
        private String recruitId;
        private String itemName;
        private String pdfUrl;
        private String img;

        public String getId() {
            return id;
        }

        public String getRecruitId() {
            return recruitId;
        }

        public String getItemName() {
            return itemName;
        }

        public String getPdfUrl() {
            return pdfUrl;
        }

        public String getImg() {
            return img;
        }

        /**
         * Reads the five strings in exactly the order writeToParcel writes them; changing the
         * order or the count on one side only would put values into the wrong fields.
         */
        protected DoctorRecruitItemsDTO(Parcel in) {
            id = in.readString();
            recruitId = in.readString();
            itemName = in.readString();
            pdfUrl = in.readString();
            img = in.readString();
        }

        /**
         * Writes id, recruitId, itemName, pdfUrl and img in that fixed order, which the Parcel
         * constructor mirrors.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(recruitId);
            dest.writeString(itemName);
            dest.writeString(pdfUrl);
            dest.writeString(img);
        }

        @Override
        public int describeContents() {
            // 0 marks that the parcel holds no file descriptors.
            return 0;
        }

        /**
         * Android looks up this static CREATOR to rebuild items, for example when
         * getParcelableArrayList reads them back from a Bundle.
         */
        public static final Creator<DoctorRecruitItemsDTO> CREATOR = new Creator<DoctorRecruitItemsDTO>() {
            @Override
            public DoctorRecruitItemsDTO createFromParcel(Parcel in) {
                return new DoctorRecruitItemsDTO(in);
            }

            @Override
            public DoctorRecruitItemsDTO[] newArray(int size) {
                // Sized for the framework; the slots stay null until it fills them.
                return new DoctorRecruitItemsDTO[size];
            }
        };
    }
}
