/*
 * Callback that receives three float values in a single call.
 */
package util.listener;

public interface FloatTripleListener {
    void onValues(float value1, float value2, float value3);
}
