/*
 * Describes one tree node by id and parent id, plus label, title and optional extras. The TreeNode
 * annotations on its fields mark which field plays each role, and their runtime retention lets
 * reflection find them. The three constructors differ only in which optional fields they fill; the
 * rest stay null, or 0 for length.
 */
package com.renbezo.bean;

public class TreeBean {
    @TreeNodeId
    private int _id;
    @TreeNodePid
    private int parentId;
    @TreeNodeLabel
    private String name;
    @TreeNodeTitle
    private String title;
    private long length;
    @TreeNodeType
    private Boolean type;
    @TreeNodeRedBag
    private String redBag;
    @TreeNodeIntegral
    private String integral;
    @TreeNodeFoot
    private Boolean foot;
    private String desc;

    public TreeBean(int _id, int parentId, String name, String title) {
        this._id = _id;
        this.parentId = parentId;
        this.title = title;
        this.name = name;
    }

    public TreeBean(int _id, int parentId, String name, String title, Boolean foot) {
        this._id = _id;
        this.parentId = parentId;
        this.title = title;
        this.name = name;
        this.foot = foot;
    }

    public TreeBean(int _id, int parentId, String name, String title, String redBag, String integral) {
        this._id = _id;
        this.parentId = parentId;
        this.title = title;
        this.name = name;
        this.redBag = redBag;
        this.integral = integral;
    }
}
