/*
 * Holds one submission of the Jws section as a tree. Top-level answers are plain int and String
 * fields, and menstrual history and each treatment kind are nested beans. Several fields share a
 * bean type: radiotherapy and chemotherapy both use CourseBean, ethanolInjection and
 * microwaveAblation both use AblationBean, and immunotherapy and targetedTherapy both use
 * DrugBean. Changing one of these classes therefore changes every field that uses it. JwsVO has
 * the same field names, but each nested bean is replaced by a String.
 */
package com.lantemex.wajm.ch.entity;

public class JwsDTO extends SectionDTO {
    /**
     * An int field can never be null, so if its setter is never called it stays 0, and that cannot
     * be told apart from an explicit 0. The same holds for smokingHistory, pickledMoldyFood,
     * familyLiverCancer and primaryLiverCancer.
     */
    private int drinkingHistory;
    private int smokingHistory;
    private int pickledMoldyFood;
    /**
     * A String, unlike the int flags around it, so it can be null or empty as well as hold any
     * text.
     */
    private String maritalHistory;
    /**
     * Null until set. The menstrual fields live only in this nested bean, so code that reads them
     * must check the reference for null first.
     */
    private MenstrualBean menstrualHistory;
    private int familyLiverCancer;
    /**
     * A String while familyLiverCancer beside it is an int, so the two follow different null and
     * default rules.
     */
    private String familyHepatitis;
    private int primaryLiverCancer;
    /**
     * Treatment fields from here on are null until set. SurgeryBean, InterventionBean, CourseBean
     * and AblationBean all extend WhetherBean, so each carries WhetherBean's fields as well as its
     * own.
     */
    private SurgeryBean surgicalTreatment;
    private InterventionBean interventionalTreatment;
    /**
     * immunotherapy and targetedTherapy share DrugBean, the same type that ShfzzlDTO uses for its
     * fields of these names.
     */
    private DrugBean immunotherapy;
    private DrugBean targetedTherapy;
    /**
     * radiotherapy and chemotherapy share CourseBean, so both carry times, plan, otherPlan, cycle
     * and the two evaluation fields.
     */
    private CourseBean radiotherapy;
    private CourseBean chemotherapy;
    /**
     * ethanolInjection and microwaveAblation share AblationBean, so the two records have the same
     * shape.
     */
    private AblationBean ethanolInjection;
    private AblationBean microwaveAblation;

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

    public MenstrualBean getMenstrualHistory() {
        return menstrualHistory;
    }

    /**
     * Stores the reference as given, with no copy and no check. Later changes the caller makes to
     * that MenstrualBean show through this object.
     */
    public void setMenstrualHistory(MenstrualBean menstrualHistory) {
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

    public SurgeryBean getSurgicalTreatment() {
        return surgicalTreatment;
    }

    public void setSurgicalTreatment(SurgeryBean surgicalTreatment) {
        this.surgicalTreatment = surgicalTreatment;
    }

    public InterventionBean getInterventionalTreatment() {
        return interventionalTreatment;
    }

    public void setInterventionalTreatment(InterventionBean interventionalTreatment) {
        this.interventionalTreatment = interventionalTreatment;
    }

    public DrugBean getImmunotherapy() {
        return immunotherapy;
    }

    public void setImmunotherapy(DrugBean immunotherapy) {
        this.immunotherapy = immunotherapy;
    }

    public DrugBean getTargetedTherapy() {
        return targetedTherapy;
    }

    public void setTargetedTherapy(DrugBean targetedTherapy) {
        this.targetedTherapy = targetedTherapy;
    }

    public CourseBean getRadiotherapy() {
        return radiotherapy;
    }

    public void setRadiotherapy(CourseBean radiotherapy) {
        this.radiotherapy = radiotherapy;
    }

    public CourseBean getChemotherapy() {
        return chemotherapy;
    }

    public void setChemotherapy(CourseBean chemotherapy) {
        this.chemotherapy = chemotherapy;
    }

    public AblationBean getEthanolInjection() {
        return ethanolInjection;
    }

    public void setEthanolInjection(AblationBean ethanolInjection) {
        this.ethanolInjection = ethanolInjection;
    }

    public AblationBean getMicrowaveAblation() {
        return microwaveAblation;
    }

    public void setMicrowaveAblation(AblationBean microwaveAblation) {
        this.microwaveAblation = microwaveAblation;
    }

    /**
     * Static and with no superclass other than Object, so unlike the other nested beans here it
     * carries only its four own fields. Being static, it can be created without a JwsDTO instance.
     */
    public static class MenstrualBean {
        private String menarcheAge;
        private String menstrualCycle;
        /**
         * menopause is an int that reads 0 until set. menopauseTime is a separate String, and
         * nothing here requires the two to agree.
         */
        private int menopause;
        private String menopauseTime;

        public String getMenarcheAge() {
            return menarcheAge;
        }

        public void setMenarcheAge(String menarcheAge) {
            this.menarcheAge = menarcheAge;
        }

        public String getMenstrualCycle() {
            return menstrualCycle;
        }

        public void setMenstrualCycle(String menstrualCycle) {
            this.menstrualCycle = menstrualCycle;
        }

        public int getMenopause() {
            return menopause;
        }

        public void setMenopause(int menopause) {
            this.menopause = menopause;
        }

        public String getMenopauseTime() {
            return menopauseTime;
        }

        public void setMenopauseTime(String menopauseTime) {
            this.menopauseTime = menopauseTime;
        }
    }

    /**
     * Adds a date and a mode to the WhetherBean fields. surgeryDate is a plain String, so any date
     * format passes through unchecked.
     */
    public static class SurgeryBean extends WhetherBean {
        private String surgeryDate;
        private String surgeryMode;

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
    }

    /**
     * A separate class from ShfzzlVO.InterventionalBean, whose fields differ, so the two cannot be
     * swapped for each other.
     */
    public static class InterventionBean extends WhetherBean {
        private String interventionType;
        private String vascularType;
        private String arterialType;
        /**
         * Has the same name as AblationBean.treatmentDate, but the two are separate fields of
         * separate classes.
         */
        private String treatmentDate;
        /**
         * The only int in this bean. It reads 0 until set.
         */
        private int relapse;
        private String embolicAgentDrug;
        private String efficacyEvaluation;

        public String getInterventionType() {
            return interventionType;
        }

        public void setInterventionType(String interventionType) {
            this.interventionType = interventionType;
        }

        public String getVascularType() {
            return vascularType;
        }

        public void setVascularType(String vascularType) {
            this.vascularType = vascularType;
        }

        public String getArterialType() {
            return arterialType;
        }

        public void setArterialType(String arterialType) {
            this.arterialType = arterialType;
        }

        public String getTreatmentDate() {
            return treatmentDate;
        }

        public void setTreatmentDate(String treatmentDate) {
            this.treatmentDate = treatmentDate;
        }

        public int getRelapse() {
            return relapse;
        }

        public void setRelapse(int relapse) {
            this.relapse = relapse;
        }

        public String getEmbolicAgentDrug() {
            return embolicAgentDrug;
        }

        public void setEmbolicAgentDrug(String embolicAgentDrug) {
            this.embolicAgentDrug = embolicAgentDrug;
        }

        public String getEfficacyEvaluation() {
            return efficacyEvaluation;
        }

        public void setEfficacyEvaluation(String efficacyEvaluation) {
            this.efficacyEvaluation = efficacyEvaluation;
        }
    }

    /**
     * Shared by radiotherapy and chemotherapy. times and cycle are Strings, so a count such as "3"
     * is kept as text and must be parsed before any arithmetic.
     */
    public static class CourseBean extends WhetherBean {
        private String times;
        private String plan;
        private String otherPlan;
        private String cycle;
        /**
         * ShfzzlVO.PlanBean also has evaluationDate and evaluationResult, but it has startDate
         * where this class has times, cycle and otherPlan.
         */
        private String evaluationDate;
        private String evaluationResult;

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        public String getPlan() {
            return plan;
        }

        public void setPlan(String plan) {
            this.plan = plan;
        }

        public String getOtherPlan() {
            return otherPlan;
        }

        public void setOtherPlan(String otherPlan) {
            this.otherPlan = otherPlan;
        }

        public String getCycle() {
            return cycle;
        }

        public void setCycle(String cycle) {
            this.cycle = cycle;
        }

        public String getEvaluationDate() {
            return evaluationDate;
        }

        public void setEvaluationDate(String evaluationDate) {
            this.evaluationDate = evaluationDate;
        }

        public String getEvaluationResult() {
            return evaluationResult;
        }

        public void setEvaluationResult(String evaluationResult) {
            this.evaluationResult = evaluationResult;
        }
    }

    /**
     * Shared by ethanolInjection and microwaveAblation. All four fields are Strings, including
     * treatmentTimes, so a count arrives as text.
     */
    public static class AblationBean extends WhetherBean {
        private String treatmentDate;
        private String treatmentSite;
        private String treatmentTimes;
        private String efficacyEvaluation;

        public String getTreatmentDate() {
            return treatmentDate;
        }

        public void setTreatmentDate(String treatmentDate) {
            this.treatmentDate = treatmentDate;
        }

        public String getTreatmentSite() {
            return treatmentSite;
        }

        public void setTreatmentSite(String treatmentSite) {
            this.treatmentSite = treatmentSite;
        }

        public String getTreatmentTimes() {
            return treatmentTimes;
        }

        public void setTreatmentTimes(String treatmentTimes) {
            this.treatmentTimes = treatmentTimes;
        }

        public String getEfficacyEvaluation() {
            return efficacyEvaluation;
        }

        public void setEfficacyEvaluation(String efficacyEvaluation) {
            this.efficacyEvaluation = efficacyEvaluation;
        }
    }
}
