// Stand-in for Play Billing's BillingResult: the response code of a call (0 OK, 1 user cancelled,
// 5 developer error, 7 item already owned, 8 item not owned, -1 service disconnected).
package billing;

public class BillingResponse {
    /**
     * Has no debug message, unlike BillingResult.
     */
    public final int responseCode;

    public BillingResponse(int responseCode) {
        this.responseCode = responseCode;
    }
}
