// Stands in for Play services' settings-check call body (minified, kind 29); the check itself runs in a6.h_2.d.
package z3;

public class c_2 {
    public c_2(Object request, int kind) {
    }
}
