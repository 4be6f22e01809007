/*
 * Callbacks that ContentDetailPresenter drives after each request: showing content, questions and
 * answers, reporting errors, and signalling success for its commit, delete and action requests.
 */
package app.detail;

import com.evriro.juzhenmeiti.network.bean.AnswerData;
import com.evriro.juzhenmeiti.network.bean.ContentDetailData;
import com.evriro.juzhenmeiti.network.bean.QuestionBean;

import com.evriro.juzhenmeiti.base.BaseView;

public interface ContentDetailView extends BaseView {
    /**
     * Show the content detail data.
     */
    void showContentDetail(ContentDetailData data);

    /**
     * Show error message.
     */
    void showError(String error);

    void showQuestion(QuestionBean.QuestionData data);
    void showQuestionError();
    void showAnswer(AnswerData data);

    void onCommitSuccess();

    void onDeleteSuccess();

    void onActionSuccess();

    void onRequestFailed();

    /**
     * Receives the raw submitComment response before it is parsed.
     */
    void onDataLoaded(String html);
}
