/*
 * Incoming adverse-event data, made of an int flag and the event list as one unparsed string. Its
 * nested EventBean, a name and grade pair of strings, is the element type of the list in BlsjDTO.
 */
package com.lantemex.wajm.ch.entity;

import java.io.Serializable;

public class BlsjVO implements Serializable {

    private int adverseEvent;
    /**
     * A plain String, unlike the typed list in BlsjDTO, so readers must parse it themselves.
     */
    private String eventList;

    public int getAdverseEvent() {
        return adverseEvent;
    }

    public void setAdverseEvent(int adverseEvent) {
        this.adverseEvent = adverseEvent;
    }

    public String getEventList() {
        return eventList;
    }

    public void setEventList(String eventList) {
        this.eventList = eventList;
    }

    public static class EventBean {

        private String eventName;
        private String eventGrade;

        public String getEventName() {
            return eventName;
        }

        public void setEventName(String eventName) {
            this.eventName = eventName;
        }

        public String getEventGrade() {
            return eventGrade;
        }

        public void setEventGrade(String eventGrade) {
            this.eventGrade = eventGrade;
        }
    }
}
