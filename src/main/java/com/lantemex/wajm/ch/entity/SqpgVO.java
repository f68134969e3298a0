/*
 * Serializable carrier of eight free-text results, one per examination category from coagulation
 * to gastroscopy, each exposed through a plain getter and setter pair with no checks or
 * conversion.
 */
package com.lantemex.wajm.ch.entity;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance be written as a whole, and every field is a String,
 * so each one serializes without extra handling.
 */
public class SqpgVO implements Serializable {
    /**
     * Every field starts null and stays null until its setter runs, so a reader must treat null as
     * not supplied rather than as an empty result.
     */
    private String coagulation;
    private String biochemistry;
    private String bloodRoutine;
    private String tumorMarkers;
    private String virology;
    private String imaging;
    private String liverFunction;
    private String gastroscopy;

    public String getCoagulation() {
        return coagulation;
    }

    public void setCoagulation(String coagulation) {
        this.coagulation = coagulation;
    }

    public String getBiochemistry() {
        return biochemistry;
    }

    public void setBiochemistry(String biochemistry) {
        this.biochemistry = biochemistry;
    }

    public String getBloodRoutine() {
        return bloodRoutine;
    }

    public void setBloodRoutine(String bloodRoutine) {
        this.bloodRoutine = bloodRoutine;
    }

    public String getTumorMarkers() {
        return tumorMarkers;
    }

    public void setTumorMarkers(String tumorMarkers) {
        this.tumorMarkers = tumorMarkers;
    }

    public String getVirology() {
        return virology;
    }

    public void setVirology(String virology) {
        this.virology = virology;
    }

    public String getImaging() {
        return imaging;
    }

    public void setImaging(String imaging) {
        this.imaging = imaging;
    }

    public String getLiverFunction() {
        return liverFunction;
    }

    public void setLiverFunction(String liverFunction) {
        this.liverFunction = liverFunction;
    }

    public String getGastroscopy() {
        return gastroscopy;
    }

    public void setGastroscopy(String gastroscopy) {
        this.gastroscopy = gastroscopy;
    }
}
