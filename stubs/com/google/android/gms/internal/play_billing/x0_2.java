// Stand-in for Play Billing's internal AbstractFuture parts (minified): a trusted future, named only as a type.
package com.google.android.gms.internal.play_billing;

public class x0_2 {
}
