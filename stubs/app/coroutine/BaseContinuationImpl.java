// Stand-in for kotlin-stdlib's internal BaseContinuationImpl (merged into app.coroutine by the minifier).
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
