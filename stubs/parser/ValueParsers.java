// Stand-in for Lottie's keyframe value parsers, as the one type KeyframesParser takes.
package parser;

public class ValueParsers {
    public static final ValueParsers BASIC = new ValueParsers();
    public static final ValueParsers TEXT = new ValueParsers();
    public static final ValueParsers INDEXED = new ValueParsers();
    public static final ValueParsers SCALED = new ValueParsers();
}
