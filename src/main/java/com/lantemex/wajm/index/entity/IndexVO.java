/*
 * Carries a set of named totals: totalNum as an int and fourteen other values as strings. It has
 * only getters and setters, with no parsing or checks, so a string value that was never set stays
 * null. Being Serializable, it can travel in an Intent extra or a Bundle.
 */
package com.lantemex.wajm.index.entity;

import java.io.Serializable;

public class IndexVO implements Serializable {
    /**
     * The only numeric field; it stays 0 when never set.
     */
    private int totalNum;
    /**
     * A caller wanting a number must parse these strings itself, for example before building a
     * BarBean or PieBean, and must decide how a null or non-numeric value is handled.
     */
    private String girlNum;
    private String boyNum;
    private String partNum;
    private String allNum;
    private String steadyNum;
    private String progressNum;
    private String stNum;
    private String itNum;
    private String ttNum;
    private String atNum;
    private String mtNum;
    private String iyNum;
    private String rtNum;
    private String ctNum;

    /**
     * Returns 0 rather than null when the value was never set, unlike the string getters.
     */
    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public String getGirlNum() {
        return girlNum;
    }

    public void setGirlNum(String girlNum) {
        this.girlNum = girlNum;
    }

    public String getBoyNum() {
        return boyNum;
    }

    public void setBoyNum(String boyNum) {
        this.boyNum = boyNum;
    }

    public String getPartNum() {
        return partNum;
    }

    public void setPartNum(String partNum) {
        this.partNum = partNum;
    }

    public String getAllNum() {
        return allNum;
    }

    public void setAllNum(String allNum) {
        this.allNum = allNum;
    }

    public String getSteadyNum() {
        return steadyNum;
    }

    public void setSteadyNum(String steadyNum) {
        this.steadyNum = steadyNum;
    }

    public String getProgressNum() {
        return progressNum;
    }

    public void setProgressNum(String progressNum) {
        this.progressNum = progressNum;
    }

    public String getStNum() {
        return stNum;
    }

    public void setStNum(String stNum) {
        this.stNum = stNum;
    }

    public String getItNum() {
        return itNum;
    }

    public void setItNum(String itNum) {
        this.itNum = itNum;
    }

    public String getTtNum() {
        return ttNum;
    }

    public void setTtNum(String ttNum) {
        this.ttNum = ttNum;
    }

    public String getAtNum() {
        return atNum;
    }

    public void setAtNum(String atNum) {
        this.atNum = atNum;
    }

    public String getMtNum() {
        return mtNum;
    }

    public void setMtNum(String mtNum) {
        this.mtNum = mtNum;
    }

    public String getIyNum() {
        return iyNum;
    }

    public void setIyNum(String iyNum) {
        this.iyNum = iyNum;
    }

    public String getRtNum() {
        return rtNum;
    }

    public void setRtNum(String rtNum) {
        this.rtNum = rtNum;
    }

    public String getCtNum() {
        return ctNum;
    }

    public void setCtNum(String ctNum) {
        this.ctNum = ctNum;
    }
}
