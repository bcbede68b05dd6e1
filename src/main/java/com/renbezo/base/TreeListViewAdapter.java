/*
 * Turns a flat list of annotated items into an expandable tree for a ListView. The constructor
 * reads each item into a Node (toNodes), links parents and orders all nodes depth-first
 * (buildTree, addNode), then filters the shown rows (visibleNodes). A tap toggles the node,
 * rebuilds the shown rows, notifies the list and then tells the optional OnTreeNodeClickListener.
 * mAllNodes is fixed after construction while mNodes is rebuilt on each toggle, and getCount,
 * getItem and getView all index into mNodes.
 */
package com.renbezo.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.renbezo.bean.Node;
import com.renbezo.bean.TreeNodeFoot;
import com.renbezo.bean.TreeNodeId;
import com.renbezo.bean.TreeNodeIntegral;
import com.renbezo.bean.TreeNodeLabel;
import com.renbezo.bean.TreeNodePid;
import com.renbezo.bean.TreeNodeRedBag;
import com.renbezo.bean.TreeNodeTitle;
import com.renbezo.shoppingdiary.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter that shows items as an expandable tree. Each item's fields marked with the
 * TreeNode* annotations (TreeBean) give its node: id, parent id (pId, 0 for a top entry), label,
 * title, red bag, integral and foot. A node is the child of the node whose id is its pId. Tapping
 * a row with children folds or unfolds them. Subclasses draw a row in getConvertView.
 */
public abstract class TreeListViewAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected LayoutInflater mInflater;
    /** Every node, each parent followed by its children. */
    private final List<Node> mAllNodes;
    /** The nodes shown: those whose ancestors are all unfolded. */
    private List<Node> mNodes;
    private OnTreeNodeClickListener onTreeNodeClickListener;

    /** Taps on a tree row. */
    public interface OnTreeNodeClickListener {
        void onClick(Node node, int position);
    }

    /**
     * Builds the nodes from datas; nodes above defaultExpandLevel (0 for the top entries) start
     * unfolded. The adapter becomes the item click listener of mTree.
     *
     * @throws IllegalAccessException if an annotated field cannot be read
     */
    public TreeListViewAdapter(final ListView mTree, Context context, List<T> datas, int defaultExpandLevel)
            throws IllegalArgumentException, IllegalAccessException {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        // mAllNodes must be set before visibleNodes runs, since visibleNodes reads that list and
        // the expand flags that addNode set.
        mAllNodes = buildTree(toNodes(datas), defaultExpandLevel);
        mNodes = visibleNodes();
        mTree.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header views come before the tree rows in the list's positions.
                int index = position - mTree.getHeaderViewsCount();
                // Header rows give a negative index, and rows past the nodes, such as footers, are
                // out of range; both are ignored. Example: with 2 header views, position 2 is
                // mNodes index 0 and position 1 gives -1.
                if (index < 0 || index >= mNodes.size()) {
                    return;
                }
                Node node = mNodes.get(index);
                // The node is toggled before the listener runs, so the listener sees the new
                // state; index stays valid because a toggle only changes rows below the node.
                expandOrCollapse(node);
                if (onTreeNodeClickListener != null) {
                    onTreeNodeClickListener.onClick(node, index);
                }
            }
        });
    }

    public void setOnTreeNodeClickListener(OnTreeNodeClickListener onTreeNodeClickListener) {
        this.onTreeNodeClickListener = onTreeNodeClickListener;
    }

    @Override
    public int getCount() {
        return mNodes.size();
    }

    @Override
    public Object getItem(int position) {
        return mNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getConvertView(mNodes.get(position), position, convertView, parent);
    }

    /** Returns the row of node, reusing convertView when it is not null. */
    public abstract View getConvertView(Node node, int position, View convertView, ViewGroup parent);

    /** Folds an unfolded node or unfolds a folded one; a leaf stays as it is. */
    private void expandOrCollapse(Node node) {
        if (node.isLeaf()) {
            return;
        }
        node.setExpand(!node.isExpand());
        setIcon(node);
        // Rebuilt from mAllNodes, so folding also hides deeper descendants even if they are
        // unfolded; their flags are kept, and they come back when the ancestor unfolds.
        mNodes = visibleNodes();
        notifyDataSetChanged();
    }

    /** Reads the annotated fields of each item into a node. */
    private List<Node> toNodes(List<T> datas) throws IllegalAccessException {
        List<Node> nodes = new ArrayList<>();
        // Only the item class's own declared fields are scanned, not inherited ones; an item with
        // no annotations becomes a node with id 0, pId 0 and a null label.
        for (T data : datas) {
            int id = 0;
            int pId = 0;
            String label = null;
            String title = null;
            String redBag = null;
            String integral = null;
            Boolean foot = null;
            for (Field field : data.getClass().getDeclaredFields()) {
                // Lets private fields be read. The id and pId fields must be int-compatible for
                // getInt, and the text fields must hold Strings, or the read throws.
                field.setAccessible(true);
                if (field.getAnnotation(TreeNodeId.class) != null) {
                    id = field.getInt(data);
                } else if (field.getAnnotation(TreeNodePid.class) != null) {
                    pId = field.getInt(data);
                } else if (field.getAnnotation(TreeNodeLabel.class) != null) {
                    label = (String) field.get(data);
                } else if (field.getAnnotation(TreeNodeTitle.class) != null) {
                    title = (String) field.get(data);
                } else if (field.getAnnotation(TreeNodeRedBag.class) != null) {
                    redBag = (String) field.get(data);
                } else if (field.getAnnotation(TreeNodeIntegral.class) != null) {
                    integral = (String) field.get(data);
                } else if (field.getAnnotation(TreeNodeFoot.class) != null) {
                    foot = (Boolean) field.get(data);
                }
            }
            Node node = new Node(id, pId, label);
            node.setTitle(title);
            node.setRedBag(redBag);
            node.setIntegral(integral);
            node.setFoot(foot);
            nodes.add(node);
        }
        return nodes;
    }

    /**
     * Links each node to the node whose id is its pId and returns all nodes in display order:
     * each top node followed by its descendants.
     */
    private List<Node> buildTree(List<Node> nodes, int defaultExpandLevel) {
        for (Node child : nodes) {
            // Each child takes the first node in list order whose id equals its pId, so with
            // duplicate ids the earlier node becomes the parent.
            for (Node parent : nodes) {
                // child != parent compares references, so a node whose pId equals its own id is
                // not made its own parent and, with no other match, stays a top node.
                if (child != parent && child.getpId() == parent.getId()) {
                    child.setParent(parent);
                    parent.getChildren().add(child);
                    break;
                }
            }
        }
        List<Node> result = new ArrayList<>();
        for (Node node : nodes) {
            // Top nodes are those that found no parent, whatever their pId. Example: A(id 1, pId
            // 0), B(id 2, pId 1) and C(id 3, pId 0) give the order A, B, C.
            if (node.getParent() == null) {
                addNode(result, node, defaultExpandLevel, 0);
            }
        }
        return result;
    }

    private void addNode(List<Node> result, Node node, int defaultExpandLevel, int level) {
        result.add(node);
        // Example with defaultExpandLevel 1: level-0 nodes start unfolded and deeper ones start
        // folded, so the list first shows only top nodes and their children.
        node.setExpand(level < defaultExpandLevel);
        setIcon(node);
        for (Node child : node.getChildren()) {
            addNode(result, child, defaultExpandLevel, level + 1);
        }
    }

    /** Up arrow on an unfolded node, down arrow on a folded one, none (-1) on a leaf. */
    private void setIcon(Node node) {
        if (node.isLeaf()) {
            node.setIcon(-1);
        } else {
            // The icon lives on the node for getConvertView to draw, so it must be reset whenever
            // expand changes, as expandOrCollapse does.
            node.setIcon(node.isExpand() ? R.mipmap.xiangshang : R.mipmap.xiangxia);
        }
    }

    private List<Node> visibleNodes() {
        List<Node> result = new ArrayList<>();
        for (Node node : mAllNodes) {
            if (isShown(node)) {
                result.add(node);
            }
        }
        return result;
    }

    /** A node is shown when every node above it is unfolded. */
    private boolean isShown(Node node) {
        for (Node parent = node.getParent(); parent != null; parent = parent.getParent()) {
            if (!parent.isExpand()) {
                return false;
            }
        }
        return true;
    }
}
