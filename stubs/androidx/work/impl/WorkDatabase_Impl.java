// Stand-in for AndroidX WorkManager's generated Room database, named only as a cast target.
package androidx.work.impl;

public abstract class WorkDatabase_Impl extends WorkDatabase {
}
