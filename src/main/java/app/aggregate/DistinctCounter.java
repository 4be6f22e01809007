/*
 * Counts distinct values by a string key, taken from the source's extractor if one is set and from
 * toString otherwise; null and empty keys are never counted.
 */
package app.aggregate;

import java.util.HashSet;
import java.util.Set;

import app.source.ValueSource;

public class DistinctCounter<T> implements Accumulator<T, Integer> {

    private ValueSource<T> source;

    private Set<String> seen;

    private int count;

    public DistinctCounter(ValueSource<T> source) {
        this.source = source;
        this.seen = new HashSet<>();
    }

    @Override
    public void add(T value) {
        String key;
        if (source.getExtractor() != null) {
            key = source.getExtractor().apply(value);
        } else if (value == null) {
            key = "";
        } else {
            key = value.toString();
        }
        // A null key from the extractor is skipped here; a null value without an extractor becomes
        // the empty key and is skipped below.
        if (key == null) {
            return;
        }
        if (seen.contains(key)) {
            return;
        }
        if ("".equals(key)) {
            return;
        }

        // count and seen change only together, so count always equals the size of the set.
        count++;
        seen.add(key);
    }

    @Override
    public String format() {
        return String.valueOf(count);
    }

    @Override
    public void reset() {
        seen.clear();
        count = 0;
    }
}
