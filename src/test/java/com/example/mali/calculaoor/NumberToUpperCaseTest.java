/*
 * Checks NumberToUpperCase: it turns an amount string into upper-case Chinese money text, rounds
 * to the cent half up, and returns an empty string for blank, non-numeric or too large input.
 */
package com.example.mali.calculaoor;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumberToUpperCaseTest {
    private final NumberToUpperCase converter = new NumberToUpperCase();

    @Test
    public void amountsTurnIntoUpperCase() {
        assertEquals("壹仟贰佰叁拾肆元伍角陆分", converter.chageToUpcase("1234.56"));
        assertEquals("壹佰元整", converter.chageToUpcase("100"));
        assertEquals("壹拾万零叁元整", converter.chageToUpcase("100003"));
        assertEquals("零元零角零分", converter.chageToUpcase("0"));
    }

    @Test
    public void halvesRoundUpToTheCent() {
        // 2.675 and 1.005 have no exact double value, so these cases hold the method to the
        // half-up result of the decimal text.
        assertEquals(2.68, converter.doubleSetTwo(2.675), 0);
        assertEquals(1.01, converter.doubleSetTwo(1.005), 0);
    }

    @Test
    public void emptyInvalidAndTooLargeAmountsGiveNothing() {
        assertEquals("", converter.chageToUpcase(" "));
        assertEquals("", converter.chageToUpcase("abc"));
        assertEquals("", converter.chageToUpcase("2000000000000"));
    }
}
