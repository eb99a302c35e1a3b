// Stand-in for XXPermissions' Permission names (com.hjq.permissions): the Android permission strings the callers use.
package com.hjq.permissions;

public final class Permission {
    public static final String CALL_PHONE = "android.permission.CALL_PHONE";

    private Permission() {
    }
}
