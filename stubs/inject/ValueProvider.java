// Stand-in for a library value provider (datatransport's context provider in MultiTypeHolder).
package inject;

public interface ValueProvider {
    Object get();
}
