// Stands in for Play services' Api.ApiOptions.NO_OPTIONS.
package gmsapi;

public class ApiOptionsHolder extends a6.NoOptions {
    public static final ApiOptionsHolder NO_OPTIONS = new ApiOptionsHolder();
}
