/*
 * patientId and uuid are inherited by JwsDTO, SfxxDTO, ShbljgDTO, ShfzzlDTO and SqpgDTO, and
 * through this class each of them is Serializable too.
 */
package com.lantemex.wajm.ch.entity;

import java.io.Serializable;

/** 病历各节提交时共有的: 病历 id (基本信息的 uuid) 和本节的 uuid */
public class SectionDTO implements Serializable {

    private String patientId;
    private String uuid;

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
