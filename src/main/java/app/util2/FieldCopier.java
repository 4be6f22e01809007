/*
 * Copies field values between two objects of the same type by reflection, in two variants:
 * copyNonEmpty skips null, the string "0" and Integer -1, while copyAll skips only null. Both read
 * the fields declared on the source's runtime class, write them into the destination and return
 * the destination. If either argument is null, they return whichever argument is non-null.
 */
package app.util2;

import java.lang.reflect.Field;

public final class FieldCopier {
    private FieldCopier() {
    }

    public final static FieldCopier INSTANCE = new FieldCopier();

    /**
     * 将一个对象的非空属性复制到另一个对象（值为"0"或Integer -1的属性也视为空）
     *
     * @param srcObj  属性源对象
     * @param destObj 属性复制的目标对象
     */
    public final <T> T copyNonEmpty(T srcObj, T destObj) {
        // If either object is null nothing is copied and the other one is returned, or null when
        // both are.
        if (null == srcObj || null == destObj) {
            return srcObj != null ? srcObj : destObj;
        }
        Class<?> currentClass = srcObj.getClass();
        // getDeclaredFields covers private fields of this exact class only, not fields inherited
        // from superclasses.
        Field[] fields = currentClass.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            // Any failure on a field, such as a destination that is not an instance of the
            // source's class, is swallowed, and the loop moves on to the next field.
            try {
                field.setAccessible(true);
                Object fieldValue = field.get(srcObj);
                if ((null != fieldValue) &&
                        !"0".equals(fieldValue) &&
                        // 值为-1的Integer属性视为空属性
                        (!(fieldValue instanceof Integer) || -1 != (Integer) fieldValue)
                ) {
                    field.set(destObj, fieldValue);
                }
                field.setAccessible(false);
            } catch (Exception e) {
            }
        }
        return destObj;

    }

    /**
     * 将一个对象的非空属性复制到另一个对象
     *
     * @param srcObj  属性源对象
     * @param destObj 属性复制的目标对象
     */
    public final <T> T copyAll(T srcObj, T destObj) {
        if (null == srcObj || null == destObj) {
            return srcObj != null ? srcObj : destObj;
        }
        Class<?> currentClass = srcObj.getClass();
        Field[] fields = currentClass.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            try {
                field.setAccessible(true);
                Object fieldValue = field.get(srcObj);
                // Unlike copyNonEmpty, "0" and -1 are copied here; only null values leave the
                // destination's field as it was.
                if ((null != fieldValue)) {
                    field.set(destObj, fieldValue);
                }
                field.setAccessible(false);
            } catch (Exception e) {
            }
        }
        return destObj;

    }
}
