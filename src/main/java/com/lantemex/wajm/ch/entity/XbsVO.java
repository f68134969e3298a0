/*
 * Flat counterpart of the XbsDTO history record. otherDisease and otherDrug are plain Strings
 * here, accountId and submit are added, and operateBy is absent. Getters and setters only read and
 * write fields. The nested OtherDiseaseBean and OtherDrugBean repeat the shapes declared in XbsDTO
 * but are distinct types, so an instance of one cannot be passed where the other is expected.
 */
package com.lantemex.wajm.ch.entity;

import java.io.Serializable;

public class XbsVO implements Serializable {
    private String accountId;
    private String basicLiverDisease;
    /**
     * Held as text, not as the nested OtherDiseaseBean, so converting between the two forms has to
     * happen outside this class.
     */
    private String otherDisease;
    private String otherDrug;
    private String otherTumors;
    private String patientId;
    /**
     * submit and withLiverCirrhosis are primitives that default to 0; no range of values is
     * enforced on either.
     */
    private int submit;
    private String uuid;
    private int withLiverCirrhosis;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getBasicLiverDisease() {
        return basicLiverDisease;
    }

    public void setBasicLiverDisease(String basicLiverDisease) {
        this.basicLiverDisease = basicLiverDisease;
    }

    public String getOtherDisease() {
        return otherDisease;
    }

    public void setOtherDisease(String otherDisease) {
        this.otherDisease = otherDisease;
    }

    public String getOtherDrug() {
        return otherDrug;
    }

    public void setOtherDrug(String otherDrug) {
        this.otherDrug = otherDrug;
    }

    public String getOtherTumors() {
        return otherTumors;
    }

    public void setOtherTumors(String otherTumors) {
        this.otherTumors = otherTumors;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public int getSubmit() {
        return submit;
    }

    public void setSubmit(int submit) {
        this.submit = submit;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getWithLiverCirrhosis() {
        return withLiverCirrhosis;
    }

    public void setWithLiverCirrhosis(int withLiverCirrhosis) {
        this.withLiverCirrhosis = withLiverCirrhosis;
    }

    /**
     * A separate type from XbsDTO.OtherDiseaseBean despite having identical fields; both of its
     * Strings start as null.
     */
    public static class OtherDiseaseBean {
        private String diseaseName;
        private String whether;

        public String getWhether() {
            return whether;
        }

        public void setWhether(String whether) {
            this.whether = whether;
        }

        public String getDiseaseName() {
            return diseaseName;
        }

        public void setDiseaseName(String diseaseName) {
            this.diseaseName = diseaseName;
        }
    }

    public static class OtherDrugBean {
        private String drugName;
        private String whether;

        public String getWhether() {
            return whether;
        }

        public void setWhether(String whether) {
            this.whether = whether;
        }

        public String getDrugName() {
            return drugName;
        }

        public void setDrugName(String drugName) {
            this.drugName = drugName;
        }
    }
}
