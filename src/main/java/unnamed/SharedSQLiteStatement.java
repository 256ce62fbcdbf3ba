/*
 * Hands out compiled SQL statements for one query. One cached statement serves one caller at a
 * time, and the inUse flag guards it. A caller arriving while it is taken gets a freshly compiled,
 * uncached statement.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implemented by generated queries and pre-compiled statements to cache {@link
 * SqliteStatementWrapper} that can be re-used.
 */
public abstract class SharedSQLiteStatement {
  public final WorkDatabase_Impl database;
  public final AtomicBoolean inUse = new AtomicBoolean(false);
  public volatile SqliteStatementWrapper cachedStatement;

  public SharedSQLiteStatement(WorkDatabase_Impl database) {
    this.database = database;
  }

  /**
   * Creates the query for this statement.
   *
   * @return The SQL query to prepare.
   */
  public abstract String createQuery();

  public SqliteStatementWrapper acquire() {
    this.database.a();
    // Winning the compare-and-set claims the cached statement. It is compiled lazily once and then
    // reused.
    if (inUse.compareAndSet(false, true)) {
      if (cachedStatement == null) {
        String query = createQuery();
        WorkDatabase db = database;
        db.a();
        db.b();
        cachedStatement = new SqliteStatementWrapper(
                ((SQLiteDatabase) db.c.p().database).compileStatement(query));
      }
      return cachedStatement;
    } else {
      // While the cached statement is held elsewhere, a separate statement is compiled and never
      // cached.
      String query = createQuery();
      WorkDatabase db = database;
      db.a();
      db.b();
      return new SqliteStatementWrapper(
              ((SQLiteDatabase) db.c.p().database).compileStatement(query));
    }
  }

  public void release(SqliteStatementWrapper statement) {
    // Releasing a statement other than the cached one changes nothing. The cached one must come
    // back here before a later acquire can reuse it instead of compiling again.
    if (statement == cachedStatement) {
      inUse.set(false);
    }
  }
}
