package time;

import android.content.Context;

/**
 * Class Name: ServerClock
 * 功  能: 服务器时钟同步
 * 使用说明:
 *      调用流程: 1. 调用init保存上下文
 *               2. 取得服务器时间
 *               3. setOffset设定时间偏移
 *               4. getCurrentTime时间同步过后的时间
 */
public class ServerClock {

	/**
	 * ServerClock的单实例
	 */
	private static final ServerClock instance = new ServerClock();

	/**
	 * 与服务器的时间偏移
	 */
	private long offset;
	
	private Context context;

	/**
	 * 私有构造
	 */
	private ServerClock() {
		context = null;
		offset = 0L;
	}

	/**
	 * 返回ServerClock的单实例
	 * 
	 * @return ServerClock的单实例
	 */
	public static ServerClock getInstance() {
		return instance;
	}

	/**
	 * 获取当前时间同步后的时间
	 * 
	 * @return 当前时间同步后的时间
	 */
	public long getCurrentTime() {
		// Offset is added to the local clock each call, so a local clock change after setOffset
		// shifts the result by the same amount.
		return System.currentTimeMillis() + offset;
	}
	
	/**
	 * 获取当前时间同步后的时间
	 * 
	 * @return 当前时间同步后的时间
	 */
	public String getCurrentTimeString() {
		return getCurrentTime() + "";
	}

	/**
	 * 设定时间偏移
	 * 
	 * @param serverTime
	 *            服务器时间
	 */
	public void setOffset(long serverTime) {
		// Offset is server minus local at this moment, e.g. server 1000500 and local 1000000 give
		// +500 ms; it is 0 until this is called.
		offset = serverTime - System.currentTimeMillis();
	}

	/**
	 * 初始化上下文
	 * 
	 * @param context
	 */
	synchronized public void init(Context context) {
		if (null == this.context) {
			if (null == context) {
				return;
			}
			// Keeps the application context where one exists, so the singleton does not pin the
			// caller's context. Only the first non-null context is kept; later calls are ignored.
			this.context = null != context.getApplicationContext() ? context
					.getApplicationContext() : context;
		}
	}
	
	/**
	 * 返回保存的context
	 * @return 保存的context
	 */
	public Context getContext() {
		return context;
	}

}
