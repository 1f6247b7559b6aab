// Stands in for Play services' settings-check call body (minified, kind 29); the check itself runs in a6.GoogleApi.doApiCall.
package z3;

public class RemoteCall {
    public RemoteCall(Object request, int kind) {
    }
}
