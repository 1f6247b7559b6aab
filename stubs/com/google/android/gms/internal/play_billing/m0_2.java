// Stand-in for Play Billing's internal AbstractFuture parts (minified): a future's waiter, named only as a type.
package com.google.android.gms.internal.play_billing;

public class m0_2 {
}
