/*
 * Returns a scanner client for the given options, taken from an ne4 looked up via tq1.c(), after
 * h52.m receives the options.
 */
package unnamed;

public abstract class BarcodeScanning {
    public static gd getClient(hd barcodeScannerOptions) {
        h52.m(barcodeScannerOptions, "You must provide a valid BarcodeScannerOptions.");
        return ((ne4) tq1.c().a(ne4.class)).a(barcodeScannerOptions);
    }
}
