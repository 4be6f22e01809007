/*
 * Static senders that map a RequestConfig onto HttpManager's fluent builders, one per HTTP verb
 * plus file upload and download. Each one enqueues asynchronously and reports through the given
 * callback. getInstance must run first so the OkHttpClient is handed to HttpManager; the static
 * senders never touch the instance. The JSON verbs send config.body as UTF-8 application/json, GET
 * sends no body, and every sender except download asks for retry on failure.
 */
package app.api;

import okhttp3.MediaType;

import java.io.File;
import java.util.List;

import app.network.HttpManager;
import app.builder.UploadBuilder;
import app.callback.ResultCallback;

import okhttp3.OkHttpClient;

public class RequestDispatcher {

    /**
     * Volatile so that a fully constructed dispatcher is visible to other threads once it is
     * assigned.
     */
    private static volatile RequestDispatcher instance;
    private OkHttpClient client;

    private RequestDispatcher(OkHttpClient client) {

        // A null client falls back to a default OkHttpClient.
        if (client == null) {
            this.client = new OkHttpClient();
        } else {
            this.client = client;
        }
        // Hands the client to HttpManager, whose builders the static senders below use.
        HttpManager.getInstance(this.client);
    }

    /**
     * Once an instance exists, the client argument is ignored, so only the first caller's client
     * takes effect.
     */
    public static RequestDispatcher getInstance(OkHttpClient client) {
        if (instance == null) {
            synchronized (RequestDispatcher.class) {
                instance = new RequestDispatcher(client);
            }
        }
        return instance;
    }

    /**
     * Unlike get, DELETE carries config.body as a JSON payload.
     */
    public static void delete(RequestConfig config, ResultCallback callback) {
        HttpManager.delete()
                .url(config.url)
                .body(config.body)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .headers(config.headers)
                .tag(config.tag)
                .timeout(config.timeout)
                .build()
                .retryOnFailure(true)
                .enqueue(callback);
    }

    public static void postJson(RequestConfig config, ResultCallback callback) {
        HttpManager.post()
                .url(config.url)
                .body(config.body)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .headers(config.headers)
                .tag(config.tag)
                .timeout(config.timeout)
                .build()
                .retryOnFailure(true)
                .enqueue(callback);
    }

    public static void get(RequestConfig config, ResultCallback callback) {
        HttpManager.get()
                .url(config.url)
                .headers(config.headers)
                .tag(config.tag)
                .timeout(config.timeout)
                .build()
                .retryOnFailure(true)
                .enqueue(callback);
    }

    /**
     * Same as get but without retryOnFailure, so a failed download is not retried.
     */
    public static void download(RequestConfig config, ResultCallback callback) {
        HttpManager.get()
                .tag(config.tag)
                .timeout(config.timeout)
                .url(config.url)
                .headers(config.headers)
                .build()
                .enqueue(callback);
    }

    /**
     * Needs config.files to be non-null; its three lists are read by the same index. Empty lists
     * send an upload with no parts.
     */
    public static void uploadFiles(RequestConfig config, ResultCallback callback) {
        UploadBuilder builder;
        UploadBuilder uploadRequest = HttpManager.upload().url(config.url);
        List<String> paramNames = config.files.names;
        List<String> paramValues = config.files.values;
        List<File> files = config.files.files;
        int size = paramNames.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                uploadRequest.addPart(paramNames.get(i), paramValues.get(i), files.get(i));
            }
        }
        // Extra headers are attached only when the config has them; otherwise the chain skips that
        // call.
        if (config.extraHeaders == null) {
            builder = uploadRequest.headers(config.headers).tag(config.tag).timeout(config.timeout);
        } else {
            builder = uploadRequest.headers(config.headers).tag(config.tag).timeout(config.timeout).extraHeaders(config.extraHeaders);
        }
        builder.build()
                .retryOnFailure(true)
                .enqueue(callback);
    }

    public static void putJson(RequestConfig config, ResultCallback callback) {
        HttpManager.put()
                .url(config.url)
                .body(config.body)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .headers(config.headers)
                .tag(config.tag)
                .timeout(config.timeout)
                .build()
                .retryOnFailure(true)
                .enqueue(callback);
    }
}
