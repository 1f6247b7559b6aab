/*
 * Adjusts a rating dialog's controls as the stars change and records the latest rating in the
 * first slot of an array, which a submit handler such as RatingSubmitListener can later read. Zero
 * stars hides the comment field, submit button and close text. One to three stars show the comment
 * field and a Submit button. Four or five hide the comment field and show the button relabelled as
 * close, along with the close text.
 */
package app.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.nortevo.checker.thermometer.app.R;
import com.nortevo.ui.indoor.IndoorFragment;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final Button submitButton;
    public final TextView closeText;
    public final TextInputLayout commentLayout;
    public final IndoorFragment fragment;
    /**
     * One-element array; only index 0 is written, on every change, whether it comes from the user
     * or not.
     */
    public final float[] ratings;

    public RatingChangeListener(IndoorFragment fragment, float[] ratings, TextInputLayout commentLayout, Button submitButton, TextView closeText) {
        this.fragment = fragment;
        this.ratings = ratings;
        this.commentLayout = commentLayout;
        this.submitButton = submitButton;
        this.closeText = closeText;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        IndoorFragment indoorFragment = this.fragment;
        // getClass() on a null fragment throws NullPointerException here, before any view is
        // touched.
        indoorFragment.getClass();
        ratings[0] = rating;
        // Only whole star values match a branch; a half-star value such as 2.5 is still stored but
        // leaves the views as they were.
        if (rating == 0.0f) {
            commentLayout.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);
            closeText.setVisibility(View.GONE);
        } else if (rating == 1.0f) {
            commentLayout.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.VISIBLE);
            closeText.setVisibility(View.GONE);
            submitButton.setText(indoorFragment.getResources().getString(R.string.submit));
        } else if (rating == 2.0f) {
            commentLayout.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.VISIBLE);
            closeText.setVisibility(View.GONE);
            submitButton.setText(indoorFragment.getResources().getString(R.string.submit));
        } else if (rating == 3.0f) {
            commentLayout.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.VISIBLE);
            closeText.setVisibility(View.GONE);
            submitButton.setText(indoorFragment.getResources().getString(R.string.submit));
        } else if (rating == 4.0f) {
            commentLayout.setVisibility(View.GONE);
            submitButton.setVisibility(View.VISIBLE);
            closeText.setVisibility(View.VISIBLE);
            submitButton.setText(indoorFragment.getResources().getString(R.string.info_close));
        } else if (rating == 5.0f) {
            commentLayout.setVisibility(View.GONE);
            submitButton.setVisibility(View.VISIBLE);
            closeText.setVisibility(View.VISIBLE);
            submitButton.setText(indoorFragment.getResources().getString(R.string.info_close));
        }
    }
}
