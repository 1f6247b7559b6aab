// Stand-in for Lottie's stream JSON reader.
package json;

public abstract class JsonStreamReader extends JsonReader {
}
