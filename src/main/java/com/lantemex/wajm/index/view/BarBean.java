/*
 * One immutable bar value and label; BarVerticalChart reads num directly.
 */
package com.lantemex.wajm.index.view;

public class BarBean {
    final float num;
    final String name;

    public BarBean(float num, String name) {
        this.num = num;
        this.name = name;
    }
}
