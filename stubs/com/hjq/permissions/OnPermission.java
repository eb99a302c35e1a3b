// Stand-in for XXPermissions' OnPermission (old API): told which permissions were granted and which denied.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    /** Some or all were granted; isAll is true when every requested permission was. */
    void hasPermission(List<String> granted, boolean isAll);

    /** Some were denied; quick is true when Android no longer shows the request (denied for good). */
    void noPermission(List<String> denied, boolean quick);
}
