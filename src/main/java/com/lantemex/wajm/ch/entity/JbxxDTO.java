/*
 * Serializable bean for a patient's basic record, carried as one object: identity and contact,
 * residence, treatment site, admission and discharge, staging and body measurements. Each field
 * has a plain getter and setter with no checks or conversions, so any format or consistency rule
 * must be kept by the code that fills it. Only sex, joinClinicalTrials and currentDiseaseRelapse
 * are ints, defaulting to 0. Every other field is a String defaulting to null, including
 * numeric-looking ones such as age, height, weight and bmi.
 */
package com.lantemex.wajm.ch.entity;

import java.io.Serializable;

public class JbxxDTO implements Serializable {
    /**
     * Null on a new instance until a caller sets it.
     */
    private String uuid;
    private String name;
    /**
     * Being an int, an unset sex reads as 0 and cannot be told apart from an explicit 0.
     */
    private int sex;
    private String nationality;
    /**
     * Kept as text; nothing here parses it or checks its range.
     */
    private String age;
    /**
     * Residence is stored by name only, whereas the treatment location below also carries codes.
     */
    private String liveProvince;
    private String liveCity;
    /**
     * Stored as plain text with no format check.
     */
    private String identityNumber;
    /**
     * Two separate phone strings, neither validated nor normalized here.
     */
    private String myPhoneNumber;
    private String contactPhoneNumber;
    /**
     * Dates in this class are Strings, so their format is whatever sender and receiver agree on;
     * nothing here parses or compares them.
     */
    private String entryDate;
    /**
     * An int flag that defaults to 0 when never set, like currentDiseaseRelapse.
     */
    private int joinClinicalTrials;
    /**
     * Name and code are independent fields: setting treatmentProvince never updates
     * treatmentProvinceCode, so callers must keep each pair in step, and the same holds for the
     * city.
     */
    private String treatmentProvince;
    private String treatmentProvinceCode;
    private String treatmentCity;
    private String treatmentCityCode;
    /**
     * Hospital, department, doctor and hospital number are free strings with no link to the
     * province or city codes.
     */
    private String visitingHospital;
    private String treatmentDepartment;
    private String attendingDoctor;
    private String hospitalNumber;
    /**
     * No order between admissionDate and dischargeDate is enforced; a discharge before admission
     * is stored as given.
     */
    private String admissionDate;
    private String dischargeDate;
    private String dischargedImageId;
    /**
     * Two diagnosis texts kept separately, with no relation enforced between them.
     */
    private String admissionDiagnosis;
    private String dischargeDiagnosis;
    private int currentDiseaseRelapse;
    /**
     * Three independent staging strings; none is derived from another, so each must be set on its
     * own.
     */
    private String bclcStaging;
    private String tnmStaging;
    private String cnlcStaging;
    /**
     * bmi is a separate field, not computed from height and weight: setting height to "170" leaves
     * bmi unchanged until a caller sets it too.
     */
    private String height;
    private String weight;
    private String bmi;
    /**
     * Two separate strings; the class does not tie the diastolic value to bloodPressure or check
     * either.
     */
    private String bloodPressure;
    private String diastolicBloodPressure;
    /**
     * Stored as a String, so a score arrives as text, not a number.
     */
    private String ecogScore;
    private String consentImageId;

    /**
     * Every accessor below returns or stores the field directly, with no defaults or validation.
     */
    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getLiveProvince() {
        return liveProvince;
    }

    public void setLiveProvince(String liveProvince) {
        this.liveProvince = liveProvince;
    }

    public String getLiveCity() {
        return liveCity;
    }

    public void setLiveCity(String liveCity) {
        this.liveCity = liveCity;
    }

    public String getIdentityNumber() {
        return identityNumber;
    }

    public void setIdentityNumber(String identityNumber) {
        this.identityNumber = identityNumber;
    }

    public String getMyPhoneNumber() {
        return myPhoneNumber;
    }

    public void setMyPhoneNumber(String myPhoneNumber) {
        this.myPhoneNumber = myPhoneNumber;
    }

    public String getContactPhoneNumber() {
        return contactPhoneNumber;
    }

    public void setContactPhoneNumber(String contactPhoneNumber) {
        this.contactPhoneNumber = contactPhoneNumber;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public int getJoinClinicalTrials() {
        return joinClinicalTrials;
    }

    public void setJoinClinicalTrials(int joinClinicalTrials) {
        this.joinClinicalTrials = joinClinicalTrials;
    }

    public String getTreatmentProvince() {
        return treatmentProvince;
    }

    public void setTreatmentProvince(String treatmentProvince) {
        this.treatmentProvince = treatmentProvince;
    }

    public String getTreatmentProvinceCode() {
        return treatmentProvinceCode;
    }

    public void setTreatmentProvinceCode(String treatmentProvinceCode) {
        this.treatmentProvinceCode = treatmentProvinceCode;
    }

    public String getTreatmentCity() {
        return treatmentCity;
    }

    public void setTreatmentCity(String treatmentCity) {
        this.treatmentCity = treatmentCity;
    }

    public String getTreatmentCityCode() {
        return treatmentCityCode;
    }

    public void setTreatmentCityCode(String treatmentCityCode) {
        this.treatmentCityCode = treatmentCityCode;
    }

    public String getVisitingHospital() {
        return visitingHospital;
    }

    public void setVisitingHospital(String visitingHospital) {
        this.visitingHospital = visitingHospital;
    }

    public String getTreatmentDepartment() {
        return treatmentDepartment;
    }

    public void setTreatmentDepartment(String treatmentDepartment) {
        this.treatmentDepartment = treatmentDepartment;
    }

    public String getAttendingDoctor() {
        return attendingDoctor;
    }

    public void setAttendingDoctor(String attendingDoctor) {
        this.attendingDoctor = attendingDoctor;
    }

    public String getHospitalNumber() {
        return hospitalNumber;
    }

    public void setHospitalNumber(String hospitalNumber) {
        this.hospitalNumber = hospitalNumber;
    }

    public String getAdmissionDate() {
        return admissionDate;
    }

    public void setAdmissionDate(String admissionDate) {
        this.admissionDate = admissionDate;
    }

    public String getDischargeDate() {
        return dischargeDate;
    }

    public void setDischargeDate(String dischargeDate) {
        this.dischargeDate = dischargeDate;
    }

    public String getDischargedImageId() {
        return dischargedImageId;
    }

    public void setDischargedImageId(String dischargedImageId) {
        this.dischargedImageId = dischargedImageId;
    }

    public String getAdmissionDiagnosis() {
        return admissionDiagnosis;
    }

    public void setAdmissionDiagnosis(String admissionDiagnosis) {
        this.admissionDiagnosis = admissionDiagnosis;
    }

    public String getDischargeDiagnosis() {
        return dischargeDiagnosis;
    }

    public void setDischargeDiagnosis(String dischargeDiagnosis) {
        this.dischargeDiagnosis = dischargeDiagnosis;
    }

    public int getCurrentDiseaseRelapse() {
        return currentDiseaseRelapse;
    }

    public void setCurrentDiseaseRelapse(int currentDiseaseRelapse) {
        this.currentDiseaseRelapse = currentDiseaseRelapse;
    }

    public String getBclcStaging() {
        return bclcStaging;
    }

    public void setBclcStaging(String bclcStaging) {
        this.bclcStaging = bclcStaging;
    }

    public String getTnmStaging() {
        return tnmStaging;
    }

    public void setTnmStaging(String tnmStaging) {
        this.tnmStaging = tnmStaging;
    }

    public String getCnlcStaging() {
        return cnlcStaging;
    }

    public void setCnlcStaging(String cnlcStaging) {
        this.cnlcStaging = cnlcStaging;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getBmi() {
        return bmi;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public String getBloodPressure() {
        return bloodPressure;
    }

    public void setBloodPressure(String bloodPressure) {
        this.bloodPressure = bloodPressure;
    }

    public String getDiastolicBloodPressure() {
        return diastolicBloodPressure;
    }

    public void setDiastolicBloodPressure(String diastolicBloodPressure) {
        this.diastolicBloodPressure = diastolicBloodPressure;
    }

    public String getEcogScore() {
        return ecogScore;
    }

    public void setEcogScore(String ecogScore) {
        this.ecogScore = ecogScore;
    }

    public String getConsentImageId() {
        return consentImageId;
    }

    public void setConsentImageId(String consentImageId) {
        this.consentImageId = consentImageId;
    }
}
