/*
 * Serializable pair of area code and area name; the setters keep whatever they are given, so
 * either field may be null.
 */
package com.lantemex.wajm.up.entity;

import java.io.Serializable;

public class ProvinceVO implements Serializable {
    private String areaCode;
    private String areaName;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
