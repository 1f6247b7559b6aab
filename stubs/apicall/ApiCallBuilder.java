// Stand-in for Play services' TaskApiCall.Builder: the call's remote step, method key and feature setting.
package apicall;

public class ApiCallBuilder {
    public boolean autoResolveMissingFeatures;
    public Object execute;
    public int methodKey;

    /** The built call is these settings; the API client runs its execute step. */
    public ApiCallBuilder build() {
        // Returns itself without checks, while Play services' builder rejects a call that has no
        // execute step.
        return this;
    }
}
