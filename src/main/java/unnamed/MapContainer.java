package unnamed;

import java.util.Map;

public interface MapContainer {
    Map asMap();

    boolean isEmpty();

    int size();
}
