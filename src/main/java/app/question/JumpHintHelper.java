/*
 * Fills two hint labels for a question in a list of InputBean items: where a jump leads, and which
 * questions are related. Each method shows its label when there is data and hides it with GONE
 * otherwise, and neither keeps any state between calls.
 */
package app.question;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.evriro.juzhenmeiti.network.bean.InputBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * 管理跳转和关联提示的显示
 */
public final class JumpHintHelper {

    public static final JumpHintHelper instance = new JumpHintHelper();

    private JumpHintHelper() {
    }

    /**
     * 显示跳转提示
     *
     * @param jumpId       跳转目标ID
     * @param inputList   输入项列表
     * @param jumpHintView 跳转提示视图
     */
    @SuppressLint("SetTextI18n")
    public static void showJumpHint(String jumpId, List<InputBean> inputList, TextView jumpHintView) {
        // Throws at once if the view is null; the name string only labels the error.
        Intrinsics.checkNotNullParameter(jumpHintView, "tvJumpHint");
        if (!TextUtils.isEmpty(jumpId)) {
            jumpHintView.setVisibility(View.VISIBLE);
            String jumpHintText;
            // "-1" means jumping to the end of the form rather than to a question.
            if (Intrinsics.areEqual(jumpId, "-1")) {
                jumpHintText = "跳至末尾结束填写";
            } else {
                // without a list the index stays 0; an id not found in the list gives -1
                int targetIndex = 0;
                if (inputList != null) {
                    targetIndex = -1;
                    int i = 0;
                    // The counter advances only when no match breaks the loop, so it holds the
                    // position of the first item with the matching id.
                    for (Iterator it = inputList.iterator(); it.hasNext(); i++) {
                        if (Intrinsics.areEqual(((InputBean) it.next()).getId(), jumpId)) {
                            targetIndex = i;
                            break;
                        }
                    }
                }
                // Converts to a 1-based number, zero-padded below 10: a match at index 2 shows
                // "跳至03题", a missing id shows "跳至00题", and index 9 shows "跳至10题".
                int displayIndex = targetIndex + 1;
                jumpHintText = displayIndex < 10 ? "跳至0" + displayIndex + '题' : "跳至" + displayIndex + '题';
            }
            jumpHintView.setText(jumpHintText);
            return;
        }
        jumpHintView.setVisibility(View.GONE);
    }

    /**
     * 显示关联题目提示
     *
     * @param relatedIds      关联题目ID列表
     * @param inputList      输入项列表
     * @param relatedHintView 关联提示视图
     */
    @SuppressLint("SetTextI18n")
    public static void showRelatedHint(List<String> relatedIds, List<InputBean> inputList, TextView relatedHintView) {
        Intrinsics.checkNotNullParameter(relatedHintView, "tvRelatedHint");
        if (!(relatedIds == null || relatedIds.isEmpty())) {
            relatedHintView.setVisibility(View.VISIBLE);
            ArrayList codeList = new ArrayList();
            Iterator it = relatedIds.iterator();
            while (it.hasNext()) {
                // Linear search for the first item with this id; an unmatched id still adds a null
                // code, so the list keeps one entry per related id.
                String itemId = (String) it.next();
                InputBean inputBean = null;
                if (inputList != null) {
                    Iterator inputIterator = inputList.iterator();
                    while (true) {
                        if (inputIterator.hasNext()) {
                            InputBean candidate = (InputBean) inputIterator.next();
                            if (Intrinsics.areEqual(candidate.getId(), itemId)) {
                                inputBean = candidate;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                codeList.add(inputBean != null ? inputBean.getCode() : null);
            }

            if (codeList.size() > 1) {
                // Codes sort as strings with nulls first, so "10" comes before "2".
                CollectionsKt.sortWith(codeList, new CodeComparator());
            }
            StringBuilder hint = new StringBuilder();
            // Over five codes, the hint shows the first five plus the total: seven codes A to G
            // give "显示A、B、C、D、E等7题". Null codes print as "null".
            if (codeList.size() > 5) {
                String joinedCodes = CollectionsKt.joinToString(codeList.subList(0, 5), "、", "", "", -1, "...", null);
                hint.append("显示");
                hint.append(joinedCodes);
                hint.append('等');
                hint.append(codeList.size());
            } else {
                hint.append("显示");
                hint.append(CollectionsKt.joinToString(codeList, "、", "", "", -1, "...", null));
            }
            hint.append('题');
            relatedHintView.setText(hint.toString());
            return;
        }
        relatedHintView.setVisibility(View.GONE);
    }

}
