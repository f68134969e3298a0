/*
 * Serializable account entry with uuid, name, userType, sex and phoneNumber. ZhglAdapter renders
 * the name, the phone and a role label chosen from userType.
 */
package com.lantemex.wajm.up.entity;

import java.io.Serializable;

public class ZhglVO implements Serializable {
    private String uuid;
    private String name;
    /**
     * In ZhglAdapter, 1 and 2 get their own labels; any other value, the unset 0 included, gets
     * the third label.
     */
    private int userType;
    private int sex;
    private String phoneNumber;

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

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
