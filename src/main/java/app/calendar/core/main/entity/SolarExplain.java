/*
 * Adds the fields needed to step to a neighbouring period, plus that period's chong-sha and yi/ji.
 * Its text form is the one it inherits.
 */
package app.calendar.core.main.entity;

import java.util.List;

/**
 * A two-hour period in full: its branch index (0 子 .. 11 亥) and date key (yyyy-MM-dd) to step
 * from, its chong-sha and its yi / ji lists.
 */
public class SolarExplain extends TimeLuckyItem {
    public int index;
    public String dateKey;
    public String chong;
    public List<String> yi;
    public List<String> ji;
}
