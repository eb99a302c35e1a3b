/*
 * Wraps one page of agent orders as a list of RecordsDTO. Each row holds medicineManName, the
 * product image and name, the organization, the creation time, the order number, a numeric status
 * code and the paid amount as a string. Getters return the fields as stored.
 */
package io.nurse.account.xapp.bean;

import java.util.List;

/**
 * A page of orders made through an agent.
 */
public class OrderRecordsBean {

    /**
     * Null when unset; the getter returns the list itself, not a copy.
     */
    private List<RecordsDTO> records;

    public List<RecordsDTO> getRecords() {
        return records;
    }

    /**
     * One order.
     */
    public static class RecordsDTO {

        private String medicineManName;
        private String productImg;
        private String productName;
        private String organizationName;
        private String createTime;
        private String orderSn;
        private int statusCode;
        /**
         * A string returned as stored, so it must be parsed before any arithmetic.
         */
        private String payAmount;

        public String getMedicineManName() {
            return medicineManName;
        }

        public String getProductImg() {
            return productImg;
        }

        public String getProductName() {
            return productName;
        }

        public String getOrganizationName() {
            return organizationName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public String getPayAmount() {
            return payAmount;
        }
    }
}
