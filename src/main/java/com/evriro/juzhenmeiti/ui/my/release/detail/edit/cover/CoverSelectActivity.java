/*
 * Lets the user pick a cover style from a list and sends the choice back to the calling screen.
 * loadData reads the fmtType extra and the cover list cached under "covers". When that list is
 * null or empty, it shows progress and asks the presenter, whose reply comes back through
 * onCoverResult. Both paths feed showCovers, which filters the list by fmtType and builds a new
 * CoverAdapter. Confirm reads the adapter's selection into a RESULT_OK intent.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit.cover;

import app.config.ParamsCache;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.BaseActivity;
import com.evriro.juzhenmeiti.network.bean.CoverBean;
import com.evriro.juzhenmeiti.network.bean.CoverTitleBean;
import com.evriro.juzhenmeiti.ui.my.release.detail.edit.CoverAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class CoverSelectActivity extends BaseActivity<CoverSelectPresenter> implements CoverSelectView{

    private ImageView backView;

    private RecyclerView recyclerView;

    private CoverAdapter adapter;

    private TextView confirmView;

    /**
     * Full cover list from the cache or the server; showCovers is always called with this list, so
     * the filtered adapter lists hold these same objects.
     */
    private List<CoverTitleBean> covers;

    /**
     * Taken from the fmtType extra, default 0; the value 0 picks the narrower cover set in
     * showCovers.
     */
    private int fmtType;

    @Override
    protected CoverSelectPresenter createPresenter() {
        return new CoverSelectPresenter(this, this);
    }

    @Override
    public void initView() {
        backView = findViewById(R.id.iv_content_back);
        recyclerView = findViewById(R.id.rv_cover_img_list);
        confirmView = findViewById(R.id.tv_confirm);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cover_select;
    }

    @Override
    public void initListener() {
        backView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    /**
     * 展示封面
     * @param coverList 封面数据
     */
    public void showCovers(List<CoverTitleBean> coverList) {
        // Both candidate lists are built on every call, but only one reaches the adapter. Example
        // with flag-0 ids 1, 2, 4 and 6: fmtType 0 shows 2 and 4, and any other fmtType shows 1, 2
        // and 4.
        List<CoverTitleBean> fmtZeroCovers = new ArrayList<>();
        List<CoverTitleBean> otherFmtCovers = new ArrayList<>();

        // 只处理 flag 为 0 的封面
        for (int i = 0; i < coverList.size(); i++) {
            if (coverList.get(i).getFlag() == 0) {
                if (coverList.get(i).getId() == 2 || coverList.get(i).getId() == 4) {
                    fmtZeroCovers.add(coverList.get(i));
                }

                if (coverList.get(i).getId() != 6 && coverList.get(i).getId() != 7) {
                    otherFmtCovers.add(coverList.get(i));
                }
            }
        }

        // Each call replaces the adapter, and onClick reads the selection from whichever adapter
        // is current.
        adapter = null;
        if (fmtType == 0) {
            adapter = new CoverAdapter(context, fmtZeroCovers);
        } else {
            adapter = new CoverAdapter(context, otherFmtCovers);
        }

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        fmtType = getIntent().getIntExtra("fmtType", 0);

        String cover = (String) ParamsCache.get("covers", "");

        covers = new Gson().fromJson(cover, new TypeToken<List<CoverTitleBean>>() {
        }.getType());

        if (covers != null && covers.size() > 0) {
            showCovers(covers);
        } else {
            showProgress();
            presenter.requestCovers();
        }
    }

    @Override
    public void onCoverResult(String responseBean) {
        // Only errcode 0 replaces covers and redraws the list; any other code just toasts errmsg
        // and leaves the current list and adapter as they were.
        CoverBean coverBean = new Gson().fromJson(responseBean, CoverBean.class);
        int errcode = coverBean.getErrcode();
        String errmsg = coverBean.getErrmsg();

        if (errcode == 0) {
            covers = coverBean.getData();
            showCovers(covers);
        } else {
            showLongToast(errmsg);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_content_back:
                finish();
                break;
            case R.id.tv_confirm:
                // adapter stays null until showCovers has run, so confirm does nothing before
                // covers arrive.
                if (adapter != null) {
                    if (adapter.hasSelected()) {
                        CoverTitleBean coverTitleBean = adapter.getSelectedCover();

                        Intent intent = new Intent();
                        // The caller receives the chosen cover's id, name, tips, min and max under
                        // these extra keys.
                        intent.putExtra("id", coverTitleBean.getId());
                        intent.putExtra("coverName", coverTitleBean.getName());
                        intent.putExtra("tip", coverTitleBean.getTips());
                        intent.putExtra("min", coverTitleBean.getMin());
                        intent.putExtra("max", coverTitleBean.getMax());

                        setResult(RESULT_OK, intent);

                        finish();

                        // Runs after finish() is requested and clears the select flag on every
                        // entry of the full list, including entries the filter hid.
                        if (covers != null && covers.size() > 0) {
                            for (int i = 0; i < covers.size(); i++) {
                                covers.get(i).setSelect(false);
                            }
                        }
                    } else {
                        showLongToast("请选择首页封面效果");
                    }
                }
                break;
            default:
                break;
        }
    }
}
