/*
 * Callback that receives two float values in a single call.
 */
package util.listener;

public interface FloatPairListener {
    void onValues(float value1, float value2);
}
