// Stand-in for Play Billing's immutable-list iterator type (PurchaseRunnable only reads the empty one).
package collections;

public class ListCursor {
}
