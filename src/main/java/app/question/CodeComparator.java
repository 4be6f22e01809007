/*
 * Compares elements as Strings with Kotlin's compareValues, which places null before any non-null
 * value; non-String elements fail the cast.
 */
package app.question;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class CodeComparator<T> implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        String code1 = (String) first;
        String code2 = (String) second;
        return ComparisonsKt.compareValues(code1, code2);
    }
}
