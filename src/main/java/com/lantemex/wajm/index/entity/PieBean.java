package com.lantemex.wajm.index.entity;

/** One slice of PieChartLayout, which reads the fields by name. */
public class PieBean {
    private float Numner;
    private String Name;

    public PieBean(float numner, String name) {
        Numner = numner;
        Name = name;
    }
}
