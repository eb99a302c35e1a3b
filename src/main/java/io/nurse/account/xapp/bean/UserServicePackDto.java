package io.nurse.account.xapp.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Serializable data carrier with public fields and no methods, so callers read and write the
 * fields directly. The nested Service list holds per-item name, note, limit string and float
 * price.
 */
public class UserServicePackDto  implements Serializable {
    public long id;
    public float price;
    public int sales;
    public String content;
    public Long articleId;
    public String servicePackNote;
    public String servicePackName;
    public String orderSn;

    public Long orderId;
    public String organizationName;
    public BigDecimal originalPrice;
    public BigDecimal servicePackPrice;
    public Long servicePackId;
    public Integer servicePackType;
    public Integer servicePackCategory;
    public Integer saleCount;


    public String img;
    public String videocode;
    public String videofile;
    public String title;
    public String attribute;
    public String describe;
    public String suitableForTheCroud;
    public Integer click;
    public Integer goodpoint;
    public Integer readNum;
    public String doctorName;
    public String doctorTitle;
    public String skipUrl;

/**
 * Service is an inner, non-static class, so each instance keeps a hidden reference to an enclosing
 * UserServicePackDto and must be created through one, as in dto.new Service(). Java serialization
 * of a Service therefore also writes that enclosing object.
 */
public class Service implements Serializable {
    public float servicePrice;
    public String serviceLimitedNumber;
    public String serviceNote;
    public String serviceName;
}

    public String albumPics;

    public List<Service> serviceList;

}
