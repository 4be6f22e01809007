package compare;

/**
 * Class Name: Comparables
 * 功  能: Comparable扩展类
 * 使用说明:
 *      空安全的比较
 */
public final class Comparables extends BaseUtils {

	/**
	 * 空安全的比较
	 * @param o1 对象1
	 * @param o2 对象2
	 * @return 比较结果
	 */
	public static int compare(final Comparable o1, final Comparable o2) {
		// Delegates so that null sorts before any non-null value and two nulls compare equal.
		return NullSafeComparator.compare(o1, o2);
	}
	
}
