package app.question;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Compares two String codes; compareValues orders null before any non-null value, so null codes
 * sort first.
 */
public final class CodeComparator<T> implements Comparator {

    @Override
    public final int compare(Object obj1, Object obj2) {
        String code1 = (String) obj1;
        String code2 = (String) obj2;
        return ComparisonsKt.compareValues(code1, code2);
    }
}
