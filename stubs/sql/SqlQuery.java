// Stand-in for Room's RoomSQLiteQuery: its bound string arguments.
package sql;

public class SqlQuery {
    public final String[] args;

    public SqlQuery(String sql, String[] args) {
        this.args = args;
    }

    public static SqlQuery acquire(int argCount, String sql) {
        return new SqlQuery(sql, new String[argCount]);
    }

    public void bindString(int index, String value) {
        args[index - 1] = value;
    }

    /**
     * Does nothing, unlike Room, whose release hands the query back to a shared pool for reuse.
     */
    public void release() {
    }
}
