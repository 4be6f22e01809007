/*
 * Keeps a decimal EditText within an integer-digit limit, a decimal-digit limit and an optional
 * maximum value. The constructor registers the object as the field's TextWatcher, so
 * afterTextChanged trims each edit after it lands. When filter is used as an InputFilter, it
 * rejects or rewrites input before it is applied. beforeTextChanged records where each change
 * starts in changeStart, which afterTextChanged later uses to remove the new character when the
 * value exceeds maxValue.
 */
package app.util2;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Toast;

import com.evriro.juzhenmeiti.application.AppContext;

public class DecimalInputFilter implements InputFilter, TextWatcher {
    int maxIntegerLength; // 整数部分最大长度
    int maxDecimalLength; // 小数部分最大长度
    EditText editText; // 用户输入框控件, 用于获取内容和光标位置
    private int lengthDelta; // 本次输入造成的总长度变化量
    private double maxValue;
    /**
     * Start offset of the latest edit, set in beforeTextChanged; afterTextChanged deletes one
     * character from this position when the value goes over maxValue.
     */
    private int changeStart;

    public DecimalInputFilter(int maxIntegerLength, int maxDecimalLength, EditText editText, double maxValue) {
        this.maxIntegerLength = maxIntegerLength;
        this.maxDecimalLength = maxDecimalLength;
        this.editText = editText;
        editText.addTextChangedListener(this);
        this.maxValue = maxValue;
    }

    @Override
    public void afterTextChanged(Editable editable) {

        // A maxValue of zero or less turns the upper-bound check off. A lone "." is skipped
        // because Double.parseDouble cannot parse it. Example: with maxValue 99.5, typing 8 after
        // 99 gives 998 > 99.5, so the character at changeStart is removed and a toast shows the
        // limit formatted with ######.##, here 99.5.
        if (maxValue > 0) {
//        如果maxValue > 0,就要开启监听，如果输入的内容超过了maxValue，需要将新输入的字符移除
            if (!TextUtils.isEmpty(editable.toString()) && !editable.toString().equals(".") && Double.parseDouble(editable.toString()) > maxValue) {
                editable.delete(changeStart, changeStart + 1);
                ToastUtils.showWithGravity(AppContext.getContext(), "投放价格不能大于" + DecimalFormatter.format2(maxValue, "######.##") + "元", Toast.LENGTH_SHORT, Gravity.CENTER);
                // Changing the Editable inside afterTextChanged runs the watcher again on the new
                // text, which is why each branch returns right after its edit.
                return;
            }
        }


        // With no decimal point, text longer than maxIntegerLength is cut back to its first
        // maxIntegerLength characters; e.g. with a limit of 6, 1234567 becomes 123456.
        if (!editable.toString().contains(".")) {
            if (editable.toString().length() > maxIntegerLength) {
                editable.delete(maxIntegerLength, editable.toString().length());// 如果整数部分的字数大于整数部分的最大长度,截取之
                return;
            }
        }

        /**
         * 存在小数点
         * 如果超过小数部分长度
         */
        if (editable.toString().contains(".") && editable.toString().substring(editable.toString().indexOf(".") + 1).length() > maxDecimalLength) {
//            如果以 . 开头
            if (editable.toString().startsWith(".")) {
                // A leading point gets a 0 prefix, then everything past maxDecimalLength digits
                // after the point is cut; with a limit of 2, .123 becomes 0.123 and then 0.12.
                editable.insert(0, "0");
                editable.delete(editable.toString().indexOf(".") + 1 + maxDecimalLength, editable.toString().length());// 如果小数点后的字数大于小数部分的最大长度，截取之
                return;
            }
//            不以. 开头
            int currentPoint = editText.getSelectionStart(); // 光标位置
//光标之后的所有字符
            String afterStr = editable.toString().substring(currentPoint);
            // afterStr holds the characters after the cursor. If they alone exceed the decimal
            // limit, the tail is truncated; otherwise the digit was typed in the middle, so the
            // one character before the cursor is removed. Example: with a limit of 2, typing 4
            // after the 2 in 1.23 gives 1.243 with the cursor at 4, afterStr is "3", and the 4 at
            // index 3 is deleted.
            if (afterStr.length() > maxDecimalLength) {
                editable.delete(editable.toString().indexOf(".") + 1 + maxDecimalLength, editable.toString().length());// 如果小数点后的字数大于小数部分的最大长度，截取之
            } else {
                editable.delete(currentPoint - 1, currentPoint);// 如果在中间插入，删除光标前刚输入的字符
            }
            return;
        }

        /**
         * 边界情况处理
         * 如果以"."开头，插一个0
         */
        if (editable.toString().startsWith(".")) {
            // A leading point within the decimal limit just gains a 0, so .5 becomes 0.5.
            editable.insert(0, "0");
            return;
        }

        /**
         * 如果"00",去掉一个“0”
         */
        if (editable.toString().startsWith("00") && editable.toString().length() == 2) {
            // Exactly "00" is reduced to "0".
            editable.delete(1, 2);
            return;
        }
        /**
         * 如果输入“0.”和“0”，此时不添加"."
         */
        if (editable.toString().equals("0.") || editable.toString().length() < 2) {
            // Single characters and "0." are left alone, so a lone 0 can still be followed by a
            // point.
            return;
        }
        /**
         * 如果以"0"开头,且长度大于等于2，并且不存在"."
         * 不让输入0开头的数字
         */
        if (editable.toString().startsWith("0") && !editable.toString().contains(".")) {
            // Any other text that starts with 0 and has no point gets one after the 0, so 05
            // becomes 0.5 and no integer keeps a leading zero.
            editable.insert(1, ".");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Only the start offset is kept; the counts are not used.
        changeStart = i;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // For an empty field, returning null accepts the input unchanged.
        String oldText = editText.getText().toString(); // 之前的输入
        if (oldText.isEmpty())
            return null;

        String newText = editText.getText() + source.toString(); // 之后的输入
        lengthDelta = newText.length() - oldText.length();// 当次操作长度改变了多少
        if (newText.equals(".")) {
            return "0.";
        }
        if (newText.indexOf(".") == -1) {// 不存在小数点
            // Without a point, input that would push the text past maxIntegerLength is rejected by
            // returning an empty string; e.g. with a limit of 3, typing 4 after 123 gives 1234 and
            // the 4 is dropped.
            if (newText.length() > maxIntegerLength) {
                return "";// 整数位数过多
            }
        } else {
            int point = editText.getSelectionStart(); // 光标位置
            // 之前没有输入小数点
            if (oldText.indexOf(".") == -1) {
                int inputPoint = newText.indexOf(".");

            }

            // 之前已有小数点
            else {
                int oldPoint = oldText.indexOf(".");
            }

        }
        // Returning null accepts the source as typed, which covers all text that contains a point.
        return null;
    }
}
