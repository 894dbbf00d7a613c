package com.prilania.base.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Date;

/**
 * One saved birthday. Serializable, since the list hands it to the edit screen in the intent.
 */
@Entity
public class Birthday implements Serializable {

    @PrimaryKey(autoGenerate = true)
    public int id;
    public String name;
    public Date date;
    public String avatar;
    public String remarks;
}
