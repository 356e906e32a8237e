// Stand-in for the ads SDK's context source (a value passed into AdsComponent).
package context;

public final class ContextSource {
}
