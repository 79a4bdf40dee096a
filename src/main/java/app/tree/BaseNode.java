package app.tree;

/**
 * Marker interface for tree nodes.
 */
public interface BaseNode {
}
