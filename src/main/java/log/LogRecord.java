package log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import com.evriro.juzhenmeiti.utils.StringUtils;

/**
 * Class Name: LogRecord
 * 功  能: 日志记录的格式
 * 使用说明:
 * 	   日志记录格式为
 *       1. 时间  格式为"yyyyMMddHHmmssSSS" 长度为17
 *       2. APP名
 *       3. 用户ID
 *       4. 手机型号
 *       5. Android版本号
 *       6. 操作 最长20
 *       7. 详情 最长20
 *       8. 额外信息 最长20
 */
public final class LogRecord {
	
	/**
	 * APP名
	 */
	public String appName;
	/**
	 * 用户ID
	 */
	public String userId;
	/**
	 * 手机型号
	 */
	public String model;
	/**
	 * Android版本号
	 */
	public String osVersion;
	
	/**
	 * 操作
	 */
	public String action;
	/**
	 * 详情
	 */
	public String detail;
	/**
	 * 额外信息
	 */
	public String extra;
	
	/**
	 * 日志记录格式
	 * @param appName APP名
	 * @param userId 用户ID
	 * @param model 手机型号
	 * @param osVersion Android版本号
	 * @param action 操作
	 * @param detail 详情
	 * @param extra 额外信息
	 */
	public LogRecord(final String appName, final String userId,
			final String model, final String osVersion,
			final String action, final String detail, final String extra) {
		this.appName = appName;
		this.userId = userId;
		this.model = model;
		this.osVersion = osVersion;
		this.action = action;
		this.detail = detail;
		this.extra = extra;
	}
	
	/**
	 * 获得日志记录字符串
	 */
	@Override
	public final String toString() {
		// A new formatter per call, because SimpleDateFormat is not thread-safe. The timestamp is
		// the time of formatting, not of construction.
		final DateFormat df = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		// Fields are joined with commas without escaping, so a comma inside a value shifts the
		// later columns. Null fields print as "null".
		final StringBuffer sb = new StringBuffer(df.format(Calendar.getInstance().getTime())).
				append("," + appName).
				append("," + userId).
				append("," + model).
				append("," + osVersion).
				append("," + (StringUtils.isEmpty(action) || action.length() < 20 ? action : action.substring(0, 20))).
				append("," + (StringUtils.isEmpty(detail) || detail.length() < 20 ? detail : detail.substring(0, 20))).
				append("," + (StringUtils.isEmpty(extra) || extra.length() < 20 ? extra : extra.substring(0, 20)));
		return sb.toString();
	}


}
