// Stand-in for Play Billing's PricingPhases: an offer's phases in order, the recurring one last.
package billing;

import java.util.ArrayList;
import java.util.Arrays;

public class PlanPriceList {
    public final ArrayList<PlanPrice> prices;

    public PlanPriceList(PlanPrice... prices) {
        this.prices = new ArrayList<>(Arrays.asList(prices));
    }
}
