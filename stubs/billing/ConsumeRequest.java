// Stand-in for Play Billing's ConsumeParams: the token to consume.
package billing;

public class ConsumeRequest {
    public String purchaseToken;
}
