/*
 * Adds detail fields to DayEntity and extends its text with a zhi-xing and god line and a
 * chong-sha line. A solar-term line is added only when the term is not empty.
 */
package app.calendar.core.main.entity;

/**
 * An almanac day with its zhi-xing, day god and luck, chong-sha and solar term ("" when none).
 */
public class DayDetail extends DayEntity {
    public String zhiXing;
    public String tianShen;
    public String tianShenLuck;
    public String chongSha;
    public String solarTerm;

    @Override
    public String toString() {
        // isEmpty is called on solarTerm, so the field must be set before this runs.
        return super.toString() + "\n建除 " + zhiXing + "  值神 " + tianShen + "(" + tianShenLuck + ")\n"
                + chongSha + (solarTerm.isEmpty() ? "" : "\n节气 " + solarTerm);
    }
}
