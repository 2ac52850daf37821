/*
 * The first init call reads a raw UTF-8 resource into the static table that CalendarDataManager
 * hands out, and later calls return at once.
 */
package app.calendar.core.main.feature.home.page.base;

import android.content.Context;

import com.androidcalendar.projects.ctscq.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Loads the suitable-type table (res/raw/suitable_types: lines "category:item,item,...") once.
 */
public class CalendarInitializer {
    /** Category -> yi items; null until init has run. */
    public static HashMap<String, List<String>> suitableTypes;

    public static void init(Context context) {
        // The first completed call makes every later one do nothing, so the file is read once per
        // process.
        if (suitableTypes != null) {
            return;
        }
        // The table is filled in a local map and published only after the whole file is read, so a
        // failed read leaves the field null rather than half full.
        HashMap<String, List<String>> table = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.suitable_types), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int colon = line.indexOf(':');
                // The line is split at its first colon. A line without a colon gives -1, and
                // substring then throws. Items are not trimmed, so "a:b, c" gives "b" and " c". A
                // repeated category replaces the earlier line's list.
                table.put(line.substring(0, colon), Arrays.asList(line.substring(colon + 1).split(",")));
            }
        } catch (IOException e) {
            // The exception is rethrown unchecked, so callers of init need no throws clause.
            throw new UncheckedIOException(e);
        }
        suitableTypes = table;
    }
}
