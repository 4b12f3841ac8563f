/*
 * Declares two boolean queries, isSupported and isAvailable, for implementers to answer.
 */
package unnamed;

public interface DeviceFlags {

    boolean isSupported();


    boolean isAvailable();

}
