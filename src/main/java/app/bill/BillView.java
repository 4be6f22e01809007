package app.bill;

import com.evriro.juzhenmeiti.network.bean.BillData;

import com.evriro.juzhenmeiti.base.BaseView;

import java.util.ArrayList;

public interface BillView extends BaseView {
    /**
     * 展示账单列表数据
     *
     * @param bills  数据列表
     * @param incomeAmount 入账记录
     * @param expenseAmount 支出记录
     */
    void showBills(ArrayList<BillData> bills, double incomeAmount, double expenseAmount);

    /**
     * 展示错误/失败信息
     */
    void showError(String msg);
}
