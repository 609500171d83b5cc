// Stand-in for the SQLite support library's database interface under its shrunk name g (androidx.room.c0
// implements it); no member is called.
package androidx.sqlite.db;

public interface g {
}
