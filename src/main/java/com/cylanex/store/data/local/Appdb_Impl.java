package com.cylanex.store.data.local;

import android.content.Context;
import android.database.Cursor;

import f2.e_2;
import f2.j_2;
import f2.q_2;

import j2.c_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.userdb.UserDao;
import app.userdb.UserDaoImpl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class Appdb_Impl extends Appdb {
  // Volatile so the unlocked read in userDao() never sees a half-built instance.
  public volatile UserDaoImpl userDaoInstance;

  @Override
  public final c_2 c(e_2 config) {
    // On open, checks usersTable against the expected layout below. A mismatch fails with an
    // Expected/Found message.
    final q_2 _openCallback = new q_2(config, new q_2.a_2() {
      @Override
      public final q_2.b_2 a(k2.a_2 db) {
        final HashMap<String, h2.c_2.a_2> _columnsusersTable = new HashMap<String, h2.c_2.a_2>(4);
        // id is the only key column (position 1) and may be null. The three TEXT columns are
        // not-null and not part of the key.
        _columnsusersTable.put("id", new h2.c_2.a_2("id", "INTEGER", false, 1, null, 1));
        _columnsusersTable.put("userphone", new h2.c_2.a_2("userphone", "TEXT", true, 0, null, 1));
        _columnsusersTable.put("session", new h2.c_2.a_2("session", "TEXT", true, 0, null, 1));
        _columnsusersTable.put("inventory", new h2.c_2.a_2("inventory", "TEXT", true, 0, null, 1));
        // The expected layout has no foreign keys and no indices. Any that exist make the check
        // fail.
        final HashSet<h2.c_2.b_2> _foreignKeysusersTable = new HashSet<h2.c_2.b_2>(0);
        final HashSet<h2.c_2.d_2> _indicesusersTable = new HashSet<h2.c_2.d_2>(0);
        final h2.c_2 _infousersTable = new h2.c_2(_columnsusersTable, _foreignKeysusersTable, _indicesusersTable);

        final HashMap<String, h2.c_2.a_2> _existingColumns = new HashMap<String, h2.c_2.a_2>();
        final Cursor _columnCursor = db.d("PRAGMA table_info(`usersTable`)");
        try {
          // A missing table yields no rows, so the found column map stays empty and the comparison
          // fails.
          if (_columnCursor.getColumnCount() > 0) {
            final int _nameIndex = _columnCursor.getColumnIndex("name");
            final int _typeIndex = _columnCursor.getColumnIndex("type");
            final int _notNullIndex = _columnCursor.getColumnIndex("notnull");
            final int _pkIndex = _columnCursor.getColumnIndex("pk");
            final int _defaultValueIndex = _columnCursor.getColumnIndex("dflt_value");
            while (_columnCursor.moveToNext()) {
              final String _name = _columnCursor.getString(_nameIndex);
              _existingColumns.put(_name, new h2.c_2.a_2(_name, _columnCursor.getString(_typeIndex),
                  _columnCursor.getInt(_notNullIndex) != 0, _columnCursor.getInt(_pkIndex),
                  _columnCursor.getString(_defaultValueIndex), 2));
            }
          }
        } finally {
          // Closed in finally so a failed read can't leak the cursor.
          _columnCursor.close();
        }

        final HashSet<h2.c_2.b_2> _existingForeignKeys = new HashSet<h2.c_2.b_2>();
        final Cursor _foreignKeyCursor = db.d("PRAGMA foreign_key_list(`usersTable`)");
        try {
          final int _idIndex = _foreignKeyCursor.getColumnIndex("id");
          final int _seqIndex = _foreignKeyCursor.getColumnIndex("seq");
          final int _tableIndex = _foreignKeyCursor.getColumnIndex("table");
          final int _onDeleteIndex = _foreignKeyCursor.getColumnIndex("on_delete");
          final int _onUpdateIndex = _foreignKeyCursor.getColumnIndex("on_update");
          // Mappings are read once from the whole cursor, then matched per key below.
          final ArrayList _mappings = h2.c_2.a(_foreignKeyCursor);
          final int _count = _foreignKeyCursor.getCount();
          for (int _position = 0; _position < _count; _position++) {
            _foreignKeyCursor.moveToPosition(_position);
            // A multi-column foreign key spans several rows. Only its seq 0 row starts a key,
            // whose columns are gathered from mappings whose i equals its id.
            if (_foreignKeyCursor.getInt(_seqIndex) == 0) {
              final int _id = _foreignKeyCursor.getInt(_idIndex);
              final ArrayList _fromColumns = new ArrayList();
              final ArrayList _toColumns = new ArrayList();
              for (h2.c_2.c_3 _mapping : (ArrayList<h2.c_2.c_3>) _mappings) {
                if (_mapping.i == _id) {
                  _fromColumns.add(_mapping.k);
                  _toColumns.add(_mapping.l);
                }
              }
              _existingForeignKeys.add(new h2.c_2.b_2(_foreignKeyCursor.getString(_tableIndex),
                  _foreignKeyCursor.getString(_onDeleteIndex), _foreignKeyCursor.getString(_onUpdateIndex),
                  _fromColumns, _toColumns));
            }
          }
        } finally {
          _foreignKeyCursor.close();
        }

        // Indices stay null when the index list lacks a column or an index can't be read
        HashSet<h2.c_2.d_2> _existingIndices = null;
        final Cursor _indexCursor = db.d("PRAGMA index_list(`usersTable`)");
        try {
          final int _nameIndex = _indexCursor.getColumnIndex("name");
          final int _originIndex = _indexCursor.getColumnIndex("origin");
          final int _uniqueIndex = _indexCursor.getColumnIndex("unique");
          if (_nameIndex != -1 && _originIndex != -1 && _uniqueIndex != -1) {
            final HashSet<h2.c_2.d_2> _foundIndices = new HashSet<h2.c_2.d_2>();
            boolean _complete = true;
            while (_indexCursor.moveToNext()) {
              // Only indices with origin "c", made by CREATE INDEX, are compared. Indices SQLite
              // adds for UNIQUE or PRIMARY KEY are skipped.
              if (!"c".equals(_indexCursor.getString(_originIndex))) {
                continue;
              }
              final h2.c_2.d_2 _index = h2.c_2.b(db, _indexCursor.getString(_nameIndex),
                  _indexCursor.getInt(_uniqueIndex) == 1);
              // One unreadable index drops the whole set, so a partial set is never compared.
              if (_index == null) {
                _complete = false;
                break;
              }
              _foundIndices.add(_index);
            }
            if (_complete) {
              _existingIndices = _foundIndices;
            }
          }
        } finally {
          _indexCursor.close();
        }

        final h2.c_2 _existingusersTable = new h2.c_2(_existingColumns, _existingForeignKeys, _existingIndices);
        if (! _infousersTable.equals(_existingusersTable)) {
          return new q_2.b_2("usersTable(com.cylanex.store.data.local.models.UserModel).\n"
                  + " Expected:\n" + _infousersTable + "\n"
                  + " Found:\n" + _existingusersTable, false);
        }
        return new q_2.b_2(null, true);
      }
    });
    // The context is checked only after the callback is built. A null context throws before any
    // helper exists.
    final Context _context = config.b;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final c_2 _helper = new k2.b_2(_context, config.c, _openCallback, false);
    return _helper;
  }

  @Override
  public final j_2 b() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views; usersTable is the only table listed.
    return new j_2(this, _shadowTablesMap, _viewTables, "usersTable");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> f() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // UserDao is registered with no type converters.
    _typeConvertersMap.put(UserDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends g2.a_2>> e() {
    // Empty: no auto-migration specs are declared.
    final HashSet<Class<? extends g2.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends g2.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List d() {
    return Arrays.asList(new g2.b_2[0]);
  }

  @Override
  public final UserDao userDao() {
    // Lock-free fast path once created. The second null check under the lock ensures only one
    // instance is ever made.
    if (userDaoInstance != null) {
      return userDaoInstance;
    } else {
      synchronized(this) {
        if(userDaoInstance == null) {
          userDaoInstance = new UserDaoImpl(this);
        }
        return userDaoInstance;
      }
    }
  }
}
