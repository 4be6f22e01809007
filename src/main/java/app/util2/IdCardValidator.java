/*
 * validate checks the format first, then the birth date, then the check character, and returns
 * false at the first failure.
 */
package app.util2;

/**
 * Mainland China resident ID number check: 18 characters, 17 digits then a digit or X, a valid
 * birth date, and the ISO 7064 MOD 11-2 check character.
 */
public class IdCardValidator {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public boolean validate(String idCard) {
        if (idCard == null || !idCard.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        // The regex guarantees ASCII digits in these positions, so these parses cannot throw.
        int year = Integer.parseInt(idCard.substring(6, 10));
        int month = Integer.parseInt(idCard.substring(10, 12));
        int day = Integer.parseInt(idCard.substring(12, 14));
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        // The calendar is non-lenient, so a date such as month 2, day 30 throws on getTimeInMillis
        // instead of rolling into the next month.
        calendar.setLenient(false);
        try {
            calendar.clear();
            calendar.set(year, month - 1, day);
            if (calendar.getTimeInMillis() > System.currentTimeMillis() || year < 1900) {
                return false;
            }
        } catch (IllegalArgumentException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        // A weighted sum of 112 gives 112 % 11 = 2, so the last character must be X; lower-case x
        // is accepted too.
        return Character.toUpperCase(idCard.charAt(17)) == CHECK_CODES[sum % 11];
    }
}
