/*
 * Shows one multiple-choice question with up to four options as a bottom sheet, either as a
 * read-only preview or as a live question the user can answer. Each constructor fills only the
 * fields for its mode, and bindQuestion reads whichever source isRelease selects. onCreate
 * inflates the layout, binds the question and wires the clicks, while setLocked can re-bind later
 * to switch to the answered state. On submit, the chosen option's value and the question's qs are
 * packed into a JSON string and handed to AnswerListener.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import app.util2.ToastUtils
import com.alibaba.fastjson.JSONObject
import com.evriro.juzhenmeiti.R
import com.evriro.juzhenmeiti.databinding.DialogAnswerQuestionBinding
import com.evriro.juzhenmeiti.network.bean.GetReleaseBean
import com.evriro.juzhenmeiti.network.bean.QuestionBean

class AnswerQuestionDialog : Dialog, View.OnClickListener {

    private val context: Context

    /**
     * Read only when isRelease is true; otherwise questionData supplies the content.
     */
    private var releaseQuestion: GetReleaseBean.GetReleaseData.ContentBean.BodyBean.QuestionBean? = null
    private var isRelease = false // 预览
    private var questionData: QuestionBean.QuestionData? = null
    /**
     * Together with questionData.isUsable, decides whether the submit button or the
     * already-answered mark is shown.
     */
    private var locked: Boolean = false
    private var isMediaView = false
    private var listener: AnswerListener? = null

    /**
     * Preview constructor: locked and isMediaView keep their false defaults, and submitting only
     * shows a toast.
     */
    constructor(mContext: Context, releaseQuestion: GetReleaseBean.GetReleaseData.ContentBean.BodyBean.QuestionBean?, isRelease: Boolean)
            : super(mContext, R.style.MiddleDialog) {
        this.context = mContext
        this.releaseQuestion = releaseQuestion
        this.isRelease = isRelease
    }

    /**
     * Only the exact string "media_view" sets isMediaView; null or any other value leaves it
     * false.
     */
    constructor(mContext: Context, questionData: QuestionBean.QuestionData?, locked: Boolean, mediaView: String?)
            : super(mContext, R.style.MiddleDialog) {
        this.context = getContext()
        this.questionData = questionData
        this.locked = locked
        when (mediaView) {
            "media_view" -> isMediaView = true
        }
    }

    /**
     * Inflated on first access, which is normally onCreate, or earlier if setLocked runs before
     * the dialog is shown.
     */
    private val binding: DialogAnswerQuestionBinding by lazy { DialogAnswerQuestionBinding.inflate(layoutInflater) }

    /**
     * Each option is a pair whose index 0 is the label shown here and whose index 1 is the value
     * submitted in onClick. For options [["Yes","y"],["No","n"]], get(2) throws, so C and D are
     * hidden by their own catch blocks. With fewer than two options, the outer catch ends binding
     * early, so the submit state below is never set.
     */
    private fun bindQuestion() {
        try {
            if (isRelease) {
                binding.tvAnswerContent.text = releaseQuestion?.subject
                bindOption(releaseQuestion?.options?.get(0)?.get(0), binding.rbOptionA)
                bindOption(releaseQuestion?.options?.get(1)?.get(0), binding.rbOptionB)
                try {
                    bindOption(releaseQuestion?.options?.get(2)?.get(0), binding.rbOptionC)
                } catch (e: Exception) {
                    binding.rbOptionC.visibility = View.GONE
                }
                try {
                    bindOption(releaseQuestion?.options?.get(3)?.get(0), binding.rbOptionD)
                } catch (e: Exception) {
                    binding.rbOptionD.visibility = View.GONE
                }
            } else {
                binding.tvAnswerContent.text = questionData?.subject
                bindOption(questionData?.options?.get(0)?.get(0), binding.rbOptionA)
                bindOption(questionData?.options?.get(1)?.get(0), binding.rbOptionB)
                try {
                    bindOption(questionData?.options?.get(2)?.get(0), binding.rbOptionC)
                } catch (e: Exception) {
                    binding.rbOptionC.visibility = View.GONE
                }
                try {
                    bindOption(questionData?.options?.get(3)?.get(0), binding.rbOptionD)
                } catch (e: Exception) {
                    binding.rbOptionD.visibility = View.GONE
                }
                if (!isMediaView) {
                    // A null isUsable counts as unusable, so an unknown state is shown as already
                    // answered.
                    if (locked || questionData?.isUsable != true) {
                        showResultLayout()
                    } else {
                        binding.tvSubmitAnswer.visibility = View.VISIBLE
                        binding.ivAlreadyAnswer.visibility = View.GONE
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Used both for locked questions and for questions that are no longer usable.
     */
    private fun showResultLayout() {
        binding.tvSubmitAnswer.visibility = View.GONE
        binding.ivAlreadyAnswer.visibility = View.VISIBLE
    }

    private fun bindClickListeners() {
        binding.rbOptionA.setOnClickListener(this)
        binding.rbOptionB.setOnClickListener(this)
        binding.rbOptionC.setOnClickListener(this)
        binding.rbOptionD.setOnClickListener(this)

        binding.tvSubmitAnswer.setOnClickListener(this)
    }

    /**
     * A button hidden here is not made visible again by later bindings.
     */
    private fun bindOption(content: String?, radioButton: TextView) {
        if (content != null) {
            radioButton.text = content
        } else {
            radioButton.visibility = View.GONE
        }
    }

    /**
     * Re-runs the whole binding so the submit/answered state follows the new flag while the dialog
     * is showing.
     */
    fun setLocked(locked: Boolean) {
        this.locked = locked
        bindQuestion()
    }

    fun setListener(listener: AnswerListener) {
        this.listener = listener
    }

    /**
     * Only the submit view reacts; the option buttons are listened to but have no branch here.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_submit_answer -> {
                if (!isRelease && !isMediaView) {
                    if (binding.rbOptionA.isChecked || binding.rbOptionB.isChecked || binding.rbOptionC.isChecked ||
                            binding.rbOptionD.isChecked) {
                        // Takes the first checked option in A to D order and reads its index-1
                        // value, so options are expected to carry at least two entries.
                        val answer = when {
                            binding.rbOptionA.isChecked -> questionData?.options?.get(0)?.get(1)
                            binding.rbOptionB.isChecked -> questionData?.options?.get(1)?.get(1)
                            binding.rbOptionC.isChecked -> questionData?.options?.get(2)?.get(1)
                            else -> questionData?.options?.get(3)?.get(1)
                        }
                        // fastjson's ordered object keeps "da" before "qs" in the output string.
                        val jsonObject = JSONObject(true)
                        jsonObject["da"] = answer
                        jsonObject["qs"] = questionData?.qs
                        // Returns so the "choose an answer" toast below only appears when nothing
                        // is checked.
                        listener?.onAnswer(jsonObject.toString())
                        return
                    }
                    ToastUtils.show(context, "请选择答案", 0)
                } else {
                    ToastUtils.show(context, "预览界面不支持该功能", 0)
                }
            }
        }
    }

    /**
     * setContentView must come before binding so the views belong to this window.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        bindQuestion()
        bindClickListeners()
    }

    /**
     * After the base show, the window is pinned to the screen bottom at full width and content
     * height.
     */
    override fun show() {
        super.show()
        val lp = window?.attributes
        lp?.gravity = Gravity.BOTTOM
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = lp
    }

    interface AnswerListener {
        fun onAnswer(answer: String)
    }
}
