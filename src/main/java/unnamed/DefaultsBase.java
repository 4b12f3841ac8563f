/*
 * Gives every Defaults implementation one shared DEFAULT_VALUE constant taken from another class.
 */
package unnamed;

public abstract class DefaultsBase implements Defaults {
    public static final com.google.android.gms.internal.measurement.u0 DEFAULT_VALUE = com.google.android.gms.internal.measurement.u0.c;
}
