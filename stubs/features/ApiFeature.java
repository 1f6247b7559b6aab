// Stand-in for Play services' Feature, built from a name and version.
package features;

public class ApiFeature {
    /**
     * Discards both; Play services' Feature keeps its name and version.
     */
    public ApiFeature(String name, long version) {
    }
}
