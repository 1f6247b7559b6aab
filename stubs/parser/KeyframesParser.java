// Stand-in for Lottie's keyframes parser (the app has no animations to parse: no keyframes).
package parser;

import java.util.ArrayList;
import java.util.List;

import animation.Composition;
import json.JsonReader;

public final class KeyframesParser {
    public static List parse(JsonReader reader, Composition composition, float scale, ValueParsers valueParser, boolean multiDimensional) {
        return new ArrayList();
    }
}
