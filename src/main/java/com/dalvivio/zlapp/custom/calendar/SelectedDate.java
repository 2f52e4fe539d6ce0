package com.dalvivio.zlapp.custom.calendar;

/**
 * One day picked in the calendar popup; the month is 1 to 12.
 */
public class SelectedDate implements Comparable<SelectedDate> {

    private final int year;
    private final int month;
    private final int day;

    public SelectedDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    @Override
    public int compareTo(SelectedDate other) {
        return Integer.compare(year * 10000 + month * 100 + day,
                other.year * 10000 + other.month * 100 + other.day);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SelectedDate && compareTo((SelectedDate) o) == 0;
    }

    @Override
    public int hashCode() {
        return year * 10000 + month * 100 + day;
    }
}
