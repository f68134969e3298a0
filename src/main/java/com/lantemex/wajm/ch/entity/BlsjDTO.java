package com.lantemex.wajm.ch.entity;

import java.util.List;
import java.io.Serializable;

public class BlsjDTO implements Serializable {

    private String patientId;
    private String uuid;
    private int adverseEvent;
    private List<BlsjVO.EventBean> eventList;

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getAdverseEvent() {
        return adverseEvent;
    }

    public void setAdverseEvent(int adverseEvent) {
        this.adverseEvent = adverseEvent;
    }

    public List<BlsjVO.EventBean> getEventList() {
        return eventList;
    }

    public void setEventList(List<BlsjVO.EventBean> eventList) {
        this.eventList = eventList;
    }
}
