/*
 * Single-method callback interface that reports an int position to its implementer.
 */
package app.adapters;

public interface PositionCallback {
    void onPositionChanged(int position);
}
