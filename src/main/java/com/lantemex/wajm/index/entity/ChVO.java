/*
 * Holds one record listed by ChAdapter: id, name, sex, age, diagnosis and hospital text, audit
 * status with a reason, and creation time. It has only plain getters and setters; nothing is
 * checked or converted, so any value, null strings included, is stored as given. Being
 * Serializable, it can be put into an Intent extra or a Bundle.
 */
package com.lantemex.wajm.index.entity;

import java.io.Serializable;

public class ChVO implements Serializable {
    private String uuid;
    private String name;
    /**
     * ChAdapter shows codes 2 and 3 as the two sexes and leaves any other code blank.
     */
    private int sex;
    /**
     * Text rather than a number; ChAdapter adds its unit only when the text is not blank.
     */
    private String age;
    private String admissionDiagnosis;
    private String visitingHospital;
    /**
     * ChAdapter labels codes 1 to 4 and shows nothing for any other value, including the default
     * 0.
     */
    private int auditStatus;
    private String auditReason;
    /**
     * Kept as text and shown unchanged, so its format is whatever the source supplies.
     */
    private String createTime;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAdmissionDiagnosis() {
        return admissionDiagnosis;
    }

    public void setAdmissionDiagnosis(String admissionDiagnosis) {
        this.admissionDiagnosis = admissionDiagnosis;
    }

    public String getVisitingHospital() {
        return visitingHospital;
    }

    public void setVisitingHospital(String visitingHospital) {
        this.visitingHospital = visitingHospital;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getAuditReason() {
        return auditReason;
    }

    public void setAuditReason(String auditReason) {
        this.auditReason = auditReason;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
