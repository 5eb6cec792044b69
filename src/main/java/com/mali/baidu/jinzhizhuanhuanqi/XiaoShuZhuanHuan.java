package com.mali.baidu.jinzhizhuanhuanqi;

import java.math.BigDecimal;

/**
 * Converts the fractional part of a number between bases. Fractions are written "0.xxx", as plain
 * digits, never in scientific notation.
 */
public class XiaoShuZhuanHuan {

	/** Most digits written for a fraction that does not end in the target base. */
	public static final int MAX_DIGITS = 16;

	/**
	 * "0.xxx" in the given base to the same fraction in base 10. Every digit of base 2, 8, 10 or
	 * 16 has an exact decimal value, so nothing is rounded: "0.1" in base 2 gives "0.5".
	 */
	public static String getDecimalString(String fraction, int radix) {
		// Everything after the first '.'; without one the whole string is read as digits, so "101"
		// is read as 0.101.
		String digits = fraction.substring(fraction.indexOf(".") + 1);
		// Exact only when 1/radix ends in base 10; for radix 3, divide throws ArithmeticException.
		BigDecimal step = BigDecimal.ONE.divide(BigDecimal.valueOf(radix));
		BigDecimal place = BigDecimal.ONE;
		BigDecimal value = BigDecimal.ZERO;
		for (int i = 0; i < digits.length(); i++) {
			place = place.multiply(step);
			// Each place is step times the previous one: "0.11" in base 2 gives 0.5 + 0.25 = 0.75.
			value = value.add(place.multiply(BigDecimal.valueOf(Character.digit(digits.charAt(i), radix))));
		}
		// Zero gives "0" instead of "0." and a trail of zeros.
		if (value.signum() == 0) {
			return "0";
		}
		// toPlainString keeps small values like 0.0000152587890625 out of exponent form.
		return value.stripTrailingZeros().toPlainString();
	}

	/**
	 * "0.yyy" in base 10 to the same fraction in the given base, with upper-case letters: "0.5"
	 * gives "0.1" in base 2. A fraction that does not end in that base stops after MAX_DIGITS
	 * digits.
	 */
	public static String getNotDecimalString(String decimalFraction, int radix) {
		BigDecimal rest = new BigDecimal(decimalFraction);
		BigDecimal base = BigDecimal.valueOf(radix);
		StringBuilder result = new StringBuilder("0.");
		// A zero input writes no digits and returns "0.".
		for (int i = 0; i < MAX_DIGITS && rest.signum() != 0; i++) {
			rest = rest.multiply(base);
			// The integer part after multiplying is the next digit: 0.5 times 2 gives 1.0, so
			// digit 1 and rest 0. Digits past MAX_DIGITS are cut off, not rounded.
			int digit = rest.intValue();
			result.append(Character.toUpperCase(Character.forDigit(digit, radix)));
			rest = rest.subtract(BigDecimal.valueOf(digit));
		}
		return result.toString();
	}
}
