// Stand-in for Lottie's JSON reader base type.
package json;

public abstract class JsonReader {
}
