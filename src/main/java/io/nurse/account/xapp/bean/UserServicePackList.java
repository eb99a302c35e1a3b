/*
 * Lets one service record be flattened into an Android Parcel, for example to pass it in an Intent
 * or Bundle, and rebuilt from it. The Parcel constructor and writeToParcel handle the same 18
 * fields in the same order: strings, longs and finally a serialized BigDecimal. CREATOR is how the
 * framework rebuilds single instances and arrays, and the getters and setters only read or write
 * single fields.
 */
package io.nurse.account.xapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class UserServicePackList implements Parcelable {

    private String serviceId;
    private String serviceName;
    /**
     * The long fields are primitives, so they default to 0 rather than null. They are parceled
     * with readLong and writeLong, which carry no null marker.
     */
    private long serviceLimitedNumber;
    private String serviceLimitedNumberDesc;
    private String serviceTag;
    private long servicePackId;
    private String tagCode;
    private String buyTime;
    private long serviceTotalNumber;
    private long serviceProperty;
    private String serviceImg;
    private String path;
    private long serviceType;
    private long userServicePackId;
    private String url;
    private long productQuantity;
    private long serviceCategory;
    private BigDecimal promotionPrice;

    /**
     * Reads fields in exactly the order writeToParcel writes them, because a Parcel stores no
     * field names. If a new writeString were added after serviceName in writeToParcel only, the
     * readLong for serviceLimitedNumber here would consume that string's bytes and every later
     * field would be misread. The constructor is protected and is the only one, so code outside
     * this package and its subclasses gets instances through CREATOR.
     */
    protected UserServicePackList(Parcel in) {
        serviceId = in.readString();
        serviceName = in.readString();
        serviceLimitedNumber = in.readLong();
        serviceLimitedNumberDesc = in.readString();
        serviceTag = in.readString();
        servicePackId = in.readLong();
        tagCode = in.readString();
        buyTime = in.readString();
        serviceTotalNumber = in.readLong();
        serviceProperty = in.readLong();
        serviceImg = in.readString();
        path = in.readString();
        serviceType = in.readLong();
        userServicePackId = in.readLong();
        url = in.readString();
        productQuantity = in.readLong();
        serviceCategory = in.readLong();
        // The cast is needed because readSerializable returns a Serializable. The value goes
        // through Java serialization rather than a typed Parcel call.
        promotionPrice = (BigDecimal) in.readSerializable();
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public long getServiceLimitedNumber() {
        return serviceLimitedNumber;
    }

    public void setServiceLimitedNumber(long serviceLimitedNumber) {
        this.serviceLimitedNumber = serviceLimitedNumber;
    }

    public String getServiceLimitedNumberDesc() {
        return serviceLimitedNumberDesc;
    }

    public void setServiceLimitedNumberDesc(String serviceLimitedNumberDesc) {
        this.serviceLimitedNumberDesc = serviceLimitedNumberDesc;
    }

    public String getServiceTag() {
        return serviceTag;
    }

    public void setServiceTag(String serviceTag) {
        this.serviceTag = serviceTag;
    }

    public long getServicePackId() {
        return servicePackId;
    }

    public void setServicePackId(long servicePackId) {
        this.servicePackId = servicePackId;
    }

    public String getTagCode() {
        return tagCode;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public long getServiceTotalNumber() {
        return serviceTotalNumber;
    }

    public void setServiceTotalNumber(long serviceTotalNumber) {
        this.serviceTotalNumber = serviceTotalNumber;
    }

    public long getServiceProperty() {
        return serviceProperty;
    }

    public void setServiceProperty(long serviceProperty) {
        this.serviceProperty = serviceProperty;
    }

    public String getServiceImg() {
        return serviceImg;
    }

    public void setServiceImg(String serviceImg) {
        this.serviceImg = serviceImg;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getServiceType() {
        return serviceType;
    }

    public void setServiceType(long serviceType) {
        this.serviceType = serviceType;
    }

    public long getUserServicePackId() {
        return userServicePackId;
    }

    public void setUserServicePackId(long userServicePackId) {
        this.userServicePackId = userServicePackId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getProductQuantity() {
        return productQuantity;
    }

    public void setProductQuantity(long productQuantity) {
        this.productQuantity = productQuantity;
    }

    public long getServiceCategory() {
        return serviceCategory;
    }

    public void setServiceCategory(long serviceCategory) {
        this.serviceCategory = serviceCategory;
    }

    public BigDecimal getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(BigDecimal promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    /**
     * The framework looks up a public static field named CREATOR to unparcel this type.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of the
     * requested size whose slots are all null.
     */
    public static final Creator<UserServicePackList> CREATOR = new Creator<UserServicePackList>() {
        @Override
        public UserServicePackList createFromParcel(Parcel in) {
            return new UserServicePackList(in);
        }

        @Override
        public UserServicePackList[] newArray(int size) {
            return new UserServicePackList[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened form contains no special objects such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serviceId);
        dest.writeString(serviceName);
        dest.writeLong(serviceLimitedNumber);
        dest.writeString(serviceLimitedNumberDesc);
        dest.writeString(serviceTag);
        dest.writeLong(servicePackId);
        dest.writeString(tagCode);
        dest.writeString(buyTime);
        dest.writeLong(serviceTotalNumber);
        dest.writeLong(serviceProperty);
        dest.writeString(serviceImg);
        dest.writeString(path);
        dest.writeLong(serviceType);
        dest.writeLong(userServicePackId);
        dest.writeString(url);
        dest.writeLong(productQuantity);
        dest.writeLong(serviceCategory);
        // Written last, matching the final readSerializable in the constructor.
        dest.writeSerializable(promotionPrice);
    }


}
