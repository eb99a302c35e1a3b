package io.nurse.account.xapp.bean;

/**
 * One ranking row: sales count and amount.
 */
public class ServicePackageBean {

    private String name;
    private String total;
    private String amount;

    public String getName() {
        return name;
    }

    public String getTotal() {
        return total;
    }

    public String getAmount() {
        return amount;
    }
}
