/*
 * Interpolates each of the four Vec4 components linearly between start and end for an animator,
 * writing every result into one reused object.
 */
package app.animation;

import android.animation.TypeEvaluator;

public class PointEvaluator implements TypeEvaluator<Vec4> {
    private Vec4 cachedValue;
    @Override
    public Vec4 evaluate(float t, Vec4 startValue, Vec4 endValue) {
        float x = startValue.x + t * (endValue.x - startValue.x);
        float y = startValue.y + t * (endValue.y - startValue.y);
        float z = startValue.z + t * (endValue.z - startValue.z);
        float w = startValue.w + t * (endValue.w - startValue.w);
        // The first call allocates and later calls overwrite that same object, so a value returned
        // earlier changes on the next evaluate. Example: t=0.25 with x going from 0 to 8 gives 2.
        if (cachedValue == null) {
            cachedValue = new Vec4(x, y, z, w);
        } else {
            cachedValue.set(x, y, z, w);
        }
        return cachedValue;
    }
}
