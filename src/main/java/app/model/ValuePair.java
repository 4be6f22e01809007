/*
 * Mutable holder for two strings, exposed both as public fields and through getters and setters;
 * both start as null.
 */
package app.model;

public class ValuePair {

    public String firstValue;
    public String secondValue;

    public String getSecondValue() {
        return secondValue;
    }

    public String getFirstValue() {
        return firstValue;
    }

    public void setSecondValue(String secondValue) {
        this.secondValue = secondValue;
    }

    public void setFirstValue(String firstValue) {
        this.firstValue = firstValue;
    }
}
