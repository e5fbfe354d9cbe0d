/*
 * Abstract Room database whose single declared accessor returns a UserDao.
 */
package com.cylanex.store.data.local;

import androidx.room.RoomDatabase;

import app.userdb.UserDao;

public abstract class Appdb extends RoomDatabase {
    public abstract UserDao userDao();
}
