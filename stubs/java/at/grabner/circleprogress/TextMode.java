// Stand-in for CircleProgressView's at.grabner.circleprogress.TextMode (library not served): what the centre text shows.
package at.grabner.circleprogress;

public enum TextMode {
    TEXT,
    PERCENT,
    VALUE
}
