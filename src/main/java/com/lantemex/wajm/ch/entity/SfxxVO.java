/*
 * Flat, Serializable view of the Sfxx section, with its four fields as Strings. It is also the
 * home of the nested bean types that SfxxDTO uses for the same names. MedicationBean,
 * TumorTreatmentBean and DiseaseProgressionBean extend WhetherBean; TumorAssessmentBean does not.
 */
package com.lantemex.wajm.ch.entity;

import java.io.Serializable;

/**
 * Does not extend SectionDTO, so it has no patientId or uuid.
 */
public class SfxxVO implements Serializable {

    private String medication;
    private String tumorAssessment;
    private String tumorTreatment;
    private String diseaseProgression;

    public String getMedication() {
        return medication;
    }

    public void setMedication(String medication) {
        this.medication = medication;
    }

    public String getTumorAssessment() {
        return tumorAssessment;
    }

    public void setTumorAssessment(String tumorAssessment) {
        this.tumorAssessment = tumorAssessment;
    }

    public String getTumorTreatment() {
        return tumorTreatment;
    }

    public void setTumorTreatment(String tumorTreatment) {
        this.tumorTreatment = tumorTreatment;
    }

    public String getDiseaseProgression() {
        return diseaseProgression;
    }

    public void setDiseaseProgression(String diseaseProgression) {
        this.diseaseProgression = diseaseProgression;
    }

    /**
     * Static, so SfxxDTO can create it without an SfxxVO instance. drugName and treatmentPurpose
     * are plain Strings with no checks.
     */
    public static class MedicationBean extends WhetherBean {

        private String drugName;
        private String treatmentPurpose;

        public String getDrugName() {
            return drugName;
        }

        public void setDrugName(String drugName) {
            this.drugName = drugName;
        }

        public String getTreatmentPurpose() {
            return treatmentPurpose;
        }

        public void setTreatmentPurpose(String treatmentPurpose) {
            this.treatmentPurpose = treatmentPurpose;
        }
    }

    /**
     * The only nested bean here with no WhetherBean superclass, so it carries nothing beyond
     * standard and result.
     */
    public static class TumorAssessmentBean {

        private String standard;
        private String result;

        public String getStandard() {
            return standard;
        }

        public void setStandard(String standard) {
            this.standard = standard;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }

    public static class TumorTreatmentBean extends WhetherBean {

        private String treatmentPlan;

        public String getTreatmentPlan() {
            return treatmentPlan;
        }

        public void setTreatmentPlan(String treatmentPlan) {
            this.treatmentPlan = treatmentPlan;
        }
    }

    /**
     * death is an int that reads 0 until set. endDate is a String with no format check, and
     * nothing here ties it to death.
     */
    public static class DiseaseProgressionBean extends WhetherBean {

        private int death;
        private String endDate;

        public int getDeath() {
            return death;
        }

        public void setDeath(int death) {
            this.death = death;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }
    }
}
