package com.lantemex.wajm.ch.entity;

import java.io.Serializable;

public class ShbljgDTO implements Serializable {

    private String patientId;
    private String uuid;
    private ShbljgVO.PathologyBean pathology;
    private ShbljgVO.ImmunohistochemistryBean immunohistochemistry;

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

    public ShbljgVO.PathologyBean getPathology() {
        return pathology;
    }

    public void setPathology(ShbljgVO.PathologyBean pathology) {
        this.pathology = pathology;
    }

    public ShbljgVO.ImmunohistochemistryBean getImmunohistochemistry() {
        return immunohistochemistry;
    }

    public void setImmunohistochemistry(ShbljgVO.ImmunohistochemistryBean immunohistochemistry) {
        this.immunohistochemistry = immunohistochemistry;
    }
}
