// Stand-in for the Baidu map SDK's SuggestionSearchOption (com.baidu.mapapi.search.sug): what a
// place suggestion request asks for.
package com.baidu.mapapi.search.sug;

public class SuggestionSearchOption {
    String keyword;
    String city;

    public SuggestionSearchOption() {
    }

    public SuggestionSearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    /**
     * The city to prefer: its places come first; places of other cities still answer.
     */
    public SuggestionSearchOption city(String city) {
        this.city = city;
        return this;
    }
}
