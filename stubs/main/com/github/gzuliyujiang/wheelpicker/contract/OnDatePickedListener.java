/* Stand-in (stubs/) for the wheel picker's date listener; months count from 1. */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatePickedListener {
    void onDatePicked(int year, int month, int day);
}
