package com.lantemex.wajm.ch.entity;

import java.util.List;

public class JbxxVO extends JbxxDTO {
    private List<DischargedImageBean> dischargedImage;

    public List<DischargedImageBean> getDischargedImage() {
        return dischargedImage;
    }

    public void setDischargedImage(List<DischargedImageBean> dischargedImage) {
        this.dischargedImage = dischargedImage;
    }

    public static class DischargedImageBean {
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
}
