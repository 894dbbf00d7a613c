/* Stand-in (stubs/) for the wheel picker's date listener; months count from 1. */
package com.github.gzuliyujiang.wheelpicker.b;

public interface c_2 {
    void onDatePicked(int year, int month, int day);
}
