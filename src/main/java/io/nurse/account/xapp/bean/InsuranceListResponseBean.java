/*
 * Wraps a list of product records in the public field records. Each element is the nested
 * RecordsDTO, which holds its data in public fields and has no methods.
 */
package io.nurse.account.xapp.bean;

import java.math.BigDecimal;
import java.util.List;

public class InsuranceListResponseBean {

    public List<RecordsDTO> records;

    /**
     * It is static, so a record is created without an outer instance.
     */
    public static class RecordsDTO {
        public String id;
        public String productCode;
        public String productCategoryName;
        public String name;
        public String subTitle;
        /**
         * Prices use BigDecimal, so compare them with compareTo, not equals. For example, equals
         * treats 1.0 and 1.00 as different, while compareTo returns 0.
         */
        public BigDecimal price;
        public BigDecimal originalPrice;
        /**
         * The Integer fields in this record are boxed and are null when absent. Unboxing such a
         * null into an int throws NullPointerException.
         */
        public Integer stock;
        public String lowStock;
        public String unit;
        public String weight;
        public String sale;
        public String usePointLimit;
        public String giftPoint;
        public String giftGrowth;
        public String sort;
        public String verifyStatus;
        public String previewStatus;
        public String medicalImg;
        public String vaccinateAge;
        public String productFeature;
        public String description;
        public Integer status;
        public Integer recommandStatus;
        public Integer deleteStatus;
        public String createTime;
        public String updateTime;
        public String expirationStartDate;
        public String expirationEndDate;
        public String coverImg;
        public BigDecimal promotionPrice;
        /**
         * This is primitive, so it defaults to 0 when it is unset.
         */
        public long servicePackId;
    }
}
