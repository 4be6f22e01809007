/*
 * Single-method interface, so a lambda or method reference can serve as the listener.
 */
package datetools;

import java.util.Date;

/**
 * Told the date each time the wheels of a date picker settle on a new value.
 */
public interface OnDatePickedListener {
    void onDatePicked(Date date);
}
