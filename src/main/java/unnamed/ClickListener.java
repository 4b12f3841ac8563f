package unnamed;

/**
 * What a topology node (NetworkNode.clickListener) may hold to be told of a tap on it; the tree
 * view reports taps through TopologyTreeView.OnNodeClickListener, so no member is called here.
 */
public interface ClickListener {}
