// Stands in for the Baidu map SDK (com.baidu.mapapi.search.core.SearchResult), which no registry serves.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO { NO_ERROR, RESULT_NOT_FOUND }

    public ERRORNO error;
}
