// Stand-in for kotlin-stdlib's ClassBasedDeclarationContainer (minified name; a split package with the stdlib).
package kotlin.jvm.internal;

public interface d_2 {
}
