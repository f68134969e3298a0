/*
 * Extends JbxxDTO with a list of discharged images. The list is null until it is set, and its
 * element type adds nothing to YsrzxqVO.ImageBean.
 */
package com.lantemex.wajm.ch.entity;

import com.lantemex.wajm.up.entity.YsrzxqVO;

import java.util.List;

public class JbxxVO extends JbxxDTO {
    private List<DischargedImageBean> dischargedImage;

    public List<DischargedImageBean> getDischargedImage() {
        return dischargedImage;
    }

    public void setDischargedImage(List<DischargedImageBean> dischargedImage) {
        this.dischargedImage = dischargedImage;
    }

    public static class DischargedImageBean extends YsrzxqVO.ImageBean {
    }
}
