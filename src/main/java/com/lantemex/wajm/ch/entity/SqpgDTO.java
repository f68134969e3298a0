/*
 * Carries one Sqpg section submission: SectionDTO's ids plus eight nested beans, one per group of
 * findings. Every nested type is declared in this file. CoagulationBean, BiochemistryBean,
 * BloodRoutineBean and ImagingBean extend WhetherBean; TumorMarkersBean, VirologyBean,
 * LiverFunctionBean and GastroscopyBean do not. The three lab beans pair each value field with a
 * Result field of the same prefix, both Strings, and nothing here computes one from the other.
 */
package com.lantemex.wajm.ch.entity;

/**
 * Each bean field here is null until set, so a reader must check it before using its fields.
 */
public class SqpgDTO extends SectionDTO {
    private CoagulationBean coagulation;
    private BiochemistryBean biochemistry;
    private BloodRoutineBean bloodRoutine;
    private TumorMarkersBean tumorMarkers;
    /**
     * tumorMarkers, virology, liverFunction and gastroscopy hold beans with no WhetherBean
     * superclass, so they carry only their own fields.
     */
    private VirologyBean virology;
    private ImagingBean imaging;
    private LiverFunctionBean liverFunction;
    private GastroscopyBean gastroscopy;

    public CoagulationBean getCoagulation() {
        return coagulation;
    }

    /**
     * Stores the reference as given, so later changes to the passed bean show through this object.
     */
    public void setCoagulation(CoagulationBean coagulation) {
        this.coagulation = coagulation;
    }

    public BiochemistryBean getBiochemistry() {
        return biochemistry;
    }

    public void setBiochemistry(BiochemistryBean biochemistry) {
        this.biochemistry = biochemistry;
    }

    public BloodRoutineBean getBloodRoutine() {
        return bloodRoutine;
    }

    public void setBloodRoutine(BloodRoutineBean bloodRoutine) {
        this.bloodRoutine = bloodRoutine;
    }

    public TumorMarkersBean getTumorMarkers() {
        return tumorMarkers;
    }

    public void setTumorMarkers(TumorMarkersBean tumorMarkers) {
        this.tumorMarkers = tumorMarkers;
    }

    public VirologyBean getVirology() {
        return virology;
    }

    public void setVirology(VirologyBean virology) {
        this.virology = virology;
    }

    public ImagingBean getImaging() {
        return imaging;
    }

    public void setImaging(ImagingBean imaging) {
        this.imaging = imaging;
    }

    public LiverFunctionBean getLiverFunction() {
        return liverFunction;
    }

    public void setLiverFunction(LiverFunctionBean liverFunction) {
        this.liverFunction = liverFunction;
    }

    public GastroscopyBean getGastroscopy() {
        return gastroscopy;
    }

    public void setGastroscopy(GastroscopyBean gastroscopy) {
        this.gastroscopy = gastroscopy;
    }

    /**
     * Four tests, each stored as a value field and a Result field: pt with ptResult, inr with
     * inrResult, aptt with apttResult, and tt with ttResult. Both halves are Strings, and they are
     * set independently.
     */
    public static class CoagulationBean extends WhetherBean {
        /**
         * ptResult is a separate String with its own setter; no code here derives it from pt.
         */
        private String pt;
        private String ptResult;
        private String inr;
        private String inrResult;
        private String aptt;
        private String apttResult;
        private String tt;
        private String ttResult;

        public String getPt() {
            return pt;
        }

        public void setPt(String pt) {
            this.pt = pt;
        }

        public String getPtResult() {
            return ptResult;
        }

        public void setPtResult(String ptResult) {
            this.ptResult = ptResult;
        }

        public String getInr() {
            return inr;
        }

        public void setInr(String inr) {
            this.inr = inr;
        }

        public String getInrResult() {
            return inrResult;
        }

        public void setInrResult(String inrResult) {
            this.inrResult = inrResult;
        }

        public String getAptt() {
            return aptt;
        }

        public void setAptt(String aptt) {
            this.aptt = aptt;
        }

        public String getApttResult() {
            return apttResult;
        }

        public void setApttResult(String apttResult) {
            this.apttResult = apttResult;
        }

        public String getTt() {
            return tt;
        }

        public void setTt(String tt) {
            this.tt = tt;
        }

        public String getTtResult() {
            return ttResult;
        }

        public void setTtResult(String ttResult) {
            this.ttResult = ttResult;
        }
    }

    /**
     * Ten value/Result pairs, twenty String fields in all, from tbil to scrResult. The pairing
     * exists only by name, so adding a test means adding both fields and both getter and setter
     * pairs to keep the pattern.
     */
    public static class BiochemistryBean extends WhetherBean {
        /**
         * Each value is stored as text, so "17.1" and "17.10" are different Strings and
         * String.equals reports them as unequal.
         */
        private String tbil;
        private String tbilResult;
        private String dbil;
        private String dbilResult;
        private String ibil;
        private String ibilResult;
        private String ast;
        private String astResult;
        private String alt;
        private String altResult;
        private String ggt;
        private String ggtResult;
        private String alb;
        private String albResult;
        private String alp;
        private String alpResult;
        private String bun;
        private String bunResult;
        private String scr;
        private String scrResult;

        public String getTbil() {
            return tbil;
        }

        public void setTbil(String tbil) {
            this.tbil = tbil;
        }

        public String getTbilResult() {
            return tbilResult;
        }

        public void setTbilResult(String tbilResult) {
            this.tbilResult = tbilResult;
        }

        public String getDbil() {
            return dbil;
        }

        public void setDbil(String dbil) {
            this.dbil = dbil;
        }

        public String getDbilResult() {
            return dbilResult;
        }

        public void setDbilResult(String dbilResult) {
            this.dbilResult = dbilResult;
        }

        public String getIbil() {
            return ibil;
        }

        public void setIbil(String ibil) {
            this.ibil = ibil;
        }

        public String getIbilResult() {
            return ibilResult;
        }

        public void setIbilResult(String ibilResult) {
            this.ibilResult = ibilResult;
        }

        public String getAst() {
            return ast;
        }

        public void setAst(String ast) {
            this.ast = ast;
        }

        public String getAstResult() {
            return astResult;
        }

        public void setAstResult(String astResult) {
            this.astResult = astResult;
        }

        public String getAlt() {
            return alt;
        }

        public void setAlt(String alt) {
            this.alt = alt;
        }

        public String getAltResult() {
            return altResult;
        }

        public void setAltResult(String altResult) {
            this.altResult = altResult;
        }

        public String getGgt() {
            return ggt;
        }

        public void setGgt(String ggt) {
            this.ggt = ggt;
        }

        public String getGgtResult() {
            return ggtResult;
        }

        public void setGgtResult(String ggtResult) {
            this.ggtResult = ggtResult;
        }

        public String getAlb() {
            return alb;
        }

        public void setAlb(String alb) {
            this.alb = alb;
        }

        public String getAlbResult() {
            return albResult;
        }

        public void setAlbResult(String albResult) {
            this.albResult = albResult;
        }

        public String getAlp() {
            return alp;
        }

        public void setAlp(String alp) {
            this.alp = alp;
        }

        public String getAlpResult() {
            return alpResult;
        }

        public void setAlpResult(String alpResult) {
            this.alpResult = alpResult;
        }

        public String getBun() {
            return bun;
        }

        public void setBun(String bun) {
            this.bun = bun;
        }

        public String getBunResult() {
            return bunResult;
        }

        public void setBunResult(String bunResult) {
            this.bunResult = bunResult;
        }

        public String getScr() {
            return scr;
        }

        public void setScr(String scr) {
            this.scr = scr;
        }

        public String getScrResult() {
            return scrResult;
        }

        public void setScrResult(String scrResult) {
            this.scrResult = scrResult;
        }
    }

    /**
     * Six value/Result String pairs, wbc through pltResult, following the same pattern as
     * CoagulationBean and BiochemistryBean.
     */
    public static class BloodRoutineBean extends WhetherBean {
        private String wbc;
        private String wbcResult;
        private String lym;
        private String lymResult;
        private String neut;
        private String neutResult;
        private String rbc;
        private String rbcResult;
        private String hb;
        private String hbResult;
        private String plt;
        private String pltResult;

        public String getWbc() {
            return wbc;
        }

        public void setWbc(String wbc) {
            this.wbc = wbc;
        }

        public String getWbcResult() {
            return wbcResult;
        }

        public void setWbcResult(String wbcResult) {
            this.wbcResult = wbcResult;
        }

        public String getLym() {
            return lym;
        }

        public void setLym(String lym) {
            this.lym = lym;
        }

        public String getLymResult() {
            return lymResult;
        }

        public void setLymResult(String lymResult) {
            this.lymResult = lymResult;
        }

        public String getNeut() {
            return neut;
        }

        public void setNeut(String neut) {
            this.neut = neut;
        }

        public String getNeutResult() {
            return neutResult;
        }

        public void setNeutResult(String neutResult) {
            this.neutResult = neutResult;
        }

        public String getRbc() {
            return rbc;
        }

        public void setRbc(String rbc) {
            this.rbc = rbc;
        }

        public String getRbcResult() {
            return rbcResult;
        }

        public void setRbcResult(String rbcResult) {
            this.rbcResult = rbcResult;
        }

        public String getHb() {
            return hb;
        }

        public void setHb(String hb) {
            this.hb = hb;
        }

        public String getHbResult() {
            return hbResult;
        }

        public void setHbResult(String hbResult) {
            this.hbResult = hbResult;
        }

        public String getPlt() {
            return plt;
        }

        public void setPlt(String plt) {
            this.plt = plt;
        }

        public String getPltResult() {
            return pltResult;
        }

        public void setPltResult(String pltResult) {
            this.pltResult = pltResult;
        }
    }

    /**
     * Four String values with no Result fields and no WhetherBean superclass, unlike the lab beans
     * above, so it keeps only afp, pivka, cea and ca199.
     */
    public static class TumorMarkersBean {
        private String afp;
        private String pivka;
        private String cea;
        private String ca199;

        public String getAfp() {
            return afp;
        }

        public void setAfp(String afp) {
            this.afp = afp;
        }

        public String getPivka() {
            return pivka;
        }

        public void setPivka(String pivka) {
            this.pivka = pivka;
        }

        public String getCea() {
            return cea;
        }

        public void setCea(String cea) {
            this.cea = cea;
        }

        public String getCa199() {
            return ca199;
        }

        public void setCa199(String ca199) {
            this.ca199 = ca199;
        }
    }

    /**
     * Mixes int fields with String pairs and has no WhetherBean superclass. Its seven ints, hbsAg,
     * antiviralTherapy, hbsAb, hbeAg, hbeAb, hbcAb and hcvAb, read 0 until set and cannot be null.
     */
    public static class VirologyBean {
        private int hbsAg;
        private int antiviralTherapy;
        /**
         * Coefficient and exponent are two separate Strings, and nothing here combines them. Given
         * "2.3" and "5", both stay as text, and a reader that wants one number must parse each.
         */
        private String hbvDnaCoefficient;
        private String hbvDnaExponent;
        private int hbsAb;
        private int hbeAg;
        private int hbeAb;
        private int hbcAb;
        private int hcvAb;
        /**
         * These two fields follow the same separate coefficient and exponent split as the hbvDna
         * pair.
         */
        private String hcvRnaCoefficient;
        private String hcvRnaExponent;

        public int getHbsAg() {
            return hbsAg;
        }

        public void setHbsAg(int hbsAg) {
            this.hbsAg = hbsAg;
        }

        public int getAntiviralTherapy() {
            return antiviralTherapy;
        }

        public void setAntiviralTherapy(int antiviralTherapy) {
            this.antiviralTherapy = antiviralTherapy;
        }

        public String getHbvDnaCoefficient() {
            return hbvDnaCoefficient;
        }

        public void setHbvDnaCoefficient(String hbvDnaCoefficient) {
            this.hbvDnaCoefficient = hbvDnaCoefficient;
        }

        public String getHbvDnaExponent() {
            return hbvDnaExponent;
        }

        public void setHbvDnaExponent(String hbvDnaExponent) {
            this.hbvDnaExponent = hbvDnaExponent;
        }

        public int getHbsAb() {
            return hbsAb;
        }

        public void setHbsAb(int hbsAb) {
            this.hbsAb = hbsAb;
        }

        public int getHbeAg() {
            return hbeAg;
        }

        public void setHbeAg(int hbeAg) {
            this.hbeAg = hbeAg;
        }

        public int getHbeAb() {
            return hbeAb;
        }

        public void setHbeAb(int hbeAb) {
            this.hbeAb = hbeAb;
        }

        public int getHbcAb() {
            return hbcAb;
        }

        public void setHbcAb(int hbcAb) {
            this.hbcAb = hbcAb;
        }

        public int getHcvAb() {
            return hcvAb;
        }

        public void setHcvAb(int hcvAb) {
            this.hcvAb = hcvAb;
        }

        public String getHcvRnaCoefficient() {
            return hcvRnaCoefficient;
        }

        public void setHcvRnaCoefficient(String hcvRnaCoefficient) {
            this.hcvRnaCoefficient = hcvRnaCoefficient;
        }

        public String getHcvRnaExponent() {
            return hcvRnaExponent;
        }

        public void setHcvRnaExponent(String hcvRnaExponent) {
            this.hcvRnaExponent = hcvRnaExponent;
        }
    }

    /**
     * Sixteen own fields plus WhetherBean's. Three of them, distantMetastasis, imagingThrombus and
     * tumorThrombus, are ints that read 0 until set. The rest are Strings, including counts and
     * sizes such as tumorNumber and maxTumorDiameter.
     */
    public static class ImagingBean extends WhetherBean {
        private String checkType;
        private String checkSite;
        private String scanType;
        private String checkResult;
        private String tumorSite;
        private String tumorNumber;
        private String maxTumorDiameter;
        private String invadedTissue;
        private int distantMetastasis;
        /**
         * Kept apart from distantMetastasis; nothing here clears metastasisSite when that int is
         * 0.
         */
        private String metastasisSite;
        /**
         * imagingThrombus and tumorThrombus are two separate ints, and thrombusType is a String
         * that no code here ties to either one.
         */
        private int imagingThrombus;
        /**
         * multinodularFusion and satelliteFocus are Strings, unlike the three int fields of this
         * bean, so they can be null or empty while those ints cannot be null.
         */
        private String multinodularFusion;
        private String satelliteFocus;
        private String liverStiffness;
        private int tumorThrombus;
        private String thrombusType;

        public String getCheckType() {
            return checkType;
        }

        public void setCheckType(String checkType) {
            this.checkType = checkType;
        }

        public String getCheckSite() {
            return checkSite;
        }

        public void setCheckSite(String checkSite) {
            this.checkSite = checkSite;
        }

        public String getScanType() {
            return scanType;
        }

        public void setScanType(String scanType) {
            this.scanType = scanType;
        }

        public String getCheckResult() {
            return checkResult;
        }

        public void setCheckResult(String checkResult) {
            this.checkResult = checkResult;
        }

        public String getTumorSite() {
            return tumorSite;
        }

        public void setTumorSite(String tumorSite) {
            this.tumorSite = tumorSite;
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

        public String getInvadedTissue() {
            return invadedTissue;
        }

        public void setInvadedTissue(String invadedTissue) {
            this.invadedTissue = invadedTissue;
        }

        public int getDistantMetastasis() {
            return distantMetastasis;
        }

        public void setDistantMetastasis(int distantMetastasis) {
            this.distantMetastasis = distantMetastasis;
        }

        public String getMetastasisSite() {
            return metastasisSite;
        }

        public void setMetastasisSite(String metastasisSite) {
            this.metastasisSite = metastasisSite;
        }

        public int getImagingThrombus() {
            return imagingThrombus;
        }

        public void setImagingThrombus(int imagingThrombus) {
            this.imagingThrombus = imagingThrombus;
        }

        public String getMultinodularFusion() {
            return multinodularFusion;
        }

        public void setMultinodularFusion(String multinodularFusion) {
            this.multinodularFusion = multinodularFusion;
        }

        public String getSatelliteFocus() {
            return satelliteFocus;
        }

        public void setSatelliteFocus(String satelliteFocus) {
            this.satelliteFocus = satelliteFocus;
        }

        public String getLiverStiffness() {
            return liverStiffness;
        }

        public void setLiverStiffness(String liverStiffness) {
            this.liverStiffness = liverStiffness;
        }

        public int getTumorThrombus() {
            return tumorThrombus;
        }

        public void setTumorThrombus(int tumorThrombus) {
            this.tumorThrombus = tumorThrombus;
        }

        public String getThrombusType() {
            return thrombusType;
        }

        public void setThrombusType(String thrombusType) {
            this.thrombusType = thrombusType;
        }
    }

    /**
     * Eight String fields with no WhetherBean superclass, and all its volumes, grades, scores and
     * widths are text. A childPughScore such as "6" is neither parsed nor checked against
     * childPughGrade here.
     */
    public static class LiverFunctionBean {
        private String liverVolume;
        /**
         * Both volumes stay exactly as given, and no ratio or difference of liverVolume and
         * resectionVolume is kept in this bean.
         */
        private String resectionVolume;
        private String cirrhosisGrade;
        private String childPughGrade;
        private String icgR15;
        private String childPughScore;
        private String spleenThickness;
        private String portalVeinWidth;

        public String getLiverVolume() {
            return liverVolume;
        }

        public void setLiverVolume(String liverVolume) {
            this.liverVolume = liverVolume;
        }

        public String getResectionVolume() {
            return resectionVolume;
        }

        public void setResectionVolume(String resectionVolume) {
            this.resectionVolume = resectionVolume;
        }

        public String getCirrhosisGrade() {
            return cirrhosisGrade;
        }

        public void setCirrhosisGrade(String cirrhosisGrade) {
            this.cirrhosisGrade = cirrhosisGrade;
        }

        public String getChildPughGrade() {
            return childPughGrade;
        }

        public void setChildPughGrade(String childPughGrade) {
            this.childPughGrade = childPughGrade;
        }

        public String getIcgR15() {
            return icgR15;
        }

        public void setIcgR15(String icgR15) {
            this.icgR15 = icgR15;
        }

        public String getChildPughScore() {
            return childPughScore;
        }

        public void setChildPughScore(String childPughScore) {
            this.childPughScore = childPughScore;
        }

        public String getSpleenThickness() {
            return spleenThickness;
        }

        public void setSpleenThickness(String spleenThickness) {
            this.spleenThickness = spleenThickness;
        }

        public String getPortalVeinWidth() {
            return portalVeinWidth;
        }

        public void setPortalVeinWidth(String portalVeinWidth) {
            this.portalVeinWidth = portalVeinWidth;
        }
    }

    /**
     * The smallest nested bean here: one String and one int, with no WhetherBean superclass.
     * redColorSign reads 0 until set.
     */
    public static class GastroscopyBean {
        private String varicesDegree;
        private int redColorSign;

        public String getVaricesDegree() {
            return varicesDegree;
        }

        public void setVaricesDegree(String varicesDegree) {
            this.varicesDegree = varicesDegree;
        }

        public int getRedColorSign() {
            return redColorSign;
        }

        public void setRedColorSign(int redColorSign) {
            this.redColorSign = redColorSign;
        }
    }
}
