package io.nurse.account.xapp.bean.newdoctor;

//审批更新
public class ApprovalEven {
}
