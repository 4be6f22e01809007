/*
 * Sums floating-point values into a double, rendered with String.valueOf.
 */
package app.aggregate;

public class DoubleSum<T> implements Accumulator<T, Double> {

    private double sum = 0D;

    @Override
    public void add(T value) {
        // Only Double and Float add to the sum; null and other Number types leave it unchanged,
        // and a non-Number value fails the cast.
        Number newValue = (Number) value;
        double current = sum;
        if (newValue instanceof Double) {
            sum = current + newValue.doubleValue();
        } else if (newValue instanceof Float) {
            sum = current + newValue.floatValue();
        }
    }

    @Override
    public String format() {
        return String.valueOf(sum);
    }

    @Override
    public void reset() {
        sum = 0D;
    }
}
