package androidx.room;

public final class c0 implements androidx.sqlite.db.g {
    /**
     * The case-0 tasks in a0 and b0 both call callback.a() on this field.
     */
    public d0.d callback;
}
