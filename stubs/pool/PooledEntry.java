// Stand-in for a library pooled key entry (MultiTypeHolder kind 12 recycles it).
package pool;

public class PooledEntry {
    public Object first;
    public Object second;
}
