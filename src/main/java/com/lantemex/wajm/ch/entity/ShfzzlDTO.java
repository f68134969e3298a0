/*
 * Carries one Shfzzl section submission: SectionDTO's ids, a String treatmentStage and eight
 * treatment fields. The bean types come from three places. Surgical, tcm and other treatment use
 * plain WhetherBean, targeted therapy and immunotherapy use DrugBean, and interventional
 * treatment, chemotherapy and radiotherapy use nested types of ShfzzlVO. ShfzzlVO stores the same
 * nine names, all as Strings.
 */
package com.lantemex.wajm.ch.entity;

public class ShfzzlDTO extends SectionDTO {

    private String treatmentStage;
    /**
     * A plain WhetherBean with nothing added, so only the fields WhetherBean declares are kept for
     * surgery. The same holds for tcmTreatment and otherTreatment.
     */
    private WhetherBean surgicalTreatment;
    private ShfzzlVO.InterventionalBean interventionalTreatment;
    private DrugBean targetedTherapy;
    /**
     * chemotherapy and radiotherapy share ShfzzlVO.PlanBean, whereas in JwsDTO both use
     * CourseBean.
     */
    private ShfzzlVO.PlanBean chemotherapy;
    private ShfzzlVO.PlanBean radiotherapy;
    private DrugBean immunotherapy;
    private WhetherBean tcmTreatment;
    private WhetherBean otherTreatment;

    public String getTreatmentStage() {
        return treatmentStage;
    }

    public void setTreatmentStage(String treatmentStage) {
        this.treatmentStage = treatmentStage;
    }

    public WhetherBean getSurgicalTreatment() {
        return surgicalTreatment;
    }

    public void setSurgicalTreatment(WhetherBean surgicalTreatment) {
        this.surgicalTreatment = surgicalTreatment;
    }

    public ShfzzlVO.InterventionalBean getInterventionalTreatment() {
        return interventionalTreatment;
    }

    public void setInterventionalTreatment(ShfzzlVO.InterventionalBean interventionalTreatment) {
        this.interventionalTreatment = interventionalTreatment;
    }

    public DrugBean getTargetedTherapy() {
        return targetedTherapy;
    }

    public void setTargetedTherapy(DrugBean targetedTherapy) {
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

    public DrugBean getImmunotherapy() {
        return immunotherapy;
    }

    public void setImmunotherapy(DrugBean immunotherapy) {
        this.immunotherapy = immunotherapy;
    }

    public WhetherBean getTcmTreatment() {
        return tcmTreatment;
    }

    public void setTcmTreatment(WhetherBean tcmTreatment) {
        this.tcmTreatment = tcmTreatment;
    }

    public WhetherBean getOtherTreatment() {
        return otherTreatment;
    }

    public void setOtherTreatment(WhetherBean otherTreatment) {
        this.otherTreatment = otherTreatment;
    }
}
