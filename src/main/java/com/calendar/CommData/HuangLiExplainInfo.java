package com.calendar.CommData;

/**
 * An almanac term's explanation as the CalendarDataService contract names it; nothing implements that contract yet.
 */
public class HuangLiExplainInfo {
}
