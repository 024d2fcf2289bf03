// Stand-in for the Baidu map SDK's OnGetSuggestionResultListener (com.baidu.mapapi.search.sug):
// receives the answer to SuggestionSearch.requestSuggestion, on the main thread.
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
