// Stand-in for the Baidu map SDK's SuggestionSearchOption (com.baidu.mapapi.search.sug): what a
// place suggestion request asks for.
package com.baidu.mapapi.search.sug;

public class SuggestionSearchOption {
    String keyword;

    public SuggestionSearchOption() {
    }

    public SuggestionSearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    /**
     * Not kept: the only caller asks for the whole country ("全国"), and places of every city answer.
     */
    public SuggestionSearchOption city(String city) {
        return this;
    }
}
