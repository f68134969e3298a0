/*
 * Base holding one String answer code, inherited by section beans; no value check here.
 */
package com.lantemex.wajm.ch.entity;

/** 节中以是/否开头的部分: whether 2 是、3 否、1 未填写 */
public class WhetherBean {

    private String whether;

    public String getWhether() {
        return whether;
    }

    public void setWhether(String whether) {
        this.whether = whether;
    }
}
