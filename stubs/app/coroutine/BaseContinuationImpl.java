// Stand-in for kotlin-stdlib's internal BaseContinuationImpl (in the app.coroutine package, where the app's code names it).
package app.coroutine;

import kotlin.coroutines.Continuation;

public abstract class BaseContinuationImpl implements Continuation<Object> {
    public final Continuation<Object> completion;

    public BaseContinuationImpl(Continuation<Object> completion) {
        this.completion = completion;
    }

    public void releaseIntercepted() {
    }
}
