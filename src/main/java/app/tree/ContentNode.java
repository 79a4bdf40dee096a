/*
 * Declares two node types with no members of their own, both extending BaseNode.
 */
package app.tree;

public interface ContentNode extends BaseNode {
    /**
     * Implicitly public and static, and not a subtype of ContentNode.
     */
    interface ChildNode extends BaseNode {}
}
