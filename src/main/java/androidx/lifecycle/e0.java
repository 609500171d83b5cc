package androidx.lifecycle;

/** The ViewModel type that androidx.lifecycle.viewmodel.b creates; it is lifecycle's ViewModel. */
public abstract class e0 extends ViewModel {
}
