// Stands in for Play services' OnSuccessListener under SearchCityActivity's name.
package tasks;

import com.google.android.gms.tasks.OnSuccessListener;

public interface SuccessCallback extends OnSuccessListener<Object> {
}
