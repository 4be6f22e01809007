/*
 * Sums integral values into a long, rendered with String.valueOf.
 */
package app.aggregate;

public class LongSum<T> implements Accumulator<T, Long> {

    private long sum = 0;

    @Override
    public void add(T value) {
        // Only Integer, Long, Byte and Short are added; null, Double, Float and other Number types
        // leave the sum unchanged, and a non-Number value fails the cast.
        Number newValue = (Number) value;
        long current = sum;
        if (newValue instanceof Integer) {
            sum = current + newValue.intValue();
        } else if (newValue instanceof Long) {
            sum = current + newValue.longValue();
        } else if (newValue instanceof Byte) {
            sum = current + newValue.byteValue();
        } else if (newValue instanceof Short) {
            sum = current + newValue.shortValue();
        }
    }

    @Override
    public String format() {
        return String.valueOf(sum);
    }

    @Override
    public void reset() {
        sum = 0;
    }
}
