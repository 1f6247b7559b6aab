// Stand-in for androidx.lifecycle's InitializerViewModelFactoryBuilder (minified, kind 2).
package e3;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

public final class InitializerViewModelFactoryBuilder {
    private final Map<KClass<?>, Function1<Object, Object>> initializers = new LinkedHashMap<>();

    public InitializerViewModelFactoryBuilder(int kind) {}

    public void addInitializer(KClass<?> type, Function1<Object, Object> initializer) {
        initializers.put(type, initializer);
    }

    /**
     * Gives a read-only map, not the library's ViewModelProvider.Factory.
     */
    public Object build() {
        return Collections.unmodifiableMap(initializers);
    }
}
