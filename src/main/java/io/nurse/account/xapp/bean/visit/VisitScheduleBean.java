/*
 * Response holder pairing a list of record beans with a times object whose single list field holds
 * TimeBeanDTO entries. The outer class exposes a getter and a setter for both parts.
 */
package io.nurse.account.xapp.bean.visit;

import java.util.List;

public class VisitScheduleBean {

    private List<RecordListBean> data;
    private TimesDTO times;

    public List<RecordListBean> getData() {
        return data;
    }

    public void setData(List<RecordListBean> data) {
        this.data = data;
    }

    public TimesDTO getTimes() {
        return times;
    }

    public void setTimes(TimesDTO times) {
        this.times = times;
    }

    public static class TimesDTO {
        private List<TimeBeanDTO> $20220608;

        public static class TimeBeanDTO {
            private String content;
            private String createTime;
            private Integer id;
            private String img;
            private String name;
            /**
             * subImg and title are typed Object, so they take any value without a fixed shape.
             */
            private Object subImg;
            private Integer systemId;
            private Object title;
            private String type;
            private String updateTime;
            private Integer userId;
            private String userName;
        }
    }
}
