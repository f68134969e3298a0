package com.lantemex.wajm.ch.entity;

public class ShfzzlDTO extends SectionDTO {

    private String treatmentStage;
    private ShfzzlVO.TreatmentBean surgicalTreatment;
    private ShfzzlVO.InterventionalBean interventionalTreatment;
    private ShfzzlVO.DrugBean targetedTherapy;
    private ShfzzlVO.PlanBean chemotherapy;
    private ShfzzlVO.PlanBean radiotherapy;
    private ShfzzlVO.DrugBean immunotherapy;
    private ShfzzlVO.TreatmentBean tcmTreatment;
    private ShfzzlVO.TreatmentBean otherTreatment;

    public String getTreatmentStage() {
        return treatmentStage;
    }

    public void setTreatmentStage(String treatmentStage) {
        this.treatmentStage = treatmentStage;
    }

    public ShfzzlVO.TreatmentBean getSurgicalTreatment() {
        return surgicalTreatment;
    }

    public void setSurgicalTreatment(ShfzzlVO.TreatmentBean surgicalTreatment) {
        this.surgicalTreatment = surgicalTreatment;
    }

    public ShfzzlVO.InterventionalBean getInterventionalTreatment() {
        return interventionalTreatment;
    }

    public void setInterventionalTreatment(ShfzzlVO.InterventionalBean interventionalTreatment) {
        this.interventionalTreatment = interventionalTreatment;
    }

    public ShfzzlVO.DrugBean getTargetedTherapy() {
        return targetedTherapy;
    }

    public void setTargetedTherapy(ShfzzlVO.DrugBean targetedTherapy) {
        this.targetedTherapy = targetedTherapy;
    }

    public ShfzzlVO.PlanBean getChemotherapy() {
        return chemotherapy;
    }

    public void setChemotherapy(ShfzzlVO.PlanBean chemotherapy) {
        this.chemotherapy = chemotherapy;
    }

    public ShfzzlVO.PlanBean getRadiotherapy() {
        return radiotherapy;
    }

    public void setRadiotherapy(ShfzzlVO.PlanBean radiotherapy) {
        this.radiotherapy = radiotherapy;
    }

    public ShfzzlVO.DrugBean getImmunotherapy() {
        return immunotherapy;
    }

    public void setImmunotherapy(ShfzzlVO.DrugBean immunotherapy) {
        this.immunotherapy = immunotherapy;
    }

    public ShfzzlVO.TreatmentBean getTcmTreatment() {
        return tcmTreatment;
    }

    public void setTcmTreatment(ShfzzlVO.TreatmentBean tcmTreatment) {
        this.tcmTreatment = tcmTreatment;
    }

    public ShfzzlVO.TreatmentBean getOtherTreatment() {
        return otherTreatment;
    }

    public void setOtherTreatment(ShfzzlVO.TreatmentBean otherTreatment) {
        this.otherTreatment = otherTreatment;
    }
}
