// Stand-in for Room's database class under its shrunk name d0: only its query-callback type d, which the
// merged task c0 holds and a0/b0 case 0 invoke.
package androidx.room;

public final class d0 {
    public interface d {
        void a();
    }
}
