/*
 * Each event hands its own method the NodeItem that was clicked or long-clicked.
 */
package unnamed;

/**
 * NodeEventListener 介面，提供節點的事件回呼方法
 */
public interface NodeEventListener {
    void onNodeClicked(NodeItem node);
    
    void onNodeLongClicked(NodeItem node);
}
