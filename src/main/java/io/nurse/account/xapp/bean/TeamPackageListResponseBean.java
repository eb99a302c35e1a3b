/*
 * Holds a count and a list of UserServicePackDto records; count is a separate field and is not
 * taken from the list size.
 */
package io.nurse.account.xapp.bean;

import java.util.List;

/**
 * description ：团队服务包
 */
public class TeamPackageListResponseBean {

    public int count;
    public List<UserServicePackDto> records;
}
