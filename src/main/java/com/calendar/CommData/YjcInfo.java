package com.calendar.CommData;

/**
 * A day's yi/ji record as the CalendarDataService contract names it; nothing implements that contract yet.
 */
public class YjcInfo {
}
