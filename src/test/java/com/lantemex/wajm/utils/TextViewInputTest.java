/*
 * Unit-tests TextViewInput's static checks and formatters on plain strings: the phone and password
 * rules, ID card length and last character, list strings written as [a, b], and phone masking.
 * Each check is tried at the edges of its limits.
 */
package com.lantemex.wajm.utils;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class TextViewInputTest {

    @Test
    public void phoneNumberIsElevenDigitsStartingWithOneAndAMobilePrefix() {
        assertTrue(TextViewInput.isPhoneNumber("13812345678"));
        // Ten or twelve digits fail, as do a second digit of 2 and a trailing letter; null gives
        // false rather than throwing.
        assertFalse(TextViewInput.isPhoneNumber("1381234567"));
        assertFalse(TextViewInput.isPhoneNumber("138123456789"));
        assertFalse(TextViewInput.isPhoneNumber("12812345678"));
        assertFalse(TextViewInput.isPhoneNumber("1381234567a"));
        assertFalse(TextViewInput.isPhoneNumber(null));
    }

    @Test
    public void passwordIsEightToSixteenCharactersOfTwoKinds() {
        assertTrue(TextViewInput.password("abcd1234"));
        assertTrue(TextViewInput.password("1234!@#$"));
        assertTrue(TextViewInput.password("abcdefgh12345678"));
        // Lengths 7 and 17 lie just outside 8 to 16; letters only, digits only, or a space also
        // fail.
        assertFalse(TextViewInput.password("abc1234"));
        assertFalse(TextViewInput.password("abcdefgh123456789"));
        assertFalse(TextViewInput.password("abcdefgh"));
        assertFalse(TextViewInput.password("12345678"));
        assertFalse(TextViewInput.password("abcd 1234"));
    }

    @Test
    public void identityCardHasFifteenOrEighteenCharacters() {
        assertTrue(TextViewInput.isIdentityCard("110101800101123"));
        assertTrue(TextViewInput.isIdentityCard("11010119800101123X"));
        assertTrue(TextViewInput.isIdentityCard("110101198001011234"));
        assertFalse(TextViewInput.isIdentityCard("1101011980010112"));
        // An 18-character number may end in X but not Y; 16 characters or an empty string fail.
        assertFalse(TextViewInput.isIdentityCard("11010119800101123Y"));
        assertFalse(TextViewInput.isIdentityCard(""));
    }

    @Test
    public void listStringsSplitBackIntoTheirItems() {
        assertEquals(Arrays.asList("阿司匹林", "二甲双胍"), TextViewInput.getListByString("[阿司匹林, 二甲双胍]"));
        // Empty brackets and null both give an empty list.
        assertEquals(Collections.emptyList(), TextViewInput.getListByString("[]"));
        assertEquals(Collections.emptyList(), TextViewInput.getListByString(null));
    }

    @Test
    public void phoneNumberIsMaskedAndShortInputKept() {
        assertEquals("138****5678", TextViewInput.phoneNumber("13812345678"));
        // Input shorter than eleven characters comes back unchanged, and null gives an empty
        // string.
        assertEquals("138", TextViewInput.phoneNumber("138"));
        assertEquals("", TextViewInput.phoneNumber(null));
    }
}
