// Stand-in for the ads SDK's ticker type (a value only).
package app.ads.di;

public final class TickerSupplier {
}
