/*
 * Immutable chain of nodes, each linked to its parent and starting from the shared ROOT. The two
 * append methods return new child nodes of two concrete subclasses, and writeTo is left to those
 * subclasses.
 */
package unnamed;

public abstract class ChainNode {

    public static final ChainNode ROOT = new jt2(null, 0, 0);

    public final ChainNode parent;

    public ChainNode(ChainNode parent) {
        this.parent = parent;
    }

    public final ChainNode appendSegment(int segment, int bitLength) {
        return new jt2(this, segment, bitLength);
    }

    public final ChainNode appendAlternateSegment(int segment, int bitLength) {
        return new oe(this, segment, bitLength);
    }

    public abstract void writeTo(qe out, byte[] buffer);

    public final ChainNode getParent() {
        return parent;
    }
}
