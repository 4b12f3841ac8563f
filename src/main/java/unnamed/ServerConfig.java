package unnamed;

/**
 * One speed-test server of the server list: its place (latM, lonM) and the url of its upload
 * script; the download and latency files lie beside that script. distance (km from the client) is
 * set when the list is sorted.
 */
public class ServerConfig {
    private final int id;
    private final String cc;
    private final String country;
    private final String city;
    private final String url;
    private final String sponsor;
    private final double latM;
    private final double lonM;
    private int distance;

    public ServerConfig(int id, String cc, String country, String city, String url, String sponsor,
                        double latM, double lonM) {
        this.id = id;
        this.cc = cc;
        this.country = country;
        this.city = city;
        this.url = url;
        this.sponsor = sponsor;
        this.latM = latM;
        this.lonM = lonM;
    }

    public int getId() {
        return id;
    }

    public String getCity() {
        return city;
    }

    public String getUrl() {
        return url;
    }

    public double getLatM() {
        return latM;
    }

    public double getLonM() {
        return lonM;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }
}
