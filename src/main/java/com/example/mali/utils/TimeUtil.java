package com.example.mali.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Calendar days between two times written "yyyy-MM-dd HH:mm:ss"; 0 means the same day.
 */
public class TimeUtil {
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /** Days from the second time to the first; -1 when either cannot be read. */
    public static long getTwoDayNumber(String time1, String time2) {
        // Arguments swapped: time1 is the end, time2 the start.
        return getTwoDayDistanceNumber(time2, time1);
    }

    /** Days from the first time to the second; -1 when either cannot be read. */
    public static long getTwoDayDistanceNumber(String startTime, String endTime) {
        try {
            // Only the date part is parsed and the time is ignored, so 23:59:59 on one day to
            // 00:00:01 on the next gives 1. Rounding absorbs days of 23 or 25 hours.
            return Math.round((day(endTime).getTime() - day(startTime).getTime()) / (double) DAY);
        } catch (ParseException e) {
            return -1;
        }
    }

    private static Date day(String time) throws ParseException {
        // Parsed in the default time zone.
        return new SimpleDateFormat("yyyy-MM-dd").parse(time);
    }
}
