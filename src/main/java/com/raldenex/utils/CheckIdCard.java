/*
 * Validates bank card numbers with the Luhn checksum after removing spaces.
 */
package com.raldenex.utils;

/**
 * Card number checks.
 */
public class CheckIdCard {

    /**
     * A bank card number: 15 to 19 digits whose Luhn checksum holds.
     */
    public static boolean checkBankCard(String cardNo) {
        if (cardNo == null) {
            return false;
        }
        String number = cardNo.replace(" ", "");
        if (!number.matches("\\d{15,19}")) {
            return false;
        }
        int sum = 0;
        boolean doubleIt = false;
        // From the rightmost digit, every second digit is doubled, and a result over 9 loses 9. A
        // doubled 8 therefore counts 16 - 9 = 7. The number passes when the total is a multiple of
        // 10.
        for (int i = number.length() - 1; i >= 0; i--) {
            int d = number.charAt(i) - '0';
            if (doubleIt) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            doubleIt = !doubleIt;
        }
        return sum % 10 == 0;
    }
}
