/*
 * Uploads files through ApiClient and turns each reply into TableEndPageView callbacks, but only
 * while the view is attached. uploadImage carries a caller-supplied index through to
 * onUploadSuccess or onUploadFailed, so each result can be matched to its slot. uploadFile uses
 * the video upload call and hides loading first. It parses replies with the same handler using
 * index 0, while its transport and parse errors go to showMessage.
 */
package upload3;

import android.content.Context;

import app.api.ApiClient;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import com.evriro.juzhenmeiti.network.bean.UploadImgBean;

import okhttp3.Call;

import app.callback.HttpCallback;

import java.io.File;

public class ImageUploadPresenter extends UploadBasePresenter {

    public ImageUploadPresenter() {

    }

    public ImageUploadPresenter(Context context, TableEndPageView view) {
        super(context,view);
    }

    /**
     * Decodes the body as UploadImgBean: errcode 0 passes getData() and the index to
     * onUploadSuccess, and any other code passes errmsg instead. A malformed body throws back to
     * the calling callback's catch.
     */
    private void handleUploadResponse(String bodyResponse , int index) {

        UploadImgBean uploadImgBean= JsonUtils.fromJson(bodyResponse, UploadImgBean.class);
        int errcode = uploadImgBean.getErrcode();
        String errmsg =uploadImgBean.getErrmsg();
        if (errcode == 0) {
            UploadImgBean.UploadImgData uploadImgData = uploadImgBean.getData();
            view.onUploadSuccess(uploadImgData,index);
        } else {
            view.onUploadFailed(errmsg,index);
        }

    }


    public void uploadImage(File file,String savePath,int index) {
        ApiClient.getInstance().uploadImage(file, savePath, new HttpCallback() {
            @Override
            public void onError(Call call, Exception exception, int code) {
                if (!ImageUploadPresenter.this.isViewDetached()) {
                    // Concatenating with an empty string turns a null exception message into the
                    // text "null" rather than passing null.
                    ImageUploadPresenter.this.view.onUploadFailed("" + exception.getMessage(),index);
                }
            }

            @Override
            public void onResponse(String source, int statusCode) {
                if (!ImageUploadPresenter.this.isViewDetached()) {
                    // Any exception from parsing or the view becomes a generic retry failure for
                    // the same index.
                    try {
                        handleUploadResponse(source,index);
                    } catch (Exception exception) {
                        ImageUploadPresenter.this.view.onUploadFailed("上传失败，请重试",index);
                    }
                }

            }
        });
    }

    public void uploadFile(File file,String savePath) {
        ApiClient.getInstance().uploadVideo(file, savePath, new HttpCallback() {
            @Override
            public void onError(Call call, Exception exception, int code) {
                if (!ImageUploadPresenter.this.isViewDetached()) {
                    ImageUploadPresenter.this.view.hideLoading();
                    ImageUploadPresenter.this.view.showMessage("" + exception.getMessage());
                }
            }

            @Override
            public void onResponse(String source, int statusCode) {
                if (!ImageUploadPresenter.this.isViewDetached()) {
                    try {
                        ImageUploadPresenter.this.view.hideLoading();
                        // With index 0, a success or an errcode failure still reaches
                        // onUploadSuccess or onUploadFailed, not showMessage.
                        handleUploadResponse(source,0);
                    } catch (Exception exception) {
                        ImageUploadPresenter.this.view.showMessage("上传失败，请重试");
                    }
                }

            }
        });
    }
}
