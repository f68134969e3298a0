/*
 * Outgoing adverse-event section extending SectionDTO: an int flag plus the events as a typed
 * EventBean list, where BlsjVO keeps the same list as a string.
 */
package com.lantemex.wajm.ch.entity;

import java.util.List;

public class BlsjDTO extends SectionDTO {

    private int adverseEvent;
    private List<BlsjVO.EventBean> eventList;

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
