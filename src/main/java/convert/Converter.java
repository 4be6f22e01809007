package convert;

/**
 * Class Name: Converter
 * 功  能: 数据类型转换器
 * 使用说明:
 *      NONE
 */
public interface Converter<T> {
	
	/**
	 * 转换数据类型
	 * @param obj 待转换对象
	 * @return 转换后字符串
	 */
	String convert(T obj);
	
}
