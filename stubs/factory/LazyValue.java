// Stand-in for Play services' ListenerHolder.Notifier: hands a held result to a listener.
package factory;

public interface LazyValue {
    void onSuccess(Object listener);
}
