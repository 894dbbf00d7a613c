/*
 * Declares the Room queries for the Birthday table: load every row, and insert, update or delete a
 * single row, each as a blocking call on the caller's thread.
 */
package com.prilania.base.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.prilania.base.entitys.Birthday;

import java.util.List;

@Dao
public interface BirthdayDao {

    @Query("SELECT * FROM Birthday")
    List<Birthday> getAll();

    @Insert
    void insert(Birthday birthday);

    @Update
    void update(Birthday birthday);

    @Delete
    void delete(Birthday birthday);
}
