/*
 * A per-position yes/no test; true keeps that item laid out.
 */
package app.widget.wheel;

/**
 * Tells WheelRecycler which item positions stay in the wheel's layout; a rejected position's view
 * is recycled.
 */
public interface RecycleFilter {
  boolean accept(int index);
}
