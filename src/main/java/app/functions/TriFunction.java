package app.functions;

import function.FunctionBase;

/**
 * Arguments and result are untyped Object, so callers must cast them themselves.
 */
public interface TriFunction extends FunctionBase {

    /**
     * Applies this function to the given arguments.
     *
     * @param t the first function argument
     * @param u the second function argument
     * @param v the third function argument
     * @return the function result
     */
    Object invoke(Object t, Object u, Object v);

}
