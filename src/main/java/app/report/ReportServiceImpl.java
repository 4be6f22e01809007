/*
 * Lazily creates a single report service whose calls forward to a static ReportClient. getInstance
 * builds that client from the first non-null context and bucket name. Later calls return the same
 * instance and ignore their arguments, and a null context yields null without creating anything.
 * report converts ReportData to a request and converts the client's reply back to an ApiResult.
 */
package app.report;

import android.content.Context;

import app.result.ApiResult;
import app.result.ReportData;
import app.result.ReportMapper;
import app.rpc.ReportClient;
import app.rpc.ReportClientFactory;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;

import org.json.JSONException;

public class ReportServiceImpl implements ReportService {

    public static ReportService instance;

    public static ReportClient delegate;

    public static ReportService getInstance(Context context,String bucketName) {

        if (context == null) {
            return null;
        }
        if (instance == null) {
            delegate = ReportClientFactory.getInstance(context,bucketName);
            instance = new ReportServiceImpl();
        }

        return instance;
    }

    @Override
    public ApiResult report(ReportData reportData) throws InterruptedException {
        DataReportRequest request = ReportMapper.toRequest(reportData);
        return ReportMapper.toResult(delegate.report(request));
    }

    @Override
    public boolean logCollect(String message) throws JSONException {
        return delegate.logCollect(message);
    }
}
