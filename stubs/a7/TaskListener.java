// Stands in for Play services tasks' listener marker (minified): OnSuccess/OnFailure/OnCompleteListener extend it.
package a7;

public interface TaskListener {
}
