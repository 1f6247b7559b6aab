// Stand-in for Lottie's gradient-stops value parser.
package parser;

public class StopsParser extends ValueParsers {
    public int stopCount;
}
