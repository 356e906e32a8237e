// Stand-in for the ads SDK's clock (a value only).
package util;

public final class Clock {
}
