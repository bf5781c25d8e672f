/*
 * Sorts Matter items by each target date's day offset from today, so a missing date, which gives
 * 0, sorts with today at the front.
 */
package util;

import java.util.Comparator;

import calsavia.com.kfjievfvn.entity.Matter;

/**
 * 倒数日的排序：未到的（含今天）在前，越近越前；已过去的在后，越近越前
 */
public class MatterDateComparator implements Comparator<Matter> {

    @Override
    public int compare(Matter m1, Matter m2) {
        long d1 = DayDiff.getDayDiff(m1.getTargetDate());
        long d2 = DayDiff.getDayDiff(m2.getTargetDate());
        if ((d1 >= 0) != (d2 >= 0)) {
            return d1 >= 0 ? -1 : 1;
        }
        return Long.compare(Math.abs(d1), Math.abs(d2));
    }
}
