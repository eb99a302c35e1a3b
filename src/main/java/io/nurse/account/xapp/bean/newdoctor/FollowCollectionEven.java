package io.nurse.account.xapp.bean.newdoctor;

//关注收藏
public class FollowCollectionEven {
}
