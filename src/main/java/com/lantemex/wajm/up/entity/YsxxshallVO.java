/*
 * Serializable summary row for one record: uuid, name, sex, hospital name, department, audit
 * status and creation time, each with a plain getter and setter that store values unchanged. sex
 * and auditStatus are ints and read as 0 when never set. createTime is kept as the text it was
 * given, so no date parsing happens here.
 */
package com.lantemex.wajm.up.entity;

import java.io.Serializable;

public class YsxxshallVO implements Serializable {
    private String uuid;
    private String name;
    private int sex;
    private String hospitalName;
    private String department;
    private int auditStatus;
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

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
