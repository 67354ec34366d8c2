/*
 * Single-method listener interface that reports a selected int position to its implementer.
 */
package app.adapters;

public interface PositionListener {
     void onPositionSelected(int position);
}
