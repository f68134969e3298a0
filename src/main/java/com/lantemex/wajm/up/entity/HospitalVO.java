/*
 * Serializable hospital record with uuid, name, province and city, read and written through
 * unchecked accessors. YyxxwhAdapter shows the name and joins province and city for each row,
 * treating a null part as empty.
 */
package com.lantemex.wajm.up.entity;

import java.io.Serializable;

public class HospitalVO implements Serializable {
    private String uuid;
    private String hospitalName;
    private String province;
    private String city;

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

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
