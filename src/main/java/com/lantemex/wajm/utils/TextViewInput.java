/*
 * Static helpers that validate phone, password and identity-card input and format values for
 * display, mostly turning null into empty or zero text.
 */
package com.lantemex.wajm.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入校验与显示格式
 */
public class TextViewInput {

    /** 11位手机号 */
    public static boolean isPhoneNumber(String phone) {
        // matches needs the whole string to fit: a 1, then a digit from 3 to 9, then nine digits,
        // eleven in all, so 13912345678 passes and 12912345678 fails.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /** 密码为8-16位，至少包含字母、数字、符号两种组合 */
    public static boolean password(String password) {
        // Only printable ASCII from ! to ~, 8 to 16 characters long, so spaces and non-ASCII
        // letters fail before the kinds are counted.
        if (password == null || !password.matches("[\\x21-\\x7E]{8,16}")) {
            return false;
        }
        int kinds = 0;
        if (password.matches(".*[A-Za-z].*")) kinds++;
        if (password.matches(".*\\d.*")) kinds++;
        // The third kind is anything that is not a letter or digit, so abc12345 counts two kinds
        // and passes, while abcdefgh counts one and fails.
        if (password.matches(".*[^A-Za-z\\d].*")) kinds++;
        return kinds >= 2;
    }

    /** 15位或18位身份证号码 */
    public static boolean isIdentityCard(String number) {
        return number != null && number.matches("\\d{15}|\\d{17}[\\dXx]");
    }

    /** 手机号中间四位显示为* */
    public static String phoneNumber(String phone) {
        if (phone == null || phone.length() < 11) {
            return string(phone);
        }
        // 13912345678 becomes 139****5678; input shorter than 11 characters is returned unmasked.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static String integer(Integer number) {
        return number == null ? "0" : String.valueOf(number);
    }

    public static String string(String text) {
        return text == null ? "" : text;
    }

    /** "[a, b]" 形式的字符串转为集合 */
    public static List<String> getListByString(String text) {
        List<String> list = new ArrayList<>();
        // Strips one leading [ and one trailing ], so "[a, b,,c]" yields a, b and c with the
        // blanks dropped, and null or empty text gives an empty list.
        String body = string(text).trim().replaceAll("^\\[|\\]$", "");
        for (String item : body.split(",")) {
            if (!item.trim().isEmpty()) {
                list.add(item.trim());
            }
        }
        return list;
    }
}
