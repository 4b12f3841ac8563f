package unnamed;

public interface ProviderHolder {
    Provider getProvider();
}
