/*
 * Applies the city search reply to the search screen, after first hiding its loading view. A good
 * reply replaces the city list and refreshes the adapter, and an HTTP error is passed on as an
 * HttpException. When the request itself failed, a snackbar with a retry action is anchored on the
 * back button.
 */
package callbacks;

import android.view.View;

import com.nortevo.activities.SearchCityActivity;
import com.nortevo.checker.thermometer.app.R;
import com.nortevo.models.CityData;

import java.util.List;

import app.background.SnackbarActionListener;
import app.ui.SnackbarHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Kind 2: the city search answer. Found cities replace the list; an error status goes to
 * handleSearchError, a failed request shows the network-failure snackbar. The answer comes on the network thread, so
 * the screen is touched on the main one.
 */
public final class SearchResultCallback implements Callback<List<CityData>> {
    public final SearchCityActivity activity;
    public final int kind;

    public SearchResultCallback(SearchCityActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<List<CityData>> call, Response<List<CityData>> response) {
        activity.runOnUiThread(() -> show(response));
    }

    private void show(Response<List<CityData>> response) {
        activity.cityLoadingView.setVisibility(View.GONE);
        // A non-2xx status leaves the current list as it was.
        if (!response.isSuccessful()) {
            SearchCityActivity.handleSearchError(activity, new HttpException(response));
            return;
        }
        // The list is cleared before adding, so a successful reply with a null body leaves it
        // empty rather than keeping old results.
        activity.cityList.clear();
        if (response.body() != null) {
            activity.cityList.addAll(response.body());
        }
        // The adapter is told after every successful reply, whether the list is empty or not.
        activity.cityAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Call<List<CityData>> call, Throwable t) {
        activity.runOnUiThread(() -> {
            activity.cityLoadingView.setVisibility(View.GONE);
            // The snackbar is configured by setting its fields and appears only at the final
            // showError call.
            SnackbarHelper snackbar = SnackbarHelper.make(activity.backButton);
            snackbar.text = activity.getString(R.string.alert_network_failed);
            snackbar.duration = -1;
            snackbar.actionText = activity.getString(R.string.retry_label);
            snackbar.actionTextColor = -16777217;
            snackbar.actionListener = new SnackbarActionListener(1);
            snackbar.showError();
        });
    }
}
