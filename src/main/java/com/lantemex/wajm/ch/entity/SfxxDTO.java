package com.lantemex.wajm.ch.entity;

import java.io.Serializable;

public class SfxxDTO implements Serializable {

    private String patientId;
    private String uuid;
    private SfxxVO.MedicationBean medication;
    private SfxxVO.TumorAssessmentBean tumorAssessment;
    private SfxxVO.TumorTreatmentBean tumorTreatment;
    private SfxxVO.DiseaseProgressionBean diseaseProgression;

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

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
