/*
 * Fills the purchase screen once its plans are loaded. It picks one plan index per period, shows
 * each found plan's price and wires its button, computes the two savings labels and selects a
 * default plan. Continue is enabled only when some plan was found. The task reads and writes the
 * activity's fields directly, so the plans list and the three indexes must be in place before it
 * runs.
 */
package com.google.firebase.installations;

import com.nortevo.checker.thermometer.app.R;
import com.nortevo.purchase.PurchaseActivity;

import java.text.NumberFormat;
import java.util.Currency;

import app.purchase.ActionClickListener;
import app.purchase.PlanDetails;

/**
 * Kind 2: fills the purchase screen from its loaded plans (prices, trial, savings), wires the plan
 * buttons and Continue, and selects a plan. Nothing is filled when billing did not connect.
 */
public final class ShowPlansTask implements Runnable {
    private final PurchaseActivity activity;
    private final boolean connected;

    public ShowPlansTask(PurchaseActivity activity, boolean connected, int kind) {
        this.activity = activity;
        this.connected = connected;
    }

    @Override
    public void run() {
        if (!connected) return;
        PurchaseActivity a = activity;
        String weekly = a.getString(R.string.weekly);
        String monthly = a.getString(R.string.monthly);
        String yearly = a.getString(R.string.yearly);
        // Indexes start from the activity's current values, and -1 means none. For weekly plans
        // [base, offer], the base sets 0 and the offer then sets 1. For [offer, base], the offer
        // sets 0 and the base cannot replace it. Among several offers, the last one wins.
        for (int i = 0; i < a.plans.size(); i++) {
            PlanDetails plan = a.plans.get(i);
            // An offer (the trial) is preferred to its plain base plan.
            if (plan.period.equals(weekly) && (a.weeklyIndex == -1 || plan.offerId != null)) a.weeklyIndex = i;
            if (plan.period.equals(monthly) && (a.monthlyIndex == -1 || plan.offerId != null)) a.monthlyIndex = i;
            if (plan.period.equals(yearly) && (a.yearlyIndex == -1 || plan.offerId != null)) a.yearlyIndex = i;
        }
        if (a.weeklyIndex != -1) {
            PlanDetails plan = a.plans.get(a.weeklyIndex);
            a.weeklyPriceTV.setText(plan.formattedPrice);
            a.weeklyAmount = plan.priceAmount;
            a.weeklyHasTrial = plan.offerId != null;
            if (a.weeklyHasTrial) a.weeklyTrialTV.setText(a.getString(R.string.after_3_day_free_trial_weekly, plan.formattedPrice));
            a.weeklyBtn.setOnClickListener(new ActionClickListener(a, 1));
        }
        if (a.monthlyIndex != -1) {
            PlanDetails plan = a.plans.get(a.monthlyIndex);
            a.monthlyPriceTV.setText(plan.formattedPrice);
            a.monthlyAmount = plan.priceAmount;
            a.monthlyBtn.setOnClickListener(new ActionClickListener(a, 2));
        }
        if (a.yearlyIndex != -1) {
            PlanDetails plan = a.plans.get(a.yearlyIndex);
            a.yearlyPriceTV.setText(plan.formattedPrice);
            a.yearlyAmount = plan.priceAmount;
            a.yearlyHasTrial = plan.offerId != null;
            NumberFormat format = NumberFormat.getCurrencyInstance();
            format.setCurrency(Currency.getInstance(plan.currencyCode));
            // Dividing by 1e6 shows priceAmount is in millionths of the currency unit. A yearly
            // 52,000,000 gives 1,000,000 per week, shown as 1.00 in the plan's currency using the
            // device locale's format.
            a.yearlyPerWeekTV.setText(a.getString(R.string.per_week_price, format.format(plan.priceAmount / 52 / 1e6)));
            a.yearlyBtn.setOnClickListener(new ActionClickListener(a, 3));
        }
        // A month is taken as 4 weeks, a year as 12 months.
        a.showSavePercentage(a.monthlySaveTV, PurchaseActivity.calculateSavePercentage(a.weeklyAmount, 4, a.monthlyAmount));
        a.showSavePercentage(a.yearlySaveTV, PurchaseActivity.calculateSavePercentage(a.monthlyAmount, 12, a.yearlyAmount));
        // Weekly is preferred, then yearly, then monthly. With none found, the method returns
        // before Continue gets a listener or is enabled.
        if (a.weeklyIndex != -1) a.selectWeekly();
        else if (a.yearlyIndex != -1) a.selectYearly();
        else if (a.monthlyIndex != -1) a.selectMonthly();
        else return;
        a.continueBtn.setOnClickListener(new ActionClickListener(a, 4));
        a.continueBtn.setEnabled(true);
    }
}
