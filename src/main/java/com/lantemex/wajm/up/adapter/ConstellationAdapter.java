package com.lantemex.wajm.up.adapter;

/** Only declared as a field type (YsxxshallActivity); never built. */
public class ConstellationAdapter {
}
