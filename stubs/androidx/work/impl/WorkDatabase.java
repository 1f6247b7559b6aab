// Stand-in for AndroidX WorkManager's Room database: only what one unused branch of a merged runnable
// names (its work-spec DAO, the check for a suspending transaction, a query). The WorkManager stand-in
// (e3.WorkManagerImpl) keeps its work in memory.
package androidx.work.impl;

import android.database.Cursor;

import sql.SqlQuery;

public abstract class WorkDatabase {
    public abstract Dao workSpecDao();

    public abstract void assertNotSuspendingTransaction();

    public abstract Cursor query(SqlQuery query);

    public static class Dao {
        public WorkDatabase database;
    }
}
