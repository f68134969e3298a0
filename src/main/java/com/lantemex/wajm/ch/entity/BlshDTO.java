/*
 * Serializable holder for a patient id, an audit reason and an int audit status; with no
 * initializers, the strings start null and auditStatus starts at 0 until set.
 */
package com.lantemex.wajm.ch.entity;

import java.io.Serializable;

public class BlshDTO implements Serializable {
    private String patientId;
    private String auditReason;
    private int auditStatus;

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getAuditReason() {
        return auditReason;
    }

    public void setAuditReason(String auditReason) {
        this.auditReason = auditReason;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }
}
