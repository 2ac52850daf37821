/*
 * A public-field holder whose toString joins the five fields with spaces, and a field that is null
 * prints as null.
 */
package app.calendar.core.main.entity;

/**
 * One two-hour period of a day: name, time range, gan-zhi, its god and luck.
 */
public class TimeLuckyItem {
    public String name;
    public String timeRange;
    public String ganZhi;
    public String tianShen;
    public String luck;

    @Override
    public String toString() {
        return name + " " + timeRange + " " + ganZhi + " " + tianShen + " " + luck;
    }
}
