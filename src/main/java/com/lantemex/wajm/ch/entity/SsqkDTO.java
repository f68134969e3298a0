/*
 * Wraps one surgical treatment record as a section: the outer class adds a single nested bean to
 * whatever SectionDTO carries, and that bean inherits the answer code from WhetherBean before
 * listing the operation's details. Text details are Strings, while several other fields are
 * primitive ints. The distant transfer position reuses the nested type declared under SsqkVO, so
 * this class and SsqkVO share that one shape and a change there reaches both.
 */
package com.lantemex.wajm.ch.entity;

public class SsqkDTO extends SectionDTO {

    /**
     * Null until set; callers reading the nested bean must check for null before reaching its
     * fields.
     */
    private SurgicalTreatmentBean surgicalTreatment;

    public SurgicalTreatmentBean getSurgicalTreatment() {
        return surgicalTreatment;
    }

    public void setSurgicalTreatment(SurgicalTreatmentBean surgicalTreatment) {
        this.surgicalTreatment = surgicalTreatment;
    }

    /**
     * Static nested, so it can be instantiated on its own without an enclosing SsqkDTO; its
     * whether field comes from WhetherBean, so the answer code and the details travel in one
     * object.
     */
    public static class SurgicalTreatmentBean extends WhetherBean {

        /**
         * Date, diameter and number fields are kept as Strings, so no format or unit is enforced
         * here and any parsing is left to the caller.
         */
        private String surgeryDate;
        private String surgeryMode;
        private String surgeryApproach;
        private String surgerySite;
        private String incisionMethod;
        private String inNumber;
        /**
         * The int fields default to 0 when never set, so 0 cannot be told apart from an unset
         * value; unlike the String fields they are never null.
         */
        private int ro;
        private String surgicalMargin;
        private int anatomicalLiverResection;
        private String cutPart;
        private String lcDegree;
        private String tumorNumber;
        private String maxTumorDiameter;
        private int envelope;
        private int envelopeIntact;
        private int distantMetastasis;
        /**
         * Typed with SsqkVO's nested class rather than one declared here, so this field can be
         * assigned between the two without conversion; it stays null when no position is set.
         */
        private SsqkVO.SurgicalTreatmentBean.DistantTransferPositionBean distantTransferPosition;
        private int recurrentlcSurgery;
        /**
         * ct is stored as an int and ctLevels as a String; nothing here keeps the two consistent.
         */
        private int ct;
        private String ctLevels;

        public String getSurgeryDate() {
            return surgeryDate;
        }

        public void setSurgeryDate(String surgeryDate) {
            this.surgeryDate = surgeryDate;
        }

        public String getSurgeryMode() {
            return surgeryMode;
        }

        public void setSurgeryMode(String surgeryMode) {
            this.surgeryMode = surgeryMode;
        }

        public String getSurgeryApproach() {
            return surgeryApproach;
        }

        public void setSurgeryApproach(String surgeryApproach) {
            this.surgeryApproach = surgeryApproach;
        }

        public String getSurgerySite() {
            return surgerySite;
        }

        public void setSurgerySite(String surgerySite) {
            this.surgerySite = surgerySite;
        }

        public String getIncisionMethod() {
            return incisionMethod;
        }

        public void setIncisionMethod(String incisionMethod) {
            this.incisionMethod = incisionMethod;
        }

        public String getInNumber() {
            return inNumber;
        }

        public void setInNumber(String inNumber) {
            this.inNumber = inNumber;
        }

        public int getRo() {
            return ro;
        }

        public void setRo(int ro) {
            this.ro = ro;
        }

        public String getSurgicalMargin() {
            return surgicalMargin;
        }

        public void setSurgicalMargin(String surgicalMargin) {
            this.surgicalMargin = surgicalMargin;
        }

        public int getAnatomicalLiverResection() {
            return anatomicalLiverResection;
        }

        public void setAnatomicalLiverResection(int anatomicalLiverResection) {
            this.anatomicalLiverResection = anatomicalLiverResection;
        }

        public String getCutPart() {
            return cutPart;
        }

        public void setCutPart(String cutPart) {
            this.cutPart = cutPart;
        }

        public String getLcDegree() {
            return lcDegree;
        }

        public void setLcDegree(String lcDegree) {
            this.lcDegree = lcDegree;
        }

        public String getTumorNumber() {
            return tumorNumber;
        }

        public void setTumorNumber(String tumorNumber) {
            this.tumorNumber = tumorNumber;
        }

        public String getMaxTumorDiameter() {
            return maxTumorDiameter;
        }

        public void setMaxTumorDiameter(String maxTumorDiameter) {
            this.maxTumorDiameter = maxTumorDiameter;
        }

        public int getEnvelope() {
            return envelope;
        }

        public void setEnvelope(int envelope) {
            this.envelope = envelope;
        }

        public int getEnvelopeIntact() {
            return envelopeIntact;
        }

        public void setEnvelopeIntact(int envelopeIntact) {
            this.envelopeIntact = envelopeIntact;
        }

        public int getDistantMetastasis() {
            return distantMetastasis;
        }

        public void setDistantMetastasis(int distantMetastasis) {
            this.distantMetastasis = distantMetastasis;
        }

        public SsqkVO.SurgicalTreatmentBean.DistantTransferPositionBean getDistantTransferPosition() {
            return distantTransferPosition;
        }

        public void setDistantTransferPosition(SsqkVO.SurgicalTreatmentBean.DistantTransferPositionBean distantTransferPosition) {
            this.distantTransferPosition = distantTransferPosition;
        }

        public int getRecurrentlcSurgery() {
            return recurrentlcSurgery;
        }

        public void setRecurrentlcSurgery(int recurrentlcSurgery) {
            this.recurrentlcSurgery = recurrentlcSurgery;
        }

        public int getCt() {
            return ct;
        }

        public void setCt(int ct) {
            this.ct = ct;
        }

        public String getCtLevels() {
            return ctLevels;
        }

        public void setCtLevels(String ctLevels) {
            this.ctLevels = ctLevels;
        }
    }
}
