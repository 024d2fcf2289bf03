/*
 * Turns a typed keyword into a list of places the user can pick. Every text change sends a
 * suggestion request across the whole country. The listener refills one shared list with the
 * suggestions that carry a point and redraws the adapter. An empty keyword clears the list without
 * sending a request. The search object is created in initData and released in onDestroy.
 */
package com.ralsavio.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;

import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.ralsavio.adapter.AutoEditTextAdapter;
import com.ralsavio.base.ABaseActivity;
import com.alvetor.cacbodyguardapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择服务地点: places suggested for the typed keyword. A row tap is handled by
 * AutoEditTextAdapter, which opens the order form with "ADDRESS_INFO" and finishes this screen.
 */
public class ChooseAddressActivity extends ABaseActivity {

    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.rlvAddress)
    RecyclerView rlvAddress;

    private SuggestionSearch mSuggestionSearch;
    private AutoEditTextAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter every time; it is cleared and refilled
     * rather than replaced.
     */
    private List<SuggestionResult.SuggestionInfo> list;

    @Override
    public int setLayoutResouceId() {
        return R.layout.activity_chooseaddress_collect;
    }

    @Override
    public void initData() {
        mHeader.setTitleText("选择服务地点");
        mHeader.setBackText(getString(R.string.back));
        list = new ArrayList<>();
        // The adapter casts its context to this activity to finish it after a pick.
        mAdapter = new AutoEditTextAdapter(this);
        rlvAddress.setLayoutManager(new LinearLayoutManager(mContext));
        rlvAddress.setAdapter(mAdapter);
        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(new OnGetSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(SuggestionResult suggestionResult) {
                // The list is cleared first, so a null or empty answer leaves an empty list on
                // screen.
                list.clear();
                if (suggestionResult != null && suggestionResult.getAllSuggestions() != null) {
                    for (SuggestionResult.SuggestionInfo info : suggestionResult.getAllSuggestions()) {
                        // The order forms read the point of the picked place, so places without
                        // one are left out.
                        if (info.getPt() != null) {
                            list.add(info);
                        }
                    }
                }
                mAdapter.setDataList(list);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public boolean isShowFooter() {
        return false;
    }

    @Override
    public void setListener() {
        etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString().trim();
                // Blank or whitespace-only input clears the rows directly, because no search is
                // sent for it.
                if (TextUtils.isEmpty(keyword)) {
                    list.clear();
                    mAdapter.setDataList(list);
                    mAdapter.notifyDataSetChanged();
                    return;
                }
                // Fires on every keystroke; "全国" searches the whole country instead of one city.
                mSuggestionSearch.requestSuggestion(new SuggestionSearchOption().keyword(keyword).city("全国"));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the search object created in initData.
        mSuggestionSearch.destroy();
        super.onDestroy();
    }
}
