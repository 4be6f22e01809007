/*
 * Shows a list of complaint categories for one content item, lets the user pick one and, for the
 * free-text category, type a description, then sends the complaint through the presenter. The
 * content id and a flag come from the intent, and the flag decides which dictionary list fills the
 * adapter. The adapter's selection callback stores the chosen id and name and shows or hides the
 * description area. On submit, the choice is checked and packed into JSON, which goes to
 * TipOffPresenter together with the flag and content id; exitPage closes the screen.
 */
package com.evriro.juzhenmeiti.ui.detail.tip_off;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.single.BaseActivity;
import com.evriro.juzhenmeiti.databinding.ActivityTipOffBinding;
import com.evriro.juzhenmeiti.network.bean.DictItemData;

import app.config.DictCache;

import app.util2.KeyboardListener;
import com.evriro.juzhenmeiti.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

import tipoff.TipOffPresenter;
import tipoff.TipOffView;

/**
 * 举报页面
 */
@Route(path = "/app/TipOffActivity")
public class TipOffActivity extends BaseActivity<TipOffPresenter> implements TipOffView {
    /**
     * Set in getLayoutView; every other method dereferences it, so they depend on getLayoutView
     * having run first.
     */
    private ActivityTipOffBinding binding;

    private String contentId;
    /**
     * Chooses the category source in initView and is passed unchanged to submitTipOff.
     */
    private String flag;
    /**
     * Stays null until a category is tapped, and submit refuses while it is empty; the value "-1"
     * marks the free-text category.
     */
    private String selectedId;
    private String selectedName;
    /**
     * Read from the description field only at submit time, and only when the "-1" category is
     * chosen.
     */
    private String inputText = "";

    @Override
    protected View getLayoutView() {
        binding = ActivityTipOffBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tip_off;
    }

    @Override
    public void initView() {
        contentId = getIntent().getStringExtra("contentId");
        flag = getIntent().getStringExtra("flag");
        List<DictItemData> tipList;
        // A flag of "media" selects the place complaint items; any other value, including null,
        // selects the general complaint items.
        if ("media".equals(flag)) {
            tipList = DictCache.getPlaceComplaintItems();
        } else {
            tipList = DictCache.getComplaintItems();
        }
        // Fall back to built-in categories when the dictionary is empty
        if (tipList.size() == 0) {
            tipList = new ArrayList<>();
            tipList.add(new DictItemData("0", "虚假广告"));
            tipList.add(new DictItemData("1", "联系不到客服"));
            tipList.add(new DictItemData("2", "劣质商品"));
            tipList.add(new DictItemData("3", "引诱价格"));
            tipList.add(new DictItemData("4", "假冒名牌商品"));
            tipList.add(new DictItemData("5", "夸张"));
            tipList.add(new DictItemData("6", "欺诈性广告"));
            tipList.add(new DictItemData("-1", "其它问题，我要投诉"));
        }
        // Clears every select flag so no checkbox starts checked, whatever state the items already
        // carry.
        for (int i = 0; i < tipList.size(); i++) {
            tipList.get(i).setSelect(false);
        }
        TipOffAdapter adapter = new TipOffAdapter(hostContext, tipList);
        binding.rvTipOffType.setAdapter(adapter);
        adapter.setOnItemSelectListener(this::onTipTypeSelected);
    }

    /**
     * Called by the adapter after it has marked the tapped item. Only id "-1" reveals the
     * description box, its label and the divider; any other id hides all three. The keyboard is
     * hidden in both cases.
     */
    private void onTipTypeSelected(DictItemData tipData) {
        selectedId = tipData.getId();
        selectedName = tipData.getName();
        if ("-1".equals(tipData.getId())) {
            binding.clTipOffDec.setVisibility(View.VISIBLE);
            binding.tvTipOffDec.setVisibility(View.VISIBLE);
            binding.viewLine.setVisibility(View.VISIBLE);
        } else {
            binding.clTipOffDec.setVisibility(View.GONE);
            binding.tvTipOffDec.setVisibility(View.GONE);
            binding.viewLine.setVisibility(View.GONE);
        }
        KeyboardUtils.hideSoftInput(hostContext, binding.etTipOffDec);
    }

    @Override
    public void initData() {
        // Returning false from canScrollVertically stops the list from scrolling vertically
        // itself, leaving vertical scrolling to the enclosing layout.
        LinearLayoutManager detailLayoutManager = new LinearLayoutManager(hostContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.rvTipOffType.setLayoutManager(detailLayoutManager);
    }

    @Override
    public void initListener() {
        binding.btnSubmit.setOnClickListener(this);
        binding.ivTipOffBack.setOnClickListener(this);
        KeyboardListener.observe(TipOffActivity.this, new KeyboardListener.KeyboardCallback() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                binding.etTipOffDec.clearFocus();
            }

            @Override
            public void onKeyboardHidden(int originHeight) {
                // When the keyboard closes, scrollContent is moved to y = originHeight as reported
                // by KeyboardListener.
                binding.scrollContent.scrollTo(0, originHeight);
            }
        });
        binding.etTipOffDec.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Shows the current length over a fixed 100, e.g. 12 characters gives "12/100";
                // the 100 is only displayed here.
                binding.tvDecCount.setText(text.length() + "/" + 100);
            }
        });
    }

    @Override
    protected TipOffPresenter createPresenter() {
        return new TipOffPresenter(this, this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_submit) {
            // The category is checked first, then the description, so an empty description is
            // reported only when "-1" is chosen.
            if (TextUtils.isEmpty(selectedId)) {
                showToast("请选择类别");
                return;
            } else if ("-1".equals(selectedId) && TextUtils.isEmpty(inputText = binding.etTipOffDec.getText().toString())) {
                showToast("请输入描述");
                return;
            }
            // The true argument keeps keys in insertion order. For example, category id "2" gives
            // {"info":<its name>,"infoid":"2"}, while "-1" puts the typed text in "info".
            JSONObject jsonObject = new JSONObject(true);
            jsonObject.put("info", "-1".equals(selectedId) ? inputText : selectedName);
            jsonObject.put("infoid", selectedId);
            showLoading();
            presenter.submitTipOff(flag, jsonObject.toString(), contentId);
        } else if (id == R.id.iv_tip_off_back) {
            finish();
        }
    }

    /**
     * TipOffView callback; closes this activity.
     */
    @Override
    public void exitPage() {
        finish();
    }

}
