package kotlin.jvm.functions;

/** A one-argument function type (kotlin's Function1) that androidx.room.c takes. */
public interface l<P, R> extends Function1<P, R> {
}
