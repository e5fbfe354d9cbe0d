package com.cylanex.store.data.local;

import f2.p_2;

import app.userdb.UserDao;

/**
 * Abstract so that Appdb_Impl can supply the lazily created UserDao.
 */
public abstract class Appdb extends p_2 {
    public abstract UserDao userDao();
}
