/*
 * Narrows BaseResponse's data type to PageData, so Gson fills list and hasMore from the data
 * object; hasMore is false when that field is absent.
 */
package com.obvotix.aquatic.net;

import com.example.lib_net.BaseResponse;

import java.util.List;

/**
 * 分页接口返回：data 中为当前页列表与是否还有下一页
 */
public class BasePageResponse<T> extends BaseResponse<BasePageResponse.PageData<T>> {

    public static class PageData<T> {
        private List<T> list;
        private boolean hasMore;

        public List<T> getList() {
            return list;
        }

        public boolean isHasMore() {
            return hasMore;
        }
    }
}
