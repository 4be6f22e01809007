/*
 * Computes how an image rectangle should be scaled and shifted relative to a container rectangle,
 * for crop, clamp and fit layouts. The methods that return ImageTransform leave their RectF
 * arguments untouched and report a scale plus an x and y shift. alignCenter and
 * fitInsideWithMargins instead change the image RectF in place. The transform methods scale the
 * image around a pivot into a scratch RectF, then measure that result against the container edges
 * to choose the shift.
 */
package geometry;

import android.graphics.Matrix;
import android.graphics.RectF;

import animation.ImageTransform;

public class RectFitter {
    /**
     * Scratch matrix reused by every transform method; each call resets it with setScale before
     * mapRect reads it.
     */
    private static final Matrix matrix = new Matrix();

    public static void alignCenter(RectF container, RectF image) {
        image.offset(container.centerX() - image.centerX(), container.centerY() - image.centerY());
    }

    /**
     * Scale is the larger of the width and height ratios, so the image covers the container on
     * both axes. Scaling about the image centre keeps that centre fixed, so the shift is just the
     * centre difference. Example: container 0,0,100,100 and image 0,0,50,25 give scale max(2,4)=4,
     * a 200x100 result still centred at (25,12.5), and a shift of (25,37.5).
     */
    public static ImageTransform centerCrop(RectF container, RectF image) {
        ImageTransform offsetLocal = new ImageTransform(0.0F, 0.0F, 1.0F, 0.0F);

        //相等
        if (container.equals(image)) {
            return offsetLocal;
        } else {

            offsetLocal.scale = Math.max(container.width() / image.width(), container.height() / image.height());
           RectF result = new RectF();
            matrix.setScale(
                    offsetLocal.scale, offsetLocal.scale,
                    image.centerX(), image.centerY()
            );

            matrix.mapRect(result, image);
            offsetLocal.x += container.centerX() - result.centerX();
            offsetLocal.y += container.centerY() - result.centerY();
            return offsetLocal;
        }
    }


    /**
     * Returns zero shift and scale 1 when the image already covers the container. Otherwise it
     * scales up by the larger ratio only if the image is short on either axis, and pivots at the
     * focus point. Each axis is then shifted just enough to close a gap at one edge, and the left
     * or top gap wins when both edges show one. Example: a result spanning 10..210 inside a 0..100
     * container shifts x by -10.
     */
    public static ImageTransform keepInsideWithFocus(RectF container, RectF image, float focusX, float focusY) {
        ImageTransform offsetLocal = new ImageTransform(0.0F, 0.0F, 1.0F, 0.0F);
        //当image包含container，不执行
        if (image.contains(container)) {
            return offsetLocal;
        } else {
           RectF result = new RectF();

            if (image.width() < container.width() || image.height() < container.height()) {
                offsetLocal.scale = Math.max(container.width() / image.width(), container.height() / image.height());
            }

            matrix.setScale(offsetLocal.scale, offsetLocal.scale, focusX, focusY);

            matrix.mapRect(result, image);
            if (result.left > container.left) {
                offsetLocal.x += container.left - result.left;
            } else if (result.right < container.right) {
                offsetLocal.x += container.right - result.right;
            }

            if (result.top > container.top) {
                offsetLocal.y += container.top - result.top;
            } else if (result.bottom < container.bottom) {
                offsetLocal.y += container.bottom - result.bottom;
            }

            return offsetLocal;
        }
    }

    public static void fitWithPadding(RectF container, RectF image, float padding) {
        fitInsideWithMargins(container, image, padding, padding, padding, padding);
    }

    /**
     * Margins on an axis are dropped when together they exceed the container on that axis. The
     * image is rescaled by the smaller ratio to fit the remaining area, moved to the origin, then
     * centred in that area. Example: container 0,0,200,100, padding 10 and a 40x20 image give area
     * 180x80, scale min(4.5,4)=4, and a final image of 20,10,180,90. An empty container or image
     * leaves the image unchanged.
     */
    public static void fitInsideWithMargins(RectF container, RectF image, float left, float top, float right, float bottom) {
        if (!container.isEmpty() && !image.isEmpty()) {
            if (container.width() < left + right) {
                left = 0.0F;
                right = 0.0F;
            }

            if (container.height() < top + bottom) {
                top = 0.0F;
                bottom = 0.0F;
            }

            float availableWidth = container.width() - left - right;
            float availableHeight = container.height() - top - bottom;
            float fitScale = Math.min(availableWidth / image.width(), availableHeight / image.height());
            image.set(0.0F, 0.0F, image.width() * fitScale, image.height() * fitScale);
            image.offset(container.centerX() + (left - right) / 2.0F - image.centerX(), container.centerY() + (top - bottom) / 2.0F - image.centerY());
        }
    }

    /**
     * Scales up by the smaller ratio only when the image is short on both axes, pivoting at the
     * focus point. Afterwards an axis still smaller than the container is centred, and a larger
     * one is clamped so no edge gap remains.
     */
    public static ImageTransform fitInsideWithFocusMin(RectF container, RectF image, float focusX, float focusY) {
        ImageTransform offsetLocal = new ImageTransform(0.0F, 0.0F, 1.0F, 0.0F);
        if (image.contains(container)) {
            return offsetLocal;
        } else {
           RectF result = new RectF();
            if (image.width() < container.width() && image.height() < container.height()) {
                offsetLocal.scale = Math.min(container.width() / image.width(), container.height() / image.height());
            }

            matrix.setScale(offsetLocal.scale, offsetLocal.scale, focusX, focusY);
            matrix.mapRect(result, image);
            if (result.width() < container.width()) {
                offsetLocal.x += container.centerX() - result.centerX();
            } else if (result.left > container.left) {
                offsetLocal.x += container.left - result.left;
            } else if (result.right < container.right) {
                offsetLocal.x += container.right - result.right;
            }

            if (result.height() < container.height()) {
                offsetLocal.y += container.centerY() - result.centerY();
            } else if (result.top > container.top) {
                offsetLocal.y += container.top - result.top;
            } else if (result.bottom < container.bottom) {
                offsetLocal.y += container.bottom - result.bottom;
            }

            return offsetLocal;
        }
    }

    /**
     * Works like fitInsideWithFocusMin but pivots on the image centre. forceFit skips the
     * covers-container shortcut and always applies the smaller ratio, which can shrink an
     * oversized image down to fit.
     */
    public static ImageTransform fitWithinCenter(RectF container, RectF image, boolean forceFit) {
        ImageTransform offsetLocal = new ImageTransform(0.0F, 0.0F, 1.0F, 0.0F);
        if (image.contains(container) && !forceFit) {
            return offsetLocal;
        } else {
           RectF result = new RectF();
            if (forceFit || image.width() < container.width() && image.height() < container.height()) {
                offsetLocal.scale = Math.min(container.width() / image.width(), container.height() / image.height());
            }

            matrix.setScale(offsetLocal.scale, offsetLocal.scale, image.centerX(), image.centerY());
            matrix.mapRect(result, image);
            if (result.width() < container.width()) {
                offsetLocal.x += container.centerX() - result.centerX();
            } else if (result.left > container.left) {
                offsetLocal.x += container.left - result.left;
            } else if (result.right < container.right) {
                offsetLocal.x += container.right - result.right;
            }

            if (result.height() < container.height()) {
                offsetLocal.y += container.centerY() - result.centerY();
            } else if (result.top > container.top) {
                offsetLocal.y += container.top - result.top;
            } else if (result.bottom < container.bottom) {
                offsetLocal.y += container.bottom - result.bottom;
            }

            return offsetLocal;
        }
    }
}
