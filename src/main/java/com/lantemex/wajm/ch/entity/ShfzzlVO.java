/*
 * Flat, Serializable view of the Shfzzl section, with all nine fields as Strings. It is also the
 * home of the PlanBean and InterventionalBean types used by ShfzzlDTO. Both nested beans extend
 * WhetherBean and hold only Strings, so every date, plan and result they carry is unchecked text.
 */
package com.lantemex.wajm.ch.entity;

import java.io.Serializable;

/**
 * Not a SectionDTO subclass, so it carries no patientId or uuid.
 */
public class ShfzzlVO implements Serializable {

    /**
     * treatmentStage is already a String in ShfzzlDTO. The other eight fields each replace a bean
     * of ShfzzlDTO with a single String.
     */
    private String treatmentStage;
    private String surgicalTreatment;
    private String interventionalTreatment;
    private String targetedTherapy;
    private String chemotherapy;
    private String radiotherapy;
    private String immunotherapy;
    private String tcmTreatment;
    private String otherTreatment;

    public String getTreatmentStage() {
        return treatmentStage;
    }

    public void setTreatmentStage(String treatmentStage) {
        this.treatmentStage = treatmentStage;
    }

    public String getSurgicalTreatment() {
        return surgicalTreatment;
    }

    public void setSurgicalTreatment(String surgicalTreatment) {
        this.surgicalTreatment = surgicalTreatment;
    }

    public String getInterventionalTreatment() {
        return interventionalTreatment;
    }

    public void setInterventionalTreatment(String interventionalTreatment) {
        this.interventionalTreatment = interventionalTreatment;
    }

    public String getTargetedTherapy() {
        return targetedTherapy;
    }

    public void setTargetedTherapy(String targetedTherapy) {
        this.targetedTherapy = targetedTherapy;
    }

    public String getChemotherapy() {
        return chemotherapy;
    }

    public void setChemotherapy(String chemotherapy) {
        this.chemotherapy = chemotherapy;
    }

    public String getRadiotherapy() {
        return radiotherapy;
    }

    public void setRadiotherapy(String radiotherapy) {
        this.radiotherapy = radiotherapy;
    }

    public String getImmunotherapy() {
        return immunotherapy;
    }

    public void setImmunotherapy(String immunotherapy) {
        this.immunotherapy = immunotherapy;
    }

    public String getTcmTreatment() {
        return tcmTreatment;
    }

    public void setTcmTreatment(String tcmTreatment) {
        this.tcmTreatment = tcmTreatment;
    }

    public String getOtherTreatment() {
        return otherTreatment;
    }

    public void setOtherTreatment(String otherTreatment) {
        this.otherTreatment = otherTreatment;
    }

    /**
     * The type of chemotherapy and radiotherapy in ShfzzlDTO, and static, so it is created without
     * a ShfzzlVO instance. Unlike JwsDTO.CourseBean, it has startDate where that class has times,
     * cycle and otherPlan.
     */
    public static class PlanBean extends WhetherBean {

        /**
         * startDate and evaluationDate are separate Strings, and nothing here checks that the
         * evaluation comes after the start.
         */
        private String startDate;
        private String plan;
        private String evaluationDate;
        private String evaluationResult;

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getPlan() {
            return plan;
        }

        public void setPlan(String plan) {
            this.plan = plan;
        }

        public String getEvaluationDate() {
            return evaluationDate;
        }

        public void setEvaluationDate(String evaluationDate) {
            this.evaluationDate = evaluationDate;
        }

        public String getEvaluationResult() {
            return evaluationResult;
        }

        public void setEvaluationResult(String evaluationResult) {
            this.evaluationResult = evaluationResult;
        }
    }

    /**
     * The type of ShfzzlDTO.interventionalTreatment. It differs from JwsDTO.InterventionBean: its
     * fields are treatmentName, ablationType, arterialTreatment and embolicAgent, not that bean's
     * fields.
     */
    public static class InterventionalBean extends WhetherBean {

        private String startDate;
        private String treatmentName;
        private String ablationType;
        private String arterialTreatment;
        /**
         * Named embolicAgent here but embolicAgentDrug in JwsDTO.InterventionBean, so copying
         * between the two beans by field name would not match them.
         */
        private String embolicAgent;

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getTreatmentName() {
            return treatmentName;
        }

        public void setTreatmentName(String treatmentName) {
            this.treatmentName = treatmentName;
        }

        public String getAblationType() {
            return ablationType;
        }

        public void setAblationType(String ablationType) {
            this.ablationType = ablationType;
        }

        public String getArterialTreatment() {
            return arterialTreatment;
        }

        public void setArterialTreatment(String arterialTreatment) {
            this.arterialTreatment = arterialTreatment;
        }

        public String getEmbolicAgent() {
            return embolicAgent;
        }

        public void setEmbolicAgent(String embolicAgent) {
            this.embolicAgent = embolicAgent;
        }
    }
}
