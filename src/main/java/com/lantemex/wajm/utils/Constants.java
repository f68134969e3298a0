package com.lantemex.wajm.utils;

public class Constants {
    /** the server's "token invalid" code: the screens send the user back to login */
    public static Integer code = 8000;
}
