// Stand-in for AndroidX WorkManager's Room database: only what one unused branch of a merged runnable
// names (u = a DAO, b = assert not on a suspending transaction, m = query). The WorkManager stand-in
// (e3.WorkManagerImpl) keeps its work in memory.
package androidx.work.impl;

import android.database.Cursor;

import sql.SqlQuery;

public abstract class WorkDatabase {
    public abstract Dao u();

    public abstract void b();

    public abstract Cursor m(SqlQuery query);

    public static class Dao {
        public WorkDatabase database;
    }
}
