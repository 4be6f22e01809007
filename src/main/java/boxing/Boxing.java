package boxing;

/**
 * Class Name: Boxing
 * 功  能: 封装常用数据类型转换对象
 * 使用说明:
 *      原始数据类型 --> 封装类型
 *        1. boolean  --> Boolean
 *        2. byte     --> Byte
 *        3. int      --> Integer
 *        4. short    --> Short
 *        5. long     --> Long
 *        6. float    --> Float
 *        7. double   --> Double
 */
public final class Boxing {

	/**
	 * 数据类型int --> Integer
	 * @param value 基本数据类型
	 * @return 封装后对象
	 */
	public static Object boxInt(final int value) {
		// int --> Integer
		return new Integer(value);
	}
	
	/**
	 * 数据类型boolean --> Boolean
	 * @param value 基本数据类型
	 * @return 封装后对象
	 */
	public static Object boxBoolean(final boolean value) {
		// boolean --> Boolean
		return new Boolean(value);
	}

	/**
	 * 数据类型byte --> Byte
	 * @param value 基本数据类型
	 * @return 封装后对象
	 */
	public static Object boxByte(final byte value) {
		// byte --> Byte
		return new Byte(value);
	}

	/**
	 * 数据类型long --> Long
	 * @param value 基本数据类型
	 * @return 封装后对象
	 */
	public static Object boxLong(final long value) {
		// long --> Long
		return new Long(value);
	}

	/**
	 * 数据类型short --> Short
	 * @param value 基本数据类型
	 * @return 封装后对象
	 */
	public static Object boxShort(final short value) {
		// short --> Short
		return new Short(value);
	}

	/**
	 * 数据类型float --> Float
	 * @param value 基本数据类型
	 * @return 封装后对象
	 */
	public static Object boxFloat(final float value) {
		// float --> Float
		return new Float(value);
	}

	/**
	 * 数据类型double --> Double
	 * @param value 基本数据类型
	 * @return 封装后对象
	 */
	public static Object boxDouble(final double value) {
		// double --> Double
		return new Double(value);
	}

}
