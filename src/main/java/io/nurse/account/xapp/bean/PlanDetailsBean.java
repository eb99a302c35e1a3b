/*
 * Holds one plan's details as a three-level tree of mutable holders: the plan itself, its list of
 * items in PlanItemsDTO, and each item's list of materials in PlanItemMaterialDTO. Each getter
 * returns the field as stored and each setter overwrites it. No setter checks its value, fills a
 * default or derives another field, so a field stays null until its setter runs. The lists are
 * kept by reference, so a caller that changes a list after passing it to a setter also changes
 * what this bean returns. Numbers and flags are boxed types, so callers must null-check them
 * before unboxing.
 */
package io.nurse.account.xapp.bean;

import java.util.List;

public class PlanDetailsBean {

    /**
     * planId is a Long, while doctorId, patientUserId and sourceFollowUpPlanId are Integer. Moving
     * a value between the two kinds needs an explicit conversion, and an Integer field cannot hold
     * anything above 2147483647.
     */
    private Long planId;
    private String planName;
    /**
     * startNode and startNodeDesc are separate fields and setting one never updates the other, so
     * a caller that changes the node has to set its description too.
     */
    private Integer startNode;
    private String startNodeDesc;
    /**
     * planTime is stored as a String with no parsing or format check, so any text is accepted.
     */
    private String planTime;
    /**
     * The boxed Booleans have three states: true, false, and null when never set. Writing if
     * (getTeamVisible()) throws NullPointerException on null, while
     * Boolean.TRUE.equals(getTeamVisible()) treats null as false.
     */
    private Boolean teamVisible;
    private Boolean allVisible;
    private Integer doctorId;
    /**
     * The four reminder fields are typed Object, so any value can be stored. Readers must check
     * the runtime type with instanceof before casting, because a wrong cast throws
     * ClassCastException.
     */
    private Object reminderTimeType;
    private Object reminderTimeTypeDesc;
    private Object reminderMe;
    private Object reminderPatient;
    private Integer patientUserId;
    private String patientName;
    /**
     * sourceFollowUpPlanId is independent of planId; nothing in this class sets or compares the
     * two.
     */
    private Integer sourceFollowUpPlanId;
    /**
     * Null until setPlanItems is called. The list is neither copied nor sorted, so any ordering by
     * the items' sort field is up to the caller.
     */
    private List<PlanItemsDTO> planItems;

    public Long getPlanId() {
        return planId;
    }

    public void setPlanId(Long planId) {
        this.planId = planId;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public Integer getStartNode() {
        return startNode;
    }

    public void setStartNode(Integer startNode) {
        this.startNode = startNode;
    }

    public String getStartNodeDesc() {
        return startNodeDesc;
    }

    public void setStartNodeDesc(String startNodeDesc) {
        this.startNodeDesc = startNodeDesc;
    }

    public String getPlanTime() {
        return planTime;
    }

    public void setPlanTime(String planTime) {
        this.planTime = planTime;
    }

    public Boolean getTeamVisible() {
        return teamVisible;
    }

    public void setTeamVisible(Boolean teamVisible) {
        this.teamVisible = teamVisible;
    }

    public Boolean getAllVisible() {
        return allVisible;
    }

    public void setAllVisible(Boolean allVisible) {
        this.allVisible = allVisible;
    }

    public Integer getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(Integer doctorId) {
        this.doctorId = doctorId;
    }

    public Object getReminderTimeType() {
        return reminderTimeType;
    }

    public void setReminderTimeType(Object reminderTimeType) {
        this.reminderTimeType = reminderTimeType;
    }

    public Object getReminderTimeTypeDesc() {
        return reminderTimeTypeDesc;
    }

    public void setReminderTimeTypeDesc(Object reminderTimeTypeDesc) {
        this.reminderTimeTypeDesc = reminderTimeTypeDesc;
    }

    public Object getReminderMe() {
        return reminderMe;
    }

    public void setReminderMe(Object reminderMe) {
        this.reminderMe = reminderMe;
    }

    public Object getReminderPatient() {
        return reminderPatient;
    }

    public void setReminderPatient(Object reminderPatient) {
        this.reminderPatient = reminderPatient;
    }

    public Integer getPatientUserId() {
        return patientUserId;
    }

    public void setPatientUserId(Integer patientUserId) {
        this.patientUserId = patientUserId;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public Integer getSourceFollowUpPlanId() {
        return sourceFollowUpPlanId;
    }

    public void setSourceFollowUpPlanId(Integer sourceFollowUpPlanId) {
        this.sourceFollowUpPlanId = sourceFollowUpPlanId;
    }

    /**
     * Returns the same list object that was set, so edits made through it change this bean.
     */
    public List<PlanItemsDTO> getPlanItems() {
        return planItems;
    }

    public void setPlanItems(List<PlanItemsDTO> planItems) {
        this.planItems = planItems;
    }

    /**
     * One entry in the plan's item list. It repeats startNodeDesc and planName from the parent,
     * but those values are set separately and nothing keeps them equal to the enclosing bean's
     * fields. Because the class is static, an instance can be created without a PlanDetailsBean.
     */
    public static class PlanItemsDTO {

        private String startNodeDesc;
        private String planName;
        private Long planItemId;
        /**
         * sort is a boxed Integer. Comparing items with a.getSort() - b.getSort() throws on null
         * and can wrap around: Integer.MAX_VALUE - (-1) becomes Integer.MIN_VALUE. Integer.compare
         * does not wrap.
         */
        private Integer sort;
        /**
         * followUpCycle is a bare number; its unit is kept separately in timeUnit as free text, so
         * the two fields have to be read together.
         */
        private Integer followUpCycle;
        private String timeUnit;
        private Integer status;
        /**
         * planRemindCount exists on both items and materials. Each level keeps its own value, and
         * no total is computed from the materials.
         */
        private Integer planRemindCount;
        private List<PlanItemMaterialDTO> planItemMaterial;

        public String getStartNodeDesc() {
            return startNodeDesc;
        }

        public void setStartNodeDesc(String startNodeDesc) {
            this.startNodeDesc = startNodeDesc;
        }

        public String getPlanName() {
            return planName;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public Long getPlanItemId() {
            return planItemId;
        }

        public void setPlanItemId(Long planItemId) {
            this.planItemId = planItemId;
        }

        public Integer getSort() {
            return sort;
        }

        public void setSort(Integer sort) {
            this.sort = sort;
        }

        public Integer getFollowUpCycle() {
            return followUpCycle;
        }

        public void setFollowUpCycle(Integer followUpCycle) {
            this.followUpCycle = followUpCycle;
        }

        public String getTimeUnit() {
            return timeUnit;
        }

        public void setTimeUnit(String timeUnit) {
            this.timeUnit = timeUnit;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public Integer getPlanRemindCount() {
            return planRemindCount;
        }

        public void setPlanRemindCount(Integer planRemindCount) {
            this.planRemindCount = planRemindCount;
        }

        public List<PlanItemMaterialDTO> getPlanItemMaterial() {
            return planItemMaterial;
        }

        public void setPlanItemMaterial(List<PlanItemMaterialDTO> planItemMaterial) {
            this.planItemMaterial = planItemMaterial;
        }

        /**
         * Nested inside PlanItemsDTO, so code outside refers to it as
         * PlanDetailsBean.PlanItemsDTO.PlanItemMaterialDTO.
         */
        public static class PlanItemMaterialDTO {

            private String materialTypeDesc;
            /**
             * Nothing checks this planItemId against the planItemId of the PlanItemsDTO whose list
             * holds this material; the two are set independently.
             */
            private Long planItemId;
            private Long planItemMaterialId;
            private String materialName;
            private String materialContent;
            private String materialUrl;
            /**
             * materialType and materialTypeDesc are independent fields, like startNode and
             * startNodeDesc in the parent.
             */
            private Integer materialType;
            private Integer sort;
            private Integer planRemindCount;
            private Integer status;

            public Integer getStatus() {
                return status;
            }

            public void setStatus(Integer status) {
                this.status = status;
            }

            public Long getPlanItemMaterialId() {
                return planItemMaterialId;
            }

            public void setPlanItemMaterialId(Long planItemMaterialId) {
                this.planItemMaterialId = planItemMaterialId;
            }

            public Integer getMaterialType() {
                return materialType;
            }

            public void setMaterialType(Integer materialType) {
                this.materialType = materialType;
            }

            public String getMaterialTypeDesc() {
                return materialTypeDesc;
            }

            public void setMaterialTypeDesc(String materialTypeDesc) {
                this.materialTypeDesc = materialTypeDesc;
            }

            public Long getPlanItemId() {
                return planItemId;
            }

            public void setPlanItemId(Long planItemId) {
                this.planItemId = planItemId;
            }

            public String getMaterialName() {
                return materialName;
            }

            public void setMaterialName(String materialName) {
                this.materialName = materialName;
            }

            public String getMaterialContent() {
                return materialContent;
            }

            public void setMaterialContent(String materialContent) {
                this.materialContent = materialContent;
            }

            public String getMaterialUrl() {
                return materialUrl;
            }

            public void setMaterialUrl(String materialUrl) {
                this.materialUrl = materialUrl;
            }

            public Integer getSort() {
                return sort;
            }

            public void setSort(Integer sort) {
                this.sort = sort;
            }

            public Integer getPlanRemindCount() {
                return planRemindCount;
            }

            public void setPlanRemindCount(Integer planRemindCount) {
                this.planRemindCount = planRemindCount;
            }
        }
    }
}
