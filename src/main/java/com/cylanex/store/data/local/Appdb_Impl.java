/*
 * Implements the Room database for one table, usersTable, at schema version 1. createOpenHelper
 * builds a RoomOpenHelper whose delegate creates, drops and validates that table, then wraps it in
 * a FrameworkSQLiteOpenHelper for the configured context and name. When the database opens, the
 * delegate stores it and starts invalidation tracking, which createInvalidationTracker sets up to
 * watch usersTable alone. userDao lazily builds one shared UserDaoImpl under double-checked
 * locking. No type converters, auto-migration specs or auto-migrations are declared.
 */
package com.cylanex.store.data.local;

import android.content.Context;
import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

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
  // Written only inside the synchronized block in userDao; volatile so an unlocked read there sees
  // a fully constructed instance.
  public volatile UserDaoImpl userDaoInstance;
  // Written into room_master_table when tables are created and handed to RoomOpenHelper as this
  // schema's identity hash.
  private static final String IDENTITY_HASH = "usersTable-1";

  @Override
  public final void clearAllTables() {
    // Deletes rows only; the table itself and room_master_table are left in place.
    getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `usersTable`");
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The Delegate argument 1 is the schema version this helper creates and validates.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase db) {
        // id is a nullable INTEGER PRIMARY KEY, which SQLite treats as the rowid, so inserting a
        // null id gets a generated value; the other three columns reject null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `usersTable` (`id` INTEGER, `userphone` TEXT NOT NULL, `session` TEXT NOT NULL, `inventory` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id 42 with INSERT OR REPLACE keeps exactly one row holding the hash,
        // however often this runs.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public final void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `usersTable`");
      }

      @Override
      public final void onCreate(SupportSQLiteDatabase db) {
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase db) {
        // The opened database must be stored before the invalidation tracker is initialised on it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Expected shape of usersTable; only id has a primary key position (1), and the three text
        // columns are NOT NULL. The last Column argument is 1 here and 2 for columns read back
        // from the database.
        final HashMap<String, TableInfo.Column> _columnsusersTable = new HashMap<String, TableInfo.Column>(4);
        _columnsusersTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsusersTable.put("userphone", new TableInfo.Column("userphone", "TEXT", true, 0, null, 1));
        _columnsusersTable.put("session", new TableInfo.Column("session", "TEXT", true, 0, null, 1));
        _columnsusersTable.put("inventory", new TableInfo.Column("inventory", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysusersTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesusersTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infousersTable = new TableInfo("usersTable", _columnsusersTable, _foreignKeysusersTable, _indicesusersTable);

        final HashMap<String, TableInfo.Column> _existingColumns = new HashMap<String, TableInfo.Column>();
        final Cursor _columnCursor = db.query("PRAGMA table_info(`usersTable`)");
        try {
          // A result with no columns leaves the map empty, so the comparison below fails and
          // reports an empty table.
          if (_columnCursor.getColumnCount() > 0) {
            final int _nameIndex = _columnCursor.getColumnIndex("name");
            final int _typeIndex = _columnCursor.getColumnIndex("type");
            final int _notNullIndex = _columnCursor.getColumnIndex("notnull");
            final int _pkIndex = _columnCursor.getColumnIndex("pk");
            final int _defaultValueIndex = _columnCursor.getColumnIndex("dflt_value");
            while (_columnCursor.moveToNext()) {
              final String _name = _columnCursor.getString(_nameIndex);
              // notnull comes back as an int and becomes a boolean here; pk is kept as the
              // column's position in the primary key, 0 for non-key columns.
              _existingColumns.put(_name, new TableInfo.Column(_name, _columnCursor.getString(_typeIndex),
                  _columnCursor.getInt(_notNullIndex) != 0, _columnCursor.getInt(_pkIndex),
                  _columnCursor.getString(_defaultValueIndex), 2));
            }
          }
        } finally {
          _columnCursor.close();
        }

        final HashSet<TableInfo.ForeignKey> _existingForeignKeys = new HashSet<TableInfo.ForeignKey>();
        final Cursor _foreignKeyCursor = db.query("PRAGMA foreign_key_list(`usersTable`)");
        try {
          final int _idIndex = _foreignKeyCursor.getColumnIndex("id");
          final int _seqIndex = _foreignKeyCursor.getColumnIndex("seq");
          final int _tableIndex = _foreignKeyCursor.getColumnIndex("table");
          final int _onDeleteIndex = _foreignKeyCursor.getColumnIndex("on_delete");
          final int _onUpdateIndex = _foreignKeyCursor.getColumnIndex("on_update");
          // Column mappings are read once up front; the loop below then seeks each row by position
          // from 0, so it does not depend on where the cursor was left.
          final ArrayList _mappings = SchemaReader.readForeignKeyFieldMappings(_foreignKeyCursor);
          final int _count = _foreignKeyCursor.getCount();
          for (int _position = 0; _position < _count; _position++) {
            _foreignKeyCursor.moveToPosition(_position);
            // foreign_key_list gives one row per column of a key, numbered by seq; only the seq 0
            // row builds the key, collecting all columns that share its id. A two-column key with
            // id 0 has rows seq 0 and 1 but yields one ForeignKey with two from and two to
            // columns.
            if (_foreignKeyCursor.getInt(_seqIndex) == 0) {
              final int _id = _foreignKeyCursor.getInt(_idIndex);
              final ArrayList _fromColumns = new ArrayList();
              final ArrayList _toColumns = new ArrayList();
              for (TableInfo.ForeignKeyWithSequence _mapping : (ArrayList<TableInfo.ForeignKeyWithSequence>) _mappings) {
                if (_mapping.getId() == _id) {
                  _fromColumns.add(_mapping.getFrom());
                  _toColumns.add(_mapping.getTo());
                }
              }
              _existingForeignKeys.add(new TableInfo.ForeignKey(_foreignKeyCursor.getString(_tableIndex),
                  _foreignKeyCursor.getString(_onDeleteIndex), _foreignKeyCursor.getString(_onUpdateIndex),
                  _fromColumns, _toColumns));
            }
          }
        } finally {
          _foreignKeyCursor.close();
        }

        // Indices stay null when the index list lacks a column or an index can't be read
        HashSet<TableInfo.Index> _existingIndices = null;
        final Cursor _indexCursor = db.query("PRAGMA index_list(`usersTable`)");
        try {
          final int _nameIndex = _indexCursor.getColumnIndex("name");
          final int _originIndex = _indexCursor.getColumnIndex("origin");
          final int _uniqueIndex = _indexCursor.getColumnIndex("unique");
          // getColumnIndex returns -1 for a missing column, and any missing column skips index
          // reading entirely.
          if (_nameIndex != -1 && _originIndex != -1 && _uniqueIndex != -1) {
            final HashSet<TableInfo.Index> _foundIndices = new HashSet<TableInfo.Index>();
            boolean _complete = true;
            while (_indexCursor.moveToNext()) {
              // SQLite marks indexes made by CREATE INDEX with origin "c"; those from UNIQUE or
              // PRIMARY KEY constraints are skipped.
              if (!"c".equals(_indexCursor.getString(_originIndex))) {
                continue;
              }
              final TableInfo.Index _index = SchemaReader.readIndex(db, _indexCursor.getString(_nameIndex),
                  _indexCursor.getInt(_uniqueIndex) == 1);
              if (_index == null) {
                _complete = false;
                // One unreadable index abandons the loop, and the partial set is discarded rather
                // than compared.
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

        final TableInfo _existingusersTable = new TableInfo("usersTable", _existingColumns, _existingForeignKeys, _existingIndices);
        // Any difference in columns, foreign keys or indices fails validation, and the message
        // prints both the expected and found table so the mismatch can be located.
        if (! _infousersTable.equals(_existingusersTable)) {
          return new RoomOpenHelper.ValidationResult(false, "usersTable(com.cylanex.store.data.local.models.UserModel).\n"
                  + " Expected:\n" + _infousersTable + "\n"
                  + " Found:\n" + _existingusersTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH);
    final Context _context = config.context;
    // The context is checked before the helper is built, so a bad configuration fails here rather
    // than on first open.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper _helper = new FrameworkSQLiteOpenHelper(_context, config.name, _openCallback, false);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // With no shadow tables and no views, the tracker watches only the usersTable name given
    // below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "usersTable");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // UserDao needs no type converters, so it maps to an empty list.
    _typeConvertersMap.put(UserDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final UserDao userDao() {
    // Fast path without locking once the instance exists.
    if (userDaoInstance != null) {
      return userDaoInstance;
    } else {
      synchronized(this) {
        // Checked again under the lock so two threads racing past the first check still share one
        // UserDaoImpl.
        if(userDaoInstance == null) {
          userDaoInstance = new UserDaoImpl(this);
        }
        return userDaoInstance;
      }
    }
  }
}
