/*
 * Checks the people count and price entered for a release against limits read once from DictCache
 * in the constructor. validateInvestment returns the message for the first rule that fails, or an
 * empty string when every check passes. A maximum of -1 or 0 means no upper bound. A slider value
 * can raise the price minimum above the rule's minimum.
 */
package app.release.validation;

import android.text.TextUtils;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.BaseCommonActivity;
import com.evriro.juzhenmeiti.network.bean.RealNamePermitBean;
import com.evriro.juzhenmeiti.network.bean.RulesBean;

import app.config.DictCache;
import app.config.LoginCache;

import app.util2.DecimalFormatter;

public class ReleaseInputValidator {
    /**
     * Fallbacks used when DictCache has no rule: at least 5 people, at least 0.2 yuan, and -1 for
     * unbounded maxima.
     */
    private int minPeople = 5;
    private int maxPeople = -1;
    private double minAmount = 0.2;
    private double maxAmount = -1;

    private int releaseNameState = 1;

    private int releaseMaxCount = -1;

    public ReleaseInputValidator(int sliderLeftRmb) {
        RealNamePermitBean realNamePermitBean = DictCache.getRealNamePermit();
        if (realNamePermitBean != null && realNamePermitBean.getRelease() != null) {
            if (realNamePermitBean.getRelease().getName() != null) {
                releaseNameState = realNamePermitBean.getRelease().getName();
            }
            // -1 and 0 both mean no extra cap for users without real-name authentication.
            releaseMaxCount = realNamePermitBean.getRelease().getMax_count();
        }

        RulesBean counts = DictCache.getRule("count");
        if (counts != null) {
            minPeople = counts.getMin();
            maxPeople = counts.getMax();
        }
        RulesBean rulesBean = DictCache.getRule("quant_cny");
        if (rulesBean != null) {
            // Rule amounts are in hundredths of a yuan; for example, a min of 20 becomes 0.2 yuan.
            minAmount = rulesBean.getMin() / 100.0;
            // The slider value is in thousandths of a yuan. With minAmount 0.2, a slider value of
            // 300 exceeds 200 and raises the minimum to 0.3.
            if (sliderLeftRmb > 0 && sliderLeftRmb > minAmount * 1000) {
                minAmount = sliderLeftRmb / 1000d;
            }
            // A rule max of -1 keeps maxAmount at -1; a max of 0 becomes 0, which
            // validateInvestment also treats as no limit.
            if (rulesBean.getMax() != -1) {
                maxAmount = rulesBean.getMax() / 100.0;
            }
        }
    }

    public String validateInvestment(BaseCommonActivity mContext, String personNum, String money, boolean unitChanged) {
        // 投放人数
        if (TextUtils.isEmpty(personNum)) {
            return mContext.getResources().getString(R.string.input_person);
        }
        // Parsed as a double, so "5.5" is accepted; text that is not a number throws
        // NumberFormatException to the caller.
        double people = Double.parseDouble(personNum);
        if (people < minPeople) {
            return "投放人数不能少于" + minPeople + "人";
        }
        if (maxPeople != -1 && maxPeople != 0) {
            if (people > maxPeople) {
                return "投放人数不能大于" + maxPeople + "人";
            }
        }

        // The extra cap applies only when auth_state is 0 and the release name rule is 0.
        int authState = (int) LoginCache.get("auth_state", 0);
        if (authState == 0 && releaseNameState == 0) {
            if (releaseMaxCount != -1 && releaseMaxCount != 0) {
                if (people > releaseMaxCount) {
                    return "投放人数不能大于" + releaseMaxCount + "人";
                }
            }
        }

        // 投放价格
        if (TextUtils.isEmpty(money)) {
            return mContext.getResources().getString(R.string.input_money);
        }
        double moneyDouble = Double.parseDouble(money);
        if (unitChanged) {
            // With unitChanged the input is in thousandths of a yuan, so 300 becomes 0.3 before
            // the comparison.
            moneyDouble = moneyDouble / 1000.0;
        }
        if (moneyDouble < minAmount) {
            return "投放价格不能少于" + DecimalFormatter.format2(minAmount, "######.##") + "元";
        }
        if (maxAmount != -1 && maxAmount != 0) {
            if (moneyDouble > maxAmount) {
                return "投放价格不能大于" + DecimalFormatter.format2(maxAmount, "######.##") + "元";
            }
        }

        // An empty string means every check passed.
        return "";
    }
}
