/*
 * Organization record that forms a tree through its department list and child organizations; the
 * inner AgentDept is non-static, so each instance needs an enclosing AgentOrg.
 */
package com.dalmevex.account.xapp.bean;

import java.util.List;

public class AgentOrg {
    public long id;
    public String organizationCode;
    public String organizationName;
    public String detailAddress;
    public int organizationType;
    public List<AgentDept> deptChildren;
    public List<AgentOrg> orgChildren;
    public class AgentDept{
        public long id;
        public String name;
        public String organizationId;
    }
}
