// Stand-in for androidx.room.rxjava3.EmptyResultSetException of room-rxjava3 2.4.2, which no
// registry here serves. Same name and constructor; thrown by DAO Singles whose query found no row.
package androidx.room.rxjava3;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
