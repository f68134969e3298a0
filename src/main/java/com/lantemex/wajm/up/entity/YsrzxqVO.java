/*
 * Serializable detail record for one person's profile. It holds a name, a user type and a sex, a
 * province and a city each as a name plus a code, a hospital id and name, a department, remarks,
 * an audit reason and status, and four lists of images. Every field is reached only through a
 * plain getter and setter that stores the value unchanged. The four image lists share one element
 * shape, ImageBean, through empty subclasses, so code can treat an entry from any of them as an
 * ImageBean.
 */
package com.lantemex.wajm.up.entity;

import java.io.Serializable;
import java.util.List;

public class YsrzxqVO implements Serializable {
    private String name;
    /**
     * Held as a String here while ZhglVO keeps its userType as an int, so values from the two
     * classes cannot be compared directly.
     */
    private String userType;
    private int sex;
    /**
     * The province name and its code are separate fields that the setters do not keep in step;
     * whoever fills one must fill the other.
     */
    private String province;
    private String provinceCode;
    private String city;
    private String cityCode;
    /**
     * hospitalId and hospitalName are likewise independent; nothing here checks that the name
     * belongs to the id.
     */
    private String hospitalId;
    private String hospitalName;
    private String department;
    private String remarks;
    private String auditReason;
    /**
     * An int, so a status that was never set reads as 0 rather than null.
     */
    private int auditStatus;
    /**
     * The image lists are returned as stored, not copied, and stay null until set; check for null
     * and for empty before reading the first image.
     */
    private List<HeadImgBean> headImg;
    private List<PcImageBean> pcImage;
    private List<IdentityBackBean> identityBack;
    private List<IdentityFrontBean> identityFront;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getAuditReason() {
        return auditReason;
    }

    public void setAuditReason(String auditReason) {
        this.auditReason = auditReason;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public List<HeadImgBean> getHeadImg() {
        return headImg;
    }

    public void setHeadImg(List<HeadImgBean> headImg) {
        this.headImg = headImg;
    }

    public List<PcImageBean> getPcImage() {
        return pcImage;
    }

    public void setPcImage(List<PcImageBean> pcImage) {
        this.pcImage = pcImage;
    }

    public List<IdentityBackBean> getIdentityBack() {
        return identityBack;
    }

    public void setIdentityBack(List<IdentityBackBean> identityBack) {
        this.identityBack = identityBack;
    }

    public List<IdentityFrontBean> getIdentityFront() {
        return identityFront;
    }

    public void setIdentityFront(List<IdentityFrontBean> identityFront) {
        this.identityFront = identityFront;
    }

    /**
     * Common shape of every image entry: a uuid, a doMain value and an imgUrl, each stored as
     * given.
     */
    public static class ImageBean {
        private String uuid;
        private String doMain;
        private String imgUrl;

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getDoMain() {
            return doMain;
        }

        public void setDoMain(String doMain) {
            this.doMain = doMain;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }

    /**
     * The empty subclasses add no fields; they only give each list its own element type while all
     * entries share ImageBean's accessors.
     */
    public static class HeadImgBean extends ImageBean {
    }

    public static class PcImageBean extends ImageBean {
    }

    public static class IdentityBackBean extends ImageBean {
    }

    public static class IdentityFrontBean extends ImageBean {
    }
}
