// Stand-in for kotlin-stdlib's ClassBasedDeclarationContainer (a split package with the stdlib).
package kotlin.jvm.internal;

public interface DeclarationContainer {
}
