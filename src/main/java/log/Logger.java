/*
 * Appends lines to one log file named by static settings; all methods are synchronized on the
 * class, so writes from different threads do not interleave. configure sets the directory, file
 * name and tag, and until the name and tag are non-empty, log and logThrowable write nothing. Each
 * call becomes one line: the tag, then ", " before each entry.
 */
package log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import com.evriro.juzhenmeiti.utils.StringUtils;

/**
 * Class Name: Logger
 * 功  能: 日志打印
 */
public final class Logger {

	/**
	 * 日志文件路径
	 */
	public static String logDir = "";

	/**
	 * 日志文件名称
	 */
	public static String logFileName = "";

	/**
	 * 应用程序标志
	 */
	public static String tag = "";

	/**
	 * 写入日志
	 * 
	 * @param content
	 *            写入的日志
	 */
	public static synchronized void log(String content) {
		List<String> logs = new ArrayList<String>();
		logs.add(content);
		Logger.writeToFile(logs);
	}

	/**
	 * 设定日志文件路径，日志文件，日志标志
	 * 
	 * @param logFileDir
	 *            日志文件路径
	 * @param logFileName
	 *            日志文件名称
	 * @param logTag
	 *            应用程序标志
	 */
	public static synchronized void configure(String logFileDir,
			String logFileName, String logTag) {
		logDir = logFileDir;
		Logger.logFileName = logFileName;
		tag = logTag;
	}

	/**
	 * 打印异常栈
	 * 
	 * @param e
	 */
	public static synchronized void logThrowable(Throwable e) {

		List<String> logs = new ArrayList<String>();
		if (null != e) {
			final StringWriter stringWriter = new StringWriter();
			final PrintWriter printWriter = new PrintWriter(stringWriter);
			e.printStackTrace(printWriter);
			// A null throwable still writes a line holding only the tag and ", ".
			logs.add(stringWriter.toString());
		} else {
			logs.add("");
		}

		Logger.writeToFile(logs);
	}

	/**
	 * 写入日志 如果写入后日志文件大小超过50K，则删除旧的日志重新写入
	 * 
	 * @param logs
	 *            日志列表
	 */
	public static synchronized void writeToFile(List<String> logs) {

		// 任意一个没有初始化就放弃打印日志
		if (StringUtils.isEmpty(logFileName)
				|| StringUtils.isEmpty(tag)) {
			return;
		}

		// 组装内容
		final StringBuffer sb = new StringBuffer();
		// 标志
		sb.append(tag);
		
		// 追加日志内容
		for (String elem : logs) {
			sb.append(", " + elem);
		}
		// 换行
		sb.append("\n");

		// Once the file length plus the new line would pass 51200 (50 × 1024), the file is
		// overwritten and holds only the new line; 51,000 plus a 300-character line gives 51,300,
		// so the old content is dropped.
		try {
			// 如果日志文件夹不存在应建立
			File logDirFile = new File(logDir);
			if (!logDirFile.exists()) {
				logDirFile.mkdirs();
			}

			// 数据流
			FileWriter writer = null;
			// 日志文件
			File logFile = new File(logDir, logFileName);
			// 如果不存在新建
			if (!logFile.exists()) {
				logFile.createNewFile();
			}

			// 日志大小
			final long length = logFile.length();
			// 最大50k
			if (length + sb.length() <= 51200) {
				// 没有超过50k追加写入
				writer = new FileWriter(logFile, true);
			} else {
				// 超过50k重写
				writer = new FileWriter(logFile);
			}

			// 写入
			writer.write(sb.toString());
			writer.flush();
			// Errors from any step are caught below and ignored, so a failed write loses the line
			// without notice.
			writer.close();
		} catch (IOException e) {
			// 写入失败时忽略
		} catch (SecurityException e) {
			// 写入失败时忽略
		} catch (Exception e) {
			// 写入失败时忽略
		}

	}

}
