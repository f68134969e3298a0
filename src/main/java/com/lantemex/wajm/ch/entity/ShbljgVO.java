package com.lantemex.wajm.ch.entity;

import java.io.Serializable;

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

    public static class PathologyBean {

        private String whether;
        private String examDate;
        private String specimenSource;
        private String pathologicalType;
        private String differentiation;
        private String tumorSize;
        private String microvascularInvasion;
        private String invasionSite;
        private String tumorNumber;
        private String marginDistance;
        private String lymphNodeMetastasis;
        private String metastasisNumber;
        private String margin;

        public String getWhether() {
            return whether;
        }

        public void setWhether(String whether) {
            this.whether = whether;
        }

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

        public String getMicrovascularInvasion() {
            return microvascularInvasion;
        }

        public void setMicrovascularInvasion(String microvascularInvasion) {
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

        public String getLymphNodeMetastasis() {
            return lymphNodeMetastasis;
        }

        public void setLymphNodeMetastasis(String lymphNodeMetastasis) {
            this.lymphNodeMetastasis = lymphNodeMetastasis;
        }

        public String getMetastasisNumber() {
            return metastasisNumber;
        }

        public void setMetastasisNumber(String metastasisNumber) {
            this.metastasisNumber = metastasisNumber;
        }

        public String getMargin() {
            return margin;
        }

        public void setMargin(String margin) {
            this.margin = margin;
        }
    }

    public static class ImmunohistochemistryBean {

        private String whether;
        private String examDate;
        private String hepPar1;
        private String gpc3;
        private String cd34;
        private String arg1;
        private String gs;
        private String ck7;
        private String ck19;
        private String muc1;

        public String getWhether() {
            return whether;
        }

        public void setWhether(String whether) {
            this.whether = whether;
        }

        public String getExamDate() {
            return examDate;
        }

        public void setExamDate(String examDate) {
            this.examDate = examDate;
        }

        public String getHepPar1() {
            return hepPar1;
        }

        public void setHepPar1(String hepPar1) {
            this.hepPar1 = hepPar1;
        }

        public String getGpc3() {
            return gpc3;
        }

        public void setGpc3(String gpc3) {
            this.gpc3 = gpc3;
        }

        public String getCd34() {
            return cd34;
        }

        public void setCd34(String cd34) {
            this.cd34 = cd34;
        }

        public String getArg1() {
            return arg1;
        }

        public void setArg1(String arg1) {
            this.arg1 = arg1;
        }

        public String getGs() {
            return gs;
        }

        public void setGs(String gs) {
            this.gs = gs;
        }

        public String getCk7() {
            return ck7;
        }

        public void setCk7(String ck7) {
            this.ck7 = ck7;
        }

        public String getCk19() {
            return ck19;
        }

        public void setCk19(String ck19) {
            this.ck19 = ck19;
        }

        public String getMuc1() {
            return muc1;
        }

        public void setMuc1(String muc1) {
            this.muc1 = muc1;
        }
    }
}
