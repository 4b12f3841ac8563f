/*
 * Final, empty implementation of ServiceApi that adds no fields or methods of its own.
 */
package unnamed;

public final class ServiceApiImpl implements ServiceApi {
}
