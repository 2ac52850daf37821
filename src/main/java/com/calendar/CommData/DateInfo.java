/*
 * A mutable date holder with public fields. Nothing here checks ranges, so month must be 1-12
 * wherever one is built.
 */
package com.calendar.CommData;

/**
 * A calendar date as the almanac data layer takes it: year, month 1-12, day of month.
 */
public class DateInfo {
    public int year;
    public int month;
    public int day;

    public DateInfo(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }
}
