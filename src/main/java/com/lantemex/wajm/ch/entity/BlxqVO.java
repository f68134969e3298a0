/*
 * Record-detail payload holding consent images, per-section completion values, per-section
 * identifiers and an int sex. CompletionBean and ChMapBean use the same nine section names, from
 * info to adverseEvent, so one section can be looked up in both. completion and chMap, and every
 * SectionBean inside ChMapBean, are created with their owning object, so a fresh instance never
 * yields a null bean from those getters; only a setter given null changes that. consentImage has
 * no initializer and stays null until set.
 */
package com.lantemex.wajm.ch.entity;

import com.lantemex.wajm.up.entity.YsrzxqVO;

import java.io.Serializable;
import java.util.List;

public class BlxqVO implements Serializable {
    /**
     * Null on a fresh instance, so check before iterating.
     */
    private List<ConsentImageBean> consentImage;
    private CompletionBean completion = new CompletionBean();
    private ChMapBean chMap = new ChMapBean();
    /**
     * An int, so an unset sex reads as 0.
     */
    private int sex;

    public List<ConsentImageBean> getConsentImage() {
        return consentImage;
    }

    public void setConsentImage(List<ConsentImageBean> consentImage) {
        this.consentImage = consentImage;
    }

    public CompletionBean getCompletion() {
        return completion;
    }

    public void setCompletion(CompletionBean completion) {
        this.completion = completion;
    }

    public ChMapBean getChMap() {
        return chMap;
    }

    public void setChMap(ChMapBean chMap) {
        this.chMap = chMap;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Adds no members to YsrzxqVO.ImageBean; it only gives consent images their own nested type.
     */
    public static class ConsentImageBean extends YsrzxqVO.ImageBean {
    }

    /**
     * One int per section, named to match ChMapBean; each starts at 0, so an unset section cannot
     * be told apart from one set to 0.
     */
    public static class CompletionBean {
        private int info;
        private int hpi;
        private int ph;
        private int preOper;
        private int postOper;
        private int postPatho;
        private int postTx;
        private int followUpInfo;
        private int adverseEvent;

        public int getInfo() {
            return info;
        }

        public void setInfo(int info) {
            this.info = info;
        }

        public int getHpi() {
            return hpi;
        }

        public void setHpi(int hpi) {
            this.hpi = hpi;
        }

        public int getPh() {
            return ph;
        }

        public void setPh(int ph) {
            this.ph = ph;
        }

        public int getPreOper() {
            return preOper;
        }

        public void setPreOper(int preOper) {
            this.preOper = preOper;
        }

        public int getPostOper() {
            return postOper;
        }

        public void setPostOper(int postOper) {
            this.postOper = postOper;
        }

        public int getPostPatho() {
            return postPatho;
        }

        public void setPostPatho(int postPatho) {
            this.postPatho = postPatho;
        }

        public int getPostTx() {
            return postTx;
        }

        public void setPostTx(int postTx) {
            this.postTx = postTx;
        }

        public int getFollowUpInfo() {
            return followUpInfo;
        }

        public void setFollowUpInfo(int followUpInfo) {
            this.followUpInfo = followUpInfo;
        }

        public int getAdverseEvent() {
            return adverseEvent;
        }

        public void setAdverseEvent(int adverseEvent) {
            this.adverseEvent = adverseEvent;
        }
    }

    /**
     * Each section gets its own SectionBean up front, so a chain such as
     * getChMap().getPreOper().getUuid() on a fresh instance returns null instead of throwing.
     */
    public static class ChMapBean {
        private SectionBean info = new SectionBean();
        private SectionBean hpi = new SectionBean();
        private SectionBean ph = new SectionBean();
        private SectionBean preOper = new SectionBean();
        private SectionBean postOper = new SectionBean();
        private SectionBean postPatho = new SectionBean();
        private SectionBean postTx = new SectionBean();
        private SectionBean followUpInfo = new SectionBean();
        private SectionBean adverseEvent = new SectionBean();

        public SectionBean getInfo() {
            return info;
        }

        public void setInfo(SectionBean info) {
            this.info = info;
        }

        public SectionBean getHpi() {
            return hpi;
        }

        public void setHpi(SectionBean hpi) {
            this.hpi = hpi;
        }

        public SectionBean getPh() {
            return ph;
        }

        public void setPh(SectionBean ph) {
            this.ph = ph;
        }

        public SectionBean getPreOper() {
            return preOper;
        }

        public void setPreOper(SectionBean preOper) {
            this.preOper = preOper;
        }

        public SectionBean getPostOper() {
            return postOper;
        }

        public void setPostOper(SectionBean postOper) {
            this.postOper = postOper;
        }

        public SectionBean getPostPatho() {
            return postPatho;
        }

        public void setPostPatho(SectionBean postPatho) {
            this.postPatho = postPatho;
        }

        public SectionBean getPostTx() {
            return postTx;
        }

        public void setPostTx(SectionBean postTx) {
            this.postTx = postTx;
        }

        public SectionBean getFollowUpInfo() {
            return followUpInfo;
        }

        public void setFollowUpInfo(SectionBean followUpInfo) {
            this.followUpInfo = followUpInfo;
        }

        public SectionBean getAdverseEvent() {
            return adverseEvent;
        }

        public void setAdverseEvent(SectionBean adverseEvent) {
            this.adverseEvent = adverseEvent;
        }
    }

    /**
     * Wraps a single uuid string that is null until set; all nine ChMapBean sections share this
     * type.
     */
    public static class SectionBean {
        private String uuid;

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }
}
