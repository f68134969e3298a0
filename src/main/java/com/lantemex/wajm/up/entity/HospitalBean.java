/*
 * Serializable holder for a hospital's uuid and name, with plain accessors that store and return
 * values unchanged, null included.
 */
package com.lantemex.wajm.up.entity;

import java.io.Serializable;

public class HospitalBean implements Serializable {
    private String uuid;
    private String hospitalName;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }
}
