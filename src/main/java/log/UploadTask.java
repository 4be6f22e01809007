package log;

/**
 * Class Name: UploadTask
 * 功  能: 上传日志
 * 使用说明:
 *      NONE
 */
public final class UploadTask implements Runnable {

	/**
	 * 日志上传
	 */
	public final LogUploader logUploader;
	
	/**
	 * 上传日志
	 * @param logUploader 日志上传
	 */
	public UploadTask(LogUploader logUploader) {
		this.logUploader = logUploader;
	}
	
	@Override
	public final void run() {
		// 上传日志
		try {
			// Any exception, including JSONException, is written to the Logger file rather than
			// thrown out of the thread.
			LogUploader.runUpload(logUploader);	
		} catch (Exception e) {
			// 记录错误日志
			Logger.logThrowable(e);
		}
	}
}
