/*
 * Pairs an int count with a list of GraphicBean records. The count is stored separately from the
 * list size.
 */
package io.nurse.account.xapp.bean;

import java.util.List;

public class GraphicListResponseBean {

    public int count;
    public List<GraphicBean> records;
}
