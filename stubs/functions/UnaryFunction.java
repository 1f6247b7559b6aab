// Stand-in for a library one-argument function type (a parameter type only here).
package functions;

public interface UnaryFunction {
}
