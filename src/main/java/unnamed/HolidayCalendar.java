/*
 * Shared holiday list plus two shared date formatters. A date formatted with dateFormat has the
 * same year-month-day shape as the entries in holidays, so that text can be looked up in the list.
 * dateTimeFormat writes a month-day time stamp without the year. All three are static and shared
 * by every caller.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

public final class HolidayCalendar {
    /**
     * Entries are year-month-day with unpadded month and day, as dateFormat formats them. The list
     * is mutable and returned as-is, so changes are seen by every caller.
     */
    public static final ArrayList<String> holidays = CollectionsKt.arrayListOf(new String[]{"2021-1-1", "2021-1-2", "2021-1-3", "2021-2-11", "2021-2-12", "2021-2-13", "2021-2-14", "2021-2-15", "2021-2-16", "2021-2-17", "2021-4-3", "2021-4-4", "2021-4-5", "2021-5-1", "2021-5-2", "2021-5-3", "2021-5-4", "2021-5-5", "2021-6-12", "2021-6-13", "2021-6-14", "2021-9-19", "2021-9-20", "2021-9-21", "2021-10-1", "2021-10-2", "2021-10-3", "2021-10-4", "2021-10-5", "2021-10-6", "2021-10-7", "2022-1-1", "2022-1-2", "2022-1-3", "2022-1-31", "2022-2-1", "2022-2-2", "2022-2-3", "2022-2-4", "2022-2-5", "2022-2-6", "2022-4-3", "2022-4-4", "2022-4-5", "2022-4-30", "2022-5-1", "2022-5-2", "2022-5-3", "2022-5-4", "2022-6-3", "2022-6-4", "2022-6-5", "2022-9-10", "2022-9-11", "2022-9-12", "2022-10-1", "2022-10-2", "2022-10-3", "2022-10-4", "2022-10-5", "2022-10-6", "2022-10-7", "2022-12-31", "2023-1-1", "2023-1-2", "2023-1-21", "2023-1-22", "2023-1-23", "2023-1-24", "2023-1-25", "2023-1-26", "2023-1-27", "2023-4-5", "2023-4-29", "2023-4-30", "2023-5-1", "2023-5-2", "2023-5-3", "2023-6-22", "2023-6-23", "2023-6-24", "2023-9-29", "2023-9-30", "2023-10-1", "2023-10-2", "2023-10-3", "2023-10-4", "2023-10-5", "2023-10-6", "2023-12-30", "2023-12-31", "2024-1-1", "2024-2-10", "2024-2-11", "2024-2-12", "2024-2-13", "2024-2-14", "2024-2-15", "2024-2-16", "2024-2-17", "2024-4-4", "2024-4-5", "2024-4-6", "2024-5-1", "2024-5-2", "2024-5-3", "2024-5-4", "2024-5-5", "2024-6-8", "2024-6-9", "2024-6-10", "2024-9-15", "2024-9-16", "2024-9-17", "2024-10-1", "2024-10-2", "2024-10-3", "2024-10-4", "2024-10-5", "2024-10-6", "2024-10-7", "2025-1-1", "2025-1-28", "2025-1-29", "2025-1-30", "2025-1-31", "2025-2-1", "2025-2-2", "2025-2-3", "2025-2-4", "2025-4-4", "2025-4-5", "2025-4-6", "2025-5-1", "2025-5-2", "2025-5-3", "2025-5-4", "2025-5-5", "2025-5-31", "2025-6-1", "2025-6-2", "2025-10-1", "2025-10-2", "2025-10-3", "2025-10-4", "2025-10-5", "2025-10-6", "2025-10-7", "2025-10-8", "2026-1-1", "2026-1-2", "2026-1-3", "2026-2-15", "2026-2-16", "2026-2-17", "2026-2-18", "2026-2-19", "2026-2-20", "2026-2-21", "2026-2-22", "2026-2-23", "2026-4-4", "2026-4-5", "2026-4-6", "2026-5-1", "2026-5-2", "2026-5-3", "2026-5-4", "2026-5-5", "2026-6-19", "2026-6-20", "2026-6-21", "2026-9-25", "2026-9-26", "2026-9-27", "2026-10-1", "2026-10-2", "2026-10-3", "2026-10-4", "2026-10-5", "2026-10-6", "2026-10-7"});
    /**
     * Pattern yyyy-M-d writes single-digit months and days without a leading zero, so the fifth of
     * January becomes year-1-5, the same shape as the list entries. A padded pattern would miss
     * every such entry.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-M-d", Locale.getDefault());
    /**
     * Every field is zero-padded and there is no year, e.g. 03-07 14:05:09, so this output never
     * matches a holiday entry.
     */
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.getDefault());

    /**
     * Returns the shared formatter itself, so a change to its pattern or time zone reaches every
     * caller.
     */
    public static final SimpleDateFormat getDateTimeFormat() {
        return HolidayCalendar.dateTimeFormat;
    }

    public static final ArrayList<String> getHolidays() {
        return HolidayCalendar.holidays;
    }

    /**
     * Returns the shared instance used for holiday-shaped dates; changing its pattern breaks
     * matching against the list.
     */
    public static final SimpleDateFormat getDateFormat() {
        return HolidayCalendar.dateFormat;
    }
}
