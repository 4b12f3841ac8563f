package unnamed;

public abstract class ValueWrapper {
    public abstract Object getValue();


    @Override
    public final String toString() {
        return getValue().toString();
    }
}
