/*
 * Wraps a public, directly assignable list of RecordsDTO entries, which is null until assigned.
 */
package io.nurse.account.xapp.bean;

import java.util.List;

public class PosterResponseBean {

    public List<RecordsDTO> records;

}
