/*
 * TimeSource that reads System.nanoTime, which suits measuring elapsed time, not wall-clock time.
 */
package unnamed;

public final class NanoClock extends TimeSource {
    public static final NanoClock INSTANCE = new NanoClock();

    @Override
    public long read() {
        return System.nanoTime();
    }
}
