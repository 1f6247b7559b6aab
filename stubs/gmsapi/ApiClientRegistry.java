// Stands in for Play services' registry of the process's GoogleApiClients.
package gmsapi;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class ApiClientRegistry {
    public static final Set<Object> ALL_CLIENTS = Collections.newSetFromMap(new WeakHashMap<>());
}
