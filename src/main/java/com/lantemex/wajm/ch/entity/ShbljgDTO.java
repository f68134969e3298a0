/*
 * Carries one Shbljg section submission: SectionDTO's ids plus a pathology bean and an
 * immunohistochemistry bean. Both bean types are declared in ShbljgVO, and both fields are null
 * until set.
 */
package com.lantemex.wajm.ch.entity;

public class ShbljgDTO extends SectionDTO {

    private ShbljgVO.PathologyBean pathology;
    private ShbljgVO.ImmunohistochemistryBean immunohistochemistry;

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
