/*
 * Immutable value pairing a non-null image packet with a JPEG quality. It is equal to any
 * JpegCompression.Input that reports the same packet and quality.
 */
package unnamed;

public final class EncodeInput extends JpegCompression.Input {
    public final ImagePacket packet;
    public final int jpegQuality;

    public EncodeInput(ImagePacket packet, int jpegQuality) {
        if (packet == null) {
            throw new NullPointerException("Null packet");
        }
        this.packet = packet;
        this.jpegQuality = jpegQuality;
    }

    @Override
    public int jpegQuality() {
        return jpegQuality;
    }

    @Override
    public ImagePacket packet() {
        return packet;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof JpegCompression.Input) {
            JpegCompression.Input other = (JpegCompression.Input) o;
            // Reads the other object through its accessors, so a different Input subclass holding
            // the same packet and quality counts as equal.
            return packet.equals(other.packet()) && jpegQuality == other.jpegQuality();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the packet hash with the multiplier 1000003, then XORs in the quality. Equal
        // values therefore hash alike.
        int hash = (packet.hashCode() ^ 1000003) * 1000003;
        return jpegQuality ^ hash;
    }

    @Override
    public String toString() {
        return "In{packet=" + packet + ", jpegQuality=" + jpegQuality + "}";
    }
}
