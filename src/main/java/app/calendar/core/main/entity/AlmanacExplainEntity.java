/*
 * A plain holder whose map starts empty and keeps insertion order.
 */
package app.calendar.core.main.entity;

import java.util.LinkedHashMap;

/**
 * A day's almanac terms (值神, 建除, 冲煞, 彭祖百忌, 喜神, 财神, 福神, 胎神), in that order, with their text.
 */
public class AlmanacExplainEntity {
    public LinkedHashMap<String, String> terms = new LinkedHashMap<>();
}
