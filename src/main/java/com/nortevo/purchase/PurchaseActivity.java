/*
 * Runs a plan purchase screen. onCreate builds a BillingManager around purchaseListener, wires the
 * views and then starts the billing connection. Plan data sits in public fields (plans, per-period
 * indices, amounts, trial flags), and the select methods read these to set selectedOfferId and the
 * offer texts. calculateSavePercentage and showSavePercentage turn two amounts into a shown or
 * hidden discount label. Leaving goes through onBackPressed, and onDestroy ends the billing
 * connection.
 */
package com.nortevo.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.actions.InterstitialLaunchAction;
import app.adflow.OpenMainAction;
import app.ads.InterstitialAdManager;
import analytics.AnalyticsLogger;
import base.BaseActivity;
import app.billing.BillingManager;
import app.billing.BillingManagerBuilder;
import app.callbacks.AdCallback;
import app.purchase.ActionClickListener;
import app.purchase.PlanDetails;
import app.purchase.PurchaseListener;
import app.purchase.PurchaseRunnable;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.nortevo.activities.MainActivity;
import com.nortevo.checker.thermometer.app.R;

import java.util.ArrayList;
import java.util.concurrent.Executors;

public class PurchaseActivity extends BaseActivity {

    /**
     * Built in onCreate and released in onDestroy; it is null if onCreate never reached build().
     */
    public BillingManager billingClient;

    // Plans
    public final ArrayList<PlanDetails> plans = new ArrayList<>();
    /**
     * Read from the "isFromLanguage" intent extra, default false; it decides what onBackPressed
     * does.
     */
    public boolean isFromLanguage = false;
    // Selected offer
    public String selectedOfferId;

    // Index of each plan in plans list
    public int weeklyIndex = -1, monthlyIndex = -1, yearlyIndex = -1;

    // Views
    public View weeklyBtn, monthlyBtn, policyBtn, manageBtn, restoreBtn, continueBtn;
    public TextView weeklyPriceTV, monthlyPriceTV, yearlyPriceTV, yearlyPerWeekTV, weeklyTrialTV, monthlySaveTV, yearlySaveTV, continueTV, offerDes;
    public RelativeLayout yearlyBtn;

    public ImageView closeBtn;

    /**
     * Boxed so that null can mean unknown; calculateSavePercentage returns null for any null or
     * non-positive amount.
     */
    public Long weeklyAmount = null, monthlyAmount = null, yearlyAmount = null;

    public final PurchaseListener purchaseListener = new PurchaseListener(this);
    public final PurchaseListener secondaryPurchaseListener = new PurchaseListener(this);
    /**
     * These flags pick the free-trial texts in selectWeekly and selectYearly; monthly has no such
     * flag.
     */
    public boolean weeklyHasTrial = false;
    public boolean yearlyHasTrial = false;
    public PurchaseActivity activity;


    public static final int DEFAULT_VALUE =
      0;

    // Percentage saved by paying yearlyPrice instead of monthlyPrice * multiplier; null if nothing is saved
    public static Integer calculateSavePercentage(
      Long monthlyPrice,
      int multiplier,
      Long yearlyPrice) {

        // Rejecting non-positive prices here means the result is never negative.
        if (monthlyPrice == null ||
            yearlyPrice == null ||
            monthlyPrice <= 0 ||
            yearlyPrice <= 0) {
            return null;
        }

        // Casting to double makes this double arithmetic, so a large price times the multiplier
        // cannot overflow a long.
        double monthlyTotal =
          monthlyPrice * (double) multiplier;

        double yearlyTotal =
          yearlyPrice * 1.0;

        // This also returns null for a zero or negative multiplier, since monthlyTotal then cannot
        // exceed a positive yearlyTotal, so the division below never divides by zero.
        if (yearlyTotal >= monthlyTotal) {
            return null;
        }

        // Example: monthly 100, multiplier 12, yearly 800 gives totals 1200 and 800, and (400 /
        // 1200) * 100 = 33.33.
        double savePercent =
          ((monthlyTotal - yearlyTotal) /
           monthlyTotal) * 100;

        // 33.33 rounds to 33; a saving under 0.5 percent rounds to 0, which showSavePercentage
        // hides.
        return (int) Math.round(savePercent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);

        AnalyticsLogger.logEvent("purchase_screen_visible", "purchase_screen_visible");


        activity = this;

        // getExtras() is null when the intent carries no extras, and then the false default
        // stands.
        if (getIntent().getExtras() != null) {
            isFromLanguage = getIntent().getExtras().getBoolean("isFromLanguage", false);

        }

        // Initialize BillingManager
        AdCallback callback = new AdCallback(20);
        BillingManagerBuilder builder = new BillingManagerBuilder(this);
        builder.purchaseListener = purchaseListener;
        builder.callback = callback;
        billingClient = builder.build();

        // Assign views from layout
        closeBtn = findViewById(R.id.closeBtn);

        policyBtn = findViewById(R.id.policyBtn);
        manageBtn = findViewById(R.id.manageBtn);
        restoreBtn = findViewById(R.id.restoreBtn);
        continueBtn = findViewById(R.id.continueBtn);

        // TextViews
        weeklyPriceTV = findViewById(R.id.weeklyPriceTV);
        monthlyPriceTV = findViewById(R.id.monthlyPriceTV);
        yearlyPriceTV = findViewById(R.id.yearlyPriceTV);
        yearlyPerWeekTV = findViewById(R.id.yearlyPerWeekTV);
        weeklyTrialTV = findViewById(R.id.weeklyTrialTV);

        monthlySaveTV = findViewById(R.id.monthlySaveTV);
        yearlySaveTV = findViewById(R.id.yearlySaveTV);

        continueTV = findViewById(R.id.continueTV);
        offerDes = findViewById(R.id.offerDes);

        // Selection layouts
        yearlyBtn = findViewById(R.id.yearlyBtn);
        weeklyBtn = findViewById(R.id.weeklyBtn);
        monthlyBtn = findViewById(R.id.monthlyBtn);

        // Button click listeners
        closeBtn.setOnClickListener(v -> onBackPressed());
        // Reveals closeBtn 1200 ms after creation with a 500 ms fade to full alpha.
        new Handler(Looper.getMainLooper()).postDelayed(() -> runOnUiThread(() -> {
            closeBtn.setVisibility(View.VISIBLE);
            closeBtn.animate().alpha(1f).setDuration(500).start();
        }), 1200);

        policyBtn.setOnClickListener(new ActionClickListener(this, 5));
        manageBtn.setOnClickListener(new ActionClickListener(this, 6));
        restoreBtn.setOnClickListener(new ActionClickListener(this, 7));


        // Nothing in this class enables it again or gives it a click listener.
        continueBtn.setEnabled(false);

        billingClient.startConnection(
          new InterstitialLaunchAction(this, 18));


    }

    public final void showSavePercentage(
      TextView saveTV,
      Integer percentage) {

        // Null, zero and negative values all hide the label with GONE, which also frees its space.
        if (percentage != null && percentage > 0) {
            saveTV.setText(
              getString(
                R.string.save_percentage,
                percentage));

            saveTV.setVisibility(View.VISIBLE);
        } else {
            saveTV.setVisibility(View.GONE);
        }
    }

    public final void runAfterDelay(boolean showInterstitial) {
        // Nothing here waits for PurchaseRunnable, which runs on a new background thread, before
        // ShowPlansTask runs on the main thread 1200 ms later.
        Executors.newSingleThreadExecutor().execute(
          new PurchaseRunnable(this, 1));
        new Handler(Looper.getMainLooper()).postDelayed(
          new com.google.firebase.installations.ShowPlansTask(this, showInterstitial, 2), 1200);


    }

    public final void showInterstitialThenMain() {
        boolean showInterstitialPurchase =
          false;

        // Any Remote Config exception leaves the flag false, so MainActivity opens directly.
        try {
            showInterstitialPurchase =
              FirebaseRemoteConfig.getInstance()
                .getBoolean("show_purchase_inter");
        } catch (Exception ignored) {
        }

        // In this branch the method itself neither starts MainActivity nor finishes.
        if (showInterstitialPurchase) {
            InterstitialAdManager.showAd(
              this,
              getString(
                R.string.interstitial_id),
              true,
              new OpenMainAction(
                this,
                14));
        } else {
            startActivity(
              new Intent(
                this,
                MainActivity.class));

            // Must come right after startActivity to set that transition's animation.
            overridePendingTransition(
              android.R.anim.slide_in_left,
              android.R.anim.slide_out_right);

            finish();
        }
    }


    /**
     * Requires weeklyIndex to point into plans; at its -1 default, plans.get throws
     * IndexOutOfBoundsException.
     */
    public final void selectWeekly() {
        highlight(weeklyBtn);
        String formattedPrice = plans.get(weeklyIndex).formattedPrice;
        String offerId = plans.get(weeklyIndex).offerId;
        selectedOfferId = offerId;
        if (weeklyHasTrial) {
            continueTV.setText(getString(R.string.start_free_trial));

            offerDes.setText(getString(R.string.after_3_day_free_trial_weekly, formattedPrice));
        } else {
            continueTV.setText(getString(R.string.get_started));

            offerDes.setText(getString(R.string.weekly_plan_description, formattedPrice));
        }
    }

    /**
     * Same precondition on monthlyIndex; there is never a trial text here.
     */
    public final void selectMonthly() {
        highlight(monthlyBtn);
        PlanDetails plan = plans.get(monthlyIndex);
        selectedOfferId = plan.offerId;
        continueTV.setText(getString(R.string.get_started));

        offerDes.setText(getString(R.string.monthly_plan_description, plan.formattedPrice));
    }

    /**
     * Mirrors selectWeekly, but the trial text uses a different string resource.
     */
    public final void selectYearly() {
        highlight(yearlyBtn);
        String formattedPrice = plans.get(yearlyIndex).formattedPrice;
        String offerId = plans.get(yearlyIndex).offerId;
        selectedOfferId = offerId;
        if (yearlyHasTrial) {
            continueTV.setText(getString(R.string.start_free_trial));

            offerDes.setText(getString(R.string.after_3_day_free_trial, formattedPrice));
        } else {
            continueTV.setText(getString(R.string.get_started));

            offerDes.setText(getString(R.string.yearly_plan_description, formattedPrice));
        }

    }

    // Highlight selected button with border
    public final void highlight(View selectedBtn) {
        // Clearing all three first leaves only selectedBtn bordered, whatever was highlighted
        // before.
        weeklyBtn.setBackgroundResource(0);
        monthlyBtn.setBackgroundResource(0);
        yearlyBtn.setBackgroundResource(0);
        selectedBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.purchase_border));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Placed in onStart so the navigation bar is hidden again each time the screen becomes
        // visible.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

    }


    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called; these branches replace default back handling.
        if (isFromLanguage) {
            showInterstitialThenMain();
        } else {
            finish();
        }
        // finish() does not end this method, so the event is logged in both branches.
        AnalyticsLogger.logEvent("purchase_onBackPressed", "purchase_onBackPressed");

    }


    @Override
    public final void onDestroy() {
        if (billingClient != null) billingClient.endConnection();
        super.onDestroy();
    }


}
