/*
 * Nodes are linked into a tree only by callers. The constructor sets id, pId and name; to join a
 * parent and child, a caller must both call setParent and add to getChildren(), since neither call
 * updates the other. isLeaf reads the children list, so a node counts as a leaf until something is
 * added to it.
 */
package com.renbezo.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the task tree: a node is the child of the node whose id is its pId (0 for a top
 * entry). Besides its label (name) it carries the row's title, red bag and integral rewards and
 * its foot flag, the parent and children links, whether it is unfolded, and its arrow icon (-1
 * for none).
 */
public class Node {
    private int id;
    private int pId;
    private String name;
    private String title;
    private String redBag;
    private String integral;
    /**
     * foot is a Boolean object, so it stays null until set, and unboxing it while unset throws.
     */
    private Boolean foot;
    private Node parent;
    /**
     * Created empty for each node, so getChildren never returns null.
     */
    private List<Node> children = new ArrayList<>();
    /**
     * expand starts false, so every node begins folded.
     */
    private boolean expand;
    private int icon = -1;

    public Node(int id, int pId, String name) {
        this.id = id;
        this.pId = pId;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public int getpId() {
        return pId;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRedBag() {
        return redBag;
    }

    public void setRedBag(String redBag) {
        this.redBag = redBag;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public Boolean getFoot() {
        return foot;
    }

    public void setFoot(Boolean foot) {
        this.foot = foot;
    }

    public Node getParent() {
        return parent;
    }

    public void setParent(Node parent) {
        this.parent = parent;
    }

    /** The children in order; callers add to this list. */
    public List<Node> getChildren() {
        return children;
    }

    /** A node without children. */
    public boolean isLeaf() {
        return children.isEmpty();
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
