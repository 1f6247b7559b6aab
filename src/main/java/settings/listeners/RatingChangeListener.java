/*
 * Updates the rating dialog as the user moves the stars, for either a SettingFragment (mode 0) or
 * a MainActivity (any other mode). Each change first stores the rating in ratingValues[0], a
 * one-slot array the caller also hands to the submit listener so it can read the latest value.
 * Ratings 1 to 3 show the feedback field and a submit-style label, 4 and 5 hide the feedback field
 * and show a store-rating label, and the status text becomes the rate_us string plus a suffix that
 * differs by rating.
 */
package settings.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nortevo.activities.MainActivity;
import com.nortevo.checker.thermometer.app.R;
import com.nortevo.ui.setting.SettingFragment;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
     /**
      * Cast in onRatingChanged according to mode; a mode that does not match the owner's type
      * throws ClassCastException.
      */
     private final Object owner;

     /**
      * Shared one-element holder; writing index 0 is how the chosen rating reaches the submit
      * button's listener.
      */
     private final float[] ratingValues;
     private final RatingBar ratingBar;
     private final EditText feedbackText;
     private final Button submitButton;
     private final TextView statusText;
     /**
      * 0 means owner is a SettingFragment, anything else a MainActivity; the two branches differ
      * only in the button label resources.
      */
     private final int mode;

    public RatingChangeListener(Object owner, float[] ratingValues, RatingBar ratingBar, EditText feedbackText, Button submitButton, TextView statusText, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.ratingValues = ratingValues;
        this.ratingBar = ratingBar;
        this.feedbackText = feedbackText;
        this.submitButton = submitButton;
        this.statusText = statusText;
    }

    @Override
    public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {

        switch (mode) {
            case 0: {   // fragment
                SettingFragment fragment = (SettingFragment)this.owner;

                // Stored before the clamp below, so for a rating under 1 the value written here is
                // that raw rating.
                this.ratingValues[0] = rating;

                // A rating below one star is pushed back to one and gets the one-star layout. Only
                // whole values are matched in this chain; a value such as 2.5 hits no branch, so
                // the views keep their previous state while ratingValues[0] still takes 2.5.
                if (rating < 1.0f) {
                    ratingBar.setRating(1.0f);
                    feedbackText.setVisibility(View.VISIBLE);
                    submitButton.setVisibility(View.VISIBLE);
                    submitButton.setText(R.string.submit);
                    statusText.setText(fragment.getString(R.string.rate_us) + "\uD83D\uDE25");
                } else if (rating == 1.0f) {
                    feedbackText.setVisibility(View.VISIBLE);
                    submitButton.setVisibility(View.VISIBLE);
                    submitButton.setText(R.string.submit);
                    statusText.setText(fragment.getString(R.string.rate_us) + "\uD83D\uDE25");
                } else if (rating == 2.0f) {
                    feedbackText.setVisibility(View.VISIBLE);
                    submitButton.setVisibility(View.VISIBLE);
                    submitButton.setText(R.string.submit);
                    statusText.setText(fragment.getString(R.string.rate_us) + "\uD83D\uDE25");
                } else if (rating == 3.0f) {
                    feedbackText.setVisibility(View.VISIBLE);
                    submitButton.setVisibility(View.VISIBLE);
                    submitButton.setText(R.string.submit);
                    statusText.setText(fragment.getString(R.string.rate_us) + "\uD83D\uDE10");
                } else if (rating == 4.0f) {
                    // From four stars the feedback field is hidden with INVISIBLE, so it keeps its
                    // space and the dialog does not change height.
                    feedbackText.setVisibility(View.INVISIBLE);
                    submitButton.setVisibility(View.VISIBLE);
                    submitButton.setText(R.string.please_rate_us_on_googleplay);
                    statusText.setText(fragment.getString(R.string.rate_us) + "\uD83D\uDE0A");
                } else if (rating == 5.0f) {
                    feedbackText.setVisibility(View.INVISIBLE);
                    submitButton.setVisibility(View.VISIBLE);
                    submitButton.setText(R.string.please_rate_us_on_googleplay);
                     statusText.setText(fragment.getString(R.string.rate_us) + "\uD83D\uDE0D");
                }
            }
            break;

            default: { // activity
                // Activity branch: same thresholds and layout as above, but the button uses the
                // rate_app and rate_google_play labels.
                MainActivity activity = (MainActivity)this.owner;

                ratingValues[0] = rating;

                if (rating < 1.0f) {

                    ratingBar.setRating(1.0f);
                    feedbackText.setVisibility(View.VISIBLE);
                    submitButton.setVisibility(View.VISIBLE);
                    submitButton.setText(R.string.rate_app);
                    statusText.setText(activity.getString(R.string.rate_us) + "\uD83D\uDE25");
                } else if (rating == 1.0f) {

                    feedbackText.setVisibility(View.VISIBLE);
                    submitButton.setVisibility(View.VISIBLE);
                    submitButton.setText(R.string.rate_app);
                    statusText.setText(activity.getString(R.string.rate_us) + "\uD83D\uDE25");
                } else if (rating == 2.0f) {
                    feedbackText.setVisibility(View.VISIBLE);
                    submitButton.setVisibility(View.VISIBLE);
                    submitButton.setText(R.string.rate_app);
                    statusText.setText(activity.getString(R.string.rate_us) + "\uD83D\uDE25");
                } else if (rating == 3.0f) {
                    feedbackText.setVisibility(View.VISIBLE);
                    submitButton.setVisibility(View.VISIBLE);
                    submitButton.setText(R.string.rate_app);
                    statusText.setText(activity.getString(R.string.rate_us) + "\uD83D\uDE10");
                } else if (rating == 4.0f) {
                    feedbackText.setVisibility(View.INVISIBLE);
                    submitButton.setVisibility(View.VISIBLE);
                    submitButton.setText(R.string.rate_google_play);
                    statusText.setText(activity.getString(R.string.rate_us) + "\uD83D\uDE0A");
                } else if (rating == 5.0f) {
                    feedbackText.setVisibility(View.INVISIBLE);
                    submitButton.setVisibility(View.VISIBLE);
                    submitButton.setText(R.string.rate_google_play);
                    statusText.setText(activity.getString(R.string.rate_us) + "\uD83D\uDE0D");
                }
            }
            break;
        }
    }
}
