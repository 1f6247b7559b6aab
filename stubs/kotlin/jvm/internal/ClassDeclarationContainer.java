// Stand-in for kotlin-stdlib's ClassBasedDeclarationContainer (a split package with the stdlib; the real one also asks for members).
package kotlin.jvm.internal;

public interface ClassDeclarationContainer {
}
