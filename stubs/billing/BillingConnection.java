// Stand-in for Play Billing's client (BillingClientImpl): an in-process store with one subscription
// product, "basic", and its weekly (with a free trial), monthly and yearly offers. It answers unpaid:
// it owns no purchase and every purchase flow ends cancelled. Only a test's own addPurchase call
// gives it a purchase; then queries return it, a flow for it answers "already owned", and
// acknowledging it works as in the store. Results reach listeners on the main looper, except the
// product query, which answers on the calling thread.
package billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

import cityinfo.ProductQueryResult;

public class BillingConnection {
    private static final ProductInfo BASIC = new ProductInfo("basic", "subs", Arrays.asList(
            new SubscriptionOffer("weekly", "free-trial", new PlanPriceList(
                    new PlanPrice("P3D", 0L, "Free", "USD"),
                    new PlanPrice("P1W", 1_990_000L, "$1.99", "USD"))),
            new SubscriptionOffer("monthly", null, new PlanPriceList(
                    new PlanPrice("P1M", 4_990_000L, "$4.99", "USD"))),
            new SubscriptionOffer("yearly", null, new PlanPriceList(
                    new PlanPrice("P1Y", 29_990_000L, "$29.99", "USD")))));
    private static final List<Purchase> owned = new CopyOnWriteArrayList<>();
    private static final List<BillingConnection> connected = new CopyOnWriteArrayList<>();

    public final PurchaseUpdateListener purchaseListener;
    private final Handler ui = new Handler(Looper.getMainLooper());
    private ExecutorService executor;

    public BillingConnection(Context context, PurchaseUpdateListener purchaseListener) {
        // The context is not kept, and nothing binds to a billing service, unlike Play Billing,
        // which binds through this context when connecting.
        this.purchaseListener = purchaseListener;
    }

    /** Test hook: the user bought productId. Connected clients hear of it as from a finished flow. */
    public static Purchase addPurchase(String productId) {
        JSONObject json = new JSONObject();
        try {
            json.put("productId", productId)
                    .put("purchaseToken", "token-" + productId + "-" + (owned.size() + 1))
                    .put("purchaseState", 0)
                    .put("acknowledged", false);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Purchase purchase = new Purchase(json);
        owned.add(purchase);
        for (BillingConnection c : connected) {
            if (c.purchaseListener != null) {
                c.ui.post(() -> c.purchaseListener.onPurchaseUpdate(new BillingResponse(0), Collections.singletonList(purchase)));
            }
        }
        return purchase;
    }

    /** Test hook: back to a store that owns nothing. */
    public static void reset() {
        owned.clear();
        connected.clear();
    }

    public void startConnection(BillingStateListener listener) {
        if (!connected.contains(this)) connected.add(this);
        ui.post(() -> listener.onBillingSetupFinished(new BillingResponse(0)));
    }

    /**
     * No method checks the connection, so calls made before startConnection or after endConnection
     * answer as if connected. Play Billing answers SERVICE_DISCONNECTED when the client is not
     * ready.
     */
    public void endConnection() {
        connected.remove(this);
        if (executor != null) executor.shutdown();
    }

    public void queryProductDetailsAsync(List<?> products, ProductQueryListener listener) {
        List<ProductInfo> found = new ArrayList<>();
        for (Object o : products) {
            ProductSpec spec = (ProductSpec) o;
            if (BASIC.productId.equals(spec.productId) && BASIC.productType.equals(spec.productType)) found.add(BASIC);
        }
        listener.onProductsLoaded(new ProductQueryResult(found));
    }

    /** The flow shows no sheet: it ends with "user cancelled", or "already owned" for an owned product. */
    public BillingResponse launchBillingFlow(Activity activity, String productId, String offerId) {
        int code = find("productId", productId) != null ? 7 : 1;
        if (purchaseListener != null) ui.post(() -> purchaseListener.onPurchaseUpdate(new BillingResponse(code), null));
        return new BillingResponse(0);
    }

    public List<Purchase> queryPurchases(String productType) {
        return "subs".equals(productType) ? new ArrayList<>(owned) : new ArrayList<>();
    }

    public void queryPurchasesAsync(String productType, PurchasesListener listener) {
        List<Purchase> purchases = queryPurchases(productType);
        ui.post(() -> listener.onQueryPurchasesResponse(new BillingResponse(0), purchases));
    }

    public void acknowledgePurchase(String purchaseToken, AcknowledgeListener listener) {
        Purchase purchase = find("purchaseToken", purchaseToken);
        if (purchase != null) {
            try {
                purchase.c.put("acknowledged", true);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        ui.post(() -> listener.onItemPurchased(new BillingResponse(purchase != null ? 0 : 5)));
    }

    /** Only one-time products can be consumed; the catalogue has none, so nothing is consumed. */
    public void consumeAsync(ConsumeRequest request, ConsumeListener listener) {
        ui.post(() -> listener.onConsumeResponse(new BillingResponse(8), request.purchaseToken));
    }

    private static Purchase find(String key, String value) {
        for (Purchase p : owned) {
            if (p.c.optString(key).equals(value)) return p;
        }
        return null;
    }

    // Internals that the app's inlined purchase query calls.

    public Handler uiHandler() {
        return ui;
    }

    public synchronized ExecutorService backgroundExecutor() {
        if (executor == null) executor = Executors.newSingleThreadExecutor();
        return executor;
    }

    public BillingResponse failureResult() {
        return new BillingResponse(connected.contains(this) ? 6 : -1);
    }

    public void logResult(int reason, int operation, BillingResponse result) {
    }

    /** Runs task on executor; if it has not finished after timeoutMillis, cancels it and posts onTimeout. */
    public static <T> Future<T> executeAsync(Callable<T> task, long timeoutMillis, Runnable onTimeout, Handler handler, ExecutorService executor) {
        Future<T> future;
        try {
            future = executor.submit(task);
        } catch (RejectedExecutionException e) {
            return null;
        }
        handler.postDelayed(() -> {
            if (!future.isDone() && future.cancel(true)) onTimeout.run();
        }, timeoutMillis);
        return future;
    }
}
