// Stand-in for kotlin-stdlib's KMappedMarker.
package markers;

public interface MappedMarker {
}
