/*
 * Route path strings; SEARCH_RESULT is the path that SearchResultActivity registers under.
 */
package com.obvotix.aquatic.main.module.search.constant;

public class SearchARouterConstant {
    public static final String SEARCH = "/app/search";
    public static final String SEARCH_RESULT = "/app/search_result";
}
