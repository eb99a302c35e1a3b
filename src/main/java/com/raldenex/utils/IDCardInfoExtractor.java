package com.raldenex.utils;

/**
 * Birth date and gender read from an 18-digit resident id number: digits 7-14 are the birth date
 * (yyyyMMdd) and the 17th is odd for men, even for women. Anything else yields empty values.
 */
public class IDCardInfoExtractor {

    private String year = "";
    private String month = "";
    private String day = "";
    private String gender = "";

    public IDCardInfoExtractor(String idNo) {
        if (idNo != null && idNo.matches("\\d{17}[\\dXx]")) {
            year = idNo.substring(6, 10);
            month = String.valueOf(Integer.parseInt(idNo.substring(10, 12)));
            day = String.valueOf(Integer.parseInt(idNo.substring(12, 14)));
            gender = (idNo.charAt(16) - '0') % 2 == 1 ? "男" : "女";
        }
    }

    public String getYear() {
        return year;
    }

    public String getMonth() {
        return month;
    }

    public String getDay() {
        return day;
    }

    public String getGender() {
        return gender;
    }
}
