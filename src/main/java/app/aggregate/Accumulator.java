/*
 * Stateful aggregator: add values one by one, format the result as text, reset.
 */
package app.aggregate;

public interface Accumulator<T, N extends Number> {

    void add(T value);

    String format();

    void reset();

}
