/*
 * Declares the CLIENT_TELEMETRY feature constant and a one-element array holding it.
 */
package app.telemetry;

import features.ApiFeature;

public abstract class ClientFeatures
{
	public static final ApiFeature CLIENT_TELEMETRY = new ApiFeature("CLIENT_TELEMETRY", 1L);
	public static final ApiFeature[] FEATURES = new ApiFeature[] { CLIENT_TELEMETRY };
}
