/*
 * Carries one Sfxx section submission: the ids from SectionDTO plus four nested beans. The bean
 * types are declared inside SfxxVO, so changing a bean there changes what this class holds. SfxxVO
 * itself keeps these same four names as Strings.
 */
package com.lantemex.wajm.ch.entity;

public class SfxxDTO extends SectionDTO {

    /**
     * Each bean field is null until set, so a reader must check it first.
     */
    private SfxxVO.MedicationBean medication;
    private SfxxVO.TumorAssessmentBean tumorAssessment;
    private SfxxVO.TumorTreatmentBean tumorTreatment;
    private SfxxVO.DiseaseProgressionBean diseaseProgression;

    public SfxxVO.MedicationBean getMedication() {
        return medication;
    }

    public void setMedication(SfxxVO.MedicationBean medication) {
        this.medication = medication;
    }

    public SfxxVO.TumorAssessmentBean getTumorAssessment() {
        return tumorAssessment;
    }

    public void setTumorAssessment(SfxxVO.TumorAssessmentBean tumorAssessment) {
        this.tumorAssessment = tumorAssessment;
    }

    public SfxxVO.TumorTreatmentBean getTumorTreatment() {
        return tumorTreatment;
    }

    public void setTumorTreatment(SfxxVO.TumorTreatmentBean tumorTreatment) {
        this.tumorTreatment = tumorTreatment;
    }

    public SfxxVO.DiseaseProgressionBean getDiseaseProgression() {
        return diseaseProgression;
    }

    public void setDiseaseProgression(SfxxVO.DiseaseProgressionBean diseaseProgression) {
        this.diseaseProgression = diseaseProgression;
    }
}
