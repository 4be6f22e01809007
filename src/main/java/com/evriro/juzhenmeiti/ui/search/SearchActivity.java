/*
 * Hosts a search box above four tabbed pages in a ViewPager. The "flag" intent extra chooses
 * whether the pages search history or collection items, or run live searches. Each page registers
 * itself through setSearchListener, and the activity sends the trimmed text to that one listener.
 * A search is sent when the keyboard's search action fires, and again when a different page is
 * selected. Page switches go through searchHandler, which is delayed while the user is dragging.
 */
package com.evriro.juzhenmeiti.ui.search;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.ViewPagerAdapter;
import com.evriro.juzhenmeiti.base.single.BaseActivity;
import com.evriro.juzhenmeiti.databinding.ActivitySearchBinding;
import com.evriro.juzhenmeiti.ui.search.history_search.BaseHistorySearchFragment;

import com.evriro.juzhenmeiti.base.BasePresenter;

import app.data.SearchKeywordListener;

@Route(path = "/app/SearchActivity")
public class SearchActivity extends BaseActivity
        implements TextView.OnEditorActionListener {
    private ActivitySearchBinding binding;
    /**
     * The one receiver of keywords, replaced by whichever page last called setSearchListener; it
     * is null until a page has registered.
     */
    private SearchKeywordListener searchListener;
    private String flag;
    /**
     * True from SCROLL_STATE_DRAGGING until SCROLL_STATE_IDLE, and read by onPageSelected to pick
     * the delay.
     */
    private boolean isDragging;

    @Override
    protected View getLayoutView() {
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        flag = getIntent().getStringExtra("flag");
        setupViewPager();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initListener() {
        binding.ivSearchBack.setOnClickListener(this);
        binding.etSearchContent.setOnEditorActionListener(this);
        binding.vpSearch.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                // While dragging, wait for the swipe to settle before searching on the new page
                if (isDragging) {
                    searchHandler.sendEmptyMessageDelayed(1, 600);
                } else {
                    searchHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        isDragging = true;
                        break;
                    case ViewPager.SCROLL_STATE_IDLE:
                        isDragging = false;
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public void setSearchListener(SearchKeywordListener searchListener) {
        this.searchListener = searchListener;
    }

    /**
     * Message 1 re-sends the current box text to the listener. It does nothing when no page has
     * registered or the trimmed text is empty.
     */
    Handler searchHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (searchListener == null) {
                    return;
                }
                String key = binding.etSearchContent.getText().toString().trim();
                if (TextUtils.isEmpty(key)) {
                    return;
                }
                searchListener.onKeywordSearch(key);
            }
        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_search_back) {
            finish();
        }
    }

    /**
     * Empty text shows a hint toast. Otherwise only the search action or IME_NULL (a hardware
     * Enter key) triggers a search. True is returned in every case, so the action counts as
     * handled.
     */
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        String searchKeyword = binding.etSearchContent.getText().toString().trim();
        if (TextUtils.isEmpty(searchKeyword)) {
            showToast(getResources().getString(R.string.key_word));
            return true;
        }
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
            if (searchListener != null) {
                searchListener.onKeywordSearch(searchKeyword);
            }
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The search box gets focus each time the screen resumes and loses it in onStop.
        binding.etSearchContent.requestFocus();
    }

    @Override
    protected void onStop() {
        super.onStop();
        binding.etSearchContent.clearFocus();
    }

    /**
     * Builds four pages whose type values "all", "0", "1" and "2" follow the tab order. A flag of
     * "history" or "collection" selects the history pages, and any other flag, including null,
     * selects live search.
     */
    private void setupViewPager() {
        String[] tabTitles = {"全部", "商家", "标题", "正文"};
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        if ("history".equals(flag) || "collection".equals(flag)) {
            viewPagerAdapter.addFragment(BaseHistorySearchFragment.newInstance("all", flag), tabTitles[0]);
            viewPagerAdapter.addFragment(BaseHistorySearchFragment.newInstance("0", flag), tabTitles[1]);
            viewPagerAdapter.addFragment(BaseHistorySearchFragment.newInstance("1", flag), tabTitles[2]);
            viewPagerAdapter.addFragment(BaseHistorySearchFragment.newInstance("2", flag), tabTitles[3]);
        } else {
            viewPagerAdapter.addFragment(BaseSearchFragment.newInstance("all"), tabTitles[0]);
            viewPagerAdapter.addFragment(BaseSearchFragment.newInstance("0"), tabTitles[1]);
            viewPagerAdapter.addFragment(BaseSearchFragment.newInstance("1"), tabTitles[2]);
            viewPagerAdapter.addFragment(BaseSearchFragment.newInstance("2"), tabTitles[3]);
        }
        binding.vpSearch.setAdapter(viewPagerAdapter);
        binding.tabSearchTitle.setViewPager(binding.vpSearch);
    }
}
