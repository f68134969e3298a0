/*
 * Flat, Serializable view of the Shbljg section, holding pathology and immunohistochemistry as
 * Strings. It is also the home of the two bean types that ShbljgDTO uses under those names. Both
 * beans extend WhetherBean and mix String and int fields. Each int reads 0 until set and cannot be
 * null, so a missing answer and an answer of 0 look the same.
 */
package com.lantemex.wajm.ch.entity;

import java.io.Serializable;

/**
 * Does not extend SectionDTO, so it has no patientId or uuid of its own.
 */
public class ShbljgVO implements Serializable {

    private String pathology;
    private String immunohistochemistry;

    public String getPathology() {
        return pathology;
    }

    public void setPathology(String pathology) {
        this.pathology = pathology;
    }

    public String getImmunohistochemistry() {
        return immunohistochemistry;
    }

    public void setImmunohistochemistry(String immunohistochemistry) {
        this.immunohistochemistry = immunohistochemistry;
    }

    /**
     * Size, count and distance values such as tumorSize, tumorNumber and marginDistance are
     * Strings. A number like "2.5" therefore stays text, and any comparison must parse it first.
     */
    public static class PathologyBean extends WhetherBean {

        private String examDate;
        private String specimenSource;
        private String pathologicalType;
        private String differentiation;
        private String tumorSize;
        /**
         * microvascularInvasion, lymphNodeMetastasis and margin are the three int fields of this
         * bean.
         */
        private int microvascularInvasion;
        /**
         * Kept apart from microvascularInvasion; nothing here clears or checks invasionSite when
         * that int is 0.
         */
        private String invasionSite;
        private String tumorNumber;
        private String marginDistance;
        private int lymphNodeMetastasis;
        /**
         * A String kept apart from the int lymphNodeMetastasis, and this class does not require
         * the two to agree.
         */
        private String metastasisNumber;
        private int margin;

        public String getExamDate() {
            return examDate;
        }

        public void setExamDate(String examDate) {
            this.examDate = examDate;
        }

        public String getSpecimenSource() {
            return specimenSource;
        }

        public void setSpecimenSource(String specimenSource) {
            this.specimenSource = specimenSource;
        }

        public String getPathologicalType() {
            return pathologicalType;
        }

        public void setPathologicalType(String pathologicalType) {
            this.pathologicalType = pathologicalType;
        }

        public String getDifferentiation() {
            return differentiation;
        }

        public void setDifferentiation(String differentiation) {
            this.differentiation = differentiation;
        }

        public String getTumorSize() {
            return tumorSize;
        }

        public void setTumorSize(String tumorSize) {
            this.tumorSize = tumorSize;
        }

        public int getMicrovascularInvasion() {
            return microvascularInvasion;
        }

        public void setMicrovascularInvasion(int microvascularInvasion) {
            this.microvascularInvasion = microvascularInvasion;
        }

        public String getInvasionSite() {
            return invasionSite;
        }

        public void setInvasionSite(String invasionSite) {
            this.invasionSite = invasionSite;
        }

        public String getTumorNumber() {
            return tumorNumber;
        }

        public void setTumorNumber(String tumorNumber) {
            this.tumorNumber = tumorNumber;
        }

        public String getMarginDistance() {
            return marginDistance;
        }

        public void setMarginDistance(String marginDistance) {
            this.marginDistance = marginDistance;
        }

        public int getLymphNodeMetastasis() {
            return lymphNodeMetastasis;
        }

        public void setLymphNodeMetastasis(int lymphNodeMetastasis) {
            this.lymphNodeMetastasis = lymphNodeMetastasis;
        }

        public String getMetastasisNumber() {
            return metastasisNumber;
        }

        public void setMetastasisNumber(String metastasisNumber) {
            this.metastasisNumber = metastasisNumber;
        }

        public int getMargin() {
            return margin;
        }

        public void setMargin(int margin) {
            this.margin = margin;
        }
    }

    /**
     * One String examDate followed by eight int marker fields, hepPar1 through muc1. Each int
     * reads 0 until set and takes any value its setter is given.
     */
    public static class ImmunohistochemistryBean extends WhetherBean {

        /**
         * Has the same name as PathologyBean.examDate but is a separate field, so the two exams
         * can carry different dates.
         */
        private String examDate;
        private int hepPar1;
        private int gpc3;
        private int cd34;
        private int arg1;
        private int gs;
        private int ck7;
        private int ck19;
        private int muc1;

        public String getExamDate() {
            return examDate;
        }

        public void setExamDate(String examDate) {
            this.examDate = examDate;
        }

        public int getHepPar1() {
            return hepPar1;
        }

        public void setHepPar1(int hepPar1) {
            this.hepPar1 = hepPar1;
        }

        public int getGpc3() {
            return gpc3;
        }

        public void setGpc3(int gpc3) {
            this.gpc3 = gpc3;
        }

        public int getCd34() {
            return cd34;
        }

        public void setCd34(int cd34) {
            this.cd34 = cd34;
        }

        public int getArg1() {
            return arg1;
        }

        public void setArg1(int arg1) {
            this.arg1 = arg1;
        }

        public int getGs() {
            return gs;
        }

        public void setGs(int gs) {
            this.gs = gs;
        }

        public int getCk7() {
            return ck7;
        }

        public void setCk7(int ck7) {
            this.ck7 = ck7;
        }

        public int getCk19() {
            return ck19;
        }

        public void setCk19(int ck19) {
            this.ck19 = ck19;
        }

        public int getMuc1() {
            return muc1;
        }

        public void setMuc1(int muc1) {
            this.muc1 = muc1;
        }
    }
}
