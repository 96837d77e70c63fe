/*
 * Pairs a header name with a list of child entries, so one instance describes a titled group of
 * rows. The setter stores the list reference as given and the getter returns that same reference,
 * so changes made through either side are seen by both.
 */
package com.obvotix.aquatic.main.module.mine.bean;

import java.util.List;

public class MineListBean {
    /**
     * headerName : 头部的名称
     */

    private String headerName;
    /**
     * Null until setTheMineListChildrenBeanList is called, so code iterating it must handle the
     * unset case.
     */
    private List<MineListChildrenBean> mineListChildrenBeanList;

    public String getHeaderName() {
        return headerName;
    }

    public void setHeaderName(String headerName) {
        this.headerName = headerName;
    }

    public List<MineListChildrenBean> getMineListChildrenBeanList() {
        return mineListChildrenBeanList;
    }

    public void setMineListChildrenBeanList(List<MineListChildrenBean> mineListChildrenBeanList) {
        this.mineListChildrenBeanList = mineListChildrenBeanList;
    }
}
