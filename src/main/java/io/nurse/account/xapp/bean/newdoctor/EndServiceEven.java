package io.nurse.account.xapp.bean.newdoctor;

//处理结束刷新
public class EndServiceEven {
}
