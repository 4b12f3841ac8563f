// Stand-in for the API type that the library piece unnamed/ServiceApiImpl implements, a
// library type that no file of the tree and no served library defines. Written from its callers:
// ServiceApiImpl implements it and adds no member.
package unnamed;

public interface ServiceApi {
}
