/*
 * Sends the content of one finished log file from a directory to ReportService on a background
 * thread, then deletes the files it has handled. startUpload runs an UploadTask, which calls
 * runUpload and so uploadPendingLogs; that method is synchronized, so runs on the same instance
 * never overlap. The text sent is the file content wrapped by buildErrorJson.
 */
package log;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.report.ReportService;
import util.LogFileUtil;

/**
 * Class Name: LogUploader
 * 功  能: 日志上传
 * 使用说明:
 *      NONE
 */
public final class LogUploader {

	/**
	 * 日志目录
	 */
	public File logDir;
	/**
	 * 回调ReportService
	 */
	public ReportService callback;
	
	/**
	 * 日志上传
	 * @param logDir 日志目录
	 * @param callback 回调ReportService
	 */
	public LogUploader(String logDir, ReportService callback) {
		this.logDir = null;
		this.callback = null;
		//设置日志目录
		this.logDir = new File(logDir);
		this.callback = callback;
	}
	
	/**
	 * 包装错误的json
	 * @return 错误的json
	 */
	public static String buildErrorJson(final String error) {
    	// Builds {"type":"id","error":...}; returns an empty string if put throws.
    	JSONObject reportObj = new JSONObject();
    	try {
    		// 填充错误类型
    		reportObj.put("type", "id");
    		// 填充错误信息
    		reportObj.put("error", error);
    	} catch (Exception e) {
    		// 返回空错误
    		return "";
    	}
    	return reportObj.toString();
    }
	
	/**
	 * 执行上传
	 */
	public static void runUpload(LogUploader instance) throws JSONException {
		instance.uploadPendingLogs();
	}
	
	/**
	 * 后台执行上传任务
	 * @throws JSONException 
	 */
	private synchronized void uploadPendingLogs() throws JSONException {

		// null == dir return
		if(null == logDir) {
			return;
		}
		
		if(!logDir.exists() || !logDir.isDirectory() || 0 == logDir.list().length) {
			return;
		}
		
		List<String> logNames = new ArrayList<String>();
		
		String[] logs = logDir.list();
		for (String log : logs) {
			logNames.add(log);
		}
		// 按文件名排序
		Collections.sort(logNames);
		// 最新日志名
		String latestLog = logNames.get(logNames.size() - 1);
		// 需要处理的日志数
		int logNum = logNames.size();
		
		// 今日日志记录
		final Date date = Calendar.getInstance().getTime();
		final DateFormat df = new SimpleDateFormat("yyyyMMdd");
		// Sorting puts yyyyMMdd names in date order; when the newest is today's file it is skipped
		// and kept, and at least one older file must exist.
		if(latestLog.equals(df.format(date) + ".log")) {
			if(logNames.size() < 2) {
				return;
			}
			latestLog = logNames.get(logNames.size() - 2);
			// 跳过今天的日志
			logNum--;
		}

		// 读取日志内容
		String logContent = LogFileUtil.readFile(logDir.getAbsolutePath(), latestLog);
		String reportStr = buildErrorJson(logContent);
		// Files before the one sent are deleted without being read. With three files and the
		// newest from today, the second is sent; success deletes the first two, while failure
		// lowers logNum to one, so only the oldest goes.
		if(callback.logCollect(reportStr)) {
			// 上传成功
		} else {
			// 上传失败 不删除该日志文件
			logNum--;
		}
		
		// 删除已经处理的日志
		for (int i = 0; i < logNum; i++) {
			File logToDelete = new File(logDir, logNames.get(i));
			logToDelete.delete();
		}
		
	}
	
	public final void startUpload() {
		// 启动上传线程
		new Thread(new UploadTask(this)).start();
	}
	
}
