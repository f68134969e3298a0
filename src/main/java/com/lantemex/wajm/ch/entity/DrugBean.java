package com.lantemex.wajm.ch.entity;

/** 用药的治疗 (免疫、靶向): drugName 为药物名称列表的字符串, 如 "[a, b]" */
public class DrugBean extends WhetherBean {

    private String drugName;

    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }
}
