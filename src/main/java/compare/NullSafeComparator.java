package compare;

/**
 * Class Name: NullSafeComparator
 * 功  能: 空指针安全的比较器
 * 使用说明:
 *      可比较对象的通用比较
 */
 class NullSafeComparator {

	/**
	 * 空指针安全的比较
	 * @param o1 对象1
	 * @param o2 对象2
	 * @return 比较结果
	 */
	public static <T extends Comparable<?>> int compare(final T o1, final T o2) {
		// 相等
		if (o1 == o2) {
			return 0;
		}
		// o1 is null
		else if (null == o1) {
			// A null first argument always sorts first; reference-equal values, including two
			// nulls, already returned 0.
			return -1;
		}
		// o2 is null
		else if (null == o2) {
			return 1;
		}
		else {
			@SuppressWarnings("unchecked")
			final Comparable<T> comp1 = (Comparable<T>) o1;
			// Both are non-null here; a mismatched type can still throw ClassCastException from
			// compareTo.
			return comp1.compareTo(o2);
		}
	}

}
