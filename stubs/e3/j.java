// Stand-in for androidx.lifecycle's InitializerViewModelFactoryBuilder (minified, kind 2): a = addInitializer, c = build.
package e3;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

public final class j {
    private final Map<KClass<?>, Function1<Object, Object>> initializers = new LinkedHashMap<>();

    public j(int kind) {}

    public void a(KClass<?> type, Function1<Object, Object> initializer) {
        initializers.put(type, initializer);
    }

    public Object c() {
        return Collections.unmodifiableMap(initializers);
    }
}
