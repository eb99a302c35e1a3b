/*
 * Getter and setter holder for a title, a time-unit string, an int cycle and a list of
 * PlanItemMaterialDTO entries reused from PlanDetailsBean. Changes to that nested type therefore
 * change this bean's contents too. The accessors do no checks.
 */
package io.nurse.account.xapp.bean.newdoctor;

import io.nurse.account.xapp.bean.PlanDetailsBean.PlanItemsDTO.PlanItemMaterialDTO;

import java.util.List;

public class NewlyFollowBean {

    private String titleName;
    private String timeUnit;
    /**
     * Primitive int, so it reads 0 until set, whereas the strings and the list read null.
     */
    private int followUpCycle;
    private List<PlanItemMaterialDTO> planItemMaterial;

    public List<PlanItemMaterialDTO> getPlanItemMaterial() {
        return planItemMaterial;
    }

    public void setPlanItemMaterial(List<PlanItemMaterialDTO> planItemMaterial) {
        this.planItemMaterial = planItemMaterial;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getTimeUnit() {
        return timeUnit;
    }

    public void setTimeUnit(String timeUnit) {
        this.timeUnit = timeUnit;
    }

    public int getFollowUpCycle() {
        return followUpCycle;
    }

    public void setFollowUpCycle(int followUpCycle) {
        this.followUpCycle = followUpCycle;
    }


}
