/*
 * Converts a Gregorian year, month and day to Persian calendar fields once, in the constructor,
 * and formats them as year/month/day.
 */
package app.common;

import java.util.Locale;

/**
 * A Gregorian date shown in the Persian (Jalali) calendar.
 */
public final class PersianDate {
    public final int year;
    public final int month;
    public final int day;

    public PersianDate(int gregorianYear, int gregorianMonth, int gregorianDay) {
        int[] daysBefore = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy2 = gregorianMonth > 2 ? gregorianYear + 1 : gregorianYear;
        // For months after February, gy2 is the next year, so the leap-day terms also count the
        // current year's February 29.
        long days = 355666 + 365L * gregorianYear + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400
                + gregorianDay + daysBefore[gregorianMonth - 1];
        // Each 12053 days counts as 33 years and each 1461 days as 4, then single 365-day years,
        // leaving days as the day of the year from 0.
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        year = (int) jy;
        // The first six months have 31 days and the rest have 30: days 185 gives month 6 day 31,
        // and days 186 gives month 7 day 1.
        if (days < 186) {
            month = 1 + (int) (days / 31);
            day = 1 + (int) (days % 31);
        } else {
            month = 7 + (int) ((days - 186) / 30);
            day = 1 + (int) ((days - 186) % 30);
        }
    }

    /** "1403/05/11". */
    public String toDateString() {
        return String.format(Locale.US, "%d/%02d/%02d", year, month, day);
    }
}
