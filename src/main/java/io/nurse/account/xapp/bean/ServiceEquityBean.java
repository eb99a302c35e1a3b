/*
 * Carries a purchased service pack's details through an Android Parcel. writeToParcel and the
 * Parcel constructor must handle the same eleven values in the same order, because a Parcel stores
 * no field names. CREATOR is what the platform uses to rebuild an instance. The price travels as
 * text rather than as a number, and the nested list is written and read with UserServicePackList's
 * own parcel code.
 */
package io.nurse.account.xapp.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.List;

public class ServiceEquityBean implements Parcelable {

    public String servicePackName;
    public long servicePackId;
    public String organizationId;
    public String organizationName;
    public String img;
    public String logoImg;
    public String orderSn;
    public String userUsername;
    public String createTime;
    public BigDecimal servicePackPrice;

    public List<UserServicePackList> userServicePackListDtos;


    /**
     * Reads fields in exactly the order writeToParcel writes them. Swapping two readString calls
     * would silently put one string into the other field.
     */
    public ServiceEquityBean(Parcel in) {
        servicePackName = in.readString();
        servicePackId = in.readLong();
        organizationId = in.readString();
        organizationName = in.readString();
        img = in.readString();
        logoImg = in.readString();
        orderSn = in.readString();
        userUsername = in.readString();
        createTime = in.readString();

        // The writer only ever sends a number's text or "0" here, never null or an empty string,
        // so this parse gets a number. A bean whose price was null comes back with a price of
        // BigDecimal zero, not null.
        servicePackPrice = new BigDecimal(in.readString());
        userServicePackListDtos = in.createTypedArrayList(UserServicePackList.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(servicePackName);
        dest.writeLong(servicePackId);
        dest.writeString(organizationId);
        dest.writeString(organizationName);
        dest.writeString(img);
        dest.writeString(logoImg);
        dest.writeString(orderSn);
        dest.writeString(userUsername);
        dest.writeString(createTime);
        // Concatenating with "" turns a null price into the text "null", which getUnNullString
        // maps to "0". A price of 12.50 is sent as "12.50".
        dest.writeString(getUnNullString("" + servicePackPrice, "0"));
        dest.writeTypedList(userServicePackListDtos);
    }

    /**
     * Returns def when s is null, empty or the literal text "null", and returns s otherwise.
     */
    private String getUnNullString(String s, String def) {
        return s == null || TextUtils.isEmpty(s) || "null".equals(s) ? def : s;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ServiceEquityBean> CREATOR = new Creator<ServiceEquityBean>() {
        @Override
        public ServiceEquityBean createFromParcel(Parcel in) {
            return new ServiceEquityBean(in);
        }

        @Override
        public ServiceEquityBean[] newArray(int size) {
            return new ServiceEquityBean[size];
        }
    };


}
