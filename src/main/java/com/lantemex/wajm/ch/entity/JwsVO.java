/*
 * Flat, Serializable counterpart of JwsDTO. It uses the same field names, but each nested bean of
 * JwsDTO becomes a single String here, while the int fields and the plain String fields keep their
 * types. It does not extend SectionDTO, so it has no patientId or uuid, and it declares no nested
 * classes.
 */
package com.lantemex.wajm.ch.entity;

import java.io.Serializable;

/**
 * Implements Serializable directly and declares no serialVersionUID, so the runtime computes one
 * from the class shape, and adding or removing a field changes it.
 */
public class JwsVO implements Serializable {
    /**
     * The four int fields read 0 until set and cannot hold null, just like their int counterparts
     * in JwsDTO.
     */
    private int drinkingHistory;
    private int smokingHistory;
    private int pickledMoldyFood;
    private String maritalHistory;
    /**
     * A String here but a MenstrualBean in JwsDTO.
     */
    private String menstrualHistory;
    private int familyLiverCancer;
    private String familyHepatitis;
    private int primaryLiverCancer;
    /**
     * The eight treatment fields from here to microwaveAblation are each one String, where JwsDTO
     * holds a bean with several fields.
     */
    private String surgicalTreatment;
    private String interventionalTreatment;
    private String immunotherapy;
    private String targetedTherapy;
    private String radiotherapy;
    private String chemotherapy;
    private String ethanolInjection;
    private String microwaveAblation;

    public int getDrinkingHistory() {
        return drinkingHistory;
    }

    public void setDrinkingHistory(int drinkingHistory) {
        this.drinkingHistory = drinkingHistory;
    }

    public int getSmokingHistory() {
        return smokingHistory;
    }

    public void setSmokingHistory(int smokingHistory) {
        this.smokingHistory = smokingHistory;
    }

    public int getPickledMoldyFood() {
        return pickledMoldyFood;
    }

    public void setPickledMoldyFood(int pickledMoldyFood) {
        this.pickledMoldyFood = pickledMoldyFood;
    }

    public String getMaritalHistory() {
        return maritalHistory;
    }

    public void setMaritalHistory(String maritalHistory) {
        this.maritalHistory = maritalHistory;
    }

    public String getMenstrualHistory() {
        return menstrualHistory;
    }

    /**
     * Stores the String as given; nothing here parses or validates its content.
     */
    public void setMenstrualHistory(String menstrualHistory) {
        this.menstrualHistory = menstrualHistory;
    }

    public int getFamilyLiverCancer() {
        return familyLiverCancer;
    }

    public void setFamilyLiverCancer(int familyLiverCancer) {
        this.familyLiverCancer = familyLiverCancer;
    }

    public String getFamilyHepatitis() {
        return familyHepatitis;
    }

    public void setFamilyHepatitis(String familyHepatitis) {
        this.familyHepatitis = familyHepatitis;
    }

    public int getPrimaryLiverCancer() {
        return primaryLiverCancer;
    }

    public void setPrimaryLiverCancer(int primaryLiverCancer) {
        this.primaryLiverCancer = primaryLiverCancer;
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

    public String getImmunotherapy() {
        return immunotherapy;
    }

    public void setImmunotherapy(String immunotherapy) {
        this.immunotherapy = immunotherapy;
    }

    public String getTargetedTherapy() {
        return targetedTherapy;
    }

    public void setTargetedTherapy(String targetedTherapy) {
        this.targetedTherapy = targetedTherapy;
    }

    public String getRadiotherapy() {
        return radiotherapy;
    }

    public void setRadiotherapy(String radiotherapy) {
        this.radiotherapy = radiotherapy;
    }

    public String getChemotherapy() {
        return chemotherapy;
    }

    public void setChemotherapy(String chemotherapy) {
        this.chemotherapy = chemotherapy;
    }

    public String getEthanolInjection() {
        return ethanolInjection;
    }

    public void setEthanolInjection(String ethanolInjection) {
        this.ethanolInjection = ethanolInjection;
    }

    public String getMicrowaveAblation() {
        return microwaveAblation;
    }

    public void setMicrowaveAblation(String microwaveAblation) {
        this.microwaveAblation = microwaveAblation;
    }
}
