/*
 * Carries one patient's surgical-treatment record between layers as a mutable bean. The outer
 * class holds two ids, a submit flag, a uuid and the whole surgery section as a single String. Two
 * static nested classes declare the surgery fields, and the distant-transfer keys, as separate
 * String properties. Every accessor only reads or writes its own field, with no validation or
 * conversion, so unset references stay null and submit stays 0.
 */
package com.lantemex.wajm.ch.entity;

import java.io.Serializable;

/**
 * Has no behaviour beyond accessors, and equals and hashCode are not overridden, so two instances
 * with equal fields still compare unequal.
 */
public class SsqkVO implements Serializable {

    /**
     * Stored exactly as given, with no format check; it is null until setAccountId is called.
     */
    private String accountId;
    private String patientId;
    /**
     * A primitive int, so a newly built object reports 0 rather than null; this class gives no
     * meaning to any particular value.
     */
    private int submit;
    /**
     * The surgery section is kept as one String, not as a SurgicalTreatmentBean. A caller holding
     * the bean has to turn it into text itself before calling setSurgicalTreatment, and parse it
     * back after getSurgicalTreatment.
     */
    private String surgicalTreatment;
    /**
     * Not generated or checked here, so a new instance has a null uuid until a caller sets one.
     */
    private String uuid;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public int getSubmit() {
        return submit;
    }

    /**
     * Accepts any int, including negative numbers; no range is enforced.
     */
    public void setSubmit(int submit) {
        this.submit = submit;
    }

    public String getSurgicalTreatment() {
        return surgicalTreatment;
    }

    /**
     * Replaces the stored text wholesale. Nothing is parsed, so malformed content only shows up
     * when a later reader tries to use it.
     */
    public void setSurgicalTreatment(String surgicalTreatment) {
        this.surgicalTreatment = surgicalTreatment;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Static, so it can be created without an enclosing SsqkVO and holds no reference to one.
     * Every property is a String, including ones whose names suggest dates, counts or sizes, so
     * values are kept exactly as received and any parsing is left to the caller. Unlike the outer
     * class it does not implement Serializable.
     */
    public static class SurgicalTreatmentBean {
        /**
         * anatomicalLiverResection :
         * ct :
         * ctLevels :
         * cutPart :
         * distantMetastasis :
         * distantTransferPosition : {"am":"","bm":"","brm":"","lm":"","lnm":"","ot":"","plm":"","pm":""}
         * envelope :
         * envelopeIntact :
         * inNumber :
         * incisionMethod :
         * lcDegree :
         * maxTumorDiameter :
         * recurrentlcSurgery :
         * ro :
         * surgeryApproach :
         * surgeryDate :
         * surgeryMode :
         * surgerySite :
         * surgicalMargin :
         * tumorNumber :
         * whether :
         */


        private String whether;

        /**
         * Held as text, so no date format is enforced; comparing two values compares characters,
         * not points in time.
         */
        private String surgeryDate;
        private String surgeryMode;
        private String surgeryApproach;
        private String surgerySite;
        private String incisionMethod;
        private String inNumber;
        private String ro;
        private String surgicalMargin;

        private String anatomicalLiverResection;
        private String cutPart;
        private String lcDegree;
        private String tumorNumber;
        /**
         * Kept as text, so null, an empty string and a non-numeric value are all accepted and stay
         * distinct.
         */
        private String maxTumorDiameter;
        private String envelope;
        private String envelopeIntact;
        private String distantMetastasis;
        /**
         * The Javadoc above shows this value as an object with eight keys whose names match
         * DistantTransferPositionBean's fields. The field itself is a String, so that object can
         * only be stored here as text, for example its JSON form.
         */
        private String distantTransferPosition;
        private String recurrentlcSurgery;
        private String ct;
        private String ctLevels;

        public String getWhether() {
            return whether;
        }

        public void setWhether(String whether) {
            this.whether = whether;
        }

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

        public String getRo() {
            return ro;
        }

        public void setRo(String ro) {
            this.ro = ro;
        }

        public String getSurgicalMargin() {
            return surgicalMargin;
        }

        public void setSurgicalMargin(String surgicalMargin) {
            this.surgicalMargin = surgicalMargin;
        }

        public String getAnatomicalLiverResection() {
            return anatomicalLiverResection;
        }

        public void setAnatomicalLiverResection(String anatomicalLiverResection) {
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

        public String getEnvelope() {
            return envelope;
        }

        public void setEnvelope(String envelope) {
            this.envelope = envelope;
        }

        public String getEnvelopeIntact() {
            return envelopeIntact;
        }

        public void setEnvelopeIntact(String envelopeIntact) {
            this.envelopeIntact = envelopeIntact;
        }

        public String getDistantMetastasis() {
            return distantMetastasis;
        }

        public void setDistantMetastasis(String distantMetastasis) {
            this.distantMetastasis = distantMetastasis;
        }

        public String getDistantTransferPosition() {
            return distantTransferPosition;
        }

        /**
         * Takes the text as is; it does not accept a DistantTransferPositionBean instance.
         */
        public void setDistantTransferPosition(String distantTransferPosition) {
            this.distantTransferPosition = distantTransferPosition;
        }

        public String getRecurrentlcSurgery() {
            return recurrentlcSurgery;
        }

        public void setRecurrentlcSurgery(String recurrentlcSurgery) {
            this.recurrentlcSurgery = recurrentlcSurgery;
        }

        public String getCt() {
            return ct;
        }

        public void setCt(String ct) {
            this.ct = ct;
        }

        public String getCtLevels() {
            return ctLevels;
        }

        public void setCtLevels(String ctLevels) {
            this.ctLevels = ctLevels;
        }

        /**
         * Eight String properties named after the keys in the distantTransferPosition example. The
         * class is nested inside SurgicalTreatmentBean but static, so it has no link to an
         * enclosing instance, and every value starts as null.
         */
        public static class DistantTransferPositionBean {
            /**
             * am :
             * bm :
             * brm :
             * lm :
             * lnm :
             * ot :
             * plm :
             * pm :
             */

            private String lm;
            private String bm;
            private String brm;
            private String lnm;
            private String am;
            private String pm;
            private String plm;
            private String ot;

            public String getLm() {
                return lm;
            }

            public void setLm(String lm) {
                this.lm = lm;
            }

            public String getBm() {
                return bm;
            }

            public void setBm(String bm) {
                this.bm = bm;
            }

            public String getBrm() {
                return brm;
            }

            public void setBrm(String brm) {
                this.brm = brm;
            }

            public String getLnm() {
                return lnm;
            }

            public void setLnm(String lnm) {
                this.lnm = lnm;
            }

            public String getAm() {
                return am;
            }

            public void setAm(String am) {
                this.am = am;
            }

            public String getPm() {
                return pm;
            }

            public void setPm(String pm) {
                this.pm = pm;
            }

            public String getPlm() {
                return plm;
            }

            public void setPlm(String plm) {
                this.plm = plm;
            }

            public String getOt() {
                return ot;
            }

            public void setOt(String ot) {
                this.ot = ot;
            }
        }
    }
}
