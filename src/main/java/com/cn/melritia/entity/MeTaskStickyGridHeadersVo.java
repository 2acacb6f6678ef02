/*
 * Wraps one task for a grid with sticky group headers. It pairs the MyTaskVo with its group's name
 * and the header id of the group it belongs to. Only the task can be replaced after construction;
 * the group name and header id stay fixed.
 */
package com.cn.melritia.entity;

/**
 * 我的任务页面可粘性table的vo
 */
public class MeTaskStickyGridHeadersVo {
    /**
     * group的名字
     */
    private String groupName;
    /**
     * 想要显示的Vo
     */
    private MyTaskVo myTaskVo;
    /**
     * 所属组
     */
    private int headerId;

    public MeTaskStickyGridHeadersVo(String groupName, MyTaskVo myTaskVo,int headerId) {
        this.groupName = groupName;
        this.myTaskVo = myTaskVo;
        this.headerId = headerId;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getHeaderId() {
        return headerId;
    }

    public MyTaskVo getMyTaskVo() {
        return myTaskVo;
    }

    public void setMyTaskVo(MyTaskVo myTaskVo) {
        this.myTaskVo = myTaskVo;
    }
}
