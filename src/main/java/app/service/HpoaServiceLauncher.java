/*
 * Pairs an Activity with a ServiceBridge for HpoaService. The bridge exists only when
 * PlayServicesChecker reports availability for that activity, and it is built from the application
 * context, the given intent and a TemperatureConverter. Otherwise the service field is null, so
 * callers must check it before use.
 */
package app.service;

import android.app.Activity;
import android.content.Intent;

import playservices.PlayServicesChecker;
import temperature.TemperatureConverter;

/** A {@link ServiceHandle} holding a bridge to {@code HpoaService} when the Activity supports it */
public final class HpoaServiceLauncher implements ServiceHandle {
  public final ServiceBridge service;
  public final Activity activity;

  /**
   * Creates a new launcher for the {@code HpoaService} service.
   *
   * @param intent the intent handed to the {@code HpoaService} bridge.
   * @param activity the {@code Activity} whose check decides whether a bridge is created
   */
  public HpoaServiceLauncher(Intent intent, Activity activity) {
    this.activity = activity;
    if (PlayServicesChecker.isAvailable(activity)) {
      this.service =
          new ServiceBridge(
              activity.getApplicationContext(),
              "HpoaService",
              intent,
              new TemperatureConverter(3));
    } else {
      // The field is final, so a launcher created while the check failed never gains a bridge; a
      // new launcher is needed after availability changes.
      this.service = null;
    }
  }
}
