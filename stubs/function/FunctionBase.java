// Stand-in for a library function marker interface (kotlin.Function-like).
package function;

public interface FunctionBase {
}
