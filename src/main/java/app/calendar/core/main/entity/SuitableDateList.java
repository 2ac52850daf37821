/*
 * The date list is created empty and modifiable, so hits can be appended without a null check.
 */
package app.calendar.core.main.entity;

import com.calendar.CommData.DateInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The dates, in order, whose yi list holds the activity name.
 */
public class SuitableDateList {
    public String name;
    public List<DateInfo> dates = new ArrayList<>();
}
