/*
 * Room type converters that store a Date as its epoch-millisecond Long and rebuild the Date from
 * that Long.
 */
package com.prilania.base.entitys;

import androidx.room.TypeConverter;

import com.google.gson.Gson;

import java.util.Date;

public class Converters {

    public Gson gson = new Gson();

    @TypeConverter
    public Long convert(Date date) {
        return date.getTime();
    }

    @TypeConverter
    public Date revert(Long date) {
        return new Date(date);
    }

}
